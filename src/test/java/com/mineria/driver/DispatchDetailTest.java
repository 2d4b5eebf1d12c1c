/*
 * Logs in as a fleet manager and opens dispatch orders by id in each status. For each, it checks
 * which action the footer offers and what the backend status becomes. Arranging fills per-driver
 * cards through ChooseDriverActivity and popup lists, and submit checks them card by card. Adding
 * drivers to an arranged order goes through AddDriverActivity, voiding goes through a reason
 * popup, and closed orders show read-only. After each action the status is read back from the API
 * through the shared DispatchListTest helpers.
 */
package com.mineria.driver;

import static com.mineria.driver.DispatchListTest.confirmDialog;
import static com.mineria.driver.DispatchListTest.row;
import static com.mineria.driver.DispatchListTest.status;
import static com.mineria.driver.DispatchListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.AddDriverActivity;
import com.mineria.driver.activity.ArrangeCarDetailActivity;
import com.mineria.driver.activity.ChooseDriverActivity;
import com.mineria.driver.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.ApiManager;

import java.util.List;

/** A dispatch order's detail in each status, arranging and adding drivers, voiding, and the car/driver pick. */
@RunWith(RobolectricTestRunner.class)
public class DispatchDetailTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    /** The detail as a dispatch row (ArrangeCarAdapter) opens it. */
    private static ArrangeCarDetailActivity detail(String printOrderId) throws Exception {
        // The order id extra is the only input; the screen loads everything else itself.
        return (ArrangeCarDetailActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                ArrangeCarDetailActivity.class).putExtra("printorderid", printOrderId));
    }

    /** Taps a plate/driver field, picks the car of the plate in ChooseDriverActivity and hands the pick back. */
    private static void pickCar(Activity caller, View field, String plate) throws Exception {
        // Any of a card's plate, driver or phone fields opens the picker, which receives the
        // order's customer id as an extra.
        field.performClick();
        ChooseDriverActivity choose = (ChooseDriverActivity) Screens.follow();
        assertEquals("200001", choose.getIntent().getStringExtra("customerId"));
        // Typing the plate filters the picker so that row 0 is that car. Clicking the row finishes
        // the picker with the car as its result, and returnResult hands that result to the caller.
        choose.editText.setText(plate);
        row(choose.recyclerView, 0).performClick();
        assertTrue(choose.isFinishing());
        Screens.returnResult(caller, choose);
    }

    /** Picks a row of the popup on screen (BoxTypePop, ChoosePop) by its text. */
    private static void pickInPopup(int listId, String choice) {
        // Popup rows load asynchronously, so wait up to 3 seconds for a popup whose list has rows.
        Screens.waitFor(() -> Screens.popup() != null
                && ((RecyclerView) Screens.popup().findViewById(listId)).getAdapter().getItemCount() > 0, 3000);
        RecyclerView list = Screens.popup().findViewById(listId);
        // A row matches if any of its texts equals the choice; the first match is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Screens.texts(row(list, i)).contains(choice)) {
                row(list, i).performClick();
                Screens.settle();
                return;
            }
        }
        // Reached when no row holds the choice; the message lists what was shown.
        throw new AssertionError(choice + " not in " + Screens.texts(list));
    }

    @Test
    public void acceptPendingOrderThenArrangeWithStamp() throws Exception {
        ArrangeCarDetailActivity detail = detail("7001");
        // Order 7001 is pending acceptance, so the footer offers confirmation.
        assertEquals("待接单", text(detail, R.id.tv_status));
        assertEquals("2026-12-13 08:30 派发", text(detail, R.id.tv_order_send_time));
        assertEquals("确认派车单", text(detail, R.id.btn_action));
        detail.findViewById(R.id.btn_action).performClick();
        confirmDialog("是否确认该派车单？");
        // Confirming moves the backend status to 2, which the screen shows as awaiting
        // arrangement, now with a submit button.
        assertEquals("2", status("7001"));
        assertEquals("待安排", text(detail, R.id.tv_status));
        assertEquals("提交", text(detail, R.id.btn_action));

        // An approved stamp makes the seal option clickable. An order without an uploaded stamp,
        // such as 7002 below, disables it.
        assertEquals("印章已审核", text(detail, R.id.tv_stamp_status));
        assertTrue(detail.findViewById(R.id.radio_seal).isClickable());
        detail.findViewById(R.id.radio_seal).performClick();
        pickCar(detail, detail.driverItems.get(0).tvPlateNo, "沪A12345");
        detail.findViewById(R.id.btn_action).performClick();
        confirmDialog("是否提交？");
        assertEquals("已安排", text(detail, R.id.tv_status));
        // The seal choice made before submit is saved with the arrangement.
        assertEquals("是", text(detail, R.id.tv_has_stamp));
    }

    @Test
    public void arrangeDriversWithBoxesAndSubmit() throws Exception {
        ArrangeCarDetailActivity detail = detail("7002");
        assertEquals("待安排", text(detail, R.id.tv_status));
        assertEquals("未上传印章", text(detail, R.id.tv_stamp_status));
        assertFalse(detail.findViewById(R.id.radio_seal).isClickable());
        // driverItems holds one DriverRow per driver card; this order starts with one.
        ArrangeCarDetailActivity.DriverRow driver = detail.driverItems.get(0);
        pickCar(detail, driver.tvPlateNo, "沪B67890");
        // Picking the car fills its driver's name and phone.
        assertEquals("赵师傅", driver.tvDriverName.getText().toString());
        assertEquals("13800000006", driver.tvDriverPhone.getText().toString());

        driver.tvBoxType.performClick();
        assertEquals("选择箱型", ((TextView) Screens.popup().findViewById(R.id.box_title)).getText().toString());
        pickInPopup(R.id.recycler_view, "40HQ");
        assertEquals("40HQ", driver.tvBoxType.getText().toString());
        driver.boxRows.get(0).etBoxNo.setText("MSCU1234567");
        // The add button of box row 0 appends a second box row, whose number field opens a popup
        // of box numbers.
        driver.boxRows.get(0).imgAdd.performClick();
        driver.boxRows.get(1).etBoxNo.performClick();
        pickInPopup(R.id.recyclerView, "MSCU7654321");
        assertEquals("MSCU7654321", driver.boxRows.get(1).etBoxNo.getText().toString());
        // A third box is refused, so each driver has two box rows at most.
        driver.boxRows.get(1).imgAdd.performClick();
        assertEquals("最多添加两个箱号", Screens.toast());
        assertEquals(2, driver.boxRows.size());

        detail.findViewById(R.id.btn_action).performClick();
        confirmDialog("是否提交？");
        // Submitting moves the status to 3. The carrier row then shows the box type times the box
        // count, here 40HQ*2 for two boxes, and both numbers joined by a comma.
        assertEquals("3", status("7002"));
        assertEquals("已安排", text(detail, R.id.tv_status));
        View carrier = row(detail.rvCarriers, 0);
        assertEquals("赵师傅", text(carrier, R.id.driver_name));
        assertEquals("40HQ*2", text(carrier, R.id.box_number));
        assertEquals("MSCU1234567,MSCU7654321", text(carrier, R.id.box_nums));
    }

    @Test
    public void arrangeDriversChecksEachRowBeforeSending() throws Exception {
        ArrangeCarDetailActivity detail = detail("7002");
        // Adding a driver appends a second card, numbered 2 in its title, and shows the remove
        // button while more than one card exists.
        Screens.tapText(detail, "添加司机");
        assertEquals("安排司机（2）", detail.driverItems.get(1).tvTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.driverItems.get(0).btnRemoveDriver.getVisibility());
        pickCar(detail, detail.driverItems.get(0).tvDriverName, "沪A12345");

        // Card 2 has no car yet, so submit stops on its missing plate.
        detail.findViewById(R.id.btn_action).performClick();
        confirmDialog("是否提交？");
        assertEquals("请选择车牌号", Screens.toast());

        // Card 2 now has a car, picked through its phone field, but the next check, the driver
        // name, still stops the submit; the backend status stays 2.
        pickCar(detail, detail.driverItems.get(1).tvDriverPhone, "沪C24680");
        detail.findViewById(R.id.btn_action).performClick();
        confirmDialog("是否提交？");
        assertEquals("请选择司机名称", Screens.toast());
        assertEquals("2", status("7002"));

        // Removing card 2 leaves one card whose remove button is INVISIBLE, and card 1 keeps its
        // pick.
        detail.driverItems.get(1).btnRemoveDriver.performClick();
        assertEquals(1, detail.driverItems.size());
        assertEquals(View.INVISIBLE, detail.driverItems.get(0).btnRemoveDriver.getVisibility());
        assertEquals("沪A12345", detail.driverItems.get(0).tvPlateNo.getText().toString());
    }

    @Test
    public void addDriversToArrangedOrder() throws Exception {
        ArrangeCarDetailActivity detail = detail("7003");
        // Order 7003 is already arranged with two carriers and offers no seal choice.
        assertEquals(2, detail.rvCarriers.getAdapter().getItemCount());
        assertFalse(Screens.texts(detail).toString(), Screens.texts(detail).contains("有铅封"));
        Screens.tapText(detail, "添加司机");
        AddDriverActivity add = (AddDriverActivity) Screens.follow();

        // The add screen runs the same plate check on submit.
        add.findViewById(R.id.submitDriver).performClick();
        confirmDialog("是否提交？");
        assertEquals("请选择车牌号", Screens.toast());

        pickCar(add, add.findViewById(R.id.plateColl), "沪A12345");
        assertEquals("李师傅", text(add, R.id.driverNameColl));
        add.findViewById(R.id.boxTypeColl).performClick();
        pickInPopup(R.id.recycler_view, "20GP");
        add.findViewById(R.id.boxNumColl).performClick();
        pickInPopup(R.id.recyclerView, "MSCU7654321");
        add.findViewById(R.id.submitDriver).performClick();
        confirmDialog("是否提交？");
        // A successful submit finishes the add screen, and the backend then lists three carriers.
        assertTrue(add.isFinishing());

        List<?> carriers = ApiManager.getService().getArrangeCarDetail("7003").blockingFirst().getData().getCarrierList();
        assertEquals(3, carriers.size());
        // Calling onResume by hand makes the detail reload, as on return from the add screen. The
        // new third row shows 20GP*1 for its single box.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        Screens.settle();
        assertEquals("20GP*1", text(row(detail.rvCarriers, 2), R.id.box_number));
    }

    @Test
    public void requestVoidingNeedsAReason() throws Exception {
        ArrangeCarDetailActivity detail = detail("7003");
        // For an arranged order the footer action is the void request.
        assertEquals("申请作废", text(detail, R.id.btn_action));
        detail.findViewById(R.id.btn_action).performClick();
        Screens.settle();
        View pop = Screens.popup();
        // An empty reason is refused with a toast, and the popup stays open.
        pop.findViewById(R.id.confirm).performClick();
        assertEquals("请输入申请作废原因", Screens.toast());
        ((EditText) pop.findViewById(R.id.reason)).setText("客户改期");
        pop.findViewById(R.id.confirm).performClick();
        // The void request answers asynchronously. Afterwards the status reads 5, shown as
        // voiding, the popup is dismissed and the footer is hidden.
        Screens.waitFor(() -> "作废中".equals(text(detail, R.id.tv_status)), 3000);
        assertEquals(null, Screens.popup());
        assertEquals("5", status("7003"));
        assertEquals("作废中", text(detail, R.id.tv_status));
        assertEquals("客户改期", text(detail, R.id.tv_invalid_remark));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_footer).getVisibility());
    }

    @Test
    public void carrierRowOpensItsWaybill() throws Exception {
        ArrangeCarDetailActivity detail = detail("7004");
        View carrier = row(detail.rvCarriers, 1);
        // Row 1 of order 7004 is in transit. Clicking it opens that waybill's detail, with the
        // order id and the carrier's waybill number as extras.
        assertEquals("在途中", text(carrier, R.id.status_view));
        carrier.performClick();
        Intent started = Screens.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7004", started.getStringExtra("printorderid"));
        assertEquals("YD20261211004", started.getStringExtra("driverNo"));
    }

    @Test
    public void detailShowsClosedStatusesReadOnly() throws Exception {
        // Orders 7008, 7009 and 7010 show as voiding, voided and withdrawn. 7008 also shows its
        // recorded void reason and has no footer.
        ArrangeCarDetailActivity voiding = detail("7008");
        assertEquals("作废中", text(voiding, R.id.tv_status));
        assertEquals("客户取消发货", text(voiding, R.id.tv_invalid_remark));
        assertEquals(View.GONE, voiding.findViewById(R.id.layout_footer).getVisibility());
        assertEquals("已作废", text(detail("7009"), R.id.tv_status));
        assertEquals("已撤回", text(detail("7010"), R.id.tv_status));
        // A completed order still lists its carriers, but has no add button, footer or void
        // reason, and its detail block stays collapsed until expanded.
        ArrangeCarDetailActivity done = detail("7006");
        assertEquals("已完成", text(done, R.id.tv_status));
        assertEquals(2, done.rvCarriers.getAdapter().getItemCount());
        assertEquals(View.GONE, done.findViewById(R.id.btn_add_driver).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.layout_footer).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.layout_invalid_remark).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.layout_detail).getVisibility());
        done.findViewById(R.id.btn_expand).performClick();
        assertEquals(View.VISIBLE, done.findViewById(R.id.layout_detail).getVisibility());
        assertEquals("收起", text(done, R.id.btn_expand));
        assertEquals("FH202612107006", text(done, R.id.tv_send_no));
    }

    @Test
    public void chooseDriverFiltersByPlateDriverOrPhone() throws Exception {
        ChooseDriverActivity choose = (ChooseDriverActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                ChooseDriverActivity.class).putExtra("customerId", "200001"));
        // The filter matches plate, driver name or phone and applies as the text changes: a name
        // part leaves 1 car, a shared phone prefix 2, an unknown plate prefix 0, and empty text
        // all 3.
        assertEquals(3, choose.adapter.getItemCount());
        choose.editText.setText("李");
        assertEquals(1, choose.adapter.getItemCount());
        assertEquals("沪A12345", text(row(choose.recyclerView, 0), R.id.tv_car_plate));
        choose.editText.setText("1380000000");
        assertEquals(2, choose.adapter.getItemCount());
        choose.editText.setText("沪Z");
        assertEquals(0, choose.adapter.getItemCount());
        choose.editText.setText("");
        assertEquals(3, choose.adapter.getItemCount());
    }
}
