/*
 * Follows timeline rows of a transport record into the dynamic detail screen and checks what that
 * screen shows for car and ship records. TransportTimelineTest opens the timeline, and
 * DispatchListTest.row lays out nested lists. The private row helper lays out the timeline, clicks
 * one row and returns the detail activity that click started. For ship dynamics the detail also
 * opens oil, water, voyage and image-viewer screens, each one followed with Screens.follow. setUp
 * resets the backend and logs in before every test.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.BigImgViewActivity;
import com.mineria.driver.activity.CourseInfoActivity;
import com.mineria.driver.activity.DynamicDetailsActivity;
import com.mineria.driver.activity.DynamicInfoActivity;
import com.mineria.driver.activity.OilWearInfoActivity;
import com.mineria.driver.activity.WaterInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A dynamic's detail, opened from a timeline row, and the ship's voyage, oil and water views it opens. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInfoTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    private static DynamicInfoActivity row(DynamicDetailsActivity timeline, int position) throws Exception {
        // measure(0, 0) passes UNSPECIFIED specs in both directions, so the list measures to its
        // content before it is laid out at 1080 by 4000.
        timeline.recyclerView.measure(0, 0);
        timeline.recyclerView.layout(0, 0, 1080, 4000);
        timeline.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The cast fails if the click opened anything other than a dynamic detail screen.
        return (DynamicInfoActivity) Screens.follow();
    }

    @Test
    public void carDynamicShowsPlateTypeBoxesAndContent() throws Exception {
        // The detail of row 0 of the car record shows plate, type, container size and number, time
        // and driver together.
        DynamicInfoActivity info = row(TransportTimelineTest.open(TransportTimelineTest.carRecord()), 0);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.contains("汽运动态信息") && texts.contains("沪A12345") && texts.contains("加气")
                && texts.contains("40GP") && texts.contains("MSCU1234567") && texts.contains("2026-12-12 10:20:00")
                && texts.contains("李师傅"));
    }

    @Test
    public void shipDynamicOpensVoyageOilAndWaterViews() throws Exception {
        // Row 0 of the ship record is a single-voyage node dynamic, which has oil and water
        // sections. Row 1, used in the next test, is a period dynamic without them.
        DynamicInfoActivity info = row(TransportTimelineTest.open(TransportTimelineTest.shipRecord()), 0);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.contains("节点动态(单航次)") && texts.contains("离泊")
                && texts.contains("上海港离泊，开往宁波") && texts.contains("陈船长") && texts.contains("油耗信息"));

        // Each section view opens its own screen, and the values checked there belong to the same
        // dynamic.
        info.findViewById(R.id.tv_oil_wear).performClick();
        Activity oil = Screens.follow();
        assertTrue(oil instanceof OilWearInfoActivity);
        assertTrue(Screens.texts(oil).toString(), Screens.texts(oil).contains("120") && Screens.texts(oil).contains("35"));

        info.findViewById(R.id.tv_water).performClick();
        Activity water = Screens.follow();
        assertTrue(water instanceof WaterInfoActivity);
        assertTrue(Screens.texts(water).toString(), Screens.texts(water).contains("80") && Screens.texts(water).contains("晴"));

        // ll_info_edit opens the voyage view, which shows its dynamic section visible for this
        // dynamic.
        info.findViewById(R.id.ll_info_edit).performClick();
        Activity course = Screens.follow();
        assertTrue(course instanceof CourseInfoActivity);
        assertEquals(android.view.View.VISIBLE, course.findViewById(R.id.dynamic_section).getVisibility());
    }

    @Test
    public void shipPeriodDynamicShowsItsRangeAndPeriodSection() throws Exception {
        DynamicInfoActivity info = row(TransportTimelineTest.open(TransportTimelineTest.shipRecord()), 1);
        List<String> texts = Screens.texts(info);
        // A period dynamic shows its start and end time in one text, joined by a newline.
        assertTrue(texts.toString(), texts.contains("时段动态(期租船)") && texts.contains("装货作业")
                && texts.contains("2026-12-11 08:00:00\n2026-12-11 20:00:00"));
        assertFalse(texts.toString(), texts.contains("油耗信息") || texts.contains("淡水信息"));
        info.findViewById(R.id.ll_info_edit).performClick();
        Activity course = Screens.follow();
        assertTrue(Screens.texts(course).toString(), Screens.texts(course).contains("0 - 9800"));
    }

    @Test
    public void attachmentsShowAndOpenInTheViewer() throws Exception {
        // This test logs in again, as a different account than the one setUp used, before
        // MediaViewerTest.dynamicWithPhotos(2) prepares the data. The file list below is then
        // expected to hold two items.
        Screens.logIn("13800000004", "123456");
        MediaViewerTest.dynamicWithPhotos(2);
        DynamicInfoActivity info = row(TransportTimelineTest.open(TransportTimelineTest.shipRecord()), 0);
        RecyclerView files = info.findViewById(R.id.rv_file_list);
        assertEquals(2, files.getAdapter().getItemCount());
        // Tapping the second thumbnail opens the viewer at that image, so its counter reads
        // position over total.
        DispatchListTest.row(files, 1).findViewById(R.id.iv_thumbnail).performClick();
        BigImgViewActivity viewer = (BigImgViewActivity) Screens.follow();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_bigImg_counter)).getText().toString());
    }
}
