/*
 * Drives the password login, SMS login, WeChat bind, register and password reset screens under
 * Robolectric, typing into fields, tapping buttons and checking the toast, dialog or next screen
 * that each step produces. Each test starts from the server returned by Backend.reset(), and the
 * SMS tests read the code that server recorded and type it in. Every tap goes through tap, which
 * waits until at least 1050 ms of wall-clock time have passed since the previous tap and then
 * pauses, so a test's run time grows with its number of taps. A successful login is followed with
 * Screens.follow through the company pick to the main screen.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mineria.driver.activity.BindWxActivity;
import com.mineria.driver.activity.ChooseCompanyActivity;
import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.LoginBySmsActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.RegisterActivity;
import com.mineria.driver.activity.ResetPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.UserSession;

/** The account jobs, driven through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set fresh by each setUp; the SMS tests poll its smsCode(phone), which stays null until the
     * screen's send request has reached it.
     */
    private backend.BackendServer server;

    @Before
    public void setUp() {
        server = Backend.reset();
    }

    /**
     * setup() runs the activity through create, start and resume before Screens.settle(), so
     * callers get a screen whose first requests have been given time to finish.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Screens.settle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Static, so the spacing also holds across tests in the same run; its first value of 0 makes
     * the first computed wait negative, so the first tap does not sleep.
     */
    private static long lastTap;

    /** Taps a view; a second passes first, as the screens drop a second tap within a second (wall clock). */
    private static void tap(Activity activity, int id) {
        // Example: if the previous tap ended at t and now is t+300, wait = 750 and the thread
        // sleeps 750 ms; at t+2000 the wait is -950 and there is no sleep.
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure, since the method cannot declare the
                // checked exception.
                throw new AssertionError(e);
            }
        }
        activity.findViewById(id).performClick();
        // Recorded after the click, so the next tap's 1050 ms count starts from the end of this
        // one.
        lastTap = System.currentTimeMillis();
        // The condition is never true, so the wait is used as a pause of up to 800 for the work
        // the tap started.
        Screens.waitFor(() -> false, 800);
    }

    /** The text of the dialog on screen (the confirm dialogs), or "". */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog shown this returns "", so callers' contains checks fail with an empty
        // message instead of throwing on null.
        return dialog == null ? "" : String.join(" ", Screens.texts(dialog.getWindow().getDecorView()));
    }

    /** Follows login → company pick → main screen; the one company of the phone is taken. */
    private static void assertLandsOnMain() throws Exception {
        Activity company = Screens.follow();
        // String.valueOf puts the actual screen, or "null", into the failure message.
        assertTrue(String.valueOf(company), company instanceof ChooseCompanyActivity);
        Activity main = Screens.follow();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // The tenant id of the picked company is checked after the main screen is reached.
        assertEquals("100001", UserSession.getTenantId());
    }

    @Test
    public void passwordLoginReachesMain() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, "13800000003");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        assertLandsOnMain();
        // The stored token carries the "bearer " prefix on top of the raw token.
        assertTrue(UserSession.getUserToken().startsWith("bearer "));
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() {
        // The three taps check, in order, an empty account, an empty password and a wrong
        // password; only the last reaches the server, so only it needs the 3000 wait.
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.btn_login);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000003");
        tap(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_login);
        Screens.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login must leave no token in the session.
        assertEquals(null, UserSession.getUserToken());
    }

    @Test
    public void smsLoginReachesMain() throws Exception {
        LoginBySmsActivity sms = open(LoginBySmsActivity.class);
        type(sms, R.id.et_phone, "13800000002");
        tap(sms, R.id.tv_send_code);
        // The send request runs off the main thread, so the code is polled for up to 3000 rather
        // than read straight after the tap.
        assertTrue(Screens.waitFor(() -> server.smsCode("13800000002") != null, 3000));
        type(sms, R.id.et_code, server.smsCode("13800000002"));
        tap(sms, R.id.btn_login);
        assertLandsOnMain();
    }

    @Test
    public void smsLoginRefusesAWrongCode() {
        LoginBySmsActivity sms = open(LoginBySmsActivity.class);
        type(sms, R.id.et_phone, "13800000002");
        tap(sms, R.id.tv_send_code);
        Screens.waitFor(() -> server.smsCode("13800000002") != null, 3000);
        // Picks one of two fixed codes that surely differs from the real one: if the server sent
        // "000000" the test types "111111".
        String wrong = server.smsCode("13800000002").equals("000000") ? "111111" : "000000";
        type(sms, R.id.et_code, wrong);
        tap(sms, R.id.btn_login);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(null, UserSession.getUserToken());
    }

    /** Binding a phone to the WeChat id: a wrong code keeps the screen, the right one goes on to the company pick. */
    @Test
    public void wechatBindRefusesAWrongCodeThenGoesOn() throws Exception {
        // The bind screen is opened with an "oauthId" extra, through Screens.open rather than the
        // local open helper.
        Activity bind = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BindWxActivity.class).putExtra("oauthId", "oauth-1"));
        type(bind, R.id.edit_phone, "13800000003");
        tap(bind, R.id.tv_send);
        Screens.waitFor(() -> server.smsCode("13800000003") != null, 3000);
        String code = server.smsCode("13800000003");
        type(bind, R.id.edit_sms_code, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.btn_confirm);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // A refused code starts no screen; nextStarted returns null when nothing was started.
        assertEquals(null, Screens.nextStarted());
        type(bind, R.id.edit_sms_code, code);
        tap(bind, R.id.btn_confirm);
        // Only the right code starts the company pick, and the bind screen then finishes.
        assertEquals(ChooseCompanyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        tap(register, R.id.tv_send_code);
        // The send button's label switches to a resend countdown once the code is requested.
        assertTrue(((TextView) register.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新发送("));
        type(register, R.id.et_code, server.smsCode("13900000009"));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm_password, "abc124");
        tap(register, R.id.bt_register);
        // A confirmation that differs by one character is refused before the server is asked.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_password, "abc123");
        tap(register, R.id.bt_register);
        assertTrue(dialogText(), dialogText().contains("注册完成"));
        // Advances the main looper by 1.6 s so work the screen posted with a delay after the
        // success dialog runs, after which the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(register.isFinishing());

        // The newly registered phone and password must be accepted by a plain password login.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, "13900000009");
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.btn_login);
        assertTrue(Screens.follow() instanceof ChooseCompanyActivity);
    }

    @Test
    public void registerChecksItsFieldsInOrder() {
        // Each tap fills one more field, so each toast shows which check comes next: phone, code,
        // password, then confirmation.
        RegisterActivity register = open(RegisterActivity.class);
        tap(register, R.id.bt_register);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13900000009");
        tap(register, R.id.bt_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, "123456");
        tap(register, R.id.bt_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "abc123");
        tap(register, R.id.bt_register);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        ResetPwdActivity reset = open(ResetPwdActivity.class);
        type(reset, R.id.et_reset_phone, "13800000003");
        tap(reset, R.id.tv_send_code);
        type(reset, R.id.et_code, server.smsCode("13800000003"));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm_password, "newpass1");
        tap(reset, R.id.bt_submit);
        assertTrue(dialogText(), dialogText().contains("修改成功"));
        // As after registering, 1.6 s of looper time lets the screen go on to the login screen,
        // which follow returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Activity login = Screens.follow();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);

        type(login, R.id.et_account, "13800000003");
        // After the reset the old password must be refused and only the new one accepted.
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        Screens.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "newpass1");
        tap(login, R.id.btn_login);
        assertTrue(Screens.follow() instanceof ChooseCompanyActivity);
    }

    @Test
    public void smsLoginChecksItsFields() {
        LoginBySmsActivity sms = open(LoginBySmsActivity.class);
        // Both the send button and the login button check for an empty phone first.
        tap(sms, R.id.tv_send_code);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        tap(sms, R.id.btn_login);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // A seven-digit number passes the empty check but fails the format check.
        type(sms, R.id.et_phone, "1380000");
        tap(sms, R.id.tv_send_code);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.et_phone, "13800000002");
        tap(sms, R.id.btn_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // With a valid phone the send goes ahead and the button shows the resend countdown.
        tap(sms, R.id.tv_send_code);
        assertTrue(((TextView) sms.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新发送("));
    }

    @Test
    public void resetPasswordChecksItsFieldsInOrder() {
        ResetPwdActivity reset = open(ResetPwdActivity.class);
        tap(reset, R.id.bt_submit);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_phone, "13800000003");
        tap(reset, R.id.bt_submit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_code, "123456");
        tap(reset, R.id.bt_submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "newpass1");
        tap(reset, R.id.bt_submit);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        // With every field filled, mismatched passwords are the last check to fail.
        type(reset, R.id.et_confirm_password, "newpass2");
        tap(reset, R.id.bt_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
