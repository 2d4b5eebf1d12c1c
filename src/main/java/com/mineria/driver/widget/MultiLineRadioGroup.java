/*
 * Lays out its children in wrapping lines, skipping GONE ones, and makes every CompoundButton
 * among them, at any depth, one single-choice group. onViewAdded passes each new child to watch,
 * which attaches the shared childListener. When a button turns checked, the listener calls check,
 * which unchecks all the others through setChecked, records checkedId and tells the listener. The
 * updating flag stops the setChecked calls made inside check from re-entering it.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * A RadioGroup whose buttons wrap onto as many lines as the width needs. Its children (and the
 * compound buttons inside child containers) form one group: checking one unchecks the others and
 * tells the listener (group, id of the checked button). Checking the button that is already
 * checked tells nothing.
 */
public class MultiLineRadioGroup extends ViewGroup {
    public int checkedId = View.NO_ID;
    public OnCheckedChangeListener listener;
    /**
     * True only while check runs setChecked, so childListener ignores the callbacks that this pass
     * causes.
     */
    public boolean updating;
    public int spacing;

    public final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, since each one comes from another button being checked.
            if (updating || !isChecked) {
                return;
            }
            if (button.getId() == View.NO_ID) {
                // Gives id-less buttons an id so check and setChecked can find them; otherwise
                // every id-less button would share View.NO_ID and all would be checked together.
                button.setId(View.generateViewId());
            }
            check(button.getId());
        }
    };

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only direct children trigger this, so a button added to a nested container after that
        // container joined the group is not watched.
        watch(child);
    }

    public final void watch(View view) {
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            // Replaces any listener the button already had.
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                // A button that arrives checked becomes the group's choice at once; for example,
                // adding a checked second button unchecks the first and fires the listener.
                childListener.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the rest of the group.
     */
    public void check(int id) {
        // Repeating the current id does nothing, and no listener fires.
        if (id == checkedId) {
            return;
        }
        // Without the flag, checking the target below calls childListener, which calls check again
        // before checkedId is updated, and this repeats without end.
        updating = true;
        setChecked(this, id);
        updating = false;
        // Set after the pass. Because every watched button now has an id, check(View.NO_ID)
        // unchecks them all and reports NO_ID.
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public final void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example: maxWidth 300, spacing 24, widths 100, 100, 100. The second button fits at
            // 224; the third would reach 348, so it starts a new line.
            if (bounded && lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }
}
