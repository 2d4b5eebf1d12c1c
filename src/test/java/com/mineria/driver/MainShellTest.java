/*
 * Drives the main screen under Robolectric against a backend reset before every test, with a
 * driver account already logged in. The tests check the two bottom tabs, leaving with two back
 * presses, the token refresh when the screen first shows, and the version-update offer. For the
 * update tests, publish must run before the screen opens, because the offer is only looked for
 * once the screen comes up. The order is: publish uploads the bytes and records a version pointing
 * at them, openMain shows the screen, and acceptOffer taps the popup. installIntent then keeps the
 * first VIEW intent in the install field, so later calls return that same intent.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.PersonalInfoActivity;
import com.mineria.driver.activity.ResetPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.network.ApiManager;
import app.storage.StoragePaths;
import app.util.UserSession;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The main screen's shell: its two tabs, leaving with two backs, the update offer on resume, the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Kept from setUp so that tests can publish versions on the same server the app talks to.
     */
    private backend.BackendServer server;
    private Application app;
    /**
     * Null until installIntent finds a VIEW intent; JUnit builds a new instance per test, so it
     * never carries over between tests.
     */
    private Intent install;

    @Before
    public void setUp() {
        // Every test starts from a fresh server state, and the reset hands back the server the
        // tests publish to.
        server = Backend.reset();
        app = RuntimeEnvironment.getApplication();
        // The session must hold tokens before MainActivity starts, since
        // theHomeShowRefreshesTheToken compares against these first tokens.
        Screens.logIn("13800000003", "123456");
    }

    private static MainActivity openMain() {
        // setup() runs create, start and resume, so anything done on resume (the update check) has
        // already been queued when settle runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        return main;
    }

    @Test
    public void twoTabsMineLeadsOnAndTwoBacksLeave() {
        MainActivity main = openMain();
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("首页") && texts.contains("我的"));
        TabLayout tabs = main.findViewById(R.id.tl_bottom_item);
        // Index 1 is the "我的" tab, as the text check above shows both labels.
        tabs.getTabAt(1).select();
        Screens.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_setting).isShown());
        // Drains every intent started so far, so the nextStarted calls after the clicks below see
        // only what those clicks started.
        while (Screens.nextStarted() != null) {
            // the location permission request of the start
        }
        main.findViewById(R.id.ll_reset_password).performClick();
        assertEquals(ResetPwdActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        main.findViewById(R.id.ll_portrait).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the device has been up a while
        // The first back only shows the quit hint and leaves the activity running; the second one,
        // with no clock advance between them, finishes it.
        main.onBackPressed();
        assertEquals(app.getString(R.string.quit_hint), Screens.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHomeShowRefreshesTheToken() {
        String token = UserSession.getUserToken();
        String refresh = UserSession.getRefreshToken();
        openMain();
        // The refresh is asynchronous, so this polls for up to 3000 ms until the stored token
        // differs from the one saved before the screen opened.
        assertTrue(Screens.waitFor(() -> !token.equals(UserSession.getUserToken()), 3000));
        assertNotEquals(refresh, UserSession.getRefreshToken());
        // The tenant id is taken from the refreshed session, not from the first login.
        assertEquals("100001", UserSession.getTenantId());
    }

    /** Puts the bytes on the server as the package of a new version 2 and returns where the app saves them. */
    static File publish(backend.BackendServer server, byte[] apk) {
        Application app = RuntimeEnvironment.getApplication();
        RequestBody body = RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), apk);
        // blockingFirst waits for the upload reply, and the path of the first returned file
        // becomes the version's url.
        String url = ApiManager.getService().uploadFile(MultipartBody.Part.createFormData("files", "driver.apk", body))
                .blockingFirst().getData().get(0).getFilePath();
        // forcedUpdate is false, so the popup offers a way to put the update off;
        // anOfferPutOffIsNotRepeatedOnTheNextResume relies on this.
        server.publishVersion("{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"describe\":\"修复已知问题\","
                + "\"forcedUpdate\":false,\"url\":\"" + url + "\"}");
        // Granted up front so that accepting the offer goes straight to the download instead of a
        // storage permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path is read from StoragePaths.downloadDir when this method is called.
        return new File(StoragePaths.downloadDir, "driver.apk");
    }

    /** The update offer on screen; taps "update". */
    static void acceptOffer() {
        View pop = Screens.popup();
        // Fails here if the offer never appeared, instead of failing on a null below.
        assertTrue(pop != null);
        List<String> texts = Screens.texts(pop);
        assertTrue(texts.toString(), texts.contains("V1.1.0") && texts.contains("修复已知问题"));
        pop.findViewById(R.id.update).performClick();
    }

    /**
     * The app takes its download folder once, at its start, and each test gets other device storage: a
     * sandbox of its own (another instrumentation set) starts the app afresh in this test.
     */
    @Test
    @Config(instrumentedPackages = "app.storage")
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // Seven bytes, which is the length the wait below checks to see that the whole download
        // landed.
        File apk = publish(server, new byte[] {'P', 'K', 3, 4, 1, 2, 3});
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {new Signature("30820122")};
        // Registers the downloaded path as an archive of this app's own package, so the app's
        // package check can match it.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // The installed package gets the same signature as the archive, so the archive's
        // signatures match the app's own.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = archive.signatures;

        MainActivity main = openMain();
        acceptOffer();
        // Both conditions must hold within 5000 ms: the file has its full seven bytes and an
        // installer VIEW intent has been started.
        assertTrue(Screens.waitFor(() -> apk.length() == 7 && installIntent() != null, 5000));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI is a content URI from the app's FileProvider authority, not a file path.
        assertEquals("com.mineria.driver.fileprovider", install.getData().getAuthority());
        // Accepting a non-forced update leaves the main screen running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aDownloadThatIsNoPackageOfThisAppIsRefused() {
        // No archive info is registered for this path, so the app's check of the download fails.
        publish(server, "not a package".getBytes());
        MainActivity main = openMain();
        acceptOffer();
        assertTrue(Screens.waitFor(() -> "更新失败".equals(Screens.toast()), 5000));
        // A refused download closes the main screen.
        assertTrue(main.isFinishing());
        assertNull(installIntent());
    }

    /** The package installer's screen, if the app started it (the location permission request aside). */
    private Intent installIntent() {
        // Stops once a VIEW intent has been kept or no started intents remain; any other intent,
        // such as the location permission request, is consumed and dropped.
        for (Intent started; install == null && (started = Screens.nextStarted()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                install = started;
            }
        }
        return install;
    }

    @Test
    public void anOfferWithoutAPackageIsReportedAsBadData() {
        // An offer whose url is empty shows the bad-data toast and no popup.
        server.publishVersion("{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"describe\":\"\",\"forcedUpdate\":false,\"url\":\"\"}");
        openMain();
        assertEquals("数据异常，更新失败", Screens.toast());
        assertNull(Screens.popup());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // forcedUpdate is true here; no upload is needed, because the test never taps update.
        server.publishVersion("{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"describe\":\"必须更新\",\"forcedUpdate\":true,"
                + "\"url\":\"files/1/driver.apk\"}");
        openMain();
        View pop = Screens.popup();
        // A forced offer shows neither the "later" nor the "close" control, so the only way out is
        // to update.
        assertFalse(pop.findViewById(R.id.later).isShown() || pop.findViewById(R.id.close).isShown());
        assertTrue(pop.findViewById(R.id.update).isShown());
    }

    @Test
    public void anOfferPutOffIsNotRepeatedOnTheNextResume() {
        publish(server, new byte[] {1});
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        // "later" puts the offer off and closes the popup.
        Screens.popup().findViewById(R.id.later).performClick();
        Screens.settle();
        assertNull(Screens.popup());
        // Pausing and resuming runs the resume step again, yet no second popup may appear.
        main.pause().resume();
        Screens.settle();
        assertNull(Screens.popup());
    }
}
