/*
 * Exercises the vehicle and ship binding list in Robolectric, with Backend reset before every test
 * so one test's edits and bindings never reach the next. Each test logs in as a different account
 * and reaches MyCarActivity in one of two ways: from the Mine tab through BindTest.bindFromMine,
 * or directly through MyCarActivity.start. It taps rows with Screens.tapRow and opens whatever
 * screen was started with Screens.follow. Saved edits are checked by reading the record back
 * through ApiManager's service, not by trusting what the screen shows.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.CarInfoActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.bean.BoatDetailsBean;
import com.mineria.driver.bean.CarDetailsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My vehicles / my ships: the list, opening a record to edit it, adding one; the manager's read-only car view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyCarTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void driverOpensHisVehicleAndEditsIt() throws Exception {
        // The assertion message prints the actual activity, so landing on a bind screen instead of
        // the list shows up plainly in the failure.
        Activity list = BindTest.bindFromMine("13800000003", R.id.tv_my_car);
        assertTrue(String.valueOf(list), list instanceof MyCarActivity);
        List<String> texts = RealNameTest.see(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的车辆", "沪A12345", "我的职位：驾驶员", "自有车辆", "编辑")));

        // Row 0 is the account's existing vehicle. Tapping it opens BindActivity filled from that
        // record, which is why the plate input already holds the listed plate.
        Screens.tapRow(list.findViewById(R.id.my_car_list), 0);
        Activity edit = Screens.follow();
        assertTrue(String.valueOf(edit), edit instanceof BindActivity);
        assertEquals("沪A12345", RealNameTest.text(edit, R.id.carNumInput));
        ((EditText) edit.findViewById(R.id.carNumInput)).setText("沪A54321");
        // Option 1 of the state popup is what the server later reports as jobstate 1, so the
        // picked index and the asserted value must change together.
        BindTest.pickInPopup(edit, R.id.stateText, 1);
        RealNameTest.tap(edit, R.id.submitBtn);
        // Submitting is asynchronous. Waiting up to 5000 ms for the edit screen to finish makes
        // sure the update call has returned before record 2101 is read back with blockingFirst.
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        CarDetailsBean.DataBean saved = ApiManager.getService().getCarDetail("2101").blockingFirst().getData();
        assertEquals("沪A54321", saved.getCarnum());
        assertEquals(1, saved.getJobstate());
    }

    @Test
    public void crewEditsHisShipAndAddsAnother() throws Exception {
        Activity list = BindTest.bindFromMine("13800000004", R.id.tv_my_car);
        assertTrue(RealNameTest.see(list).toString(), RealNameTest.see(list).containsAll(List.of("我的船舶", "明达1号", "船长")));
        Screens.tapRow(list.findViewById(R.id.my_car_list), 0);
        Activity edit = Screens.follow();
        List<String> texts = Screens.texts(edit);
        assertTrue(texts.toString(), texts.containsAll(List.of("明达1号", "船长", "在船", "2026-11-01", "2027-05-01")));
        // Popup option 1 switches the post from the one listed to the one asserted after saving
        // record 5101.
        BindTest.pickInPopup(edit, R.id.postText, 1);
        RealNameTest.tap(edit, R.id.submitBtn);
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        BoatDetailsBean.DataBean saved = ApiManager.getService().getBoatDetail("5101").blockingFirst().getData();
        assertEquals("轮机长", saved.getPostName());

        // The header's right text is the add action. It finishes the list and opens BindActivity
        // for a ship, as its title text shows.
        RealNameTest.tap(list, R.id.header_right_text);
        Activity add = Screens.follow();
        assertTrue(list.isFinishing());
        assertTrue(String.valueOf(add), add instanceof BindActivity);
        assertTrue(Screens.texts(add).contains("绑定船舶"));
    }

    @Test
    public void onlyApprovedRowsOpen() throws Exception {
        // a binding made just now is still under review
        Map<String, Object> bind = new HashMap<>();
        // The keys mirror the bind request the app sends: owner team, tenant, post, plate and job
        // state.
        bind.put("ownerteam", "200001");
        bind.put("tenantId", "100001");
        bind.put("postId", "3003");
        bind.put("carNums", "沪D11111");
        bind.put("jobstate", "0");
        Activity main = BindTest.mine("13800000003");
        // Binding through the service after the main screen is up, but before the list opens,
        // means the list's first load already holds the new row that is still under review.
        ApiManager.getService().bindCar(bind).blockingFirst();
        RealNameTest.tap(main, R.id.tv_my_car);
        Activity list = Screens.follow();
        assertTrue(RealNameTest.see(list).toString(), RealNameTest.see(list).contains("审核中"));
        RecyclerView rows = list.findViewById(R.id.my_car_list);
        // Row 1 is the fresh binding, after the approved vehicle in row 0. A null next intent
        // proves that tapping a row under review starts nothing.
        Screens.tapRow(rows, 1);
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void managerViewsACarBinding() throws Exception {
        Screens.logIn("13800000002", "123456");
        // start only needs a Context to launch from, so a bare Activity is built. The intent it
        // starts is opened by hand, and with "2" as the second argument the list offers "查看"
        // instead of "编辑".
        MyCarActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "2");
        Activity list = Screens.open(Screens.nextStarted());
        assertTrue(RealNameTest.see(list).toString(), RealNameTest.see(list).containsAll(List.of("沪C24680", "查看")));
        // For this account the row opens CarInfoActivity, not BindActivity, with the company, post
        // and on-duty state of the binding.
        Screens.tapRow(list.findViewById(R.id.my_car_list), 0);
        Activity info = Screens.follow();
        assertTrue(String.valueOf(info), info instanceof CarInfoActivity);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.containsAll(List.of("沪C24680", "明达物流有限公司", "车队调度", "在岗")));
    }
}
