/*
 * Starts the main screen as a logged-in account and walks the waybill lists from there: the latest
 * list on Home, the waybill screen reached from a Home shortcut, and the search screen. Row,
 * dialog and search helpers come from DispatchListTest. state asks the API directly, so a test can
 * check what the server holds after a click, not just what the list shows. Tab badges, row counts
 * and the empty view are checked after each action, so any change must update the list and the
 * badges together.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.AddCarDynamicActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.OrderActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.activity.SearchOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.fragment.OrderListFragment;
import app.fragment.OrderListFragment2;
import app.storage.StoragePaths;

/**
 * A driver's and a fleet manager's waybill lists from the app's start: the latest waybills on
 * Home, the waybill screen by state with its badges, paging, accepting from a row, and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillListTest {

    @Before
    public void setUp() {
        // Only the backend is reset here. Each test logs in through startAs with its own account.
        Backend.reset();
    }

    private static MainActivity startAs(String phone) throws Exception {
        // Logs in before the main activity starts, so Home loads with that account's waybills.
        Screens.logIn(phone, "123456");
        return (MainActivity) DispatchListTest.startMain();
    }

    private static RecyclerView list(OrderActivity screen, int tab) {
        // Looks up a tab by its position in fragments. The fragment's view must already exist, so
        // the tab has to be shown first.
        return screen.fragments.get(tab).getView().findViewById(R.id.recycler_view);
    }

    private static List<String> row(RecyclerView list, int position) {
        return Screens.texts(DispatchListTest.row(list, position));
    }

    /** The state the server now holds for the driver's waybill. */
    private static int state(String printOrderId, String driverNo) {
        // Fetches the waybill detail fresh, apart from any screen, and returns its driverNoState.
        return app.network.ApiManager.getService().getPrintOrderDetail(printOrderId, driverNo).blockingFirst()
                .getData().getDriverNoState();
    }

    @Test
    public void driverSeesLatestWaybillsOnHomeAndOpensOne() throws Exception {
        MainActivity main = startAs("13800000003");
        OrderListFragment latest = (OrderListFragment) main.homeFragment.fragments.get(0);
        RecyclerView rows = latest.recyclerView;
        // Home shows five latest waybills. The first one has an entry action and its dispatch time
        // without the year.
        assertEquals(5, rows.getAdapter().getItemCount());
        List<String> first = row(rows, 0);
        assertTrue(first.toString(), first.contains("在途中") && first.contains("录入") && first.contains("12-12 08:30 派发")
                && first.contains("上海市宝山区宝钢码头") && first.contains("沪A12345"));

        DispatchListTest.row(rows, 0).performClick();
        Intent detail = Screens.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the print order id and the waybill number under these keys.
        assertEquals("7005", detail.getStringExtra("printorderid"));
        assertEquals("YD20261212005", detail.getStringExtra("driverNo"));
    }

    @Test
    public void unverifiedUserSeesNoWaybillsOnHome() throws Exception {
        MainActivity main = startAs("13800000001");
        OrderListFragment latest = (OrderListFragment) main.homeFragment.fragments.get(0);
        // For an account that is not verified, the list is hidden and a not-verified text takes
        // its place.
        assertEquals(View.GONE, latest.recyclerView.getVisibility());
        assertTrue(Screens.texts(latest.getView()).toString(), Screens.texts(latest.getView()).contains("未认证"));
    }

    @Test
    public void driverAcceptsWaybillFromRowAndEntersDynamicOfAcceptedOne() throws Exception {
        MainActivity main = startAs("13800000003");
        main.findViewById(R.id.layout_dire_car).performClick();
        OrderActivity orders = (OrderActivity) Screens.follow();
        // One waybill waits for acceptance. Confirming it moves its server state to 1, removes the
        // row, shows the empty view, sets the first badge to 0 and raises the second badge to 2.
        assertEquals("1", orders.tab0Badge.getText().toString());

        RecyclerView waiting = list(orders, 0);
        DispatchListTest.row(waiting, 0).findViewById(R.id.tv_confirm).performClick();
        DispatchListTest.confirmDialog("是否确认该运单？");
        assertEquals(1, state("7003", "YD20261212001"));
        assertEquals(0, waiting.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, orders.fragments.get(0).getView().findViewById(R.id.layout_no_data).getVisibility());
        assertEquals("0", orders.tab0Badge.getText().toString());
        assertEquals("2", orders.tab1Badge.getText().toString());

        orders.findViewById(R.id.order_tab1).performClick();
        Screens.settle();
        RecyclerView toTransport = list(orders, 1);
        assertEquals(2, toTransport.getAdapter().getItemCount());
        assertTrue(row(toTransport, 0).contains("录入"));
        // Location permission is granted first. With it, the confirm on a to-transport row starts
        // AddCarDynamicActivity with that waybill number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
        DispatchListTest.row(toTransport, 0).findViewById(R.id.tv_confirm).performClick();
        Intent add = Screens.nextStarted();
        assertEquals(AddCarDynamicActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("YD20261212001", add.getStringExtra("driverNo"));
    }

    @Test
    public void acceptOfWaybillRecalledMeanwhileShowsTheServersMessage() throws Exception {
        MainActivity main = startAs("13800000003");
        main.findViewById(R.id.layout_dire_car).performClick();
        OrderActivity orders = (OrderActivity) Screens.follow();
        // the fleet manager recalls the waybill while the driver's list still shows it
        Screens.logIn("13800000002", "123456");
        app.network.ApiManager.getService().rollbackDriverOrder("8001").blockingFirst();
        Screens.logIn("13800000003", "123456");

        RecyclerView waiting = list(orders, 0);
        DispatchListTest.row(waiting, 0).findViewById(R.id.tv_confirm).performClick();
        DispatchListTest.confirmDialog("是否确认该运单？");
        // The server's message is shown as a toast. The row stays, and the server keeps the state
        // 4 that the recall left.
        assertEquals("运单状态已变更，请刷新", Screens.toast());
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals(4, state("7003", "YD20261212001"));
    }

    @Test
    public void fleetManagerPagesAllWaybillsWithoutActions() throws Exception {
        MainActivity main = startAs("13800000002");
        main.findViewById(R.id.tabOrder).performClick();
        Screens.settle();
        OrderListFragment latest = (OrderListFragment) main.homeFragment.fragments.get(1);
        assertEquals(5, latest.recyclerView.getAdapter().getItemCount());
        List<String> first = row(latest.recyclerView, 1);
        // A fleet manager's row has no entry action, even for a waybill in transit.
        assertTrue(first.toString(), first.contains("沪A12345") && first.contains("在途中") && !first.contains("录入"));
        main.findViewById(R.id.layout_car_location).performClick();
        OrderActivity orders = (OrderActivity) Screens.follow();
        assertEquals("2", orders.tab0Badge.getText().toString());
        assertEquals("2", orders.tab4Badge.getText().toString());

        orders.findViewById(R.id.order_tab5).performClick();
        Screens.settle();
        RecyclerView all = list(orders, 5);
        assertEquals(5, all.getAdapter().getItemCount());
        List<String> waiting = row(all, 2);
        assertTrue(waiting.toString(), waiting.contains("待接单") && !waiting.contains("确认"));
        OrderListFragment2 page = (OrderListFragment2) orders.fragments.get(5);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.refreshLayout);
        // Each load-more is followed by a second of main-looper time so the request can finish.
        // The first load adds five rows. The second adds none, and the footer shows no more data.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(10, all.getAdapter().getItemCount());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(10, all.getAdapter().getItemCount());
        assertTrue(Screens.texts(refresh).toString(), Screens.texts(refresh).contains("No More Data"));

        // A refresh drops the list back to its first page of five.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(5, all.getAdapter().getItemCount());
    }

    @Test
    public void searchFromHomeNeedsKeywordAndFindsWaybills() throws Exception {
        MainActivity main = startAs("13800000003");
        main.findViewById(R.id.iv_add).performClick();
        SearchOrderActivity search = (SearchOrderActivity) Screens.follow();
        // A keyword of spaces only counts as empty and brings up the prompt.
        DispatchListTest.search(search.editText, "  ");
        assertEquals("请输入关键字或者运单号", Screens.toast());
        DispatchListTest.search(search.editText, "外高桥");
        assertEquals(2, search.recyclerView.getAdapter().getItemCount());
        List<String> first = row(search.recyclerView, 0);
        assertTrue(first.toString(), first.contains("上海市浦东新区外高桥港区") && first.contains("待运输"));
        // A keyword with no match hides the list and shows the no-data view.
        DispatchListTest.search(search.editText, "不存在");
        assertEquals(View.VISIBLE, search.noDataView.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }
}
