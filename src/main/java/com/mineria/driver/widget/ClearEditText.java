/*
 * Adds a tap-to-clear icon in the right compound drawable slot of an edit field. Every constructor
 * runs init, which picks and sizes the icon and registers the field as its own focus listener and
 * text watcher. After that, focus and text changes show or hide the icon, and a touch-up inside
 * the icon's strip empties the text.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end. The button shows while the field has focus and
 * holds text; a tap on it empties the field. The end drawable given in the layout is the button,
 * else the platform's clear icon.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearDrawable;
    /**
     * The last focus state seen by onFocusChange; onTextChanged reads it so that typing shows the
     * icon only while the field is focused.
     */
    public boolean focused;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Index 2 of getCompoundDrawables is the right slot, so a drawable placed there in the
        // layout becomes the icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size in pixels; for example, 40 px text gives a
        // 48 by 48 icon, and the touch strip uses that width.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Another call to setOnFocusChangeListener replaces this listener, and the icon then stops
        // following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three slots are passed back unchanged, so only the right drawable is swapped
        // in or out.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The strip ends at the right padding edge and is as wide as the icon; for example,
            // width 500, right padding 20 and a 48 px icon give x from 432 to 480.
            if (event.getX() <= right && event.getX() >= right - clearDrawable.getBounds().width()) {
                // Clearing fires onTextChanged with empty text, which hides the icon; returning
                // true keeps the up event from reaching the EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearDrawable != null) {
            setClearIconVisible(focused && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
