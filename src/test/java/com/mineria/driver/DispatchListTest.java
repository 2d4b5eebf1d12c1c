/*
 * Drives the fleet-manager account through the dispatch screens with the app's own UI under
 * Robolectric, and checks the screens against the backend's data. Static helpers start the app
 * from its launcher, lay out a RecyclerView so that a row's view exists, read text by id, confirm
 * the latest dialog and read an order's status straight from the service. DynamicInfoTest reuses
 * row. Every action is followed by idling the main looper and Screens.settle, because lists load
 * and dialogs act asynchronously. setUp resets the backend and logs in before every test, so the
 * tests don't depend on each other.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.ArrangeCarActivity;
import com.mineria.driver.activity.ArrangeCarDetailActivity;
import com.mineria.driver.activity.ArrangeSearchActivity;
import com.mineria.driver.activity.LauncherActivity;
import com.mineria.driver.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.fragment.ArrangeCarFragment;

/** A fleet manager's dispatch lists: by status with badges and paging, accepting from a row, and the search. */
@RunWith(RobolectricTestRunner.class)
public class DispatchListTest {

    @Before
    public void setUp() {
        // Resetting first keeps the badge counts and list sizes asserted below from depending on
        // what an earlier test accepted.
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    /** The app from its start, landing on the main screen of the logged-in fleet manager. */
    static Activity startMain() throws Exception {
        // setup() runs create, start and resume on the launcher.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Idling two seconds of main-looper time lets posted work, delayed posts included, run
        // before the started screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = Screens.follow();
        // The assertion message prints the activity actually reached when it is not the main
        // screen.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** Sends the IME search action of the field and lets the refresh it starts run. */
    static void search(EditText input, String text) {
        input.setText(text);
        // onEditorAction with IME_ACTION_SEARCH goes through the field's editor-action listener,
        // the same path the keyboard's search key takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The looper is advanced a second so delayed callbacks from the search run, then settle
        // drains what is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
    }

    /** Lays the list out and gives the view of its row at the position. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds only the rows that fit its laid-out height, so it is given an exact
        // 720 by 4000 px before the holder is looked up. A position outside the bound rows gives a
        // null holder and a NullPointerException on the next line.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        // Searching from the window's decor view also finds views inside the activity's fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with the id is not a TextView, and
        // NullPointerException if no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog on screen (ActionDialog). */
    static void confirmDialog(String question) {
        // getLatestDialog is the most recent dialog Robolectric saw, so the title check guards
        // against confirming an older dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.action_title));
        // In this dialog's layout the confirm button has the id get_vcode. settle then lets the
        // action it starts finish.
        dialog.findViewById(R.id.get_vcode).performClick();
        Screens.settle();
    }

    /** The status the server now holds for the dispatch order. */
    static String status(String printOrderId) {
        // blockingFirst calls the service synchronously and bypasses the UI, so the check sees the
        // server's state rather than what the list shows.
        return app.network.ApiManager.getService().getArrangeCarDetail(printOrderId).blockingFirst().getData().getStatus();
    }

    /** The dispatch page at the tab index. */
    private static ArrangeCarFragment page(Activity orders, int tab) {
        // fragments is indexed by tab: these tests use 0 for the first status tab, 2 for the "已安排"
        // tab and 5 for "全部".
        return (ArrangeCarFragment) ((ArrangeCarActivity) orders).fragments.get(tab);
    }

    @Test
    public void dispatchOrdersByStatusWithBadgesAndAcceptFromRow() throws Exception {
        Activity main = startMain();
        main.findViewById(R.id.layout_boat_receive).performClick();
        Activity orders = Screens.follow();
        assertTrue(String.valueOf(orders), orders instanceof ArrangeCarActivity);
        // Each badge shows the count for its status from the reset data. The acceptance below
        // moves one order from badge1's count to badge2's.
        assertEquals("1", text(orders, R.id.order_badge1));
        assertEquals("1", text(orders, R.id.order_badge2));
        assertEquals("4", text(orders, R.id.order_badge3));
        assertEquals("1", text(orders, R.id.order_badge8));
        assertEquals("1", text(orders, R.id.order_badge6));

        RecyclerView list = page(orders, 0).recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The row shows the dispatch time as month-day hour:minute followed by "派发", then the
        // customer and the contact joined by " | ".
        assertEquals("待接单", text(first, R.id.status_view));
        assertEquals("12-13 08:30 派发", text(first, R.id.order_time));
        assertEquals("江南钢铁有限公司 | 孙经理", text(first, R.id.type_people_text));
        // Accepting from the row goes through a confirmation dialog, and nothing changes until the
        // dialog is confirmed.
        first.findViewById(R.id.confirm_button).performClick();
        confirmDialog("是否确认该派车单？");

        // Order 7001 is the only row on the first tab; after the confirmation the server holds
        // status "2" for it.
        assertEquals("2", status("7001"));
        ArrangeCarFragment waiting = page(orders, 0);
        // With no rows left, the first tab hides its list and shows the empty view. The badges
        // update without leaving the screen.
        assertEquals(View.GONE, waiting.recyclerView.getVisibility());
        assertTrue(Screens.texts(waiting.noDataView).contains("暂无派车单"));
        assertEquals("0", text(orders, R.id.order_badge1));
        assertEquals("2", text(orders, R.id.order_badge2));

        // Selecting a tab by its label loads that page, so the test settles before reading the
        // list.
        Screens.tapText(orders, "已安排");
        Screens.settle();
        list = page(orders, 2).recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("已安排", text(row(list, 0), R.id.status_view));
        // A row click opens the detail screen and passes the order's id in the "printorderid"
        // extra.
        row(list, 0).performClick();
        Activity detail = Screens.follow();
        assertTrue(detail instanceof ArrangeCarDetailActivity);
        assertEquals("7003", detail.getIntent().getStringExtra("printorderid"));
    }

    @Test
    public void allOrdersPageLoadsMoreAndKeepsItsPagesOnReturn() throws Exception {
        // Opened directly by intent, without passing through the main screen, because only the
        // list behaviour is checked.
        Activity orders = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ArrangeCarActivity.class));
        Screens.tapText(orders, "全部");
        Screens.settle();
        ArrangeCarFragment all = page(orders, 5);
        // The first load gives a page of five rows, and autoLoadMore appends the next page for ten
        // rows in all.
        assertEquals(5, all.adapter.getItemCount());
        all.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(10, all.adapter.getItemCount());
        // Row 9 is the last row of the second page, so this also proves the appended page was
        // bound.
        assertEquals("已撤回", text(row(all.recyclerView, 9), R.id.status_view));

        // Switching to another tab and back keeps the pages already loaded, so the count stays at
        // ten rather than dropping back to five.
        Screens.tapText(orders, "待接单");
        Screens.settle();
        Screens.tapText(orders, "全部");
        Screens.settle();
        assertEquals(10, all.adapter.getItemCount());

        // A refresh discards the appended page and reloads from the first page, back to five rows.
        all.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals(5, all.adapter.getItemCount());
    }

    @Test
    public void searchFindsOrdersByKeywordAndRefusesAnEmptyOne() throws Exception {
        ArrangeSearchActivity search = (ArrangeSearchActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), ArrangeSearchActivity.class));
        EditText input = search.editText;
        // Searching with the field empty shows a toast instead of running a search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字或者运单号", Screens.toast());

        // A keyword matches on address text, giving five orders here. A waybill number gives just
        // its one order.
        search(input, "嘉兴");
        assertEquals(5, search.adapter.getItemCount());
        assertEquals("浙江省嘉兴市南湖区东栅街道", text(row(search.recyclerView, 0), R.id.end_address));

        search(input, "FH202612137002");
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("待安排", text(row(search.recyclerView, 0), R.id.status_view));
    }
}
