/*
 * Covers the fleet manager's bind screens for vehicles and ships and the customer vehicle chooser,
 * run with a fixed 360 by 800 dp screen. Helpers from BindTest, RealNameTest and Screens open
 * screens, tap, read visible texts and hand a child screen's result back to the screen that
 * started it. Each flow first checks a refusal toast for a missing entry, then completes the bind
 * and confirms through ApiManager that the server's history holds the bound item.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.ChooseBoatActivity;
import com.mineria.driver.activity.ChooseCarActivity;
import com.mineria.driver.activity.ManagerBindBoatActivity;
import com.mineria.driver.activity.ManagerBindCarActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.SearchActivity;
import com.mineria.driver.bean.BoatHistoryBean;
import com.mineria.driver.bean.CarHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.network.ApiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The fleet manager binds vehicles and ships; choosing vehicles of a customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ManagerBindTest {

    @Before
    public void setUp() {
        // Only resets the server; each test logs in itself, directly or through
        // BindTest.bindFromMine.
        Backend.reset();
    }

    @Test
    public void managerBindsVehiclesToAnotherFleetFromMine() throws Exception {
        // The manager account's bind entry opens the manager bind screen, which starts with the
        // manager's own fleet filled in.
        Activity bind = BindTest.bindFromMine("13800000002", R.id.tv_bind);
        assertTrue(String.valueOf(bind), bind instanceof ManagerBindCarActivity);
        assertEquals("明达物流有限公司", RealNameTest.text(bind, R.id.tenant_text));
        // Saving with no plate entered is refused with a toast.
        RealNameTest.tap(bind, R.id.header_right_tv);
        assertEquals("请输入车牌号", Screens.toast());

        RealNameTest.tap(bind, R.id.tenant_text);
        Activity search = Screens.follow();
        assertTrue(search instanceof SearchActivity);
        assertTrue(Screens.texts(search).contains("查询车队"));
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("远洋");
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // The search runs as the text is typed; the rows are polled for up to 5000 until they are
        // shown.
        assertTrue(Screens.waitFor(rows::isShown, 5000));
        Screens.tapRow(rows, 0);
        // returnResult hands the search screen's result to the bind screen, which then shows the
        // picked fleet.
        Screens.returnResult(bind, search);
        assertEquals("远洋船务有限公司", RealNameTest.text(bind, R.id.tenant_text));

        ((EditText) bind.findViewById(R.id.car_num_edit)).setText("沪E11111,沪E22222");
        // Two plates separated by a comma are saved in one go, and the screen moves on to the
        // vehicle list and finishes.
        RealNameTest.tap(bind, R.id.header_right_tv);
        Activity list = Screens.follow();
        assertTrue(String.valueOf(list), list instanceof MyCarActivity);
        assertTrue(bind.isFinishing());
        assertTrue(RealNameTest.see(list).toString(), RealNameTest.see(list).contains("沪E22222"));
        List<CarHistoryBean.DataBean> cars = ApiManager.getService().getCarHistory("13800000002").blockingFirst().getData();
        // The newest history entry is the last in the list and carries the fleet picked in the
        // search, not the manager's own.
        assertEquals("远洋船务有限公司", cars.get(cars.size() - 1).getCustomername());
    }

    /**
     * Fires the keyboard search action rather than a button, then lets 2 s of looper time pass and
     * settles so the reply is drawn before the caller reads rows.
     */
    private static void search(Activity choose, String keyword) {
        EditText input = choose.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.settle();
    }

    @Test
    public void managerChoosesShipsAndBindsThem() throws Exception {
        Screens.logIn("13800000002", "123456");
        Activity bind = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ManagerBindBoatActivity.class));
        RealNameTest.tap(bind, R.id.header_right_tv);
        // Saving before any ship is chosen is refused.
        assertEquals("请选择船舶", Screens.toast());

        RealNameTest.tap(bind, R.id.empty_boat_layout);
        Activity choose = Screens.follow();
        assertTrue(String.valueOf(choose), choose instanceof ChooseBoatActivity);
        // An empty keyword is refused with a toast before any request.
        search(choose, "");
        assertEquals("请输入关键字", Screens.toast());
        search(choose, "明达");
        RecyclerView rows = choose.findViewById(R.id.recyclerView);
        assertTrue(RealNameTest.see(choose).toString(), RealNameTest.see(choose).containsAll(List.of("明达1号", "明达2号")));
        search(choose, "无此船");
        // A keyword with no match empties the adapter and shows the no-data view.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, choose.findViewById(R.id.noDataView).getVisibility());
        // Searches again so the rows exist before the second one is ticked.
        search(choose, "明达");
        Screens.tapRow(rows, 1);
        RealNameTest.tap(choose, R.id.confirmText);
        // The ticked ship comes back to the bind screen only after confirm, through returnResult.
        Screens.returnResult(bind, choose);
        assertTrue(RealNameTest.see(bind).toString(), RealNameTest.see(bind).contains("明达2号"));

        RealNameTest.tap(bind, R.id.header_right_tv);
        Activity list = Screens.follow();
        assertTrue(String.valueOf(list), list instanceof MyCarActivity);
        List<BoatHistoryBean.DataBean> ships = ApiManager.getService().getBoatHistory("13800000002").blockingFirst().getData();
        // Unlike vehicle history, the ship checked here is the first entry of the list.
        assertEquals("明达2号", ships.get(0).getShipname());
    }

    @Test
    public void choosingVehiclesNeedsOneTickedOrTakesTheFirstTick() throws Exception {
        Screens.logIn("13800000002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarActivity.class);
        // The chooser lists the vehicles of the customer given in this extra.
        intent.putExtra("customerId", "200001");
        Activity choose = Screens.open(intent);
        assertTrue(RealNameTest.see(choose).toString(), RealNameTest.see(choose).containsAll(List.of("沪A12345", "沪B67890", "沪C24680")));
        RealNameTest.tap(choose, R.id.tv_confirm);
        // Confirming with nothing ticked is refused.
        assertEquals("请选择车辆", Screens.toast());
        Screens.tapRow(choose.findViewById(R.id.recycler_view_car), 2);
        RealNameTest.tap(choose, R.id.tv_confirm);
        assertTrue(choose.isFinishing());
        // The result carries the ticked plates as a serializable ArrayList under "list"; ticking
        // the row at index 2 gives a one-element list.
        assertEquals(new ArrayList<>(List.of("沪C24680")), shadowOf(choose).getResultIntent().getSerializableExtra("list"));

        // with a "type" the first tick returns at once, and there is no confirm button
        intent.putExtra("type", "1");
        // The same intent, now with a "type" extra, is opened as a second screen.
        Activity single = Screens.open(intent);
        assertTrue(!single.findViewById(R.id.tv_confirm).isShown());
        Screens.tapRow(single.findViewById(R.id.recycler_view_car), 0);
        assertTrue(single.isFinishing());
        assertEquals(new ArrayList<>(List.of("沪A12345")), shadowOf(single).getResultIntent().getSerializableExtra("list"));
    }
}
