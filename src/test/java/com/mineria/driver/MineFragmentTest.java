/*
 * Tests the second tab of the main screen: the labels it shows for each account and which screen
 * each entry starts, judged from the intent Screens.nextStarted returns after a tap. openMine logs
 * in, launches the app from its start, selects tab 1 and drains the intents the launch produced,
 * so each later tap is judged alone. Accounts differ by category: the tests compare the labels and
 * the "identity" extra per account, and for an unverified account the gated entries start nothing
 * and show a toast. One test also checks that a profile reply arriving after the main screen is
 * destroyed raises no RxJava error.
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

import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.ChangeCompanyActivity;
import com.mineria.driver.activity.FeedbackActivity;
import com.mineria.driver.activity.HelpCenterActivity;
import com.mineria.driver.activity.LauncherActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.ManagerBindCarActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.PersonalInfoActivity;
import com.mineria.driver.activity.RealNameActivity;
import com.mineria.driver.activity.RealNameInfoActivity;
import com.mineria.driver.activity.ResetPwdActivity;
import com.mineria.driver.activity.SettingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import app.network.ApiManager;
import app.storage.StoragePaths;

/** The "我的" tab, reached from the app's start by its tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by each test from openMine before text or tap use it.
     */
    private View mine;

    @Before
    public void setUp() {
        Backend.reset();
        // Location permissions are granted before any screen is built, so the launch does not stop
        // on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
    }

    /** Logs in, starts the app and taps the "我的" tab. */
    static View openMine(String account) throws Exception {
        Screens.logIn(account, "123456");
        MainActivity main = (MainActivity) Screens.launch();
        // Tab index 1 is the tab under test; settle lets its profile request finish before labels
        // are read.
        main.tabLayout.getTabAt(1).select();
        Screens.settle();
        // nextStarted is called until it returns null, so intents queued by the launch cannot
        // answer a later tap's check.
        while (Screens.nextStarted() != null) {
            // drop what the start started
        }
        return main.mineFragment.getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Taps a view of the tab; returns the screen it opened, or null. */
    private Intent tap(int id) {
        // Clears toasts first, so a toast left by an earlier tap cannot pass for this tap's.
        ShadowToast.reset();
        mine.findViewById(id).performClick();
        // The never-true condition makes this a pause of up to 100 for the click to start a screen
        // or show a toast.
        Screens.waitFor(() -> false, 100);
        return Screens.nextStarted();
    }

    private Intent assertOpens(Class<?> screen, int id) {
        Intent started = tap(id);
        // The null check comes first so a tap that starts nothing fails the assertion with "null"
        // in the message instead of throwing.
        assertTrue(String.valueOf(started), started != null && started.getComponent().getClassName().equals(screen.getName()));
        return started;
    }

    @Test
    public void driverSeesProfileAndEveryEntryOpens() throws Exception {
        mine = openMine("13800000003");
        assertEquals("李师傅", text(R.id.tv_name));
        assertEquals("明达物流有限公司", text(R.id.tv_company));
        assertEquals("内部司机", text(R.id.tv_tag1));
        assertEquals("您的实名认证信息已完成", text(R.id.tv_apply_info));
        assertEquals("查看", text(R.id.tv_go_apply));
        assertEquals("绑定车辆", text(R.id.tv_bind));
        assertEquals("我的车辆", text(R.id.tv_my_car));

        assertOpens(NoticeActivity.class, R.id.iv_notify);
        assertOpens(PersonalInfoActivity.class, R.id.ll_portrait);
        // The driver account passes identity "3" to the bind, my-vehicle and verification screens.
        assertEquals("3", assertOpens(BindActivity.class, R.id.tv_bind).getStringExtra("identity"));
        assertEquals("3", assertOpens(MyCarActivity.class, R.id.tv_my_car).getStringExtra("identity"));
        assertOpens(ChangeCompanyActivity.class, R.id.ll_change_company);
        assertOpens(HelpCenterActivity.class, R.id.ll_help_center);
        assertOpens(FeedbackActivity.class, R.id.ll_feedback);
        assertOpens(SettingActivity.class, R.id.ll_setting);
        assertEquals("3", assertOpens(RealNameInfoActivity.class, R.id.tv_certify).getStringExtra("identity"));
        assertOpens(RealNameInfoActivity.class, R.id.tv_go_apply);
        assertOpens(ResetPwdActivity.class, R.id.ll_reset_password);
    }

    /** The labels and the bind / my-vehicle targets of the other categories. */
    @Test
    public void labelsAndBindTargetsFollowTheCategory() throws Exception {
        // This account's labels read ship instead of vehicle, it shows no tag, and its entries
        // pass identity "4".
        mine = openMine("13800000004");
        assertEquals("绑定船舶", text(R.id.tv_bind));
        assertEquals("我的船舶", text(R.id.tv_my_car));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_tag1).getVisibility());
        assertEquals("4", assertOpens(BindActivity.class, R.id.tv_bind).getStringExtra("identity"));
        assertEquals("4", assertOpens(MyCarActivity.class, R.id.tv_my_car).getStringExtra("identity"));

        // The server is reset between accounts within the test, so each account logs in against a
        // fresh state.
        Backend.reset();
        mine = openMine("13800000006");
        assertEquals("外协司机", text(R.id.tv_tag1));
        assertEquals("3", assertOpens(BindActivity.class, R.id.tv_bind).getStringExtra("identity"));

        Backend.reset();
        mine = openMine("13800000002");
        assertEquals(View.GONE, mine.findViewById(R.id.tv_tag1).getVisibility());
        // The manager account's bind entry goes to the manager bind screen, while its vehicle list
        // still gets identity "3".
        assertOpens(ManagerBindCarActivity.class, R.id.tv_bind);
        assertEquals("3", assertOpens(MyCarActivity.class, R.id.tv_my_car).getStringExtra("identity"));
    }

    /** A profile reply that comes after the main screen has gone is dropped, not shown on the detached tab. */
    @Test
    public void aProfileReplyAfterTheScreenHasGoneIsDropped() throws Exception {
        Screens.logIn("13800000003", "123456");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Two seconds of looper time let the launcher start the main screen, whose intent is then
        // used to build MainActivity by hand so it can be destroyed later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
        main.get().tabLayout.getTabAt(1).select();
        Screens.settle();
        List<Throwable> errors = new ArrayList<>();
        // Routes RxJava errors into a list, so an error raised after the screen has gone is
        // recorded instead of failing elsewhere.
        RxJavaPlugins.setErrorHandler(errors::add);
        main.get().mineFragment.loadUserInfo();
        // The screen is destroyed before the profile reply is processed; settle then lets the
        // reply arrive and the list must stay empty.
        main.pause().stop().destroy();
        Screens.settle();
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    /** Unverified: only the free entries open; after submitting, a pull to refresh shows the review. */
    @Test
    public void unverifiedUserIsGatedAndSeesTheReviewAfterRefresh() throws Exception {
        mine = openMine("13800000001");
        assertEquals("未认证", text(R.id.tv_company));
        assertEquals("去认证", text(R.id.tv_go_apply));
        // Each gated entry must start nothing and show the verification reminder.
        for (int id : new int[] {R.id.iv_notify, R.id.ll_portrait, R.id.tv_bind, R.id.ll_change_company}) {
            assertEquals(null, tap(id));
            assertEquals("请先完成实名认证", Screens.toast());
        }
        assertOpens(HelpCenterActivity.class, R.id.ll_help_center);
        assertOpens(ResetPwdActivity.class, R.id.ll_reset_password);
        // The go-verify entry of an unverified driver opens the verification form with identity
        // "3".
        assertEquals("3", assertOpens(RealNameActivity.class, R.id.tv_go_apply).getStringExtra("identity"));

        Map<String, String> form = new HashMap<>();
        form.put("name", "孙新");
        form.put("category", "6");
        form.put("tenantId", "100001");
        form.put("customerid", "200001");
        form.put("postId", "3004");
        form.put("postName", "外协驾驶员");
        form.put("phone", "13800000001");
        form.put("filePath", "files/a.png, files/b.png, files/c.png");
        // The verification form is sent straight through the API, skipping the form screen; code
        // 200 means the server took it.
        assertEquals(200, ApiManager.getService().authRealName("", form).blockingFirst().getCode());
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoRefresh();
        // One second of looper time lets the pull to refresh run and reload the profile before
        // settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        assertEquals("孙新", text(R.id.tv_name));
        assertEquals("明达物流有限公司", text(R.id.tv_company));
        assertEquals("认证中", text(R.id.tv_go_apply));
        // While the review is pending the go-apply label is not clickable, and the certify and
        // my-vehicle entries answer with a toast instead of a screen.
        assertFalse(mine.findViewById(R.id.tv_go_apply).isClickable());
        assertEquals(null, tap(R.id.tv_certify));
        assertEquals("认证中", Screens.toast());
        assertEquals(null, tap(R.id.tv_my_car));
        assertEquals("认证中", Screens.toast());
    }
}
