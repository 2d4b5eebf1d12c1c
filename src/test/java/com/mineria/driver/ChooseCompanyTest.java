/*
 * Covers the session's tenant in two flows. Logging in with an account of two companies opens a
 * company list, and the Mine tab's change-company entry opens a second list. In both, tapping a
 * row stores its tenant id in UserSession, finishes the list and starts MainActivity. The change
 * flow also finishes the old main screen and must keep the tenant after the new screen's delayed
 * work runs.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.ChangeCompanyActivity;
import com.mineria.driver.activity.ChooseCompanyActivity;
import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.util.UserSession;

/** The company of the session: picked after login when the phone has several, changed later from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCompanyTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /** The rows as the list shows them, after a layout pass. */
    private static List<String> rows(Activity screen, int listId) {
        // Measuring and laying out at a fixed 720 by 2000 pixels makes the RecyclerView bind its
        // rows, so their texts can be read.
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return Screens.texts(list);
    }

    @Test
    public void aPhoneOfTwoCompaniesPicksOneAndReachesMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000004");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Two companies send login to the picker rather than straight to main.
        Activity choose = Screens.follow();
        assertTrue(String.valueOf(choose), choose instanceof ChooseCompanyActivity);
        assertEquals(List.of("明达物流有限公司", "远洋船务有限公司"), rows(choose, R.id.recycler_view_company));

        Screens.tapRow(choose.findViewById(R.id.recycler_view_company), 1);
        // Row 1 is the second company, whose tenant id is 100002.
        assertEquals("100002", UserSession.getTenantId());
        assertTrue(choose.isFinishing());
        assertTrue(Screens.follow() instanceof MainActivity);
    }

    @Test
    public void changeCompanyFromMineSwitchesTheTenantAndRestartsMain() throws Exception {
        Screens.logIn("13800000004", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // Page 1 of the pager is the Mine tab.
        main.viewPager.setCurrentItem(1);
        Screens.settle();
        main.findViewById(R.id.ll_change_company).performClick();
        Activity change = Screens.follow();
        assertTrue(String.valueOf(change), change instanceof ChangeCompanyActivity);
        assertEquals(List.of("明达物流有限公司", "远洋船务有限公司"), rows(change, R.id.recycler_view));
        RecyclerView list = change.findViewById(R.id.recycler_view);
        // The check mark sits on the current company in row 0 and is GONE on the others.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_company_check).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_company_check).getVisibility());

        Screens.tapRow(list, 1);
        assertEquals("100002", UserSession.getTenantId());
        // Both the list and the old main screen finish, so back cannot return to the old tenant.
        assertTrue(main.isFinishing() && change.isFinishing());
        Activity again = Screens.follow();
        assertTrue(String.valueOf(again), again instanceof MainActivity);
        // Idling 100 ms lets delayed main-looper work of the new screen run before the tenant is
        // read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.settle();
        // the token refresh of the Home show keeps the picked company
        assertEquals("100002", UserSession.getTenantId());
    }
}
