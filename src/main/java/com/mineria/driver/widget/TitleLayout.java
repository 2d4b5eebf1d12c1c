/*
 * Title bar that inflates a back button and a title text, pads itself below the status bar, and
 * styles both from XML attributes at construction. Tapping the back area finishes the hosting
 * screen, so the view expects an Activity as its context. The setters let code replace the title
 * text, its color and the back icon after inflation, and hide or show the title without changing
 * the bar's size.
 */
package com.mineria.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mineria.driver.R;

import app.util.StatusBarUtils;

public class TitleLayout extends RelativeLayout {
    public LinearLayout backLayout;
    public TextView titleText;
    public TextView backIconView;

    public TitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(final Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_title, this);
        // Leave room for the status bar above the title
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        backLayout = findViewById(R.id.backLayout);
        backIconView = findViewById(R.id.iconBack);
        titleText = findViewById(R.id.title);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        String title = ta.getString(1);
        titleText.setText(title);
        // Without a color attribute, the title uses the app's normal text color resource.
        int titleColor = ta.getColor(0, getResources().getColor(R.color.color_text_normal));
        titleText.setTextColor(titleColor);
        // Without an icon attribute, the back button uses the default back selector. The icon is
        // applied as a background, not as a source image.
        int backIcon = ta.getResourceId(2, R.drawable.selector_btn_back);
        backIconView.setBackgroundResource(backIcon);
        // The context passed to the constructor is cast to Activity on each tap, so the view must
        // be inflated with an Activity itself rather than a wrapping or application context.
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setBackIconResource(int res) {
        backIconView.setBackgroundResource(res);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    public void setTextColor(int color){
        titleText.setTextColor(color);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the title keeps its space and the bar does not
     * reflow. Each branch only acts when the state actually differs.
     */
    public void setTitleVisible(boolean isVisible) {
        if (isVisible) {
            if (titleText.getVisibility() == INVISIBLE || titleText.getVisibility() == GONE) {
                titleText.setVisibility(VISIBLE);
            }
        } else {
            if (titleText.getVisibility() == VISIBLE) {
                titleText.setVisibility(INVISIBLE);
            }
        }
    }

}
