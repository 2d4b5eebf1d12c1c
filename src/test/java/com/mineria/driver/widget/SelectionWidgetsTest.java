/*
 * Exercises three custom widgets built directly in code, with a bare Activity as their context:
 * single selection with a veto hook on a label row, one checked radio button across nested rows,
 * and a clear icon on an edit field. Each test reads results back through view state and through
 * what its listener recorded. The assertions therefore depend on the exact order of clicks and
 * calls.
 */
package com.mineria.driver.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The selection rules that the business-status labels, the plate pickers and the password field
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectionWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Assumes one TextView child per label in list order, which the check that position 1 shows B
     * bears out.
     */
    private TextView label(LabelsView view, int position) {
        return (TextView) view.getChildAt(position);
    }

    @Test
    public void labelsSelectOneAtATimeAndAskTheInterceptFirst() {
        LabelsView labels = new LabelsView(activity);
        labels.setSelectType(LabelsView.SelectType.SINGLE);
        List<String> seen = new ArrayList<>();
        boolean[] block = {false};
        // The intercept is asked before a click is applied and records data, old state, new state
        // and position. Returning true vetoes the change.
        labels.setOnSelectChangeIntercept((label, data, wasSelected, selected, position) -> {
            seen.add(data + ":" + wasSelected + ">" + selected + "@" + position);
            return block[0];
        });
        // The provider maps each data item to its shown text, so position 1 shows B while the
        // intercept still receives the raw b.
        labels.setLabels(Arrays.asList("a", "b", "c"), (label, position, data) -> data.toUpperCase());
        assertEquals("B", label(labels, 1).getText().toString());

        label(labels, 0).performClick();
        // In single mode, selecting c clears a without an intercept call for a. Clicking the
        // selected c again deselects it, so only three entries are recorded.
        label(labels, 2).performClick();
        assertFalse(label(labels, 0).isSelected());
        assertTrue(label(labels, 2).isSelected());
        label(labels, 2).performClick();
        assertFalse(label(labels, 2).isSelected());
        assertEquals(Arrays.asList("a:false>true@0", "c:false>true@2", "c:true>false@2"), seen);

        // From here the intercept returns true. The click on b is still recorded, making four
        // entries, but b stays unselected.
        block[0] = true;
        label(labels, 1).performClick();
        assertFalse(label(labels, 1).isSelected());

        // a preset selection does not go through the intercept, and new labels start unselected
        labels.setSelects(Arrays.asList(7, 1, 0));
        // With 7, 1, 0 in single mode only b ends selected: 7 matches no label, and 1 wins over
        // the later 0.
        assertTrue(label(labels, 1).isSelected());
        assertFalse(label(labels, 0).isSelected());
        assertEquals(4, seen.size());
        labels.setLabels(Arrays.asList("x", "y"), (label, position, data) -> data);
        assertFalse(label(labels, 1).isSelected());
    }

    @Test
    public void radioGroupChecksOneButtonAcrossRowsAndReportsOnlyChanges() {
        // The group's id 42 shows up in each recorded event. The buttons sit inside LinearLayout
        // rows rather than being direct children, which is the case the test name covers.
        MultiLineRadioGroup group = new MultiLineRadioGroup(activity);
        group.setId(42);
        LinearLayout row1 = new LinearLayout(activity);
        LinearLayout row2 = new LinearLayout(activity);
        RadioButton jing = new RadioButton(activity);
        jing.setId(1);
        jing.setText("京");
        RadioButton hu = new RadioButton(activity);
        hu.setId(2);
        hu.setText("沪");
        row1.addView(jing);
        row2.addView(hu);
        group.addView(row1);
        group.addView(row2);
        List<String> seen = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> seen.add(g.getId() + ":" + checkedId));

        // Checking hu unchecks jing in the other row. The repeat click on the already checked hu
        // fires no event, so only two changes are recorded.
        jing.performClick();
        hu.performClick();
        hu.performClick();
        assertFalse(jing.isChecked());
        assertTrue(hu.isChecked());
        assertEquals(2, group.getCheckedId());
        assertEquals(Arrays.asList("42:1", "42:2"), seen);
    }

    @Test
    public void clearButtonShowsWithFocusedTextAndEmptiesTheField() {
        ClearEditText edit = new ClearEditText(activity);
        // Attaching the field to the activity's window lets requestFocus take effect.
        activity.setContentView(edit);
        edit.setText("secret");
        // Index 2 is the right-hand drawable. With text but no focus it is null, so the icon needs
        // both text and focus.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        assertTrue(edit.getCompoundDrawables()[2] != null);

        // A 600 px width lets the touch land inside the icon area. With right padding p, x = 600 -
        // p - 2, just left of the padding edge.
        edit.layout(0, 0, 600, 120);
        float x = edit.getWidth() - edit.getPaddingRight() - 2;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, so the clear happens on the up event alone. The emptied text
        // then hides the icon again.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 60, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
