/*
 * Checks the home tab for four accounts: which of the fleet, person and ship sections shows, what
 * the pager holds, and which screen each entry point opens with which extras. start logs in and
 * launches the main activity, then keeps the home fragment's view in the home field that shown,
 * text and tap read. tap returns the next started intent, so a null result means the click opened
 * nothing; a toast check usually follows. The last test submits verification through the service,
 * then refreshes the tab to watch the gated entries change.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.mineria.driver.activity.ArrangeCarActivity;
import com.mineria.driver.activity.ArrangeSearchActivity;
import com.mineria.driver.activity.BoatPositionActivity;
import com.mineria.driver.activity.CarPositionActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.OrderActivity;
import com.mineria.driver.activity.RealNameActivity;
import com.mineria.driver.activity.RealNameInfoActivity;
import com.mineria.driver.activity.SearchOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiManager;
import app.storage.StoragePaths;

/** The home tab, reached from the app's start, for each user category, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start and read by every helper, so start must run first in each test.
     */
    private View home;

    @Before
    public void setUp() {
        Backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
    }

    /** Logs in, starts the app and returns the home tab it lands on. */
    private View start(String account) throws Exception {
        Screens.logIn(account, "123456");
        MainActivity main = (MainActivity) Screens.launch();
        home = main.homeFragment.getView();
        return home;
    }

    private boolean shown(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps a view of the home tab; returns the screen it opened (class name, extras) or null. */
    private Intent tap(int id) {
        while (Screens.nextStarted() != null) {
            // drop what earlier steps started
        }
        // Clearing earlier toasts makes a later Screens.toast read the toast this click produced.
        ShadowToast.reset();
        home.findViewById(id).performClick();
        // The condition never holds, so this only waits out the full 100 of Screens.waitFor before
        // it looks for a started screen.
        Screens.waitFor(() -> false, 100);
        return Screens.nextStarted();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // Compares the component's class name, and prints the intent when nothing was started or a
        // different screen was.
        assertTrue(String.valueOf(started), started != null && started.getComponent().getClassName().equals(screen.getName()));
    }

    @Test
    public void fleetManagerSeesTheFleetSectionTickerAndDispatchPage() throws Exception {
        start("13800000002");
        // The fleet account shows only the car section, and its pager has two pages.
        assertTrue(shown(R.id.layout_car) && !shown(R.id.layout_person) && !shown(R.id.layout_ship));
        assertEquals("已绑定车辆", text(R.id.tv_car_bind));
        assertTrue(text(R.id.tv_announce), shown(R.id.layout_announce) && text(R.id.tv_announce).contains("系统维护"));
        assertEquals(3, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        assertTrue(shown(R.id.tabCar) && shown(R.id.tabOrder) && shown(R.id.iv_add));
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        String dispatch = String.join(" ", Screens.texts(pager));
        assertTrue(dispatch, dispatch.contains("宝钢码头"));

        // iv_add opens the search for the selected pager tab: dispatch search on tabCar, and order
        // search with type "2" on tabOrder.
        assertOpens(ArrangeSearchActivity.class, tap(R.id.iv_add));
        tap(R.id.tabOrder);
        Screens.settle();
        Intent search = tap(R.id.iv_add);
        assertOpens(SearchOrderActivity.class, search);
        assertEquals("2", search.getStringExtra("type"));
        tap(R.id.tabCar);
        Screens.settle();
        assertOpens(ArrangeSearchActivity.class, tap(R.id.iv_add));
        assertOpens(ArrangeCarActivity.class, tap(R.id.layout_boat_receive));
        assertOpens(CarPositionActivity.class, tap(R.id.layout_ship_location));
        // Fleet accounts see the ship location entry, while the ship-crew test checks that it is
        // absent.
        assertTrue(Screens.texts(home).contains("船舶定位"));
        assertOpens(BoatPositionActivity.class, tap(R.id.layout_dire_ship6));
        assertEquals("2", tap(R.id.layout_car_location).getStringExtra("type"));
        assertOpens(RealNameInfoActivity.class, tap(R.id.layout_car_sign));
        assertOpens(NoticeActivity.class, tap(R.id.tv_notice));
        assertOpens(NoticeActivity.class, tap(R.id.layout_announce));
        tap(R.id.iv_close);
        // Closing the announcement hides its whole bar.
        assertTrue(!shown(R.id.layout_announce));
    }

    @Test
    public void driverSeesThePersonSectionAndWaybillsOnly() throws Exception {
        start("13800000003");
        assertTrue(shown(R.id.layout_person) && !shown(R.id.layout_car) && !shown(R.id.layout_ship));
        assertEquals("已绑定车辆", text(R.id.tv_car_bind2));
        assertTrue(!shown(R.id.tabCar) && shown(R.id.tabOrder));
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        String waybills = String.join(" ", Screens.texts(home.findViewById(R.id.view_pager)));
        assertTrue(waybills, waybills.contains("待接单") && waybills.contains("宝钢码头"));

        Intent dial = tap(R.id.layout_person1);
        // The person entry uses ACTION_DIAL, which opens the dialer with the number and places no
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
        Intent cars = tap(R.id.layout_all_order);
        assertOpens(MyCarActivity.class, cars);
        // Driver entries carry "3" as identity or type, as fleet ones carry "2" and ship-crew ones
        // "4".
        assertEquals("3", cars.getStringExtra("identity"));
        Intent info = tap(R.id.layout_man_order);
        assertOpens(RealNameInfoActivity.class, info);
        assertEquals("3", info.getStringExtra("identity"));
        Intent orders = tap(R.id.layout_dire_car);
        assertOpens(OrderActivity.class, orders);
        assertEquals("3", orders.getStringExtra("type"));
        assertEquals("3", tap(R.id.iv_add).getStringExtra("type"));
        // For a driver, layout_dire_ship opens nothing and shows a no-permission toast instead.
        assertEquals(null, tap(R.id.layout_dire_ship));
        assertEquals("暂无权限", Screens.toast());
    }

    @Test
    public void shipCrewSeesTheShipSection() throws Exception {
        start("13800000004");
        assertTrue(shown(R.id.layout_ship) && !shown(R.id.layout_car) && !shown(R.id.layout_person));
        assertEquals("已绑定船舶", text(R.id.tv_ship_bind));
        Intent ships = tap(R.id.layout_all_order6);
        assertOpens(MyCarActivity.class, ships);
        assertEquals("4", ships.getStringExtra("identity"));
        assertEquals("4", tap(R.id.layout_car6).getStringExtra("identity"));
        assertFalse(Screens.texts(home).contains("船舶定位"));
    }

    /** An unverified user is sent to verification; once submitted, a pull to refresh shows it under review. */
    @Test
    public void unverifiedUserIsGatedUntilVerifiedAndRefreshShowsTheReview() throws Exception {
        start("13800000001");
        // The unverified account shows both the person and the car sections, each with its unbound
        // label.
        assertTrue(shown(R.id.layout_person) && shown(R.id.layout_car));
        assertEquals("未绑定车辆", text(R.id.tv_car_bind2));
        assertEquals("未绑定车辆/船舶", text(R.id.tv_car_bind));
        // Gated entries open nothing and show a toast until verification is complete.
        assertEquals(null, tap(R.id.layout_dire_car));
        assertEquals("请先完成实名认证", Screens.toast());
        assertEquals(null, tap(R.id.tv_notice));
        assertEquals("请先完成实名认证", Screens.toast());
        // The verification entries still open: the car one with identity "2" and the person one
        // with "3".
        Intent verify = tap(R.id.layout_car_sign);
        assertOpens(RealNameActivity.class, verify);
        assertEquals("2", verify.getStringExtra("identity"));
        assertEquals("3", tap(R.id.layout_man_order).getStringExtra("identity"));

        Map<String, String> form = new HashMap<>();
        form.put("name", "孙新");
        form.put("category", "3");
        form.put("tenantId", "100001");
        form.put("customerid", "200001");
        form.put("postId", "3003");
        form.put("postName", "驾驶员");
        form.put("phone", "13800000001");
        form.put("filePath", "files/a.png, files/b.png, files/c.png");
        // Submitted directly through the service rather than through the form screen; code 200
        // means the server accepted it.
        assertEquals(200, ApiManager.getService().authRealName("", form).blockingFirst().getCode());
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh reloads the tab as a pull would. Afterwards only the person section remains,
        // matching the submitted category "3", and gated entries toast "认证中".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertTrue(shown(R.id.layout_person) && !shown(R.id.layout_car));
        assertEquals(null, tap(R.id.layout_dire_car));
        assertEquals("认证中", Screens.toast());
        assertEquals(null, tap(R.id.layout_man_order));
        assertEquals("认证中", Screens.toast());
    }
}
