/*
 * Empty-state panel that inflates a layout with an action button and a tips text, then decides
 * once, during construction, which of the two is visible from its XML attributes. At setup the two
 * are exclusive: enabling the button forces the tips hidden. After that, callers can set the tips
 * text, attach a click handler to the button, or call showTips to switch back to the tips.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineria.driver.R;

public class NoDataView extends LinearLayout {
    public TextView tvBtn;
    public TextView tvTips;

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_no_data, this);
        tvBtn = view.findViewById(R.id.tv_btn);
        tvTips = view.findViewById(R.id.tv_tips);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        // Styleable values are read by index: index 1 turns the button on and defaults to false,
        // and index 3 turns the tips on and defaults to true. A declaration with no attributes
        // therefore shows only the tips.
        boolean showBtn = ta.getBoolean(1, false);
        boolean showTips = ta.getBoolean(3, true);
        String btnText = ta.getString(0);
        String tips = ta.getString(2);
        // Showing the button always hides the tips text
        if (showBtn) {
            if (btnText != null) {
                tvBtn.setText(btnText);
            }
            showTips = false;
        } else {
            if (tips != null) {
                tvTips.setText(tips);
            }
        }
        tvBtn.setVisibility(showBtn ? VISIBLE : GONE);
        tvTips.setVisibility(showTips ? VISIBLE : GONE);
    }

    /**
     * Reverses the button-only state chosen at inflation. Calling it again is harmless.
     */
    public void showTips() {
        tvTips.setVisibility(VISIBLE);
        tvBtn.setVisibility(GONE);
    }

    public TextView getTvBtn() {
        return tvBtn;
    }

    public void setBtnOnClickListener(OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
    }

    public void setTipsText(String text) {
        tvTips.setText(text);
    }
}
