/*
 * Drives the bind flow end to end against a freshly reset backend. A helper logs in, opens the
 * Mine tab and taps bind. Each test then fills the vehicle or ship form through popup lists, a
 * search screen or date pickers, and submits. Missing fields are reported one at a time as toasts,
 * in a fixed order. A successful bind replaces the form with the vehicle list, and the test
 * confirms it by reading the account's history back through the API.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.SearchActivity;
import com.mineria.driver.bean.BoatHistoryBean;
import com.mineria.driver.bean.CarHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiManager;

import java.util.List;

/** Binding a vehicle or a ship from the Mine tab, with its pickers and checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BindTest {

    @Before
    public void setUp() {
        // Every test binds something, so the seed is reloaded first to keep bindings from leaking
        // into the next test.
        Backend.reset();
    }

    /** Starts the app for the account and taps "bind" on the Mine tab. */
    static Activity bindFromMine(String account, int id) throws Exception {
        Activity main = mine(account);
        RealNameTest.tap(main, id);
        // follow() yields the screen that the bind tap started.
        return Screens.follow();
    }

    /** Starts the app for the account and shows the Mine tab. */
    static Activity mine(String account) throws Exception {
        Activity main = RealNameTest.start(account);
        ((TabLayout) main.findViewById(R.id.tl_bottom_item)).getTabAt(1).view.performClick();
        Screens.settle();
        return main;
    }

    /**
     * Opens the popup list behind a field and taps the row at the given adapter index. Row 1 picks
     * the second choice, for example the off-duty state in the vehicle form.
     */
    static void pickInPopup(Activity screen, int tapId, int row) {
        RealNameTest.tap(screen, tapId);
        Screens.tapRow(Screens.popup().findViewById(R.id.recyclerView), row);
    }

    /**
     * Sets a date through the dialog the field opens. Month index 11 is the twelfth month, because
     * DatePicker months start at 0.
     */
    private static void pickDate(Activity bind, int id, int day) {
        RealNameTest.tap(bind, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        // Only the positive button writes the date back to the field, and settling lets the field
        // update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    @Test
    public void driverBindsAVehicleOffDuty() throws Exception {
        Activity bind = bindFromMine("13800000003", R.id.tv_bind);
        assertTrue(String.valueOf(bind), bind instanceof BindActivity);
        List<String> texts = Screens.texts(bind);
        // For this account the vehicle form is shown, preset to the on-duty state.
        assertTrue(texts.toString(), texts.containsAll(List.of("绑定车辆", "明达物流有限公司", "驾驶员", "在岗")));
        ((EditText) bind.findViewById(R.id.carNumInput)).setText("沪D11111");
        pickInPopup(bind, R.id.stateText, 1);
        assertEquals("离岗", RealNameTest.text(bind, R.id.stateText));

        RealNameTest.tap(bind, R.id.submitBtn);
        Activity mine = Screens.follow();
        assertTrue(String.valueOf(mine), mine instanceof MyCarActivity);
        // Success finishes the form, so back does not return to it.
        assertTrue(bind.isFinishing());
        assertTrue(RealNameTest.see(mine).toString(), RealNameTest.see(mine).contains("沪D11111 | 驾驶员 | 自有车辆"));
        // The test expects the new plate at index 1 of the account's car history, after one
        // earlier entry.
        CarHistoryBean.DataBean added = ApiManager.getService().getCarHistory("13800000003").blockingFirst().getData().get(1);
        assertEquals("沪D11111", added.getCarnum());
    }

    @Test
    public void crewBindsAShipWithItsPostAndDates() throws Exception {
        Activity bind = bindFromMine("13800000004", R.id.tv_bind);
        assertTrue(Screens.texts(bind).containsAll(List.of("绑定船舶", "在船")));
        // Submitting an empty ship form asks for the ship first. Later submits ask for the post,
        // then the dates, as each earlier field gets filled.
        RealNameTest.tap(bind, R.id.submitBtn);
        assertEquals("请选择所在船舶", Screens.toast());
        RealNameTest.tap(bind, R.id.locationText);
        Activity search = Screens.follow();
        assertTrue(search instanceof SearchActivity);
        assertTrue(Screens.texts(search).contains("查询船舶"));
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("明达2");
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // The result list appears only after the search call answers, so the test waits up to 5
        // seconds.
        assertTrue(Screens.waitFor(rows::isShown, 5000));
        Screens.tapRow(rows, 0);
        // Hands the search screen's pick back to the form as an activity result, which fills the
        // location field.
        Screens.returnResult(bind, search);
        assertEquals("明达2号", RealNameTest.text(bind, R.id.locationText));
        // The post is still empty here, which the next submit relies on to show the post prompt.
        assertEquals("", RealNameTest.text(bind, R.id.postText));

        RealNameTest.tap(bind, R.id.submitBtn);
        assertEquals("请选择职位", Screens.toast());
        pickInPopup(bind, R.id.postText, 1);
        assertEquals("轮机长", RealNameTest.text(bind, R.id.postText));
        RealNameTest.tap(bind, R.id.submitBtn);
        assertEquals("请选择在船期限", Screens.toast());
        pickDate(bind, R.id.startDateText, 1);
        pickDate(bind, R.id.endDateText, 31);
        assertEquals("2026-12-31", RealNameTest.text(bind, R.id.endDateText));

        RealNameTest.tap(bind, R.id.submitBtn);
        Activity mine = Screens.follow();
        assertTrue(String.valueOf(mine), mine instanceof MyCarActivity);
        assertTrue(RealNameTest.see(mine).toString(), RealNameTest.see(mine).containsAll(List.of("我的船舶", "明达2号", "轮机长")));
        BoatHistoryBean.DataBean added = ApiManager.getService().getBoatHistory("13800000004").blockingFirst().getData().get(1);
        // The start date picked as day 1 of month index 11 comes back from the server in
        // year-month-day form.
        assertEquals("2026-12-01", added.getStartdate());
    }

    @Test
    public void bindChecksThePlateAndShowsTheServersRefusal() throws Exception {
        Activity car = bindFromMine("13800000006", R.id.tv_bind);
        ((EditText) car.findViewById(R.id.carNumInput)).setText("  ");
        RealNameTest.tap(car, R.id.submitBtn);
        assertEquals("请输入车牌号", Screens.toast());
        ((EditText) car.findViewById(R.id.carNumInput)).setText("沪B67890");
        RealNameTest.tap(car, R.id.submitBtn);
        // This plate is already bound on the server. The refusal arrives asynchronously, finishes
        // the form, shows the server's message as a toast and starts no other screen.
        assertTrue(Screens.waitFor(car::isFinishing, 5000));
        assertEquals("车辆沪B67890已绑定", Screens.toast());
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void offBoardHidesTheDates() throws Exception {
        Activity ship = bindFromMine("13800000004", R.id.tv_bind);
        // Ship forms start on board with the date rows visible. Picking the second state hides
        // them with GONE, so they take no space.
        assertTrue(ship.findViewById(R.id.boatLayout).isShown());
        pickInPopup(ship, R.id.stateText, 1);
        assertEquals("离船", RealNameTest.text(ship, R.id.stateText));
        assertEquals(View.GONE, ship.findViewById(R.id.boatLayout).getVisibility());
    }
}
