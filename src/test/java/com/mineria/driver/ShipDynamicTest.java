/*
 * Tests adding and editing ship dynamics, stepping through AddBoatDynamicActivity's pages with its
 * next and back buttons and then reading the server's timeline for the shown order. setUp resets
 * the server and logs in as the ship account; add opens the transport timeline through
 * TransportTimelineTest and passes its boatDetail as "detailsBean", while the edit test passes a
 * detail's boatData as "unitBean". Dates are set through the platform date and time pickers, and
 * photos come back as a picker result built from small JPEG files written to the cache directory.
 * The last test checks only the tab colours of BoatDynamicActivity.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.activity.AddBoatDynamicActivity;
import com.mineria.driver.activity.BoatDynamicActivity;
import com.mineria.driver.activity.DynamicDetailsActivity;
import com.mineria.driver.activity.DynamicInfoActivity;
import com.mineria.driver.bean.BoatDynamicDetailsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Adding and editing a ship dynamic (AddBoatDynamicActivity, started by nothing: from the extras it
 * reads, the timeline's latest row to add, a dynamic's detail to edit), and BoatDynamicActivity's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipDynamicTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000004", "123456");
    }

    private static AddBoatDynamicActivity add() throws Exception {
        DynamicDetailsActivity timeline = TransportTimelineTest.open(TransportTimelineTest.shipRecord());
        // The timeline's boatDetail goes in as "detailsBean", which puts the screen in add mode.
        return (AddBoatDynamicActivity) Screens.open(new Intent(timeline, AddBoatDynamicActivity.class)
                .putExtra("detailsBean", timeline.boatDetail));
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles the main looper after each click; unlike the account tests, taps here are not
        // spaced in time.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The month index 11 is zero-based, so the twelfth month; minutes are always 30, so day 13 and
     * hour 9 later show as that day at 09:30.
     */
    private static void pickDateTime(Activity screen, int id, int day, int hour) {
        tap(screen, id);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks from the gallery (R.id.photo: it returns its whole selection) or the camera (R.id.camera). */
    private static void pickPhoto(Activity screen, int source, String... names) throws Exception {
        // Clears Screens' record of the last picker tap and lets a second of looper time pass
        // before tapping add-photo.
        Screens.forgetPickerTap();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(screen, R.id.id_add_photo);
        Screens.popup().findViewById(source).performClick();
        // The intent started by the chosen source is the one the fake result answers.
        Intent picker = Screens.nextStarted();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 8 bitmap saved as JPEG at quality 80 gives each name a real image file.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg");
            // Each media is marked compressed with its compress path pointing at the same file.
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        // Delivers the selection as the picker's result to the screen, as if the picker had
        // returned RESULT_OK.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<BoatDynamicDetailsBean.DataBean> timeline() {
        // Reads the timeline of the fixed order straight from the server, skipping the screens.
        return ApiManager.getService().getBoatOrderDetail("ZY2026120001").blockingFirst().getData();
    }

    @Test
    public void crewAddsANodeDynamicWithTypeOilStationAndPhoto() throws Exception {
        AddBoatDynamicActivity screen = add();
        assertEquals("V2612", text(screen, R.id.id_voyage_no));
        RecyclerView types = screen.findViewById(R.id.id_rv);
        // The type list has four rows; row 1 is scrolled into view before it is tapped.
        assertEquals(4, types.getAdapter().getItemCount());
        types.scrollToPosition(1);
        Screens.tapRow(types, 1);
        assertTrue(Screens.texts(types).contains("靠泊"));

        pickDateTime(screen, R.id.id_dynamic_date, 13, 9);
        ((EditText) screen.findViewById(R.id.id_dynamic_info)).setText("宁波港靠泊");
        pickPhoto(screen, R.id.photo, "berth.jpg");
        pickPhoto(screen, R.id.photo, "berth.jpg", "quay.jpg", "dock.jpg");
        pickPhoto(screen, R.id.camera, "shot.jpg");
        // After the camera shot the counter reads 3/3.
        assertEquals("现场照片(上传3/3)", text(screen, R.id.id_photo_count));
        pickPhoto(screen, R.id.photo, "berth.jpg", "quay.jpg");
        // A later gallery pick of two brings the counter down to 2/3 with two photo rows.
        assertEquals("现场照片(上传2/3)", text(screen, R.id.id_photo_count));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.id_photo_rv)).getAdapter().getItemCount());
        // Two next taps move on to the page with the oil station field.
        tap(screen, R.id.id_btn_next);
        tap(screen, R.id.id_btn_next);
        tap(screen, R.id.id_fo_oil_station);
        // The station popup fills from a request, so its list is polled for up to 5000 until it
        // holds two rows.
        Screens.waitFor(() -> ((RecyclerView) Screens.popup().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2, 5000);
        Screens.tapRow(Screens.popup().findViewById(R.id.recyclerView), 1);
        assertEquals("宁波镇海加油站", text(screen, R.id.id_fo_oil_station));
        tap(screen, R.id.id_btn_next);
        // On the last page the next button becomes the save button, so the following tap submits.
        assertEquals("保存提交", text(screen, R.id.id_btn_next));
        tap(screen, R.id.id_btn_next);
        Screens.waitFor(screen::isFinishing, 5000);

        // The latest toast is the failure message if the screen did not finish.
        assertTrue(Screens.toast(), screen.isFinishing());
        // The new node dynamic is the first row of the timeline.
        BoatDynamicDetailsBean.DataBean row = timeline().get(0);
        assertEquals("靠泊", row.getTypename());
        assertEquals("宁波港靠泊", row.getDynamicinfo());
        assertTrue(row.getDynamicdate(), row.getDynamicdate().startsWith("2026-12-13 09:30"));
        // The saved photo path starts with http rather than the local cache path.
        assertTrue(row.getFilepath(), row.getFilepath().startsWith("http"));
    }

    @Test
    public void crewEditsAPeriodDynamicFromItsDetail() throws Exception {
        DynamicDetailsActivity timeline = TransportTimelineTest.open(TransportTimelineTest.shipRecord());
        // Row 1 of the timeline is the period dynamic that is edited.
        Screens.tapRow(timeline.recyclerView, 1);
        DynamicInfoActivity info = (DynamicInfoActivity) Screens.follow();
        AddBoatDynamicActivity screen = (AddBoatDynamicActivity) Screens.open(
                new Intent(info, AddBoatDynamicActivity.class).putExtra("unitBean", info.boatData));
        assertEquals("2026-12-11 08:00:00", text(screen, R.id.id_start_time));
        // The period mode has two pages, as the next label shows.
        assertEquals("下一步（1/2）", text(screen, R.id.id_btn_next));

        ((EditText) screen.findViewById(R.id.id_dynamic_info)).setText("装货完成 9850 吨");
        pickPhoto(screen, R.id.photo, "berth.jpg");
        tap(screen, R.id.id_btn_next);
        ((EditText) screen.findViewById(R.id.id_dynamic_info_jieshudunshu)).setText("9850");
        tap(screen, R.id.id_btn_next);
        Screens.waitFor(screen::isFinishing, 5000);

        assertTrue(Screens.toast(), screen.isFinishing());
        BoatDynamicDetailsBean.DataBean row = timeline().get(1);
        assertEquals("装货作业", row.getTypename());
        assertEquals("装货完成 9850 吨", row.getDynamicinfo());
        // Editing changes row 1 in place; the timeline still holds two rows.
        assertEquals(2, timeline().size());
    }

    @Test
    public void saveChecksVoyageDatesContentAndPhotoInBothModes() throws Exception {
        AddBoatDynamicActivity screen = add();
        // Three next taps reach the last page, so each later tap is a save and reports the next
        // missing field.
        for (int i = 0; i < 3; i++) {
            tap(screen, R.id.id_btn_next);
        }
        tap(screen, R.id.id_btn_next);
        assertEquals("请输入日期时间", Screens.toast());
        pickDateTime(screen, R.id.id_dynamic_date, 13, 9);
        tap(screen, R.id.id_btn_next);
        assertEquals("请输入动态内容", Screens.toast());
        ((EditText) screen.findViewById(R.id.id_dynamic_info)).setText("到港");
        tap(screen, R.id.id_btn_next);
        assertEquals("请上传现场照片", Screens.toast());
        ((TextView) screen.findViewById(R.id.id_voyage_no)).setText("");
        // With the voyage number emptied, save reports it even though the other fields are filled.
        tap(screen, R.id.id_btn_next);
        assertEquals("请输入航次号", Screens.toast());

        // back walks down the steps, then the period tab asks for both ends of the range
        tap(screen, R.id.id_btn_back);
        tap(screen, R.id.id_btn_back);
        tap(screen, R.id.id_btn_back);
        // On the first page the back button reads as cancel.
        assertEquals("取消", text(screen, R.id.id_btn_back));
        // Switches to the period tab, whose save asks for both the start and the end time.
        tap(screen, R.id.id_multi_step);
        ((TextView) screen.findViewById(R.id.id_voyage_no)).setText("V2612");
        tap(screen, R.id.id_btn_next);
        tap(screen, R.id.id_btn_next);
        assertEquals("请输入日期时间起", Screens.toast());
        pickDateTime(screen, R.id.id_start_time, 13, 8);
        tap(screen, R.id.id_btn_next);
        assertEquals("请输入日期时间止", Screens.toast());
        tap(screen, R.id.id_btn_back);
        tap(screen, R.id.id_btn_back);
        // Back on the first page finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boatDynamicTabsSwitch() {
        // Built without extras; only the tab colours are checked.
        BoatDynamicActivity screen = Robolectric.buildActivity(BoatDynamicActivity.class).setup().get();
        TextView first = screen.findViewById(R.id.tv_first);
        TextView second = screen.findViewById(R.id.tv_second);
        second.performClick();
        // The tapped tab's text turns white while the other takes the blue colour.
        assertEquals(screen.getResources().getColor(R.color.white), second.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.color_4AB7FF), first.getCurrentTextColor());
        first.performClick();
        assertEquals(screen.getResources().getColor(R.color.white), first.getCurrentTextColor());
    }
}
