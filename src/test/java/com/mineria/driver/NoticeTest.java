/*
 * Checks the two notice tabs of NoticeActivity against Backend, which is reset before each test.
 * openNotices logs in, launches MainActivity, empties the started-intents queue and taps the home
 * fragment's notice entry, so every intent checked afterwards comes from a notice tap. Read flags
 * are verified on the server through isRead, and started screens through started. The paging test
 * feeds the waybill tab by assigning drivers as the fleet manager, then logs in as the driver to
 * page, load more and refresh.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.ArrangeCarDetailActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.NoticeDetailsActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.bean.AddDriverBean;
import com.mineria.driver.bean.NoticeBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiManager;
import app.storage.StoragePaths;

/** The notices, opened from the home tab's "公告", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() {
        Backend.reset();
        // Granted before any screen starts, so each test begins with the location permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
    }

    /**
     * homeFragment must already have a view when the notice entry is clicked, which Screens.launch
     * is relied on to provide. The queue is drained first so that Screens.follow opens the notice
     * screen and not something the main screen started.
     */
    private static NoticeActivity openNotices(String account) throws Exception {
        Screens.logIn(account, "123456");
        MainActivity main = (MainActivity) Screens.launch();
        while (Screens.nextStarted() != null) {
            // drop what the start started
        }
        main.homeFragment.getView().findViewById(R.id.tv_notice).performClick();
        return (NoticeActivity) Screens.follow();
    }

    /**
     * Scans only page 1 (10 records) of the given notice type. It returns -1 when the id is not
     * there, so a notice beyond the first ten would look missing, not unread.
     */
    private static int isRead(String id, int type) {
        Map<String, Object> query = new HashMap<>();
        query.put("current", 1);
        query.put("size", 10);
        query.put("type", type);
        for (NoticeBean.DataBean.RecordsBean r : ApiManager.getService().getNoticeList(query).blockingFirst().getData().getRecords()) {
            if (r.getId().equals(id)) {
                return r.getIsRead();
            }
        }
        return -1;
    }

    /**
     * Pops the next started intent. A null intent fails the assertion instead of throwing, because
     * the null check comes before the component lookup.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = Screens.nextStarted();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void fleetManagerReadsNoticesAndOpensTheDispatchOrderAndTheText() throws Exception {
        NoticeActivity notices = openNotices("13800000002");
        RecyclerView list = notices.noticeFragment.getView().findViewById(R.id.noticeRecyclerView);
        // After reset, the fleet manager's notice tab holds four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0 is a dispatch notice. Tapping it opens the dispatch detail for print order 7002
        // and marks notice 9004 (type 1) read on the server.
        Screens.tapRow(list, 0);
        Intent dispatch = started(ArrangeCarDetailActivity.class);
        assertEquals("7002", dispatch.getStringExtra("printorderid"));
        assertEquals(1, isRead("9004", 1));
        // Row 2's view holder must already be laid out for findViewHolderForAdapterPosition to
        // return it.
        String text = String.join(" ", Screens.texts(list.findViewHolderForAdapterPosition(2).itemView));
        assertTrue(text, text.contains("系统维护通知") && text.contains("2026-12-12 18:00:00"));
        Screens.tapRow(list, 2);
        Activity details = Screens.open(started(NoticeDetailsActivity.class));
        assertEquals("本周六 22:00-24:00 系统维护，期间暂停服务。",
                ((TextView) details.findViewById(R.id.notice_content)).getText().toString());

        // the waybill tab has none for the fleet manager
        notices.findViewById(R.id.tab_details).performClick();
        // settle lets the tab switch and the details fragment's load complete before visibility is
        // checked.
        Screens.settle();
        assertEquals(View.VISIBLE, notices.detailsFragment.getView().findViewById(R.id.layout_no_data).getVisibility());
        // The notice list is hidden while the waybill tab shows, and switching back hides the
        // details fragment again.
        assertTrue(!list.isShown());
        notices.findViewById(R.id.tab_notice).performClick();
        Screens.settle();
        assertTrue(list.isShown() && !notices.detailsFragment.getView().isShown());
    }

    @Test
    public void driverOpensTheWaybillOfAWaybillNotice() throws Exception {
        NoticeActivity notices = openNotices("13800000003");
        notices.findViewById(R.id.tab_details).performClick();
        Screens.settle();
        RecyclerView list = notices.detailsFragment.getView().findViewById(R.id.rv_help_list);
        // The driver's waybill tab holds one notice after reset. Tapping it passes both the print
        // order id and the driver number, and marks notice 9005 (type 2) read.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tapRow(list, 0);
        Intent waybill = started(OrderDetailActivity.class);
        assertEquals("7003", waybill.getStringExtra("printorderid"));
        assertEquals("YD20261212001", waybill.getStringExtra("driverNo"));
        assertEquals(1, isRead("9005", 2));
    }

    /** Paged by 10: load-more appends the next page, an empty page ends paging, a pull refresh reloads page 1. */
    @Test
    public void waybillNoticesPageAndRefresh() throws Exception {
        Screens.logIn("13800000002", "123456");
        AddDriverBean assignment = new AddDriverBean();
        assignment.setPrintorderid("7002");
        List<AddDriverBean.DriversBean> drivers = new ArrayList<>();
        // Worked count: the driver already has 1 waybill notice, and these 11 assignments add 11
        // more, so 12 in all. Page 1 shows 10, one load-more appends 2, and the next page is
        // empty.
        for (int i = 0; i < 11; i++) {
            AddDriverBean.DriversBean driver = new AddDriverBean.DriversBean();
            driver.setDriverplateno("沪A12345");
            driver.setDrivername("李师傅");
            driver.setDriverphone("13800000003");
            drivers.add(driver);
        }
        assignment.setDrivers(drivers);
        ApiManager.getService().assignPrintDriver(assignment).blockingFirst();

        // openNotices logs in as the driver, so the assignment above was made under the fleet
        // manager's session.
        NoticeActivity notices = openNotices("13800000003");
        notices.findViewById(R.id.tab_details).performClick();
        Screens.settle();
        RecyclerView list = notices.detailsFragment.getView().findViewById(R.id.rv_help_list);
        SmartRefreshLayout refresh = notices.detailsFragment.getView().findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // autoLoadMore only starts the footer animation. Idling one second of main-looper time
        // fires the load, and settle delivers the response.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        // The empty third page leaves the count at 12 and shows the end-of-data footer.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(String.join(" ", Screens.texts(notices)).contains("No More Data"));

        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        // A pull refresh reloads only page 1, so the count falls from 12 back to 10.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
