/*
 * Search field wrapper that inflates a layout containing an EditText and, during construction,
 * applies a hint read from its styleable attributes. Callers reach the field through getEditText
 * or the public editText field to read the input or attach listeners.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mineria.driver.R;

public class SearchInputView extends RelativeLayout {
    public EditText editText;

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_search_input, this);
        editText = findViewById(R.id.et_input);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchInputView);
        // A missing hint attribute yields null, and passing null to setHint clears any hint the
        // inflated layout had set.
        String hintText = ta.getString(0);
        editText.setHint(hintText);
    }

    public EditText getEditText() {
        return editText;
    }
}
