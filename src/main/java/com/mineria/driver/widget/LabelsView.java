/*
 * Lays out one TextView per data item from left to right, wrapping to a new line when the next
 * label would pass the width, and tracks selection by child position. setLabels rebuilds the
 * children and clears the selection, so positions in selects, labelData and the child list always
 * line up. A tap goes through onLabelClick, which asks the intercept before any change;
 * setSelected then updates selects and restyles the label through showSelected.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow of text labels, one per data item, wrapped onto as many lines as the width needs. With
 * SelectType.SINGLE a tap selects the label and unselects the one selected before, and a tap on
 * the selected label unselects it; with NONE taps select nothing. Before a tap changes a label,
 * the OnSelectChangeIntercept sees it and can stop it by returning true.
 */
public class LabelsView extends ViewGroup {
    /**
     * Items in the same order as the children, so labelData.get(position) is what the intercept
     * receives for the tapped label.
     */
    public List<Object> labelData = new ArrayList<>();
    /**
     * Selected positions as boxed Integers; setSelected keeps them free of duplicates.
     */
    public List<Integer> selects = new ArrayList<>();
    public SelectType selectType = SelectType.NONE;
    public OnSelectChangeIntercept selectChangeIntercept;
    public int spacing;
    public int padH, padV;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp values turned into pixels; for example, at density 3 spacing is 24 px, horizontal
        // padding 36 px and vertical padding 15 px.
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        padH = (int) (12 * density);
        padV = (int) (5 * density);
    }

    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        // Old children, items and selection go first, so a null list leaves the view empty and no
        // old position carries over to the new data.
        removeAllViews();
        labelData.clear();
        selects.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(padH, padV, padH, padV);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The provider gets the label itself and may style it, but showSelected runs
            // afterwards and replaces any background or text colour it set.
            label.setText(provider.getLabelText(label, i, item));
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(position);
                }
            });
            labelData.add(item);
            addView(label);
            showSelected(label, false);
        }
    }

    public final void onLabelClick(int position) {
        if (selectType == SelectType.NONE) {
            return;
        }
        // Example with SINGLE, labels 0 to 2, and 2 selected: tapping 0 gives wasSelected false
        // and asks the intercept with selected true, then clears 2 and selects 0. Tapping 2 again
        // would only unselect it.
        boolean wasSelected = selects.contains(position);
        TextView label = (TextView) getChildAt(position);
        if (selectChangeIntercept != null
                && selectChangeIntercept.onIntercept(label, labelData.get(position), wasSelected, !wasSelected, position)) {
            return;
        }
        if (wasSelected) {
            setSelected(position, false);
        } else {
            clearSelects();
            setSelected(position, true);
        }
    }

    /**
     * Selects the first label of these positions that exists, without asking the intercept.
     */
    public void setSelects(List<Integer> positions) {
        clearSelects();
        // Example: positions [-1, 5, 2] with four labels select only 2, because -1 and 5 are out
        // of range.
        for (Integer position : positions) {
            if (position >= 0 && position < getChildCount()) {
                setSelected(position, true);
                break;
            }
        }
    }

    public final void clearSelects() {
        // Loops over a copy because setSelected removes from selects, which would otherwise throw
        // ConcurrentModificationException in the middle of the loop.
        for (Integer position : new ArrayList<>(selects)) {
            setSelected(position, false);
        }
    }

    public final void setSelected(int position, boolean selected) {
        if (selected) {
            if (!selects.contains(position)) {
                selects.add(position);
            }
        } else {
            // Removes by value. remove(int) would treat the position as an index, so position 3 in
            // a one-element list would throw.
            selects.remove(Integer.valueOf(position));
        }
        // The position must name an existing child; otherwise getChildAt gives null and
        // showSelected cannot style it.
        showSelected((TextView) getChildAt(position), selected);
    }

    public final void showSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        // A new drawable every time, with corners rounded by the vertical padding, so labels never
        // share one background instance.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padV);
        background.setColor(selected ? Color.parseColor("#2F7CF6") : Color.parseColor("#EEEEEE"));
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Changing the type drops any current selection.
        clearSelects();
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        this.selectChangeIntercept = intercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width sets no limit, so every label stays on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is measured, whatever its visibility.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the line already holds a label, so a label wider than maxWidth still
            // gets a line to itself. Example: maxWidth 300, spacing 16, widths 120, 120, 120. The
            // second label fits at 256; the third would reach 392, so it wraps, and the result is
            // width 256 on two lines.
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
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure. x already includes the spacing after the previous
            // label, so x + w > maxRight matches lineWidth + spacing + w > maxWidth.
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

    public enum SelectType {
        NONE, SINGLE
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnSelectChangeIntercept {
        /**
         * Returning true cancels the change; selected is the state the tap would set, which is
         * always the opposite of wasSelected.
         */
        boolean onIntercept(TextView label, Object data, boolean wasSelected, boolean selected, int position);
    }
}
