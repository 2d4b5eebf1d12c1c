/*
 * Fills in the feedback form, reached from the "我的" tab with a driver account. It checks the
 * option toggle, the type picker dialog, the content counter and a photo picker result, and checks
 * that submitting starts no screen and leaves the form open. findPicker walks a dialog's view tree
 * for its NumberPicker. picked writes a small cache file and wraps it as LocalMedia, so a picker
 * result can be handed back without a gallery.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.storage.StoragePaths;

/** Feedback, opened from "我的" → "意见反馈": options, type picker, counter and photos (nothing is sent). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static NumberPicker findPicker(View view) {
        // Depth-first search in child order: it returns the first NumberPicker found, or null when
        // the tree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LocalMedia picked(String path, String mime) throws Exception {
        // The file gets three bytes so that it exists and is not empty.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), mime);
        // The compress path and the real path both point at the same file, so every path the media
        // carries leads to it.
        media.setCompressPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }

    @Test
    public void userFillsInFeedbackWithPhotos() throws Exception {
        // This class has no @Before, so the reset and the permission grant happen inline.
        Backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
        View mine = MineFragmentTest.openMine("13800000003");
        mine.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Screens.follow();

        View option = feedback.findViewById(R.id.rl_third_option);
        // Clicking the option toggles it: the row and its label are selected together, and a
        // second click clears both.
        option.performClick();
        assertTrue(option.isSelected() && feedback.findViewById(R.id.tv_third_option).isSelected());
        option.performClick();
        assertFalse(option.isSelected() || feedback.findViewById(R.id.tv_third_option).isSelected());

        TextView type = feedback.findViewById(R.id.tv_picker);
        type.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        NumberPicker wheel = findPicker(picker.getWindow().getDecorView());
        // The wheel holds ten entries, starting with "测试0". Setting value 2 and confirming with
        // tv_required closes the dialog and writes that entry into the field.
        assertEquals("测试0", wheel.getDisplayedValues()[0]);
        assertEquals(10, wheel.getDisplayedValues().length);
        wheel.setValue(2);
        picker.findViewById(R.id.tv_required).performClick();
        assertFalse(picker.isShowing());
        assertEquals("测试2", type.getText().toString());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("定位不准");
        // The counter shows characters typed over a limit of 60. "定位不准" is four characters.
        assertEquals("4/60", ((TextView) feedback.findViewById(R.id.tv_word_count)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_content)).setText(new String(new char[70]).replace('\0', '路'));
        // Seventy characters are cut to sixty, so text longer than the limit is truncated rather
        // than just counted.
        assertEquals("60/60", ((TextView) feedback.findViewById(R.id.tv_word_count)).getText().toString());

        Screens.forgetPickerTap();
        feedback.findViewById(R.id.iv_camera).performClick();
        // The camera icon starts the picker for a result with request code 188. The result is then
        // delivered by hand: one image, then one video.
        ShadowActivity.IntentForResult request = shadowOf((Activity) feedback).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(188, request.requestCode);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked("road.jpg", "image/jpeg"));
        list.add(picked("road.mp4", "video/mp4"));
        shadowOf((Activity) feedback).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Screens.settle();
        RecyclerView pictures = feedback.findViewById(R.id.rv_pictures);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // mediaBeans keeps the picked order, with type 0 for the image and 1 for the video.
        assertEquals(0, feedback.mediaBeans.get(0).getType());
        assertEquals(1, feedback.mediaBeans.get(1).getType());

        // Started activities queue up in the shadow. Draining them here makes the null check after
        // the commit see only what the commit started.
        while (shadowOf((Activity) feedback).getNextStartedActivity() != null) {
            // the gallery started above
        }
        feedback.findViewById(R.id.tv_commit).performClick();
        Screens.settle();
        assertEquals(null, shadowOf((Activity) feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
    }
}
