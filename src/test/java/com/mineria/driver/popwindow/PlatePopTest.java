/*
 * Drives the plate picker and feedback popup on a Robolectric activity: it clicks a province then
 * a letter, checks the listener got their joined text once and the picker closed, then checks the
 * feedback popup shows its expected text.
 */
package com.mineria.driver.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The plate picker and the feedback popup, built on a screen as a caller would build them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatePopTest {

    @Test
    public void plateIsTheProvinceThenTheLetterAndTheFeedbackPopupShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarPlatePop plate = new CarPlatePop(activity);
        List<String> chosen = new ArrayList<>();
        plate.setOnChooseListener(chosen::add);
        plate.showPopupWindow();
        // Runs tasks queued on the main looper so showing finishes before any view is clicked.
        ShadowLooper.idleMainLooper();
        plate.findViewById(R.id.rb_province_2).performClick();
        // Picking a province swaps the province row for the letter row.
        assertEquals(View.GONE, plate.provinceGroup.getVisibility());
        assertEquals(View.VISIBLE, plate.numberGroup.getVisibility());
        plate.findViewById(R.id.rb_letter_0).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one entry proves the listener fired once, with province then letter.
        assertEquals(List.of("沪A"), chosen);
        assertFalse(plate.isShowing());

        FeedBackPop feedback = new FeedBackPop(activity);
        feedback.showPopupWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(feedback.isShowing());
        // Depends on the popup's layout keeping this text view as the content view's first child.
        assertEquals("感谢您的反馈", ((TextView) ((android.view.ViewGroup) feedback.getContentView()).getChildAt(0)).getText().toString());
    }
}
