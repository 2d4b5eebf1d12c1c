/*
 * Exercises DynamicDetailsActivity by starting it directly with a type extra and a record extra.
 * Once the record is a car record and once a ship record, and each opens its own timeline and its
 * own track popup. The popup holds a start and an end time. Its query button checks the range,
 * then starts CarPathActivity or BoatPathActivity, and the track points are read from MyApp
 * through getPathList or getBoatPathList. A missing permission, an equal start and end, too long a
 * range or an empty result each end in a toast, and no activity is started.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.BoatPathActivity;
import com.mineria.driver.activity.CarPathActivity;
import com.mineria.driver.activity.DynamicDetailsActivity;
import com.mineria.driver.activity.DynamicInfoActivity;
import com.mineria.driver.bean.DynamicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The transport timelines (DynamicDetailsActivity, started by nothing, so from the extras it reads):
 * header, expand, copy, rows, and the track popups that open the car and ship track screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTimelineTest {

    @Before
    public void setUp() {
        // This account may open tracks. The permission test switches away from it and then back to
        // it.
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    /**
     * Fills only the car fields: id, work order id, customer and plate. shipRecord fills only the
     * ship fields, and the two records produce different headers and popups.
     */
    static DynamicBean.DataBean.RecordsBean carRecord() {
        DynamicBean.DataBean.RecordsBean record = new DynamicBean.DataBean.RecordsBean();
        record.setId("8005");
        record.setWorderId("WO7005");
        record.setCustomername("明达物流有限公司");
        record.setDriverplateno("沪A12345");
        return record;
    }

    static DynamicBean.DataBean.RecordsBean shipRecord() {
        DynamicBean.DataBean.RecordsBean record = new DynamicBean.DataBean.RecordsBean();
        record.setOperationnumber("ZY2026120001");
        record.setShipid("5001");
        record.setShipname("明达1号");
        return record;
    }

    /**
     * Puts type 1 and the record in the intent. The bean must be Serializable or Parcelable to be
     * passed as an extra.
     */
    static DynamicDetailsActivity open(DynamicBean.DataBean.RecordsBean record) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return (DynamicDetailsActivity) Screens.open(new Intent(app, DynamicDetailsActivity.class)
                .putExtra("type", 1).putExtra("recordsBean", record));
    }

    /**
     * Reads the text of the first item in the primary clip. If nothing was copied this throws and
     * the test fails.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static List<String> rows(RecyclerView list) {
        // Measures the list and lays it out by hand with a tall height, so its rows are bound and
        // their texts can be collected.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return Screens.texts((Activity) list.getContext());
    }

    @Test
    public void carTimelineShowsHeaderRowsAndOpensTheTrack() throws Exception {
        DynamicDetailsActivity screen = open(carRecord());
        List<String> texts = rows(screen.recyclerView);
        assertTrue(texts.toString(), texts.contains("汽运在途中") && texts.contains("YD20261212005")
                && texts.contains("上海市宝山区宝钢码头") && texts.contains("加气") && texts.contains("装货完成"));
        // The adapter holds three dynamics for this car record, the rows whose texts were checked
        // above.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());

        // The first click collapses the header and the second restores it. Copy puts the waybill
        // number on the clipboard, not the record id.
        screen.findViewById(R.id.tv_expand).performClick();
        assertEquals("展开", screen.expandButton.getText().toString());
        assertEquals(View.GONE, screen.expandableLayout.getVisibility());
        screen.findViewById(R.id.tv_expand).performClick();
        assertEquals("收起", screen.expandButton.getText().toString());
        screen.findViewById(R.id.btn_copy).performClick();
        assertEquals("YD20261212005", clipboard());

        // a row opens the dynamic's detail
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the target class of the intent started by the row is checked here, not its extras.
        Intent info = Screens.nextStarted();
        assertEquals(DynamicInfoActivity.class.getName(), info.getComponent().getClassName());

        // Settling lets the popup appear and fill its default start time before the test reads it.
        screen.findViewById(R.id.btn_track).performClick();
        Screens.settle();
        assertEquals("2026-12-12 08:05:00", ((TextView) screen.carPathPop.findViewById(R.id.star_time)).getText().toString());
        screen.carPathPop.findViewById(R.id.select_time).performClick();
        // The condition never holds, so waitFor just lets 1.5 seconds pass, time for the track
        // query to return and start the next screen.
        Screens.waitFor(() -> false, 1500);
        Activity track = Screens.follow();
        assertTrue(String.valueOf(track), track instanceof CarPathActivity);
        // After the query, the application object holds four track points.
        assertEquals(4, ((com.mineria.driver.app.MyApp) RuntimeEnvironment.getApplication()).getPathList().size());
        assertTrue(Screens.texts(track).toString(), Screens.texts(track).contains("YD20261212005")
                && Screens.texts(track).contains("江苏省苏州市工业园区星港街88号"));
        // the track screen shows the latest dynamic until all are asked for
        RecyclerView dynamics = track.findViewById(R.id.rv_dynamicList);
        // The track screen lists a single dynamic at first. The switch shows all three and changes
        // its label to the collapse text.
        assertEquals(1, dynamics.getAdapter().getItemCount());
        track.findViewById(R.id.tv_switch_dynamic).performClick();
        assertEquals(3, dynamics.getAdapter().getItemCount());
        assertEquals("收起汽运动态", ((TextView) track.findViewById(R.id.tv_switch_dynamic)).getText().toString());
        track.findViewById(R.id.tv_copy).performClick();
        assertEquals("YD20261212005", clipboard());
    }

    @Test
    public void shipTimelineShowsVoyageAndOpensTheTrack() throws Exception {
        DynamicDetailsActivity screen = open(shipRecord());
        List<String> texts = rows(screen.recyclerView);
        assertTrue(texts.toString(), texts.contains("航运在途中") && texts.contains("明达1号 航次号 V2612")
                && texts.contains("上海港") && texts.contains("离泊") && texts.contains("装货作业"));

        screen.findViewById(R.id.btn_track).performClick();
        Screens.settle();
        screen.boatPathPop.findViewById(R.id.select_time).performClick();
        Screens.waitFor(() -> false, 1500);
        Activity track = Screens.follow();
        // The toast is added to the failure message, so a failed run shows why no ship track
        // screen opened.
        assertTrue(String.valueOf(track) + " " + Screens.toast(), track instanceof BoatPathActivity);
        assertTrue(Screens.texts(track).toString(), Screens.texts(track).contains("明达1号 航次号 V2612"));
        // After the query, the application object holds two ship track points.
        assertEquals(2, ((com.mineria.driver.app.MyApp) RuntimeEnvironment.getApplication()).getBoatPathList().size());
        RecyclerView dynamics = track.findViewById(R.id.rv_view);
        // The list shows one dynamic until more details is pressed, then both. Copy here gives the
        // operation number, not the ship id.
        assertEquals(1, dynamics.getAdapter().getItemCount());
        track.findViewById(R.id.tv_more_details).performClick();
        assertEquals(2, dynamics.getAdapter().getItemCount());
        track.findViewById(R.id.tv_copy).performClick();
        assertEquals("ZY2026120001", clipboard());
    }

    @Test
    public void trackNeedsAFleetManagerAndAValidRangeOfAtMostSevenDays() throws Exception {
        // Switches to an account without track permission. The track button then only shows a
        // no-permission toast.
        Screens.logIn("13800000003", "123456");
        DynamicDetailsActivity screen = open(carRecord());
        screen.findViewById(R.id.btn_track).performClick();
        assertEquals("暂无权限", Screens.toast());

        Screens.logIn("13800000002", "123456");
        screen.findViewById(R.id.btn_track).performClick();
        Screens.settle();
        // the start picked equal to the end
        screen.carPathPop.findViewById(R.id.star_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 selects the twelfth month.
        date.updateDate(2026, 11, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Confirming the date opens the time picker. The chosen time is then written with zero
        // seconds.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 20);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        TextView start = (TextView) screen.carPathPop.findViewById(R.id.star_time);
        assertEquals("2026-12-12 10:20:00", start.getText().toString());
        screen.carPathPop.findViewById(R.id.select_time).performClick();
        assertEquals("请输入有效起止日期", Screens.toast());

        // With the end left at its default, this start lies eight days and one minute before it,
        // which is over the seven-day limit.
        start.setText("2026-12-04 10:19:00");
        screen.carPathPop.findViewById(R.id.select_time).performClick();
        assertEquals("时间间隔不能超过七天", Screens.toast());

        // seven days without a point of the track
        start.setText("2026-12-01 00:00:00");
        ((TextView) screen.carPathPop.findViewById(R.id.end_time)).setText("2026-12-08 00:00:00");
        // Exactly seven days passes both checks. The query runs and finds no points, so only a
        // toast appears.
        screen.carPathPop.findViewById(R.id.select_time).performClick();
        assertTrue(Screens.waitFor(() -> "暂无数据".equals(Screens.toast()), 5000));
        // A null next intent shows that the empty result started no track screen.
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void shipTrackNeedsAValidRangeOfAtMostThirtyDaysWithATrack() throws Exception {
        DynamicDetailsActivity screen = open(shipRecord());
        screen.findViewById(R.id.btn_track).performClick();
        Screens.settle();
        TextView start = (TextView) screen.boatPathPop.findViewById(R.id.star_time);
        TextView end = (TextView) screen.boatPathPop.findViewById(R.id.end_time);
        // A start equal to the end is refused before the length of the range is checked.
        start.setText(end.getText());
        screen.boatPathPop.findViewById(R.id.select_time).performClick();
        assertEquals("请输入有效起止日期", Screens.toast());
        // The start moves back while the end keeps its default, and the range now exceeds thirty
        // days.
        start.setText("2026-11-01 00:00:00");
        screen.boatPathPop.findViewById(R.id.select_time).performClick();
        assertEquals("时间间隔不能超过30天", Screens.toast());
        // The new end is 29 days after the start, so both checks pass. The query runs and finds no
        // track for that span.
        end.setText("2026-11-30 00:00:00");
        screen.boatPathPop.findViewById(R.id.select_time).performClick();
        assertTrue(Screens.waitFor(() -> "查无轨迹".equals(Screens.toast()), 5000));
        assertEquals(null, Screens.nextStarted());
    }
}
