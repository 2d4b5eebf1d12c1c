/*
 * Builds SettingActivity directly with a logged-in session and works its three actions: clearing
 * the cache, checking for an update and logging out. Confirmation dialogs are found as
 * Robolectric's latest dialog and checked for their question before confirm taps the button.
 * Results are read from labels, toasts, files, the session and whether the screens are finishing.
 * The update download reuses MainShellTest's publish and acceptOffer helpers.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.UserSession;
import cn.jpush.android.api.JPushInterface;

/** The settings screen, opened from the Mine tab: clear the cache, check for an update, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        Screens.logIn("13800000003", "123456");
    }

    private static SettingActivity open() {
        // Built without an intent; settle lets its first requests and size reading finish.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.settle();
        return setting;
    }

    /** Taps the confirm button of the dialog on screen, after checking its question. */
    private static void confirm(String question, int confirmId) {
        // Only the most recent dialog is examined, so the tap that opens it must come just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(question));
        dialog.findViewById(confirmId).performClick();
        Screens.settle();
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A file in the external downloads directory counts toward the shown cache size: 3 × 1024
        // bytes reads as 3.0KB.
        File downloaded = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "old.apk");
        Files.write(downloaded.toPath(), new byte[3 * 1024]);
        SettingActivity setting = open();
        TextView size = setting.findViewById(R.id.version_view);
        assertEquals("3.0KB", size.getText().toString());

        setting.findViewById(R.id.delete_cache_view).performClick();
        confirm("是否清除缓存", R.id.get_vcode);
        assertFalse(downloaded.exists());
        // After clearing, the file is gone and the label reads 0kB.
        assertEquals("0kB", size.getText().toString());
    }

    @Test
    public void checkingForAnUpdateSaysThisIsTheLatest() {
        SettingActivity setting = open();
        setting.findViewById(R.id.check_update_view).performClick();
        // With no update published, the reply is the latest-version toast, which arrives after a
        // request, hence the wait. No offer popup is left showing.
        assertTrue(Screens.waitFor(() -> "当前已是最新版本".equals(Screens.toast()), 3000));
        assertNull(Screens.popup());
    }

    @Test
    public void anUpdateFromTheSettingsShowsItsDownloadInMegabytes() {
        // Publishes an update of 3 MiB plus 5 bytes.
        MainShellTest.publish(Backend.start(), new byte[3 * 1024 * 1024 + 5]);
        SettingActivity setting = open();
        setting.findViewById(R.id.check_update_view).performClick();
        Screens.settle();
        MainShellTest.acceptOffer();
        // The download ends in the failure toast, but by then the dialog has counted all of it.
        // 3,145,733 bytes make 3 whole megabytes, so both max and progress read 3.
        assertTrue(Screens.waitFor(() -> "更新失败".equals(Screens.toast()), 10000));
        assertEquals(3, setting.progressDialog.getMax());
        assertEquals(3, setting.progressDialog.getProgress());
    }

    @Test
    public void loggingOutClearsTheSessionAndTheAliasAndShowsLogin() throws Exception {
        // An alias is set first, so logout has one to clear.
        JPushInterface.setAlias(app, 0, "13800000003");
        // MainActivity is kept open to show that logout finishes it as well as the settings
        // screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = open();
        setting.findViewById(R.id.logout_view).performClick();
        confirm("是否退出登录", R.id.submit_dialog);

        assertNull(UserSession.getUserToken());
        // The alias entry in the preferences file read here must be gone after logout.
        assertNull(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(main.isFinishing() && setting.isFinishing());
        // After logout, the next screen started is login.
        assertTrue(Screens.follow() instanceof LoginActivity);
    }
}
