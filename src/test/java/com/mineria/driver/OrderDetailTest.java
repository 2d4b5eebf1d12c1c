/*
 * Opens OrderDetailActivity with the extras a list row would pass and checks it for three roles.
 * The driver sees an in-transit waybill and a waiting one; the fleet manager sees the waiting one
 * with its driver and recalls it. The checks cover the collapsible detail and dynamics sections,
 * copying to the clipboard, the screens the actions start, and status changes after a confirm
 * dialog. Backend is reset per test, and Screens.logIn switches the session whose requests the
 * screen makes, which the last test uses to change server state behind an open screen.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.AddCarDynamicActivity;
import com.mineria.driver.activity.CheckLineActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.activity.TransPathActivity;
import com.mineria.driver.bean.OrderDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.storage.StoragePaths;

/**
 * A waybill's detail, opened with the extras a list row passes: its fields, the expand and copy,
 * its transport dynamics, the screens it leads to, and the recall of a fleet manager.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Package-visible so other tests can open a waybill the same way a list row does.
     */
    static OrderDetailActivity open(String printOrderId, String driverNo) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return (OrderDetailActivity) Screens.open(new Intent(app, OrderDetailActivity.class)
                .putExtra("printorderid", printOrderId).putExtra("driverNo", driverNo));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Fails with an exception if nothing was copied, since there is then no primary clip to
        // read.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void driverSeesWaybillInTransitWithItsDynamicsAndScreensItLeadsTo() throws Exception {
        Screens.logIn("13800000003", "123456");
        // Waybill 7005 is in transit, so its dispatch and loading times, the refuelling dynamic
        // and the add-dynamic action show while the detail section stays collapsed.
        OrderDetailActivity screen = open("7005", "YD20261212005");
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("运单在途中") && shown.contains("2026-12-12 08:30 派发")
                && shown.contains("2026-12-12 10:00 装货") && shown.contains("上海市宝山区宝钢码头")
                && shown.contains("加气") && shown.contains("江苏省昆山市G2加气站") && shown.contains("添加动态信息"));
        assertEquals(View.GONE, screen.detailLayout.getVisibility());

        // Expanding turns the button to "收起" and reveals the driver number, warehouse contact,
        // warehouse code and remark.
        screen.expandButton.performClick();
        assertEquals("收起", screen.expandButton.getText().toString());
        shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("YD20261212005") && shown.contains("周库管 13900000011")
                && shown.contains("CK-7005") && shown.contains("请提前半小时到场"));
        screen.driverNoText.performClick();
        assertEquals("YD20261212005", clipboard());

        RecyclerView dynamics = screen.recyclerView;
        // Collapsed, the dynamics list shows 1 entry. The toggle expands it to all 3, and row 2 is
        // an arrival entry with an edit action.
        assertEquals(1, dynamics.getAdapter().getItemCount());
        screen.dynamicToggleButton.performClick();
        assertEquals("收起动态信息", screen.dynamicToggleButton.getText().toString());
        assertEquals(3, dynamics.getAdapter().getItemCount());
        List<String> last = Screens.texts(DispatchListTest.row(dynamics, 2));
        assertTrue(last.toString(), last.contains("到达装货地") && last.contains("2026-12-12 08:05:00") && last.contains("编辑"));

        // Granted just before the edit tap, which is then expected to start AddCarDynamicActivity
        // with dynamic 8501 as a serializable extra.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
        DispatchListTest.row(dynamics, 2).findViewById(R.id.tv_transport_edit).performClick();
        Intent edit = Screens.nextStarted();
        assertEquals(AddCarDynamicActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("8501", ((OrderDetailBean.DataBean.TransportDynamicListBean) edit.getSerializableExtra("dynamicBean")).getId());

        screen.findViewById(R.id.tv_order_action_check_line).performClick();
        Intent line = Screens.nextStarted();
        assertEquals(CheckLineActivity.class.getName(), line.getComponent().getClassName());
        // The path screen receives the whole waybill bean, and its driver number matches the one
        // the screen was opened with.
        screen.findViewById(R.id.tv_order_action_print_trans_path).performClick();
        Intent path = Screens.nextStarted();
        assertEquals(TransPathActivity.class.getName(), path.getComponent().getClassName());
        assertEquals("YD20261212005", ((OrderDetailBean.DataBean) path.getSerializableExtra("dataBean")).getDriverNo());

        // For an in-transit waybill the main action adds a dynamic and passes only the print order
        // id.
        screen.actionButton.performClick();
        Intent add = Screens.nextStarted();
        assertEquals(AddCarDynamicActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("7005", add.getStringExtra("printorderid"));
    }

    @Test
    public void driverConfirmsWaitingWaybill() throws Exception {
        Screens.logIn("13800000003", "123456");
        // Waybill 7003 still waits for acceptance, so the expand button and the customer block are
        // hidden and the action is confirm.
        OrderDetailActivity screen = open("7003", "YD20261212001");
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("待接单") && shown.contains("YD20261212001") && shown.contains("确认运单"));
        assertEquals(View.GONE, screen.expandButton.getVisibility());
        assertFalse(screen.findViewById(R.id.llt_order_customer).isShown());

        screen.actionButton.performClick();
        DispatchListTest.confirmDialog("是否确认该运单？");
        // The status changes asynchronously and is polled for up to 5000 ms. Afterwards the action
        // becomes add-dynamic and the empty-dynamics view shows.
        assertTrue(Screens.waitFor(() -> "待运输".equals(screen.statusText.getText().toString()), 5000));
        assertEquals("添加动态信息", screen.actionButton.getText().toString());
        assertEquals(View.VISIBLE, screen.noDataView.getVisibility());
    }

    @Test
    public void fleetManagerSeesDriverAndRecallsWaitingWaybill() throws Exception {
        Screens.logIn("13800000002", "123456");
        // Opened as the fleet manager with another driver number, the same waybill shows that
        // driver's name, phone, plate and company, and the action becomes recall.
        OrderDetailActivity screen = open("7003", "YD20261212002");
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("待接单") && shown.contains("赵师傅") && shown.contains("13800000006")
                && shown.contains("沪B67890") && shown.contains("明达物流有限公司") && shown.contains("撤回"));
        // The plate is copied by a tap, like the driver number.
        screen.driverPlateText.performClick();
        assertEquals("沪B67890", clipboard());

        screen.actionButton.performClick();
        DispatchListTest.confirmDialog("是否撤回该运单？");
        assertTrue(Screens.waitFor(() -> "运单已取消".equals(screen.statusText.getText().toString()), 5000));
        // After a recall the whole action bar is hidden.
        assertEquals(View.GONE, screen.actionLayout.getVisibility());
    }

    @Test
    public void recallOfWaybillTheDriverAcceptedMeanwhileShowsTheServersMessageAndIsGoneOnReturn() throws Exception {
        Screens.logIn("13800000002", "123456");
        Context context = RuntimeEnvironment.getApplication();
        // Built with an ActivityController instead of open, so this exact instance can later be
        // paused and resumed.
        ActivityController<OrderDetailActivity> shown = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("printorderid", "7003").putExtra("driverNo", "YD20261212001")).setup();
        Screens.settle();
        OrderDetailActivity screen = shown.get();
        assertEquals("撤回", screen.actionButton.getText().toString());
        // Accepting order 8001 under the driver's session and then switching back changes the
        // server behind the open screen, which still offers recall.
        Screens.logIn("13800000003", "123456");
        app.network.ApiManager.getService().acceptOrder(1, "8001").blockingFirst();
        Screens.logIn("13800000002", "123456");

        screen.actionButton.performClick();
        DispatchListTest.confirmDialog("是否撤回该运单？");
        // The server refuses the recall, its message is toasted unchanged, and the screen keeps
        // its old status.
        assertEquals("司机已接单，无法撤回", Screens.toast());
        assertEquals("待接单", screen.statusText.getText().toString());

        // Pausing and resuming makes the screen load again, now showing the accepted status with
        // no actions left.
        shown.pause().resume();
        Screens.settle();
        assertEquals("待运输", screen.statusText.getText().toString());
        assertEquals(View.GONE, screen.actionLayout.getVisibility());
    }
}
