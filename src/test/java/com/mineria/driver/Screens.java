/*
 * Shared helpers that let Robolectric tests drive the app as a user would. Network replies arrive
 * on background threads, so waitFor and settle alternate running the paused main looper with real
 * sleeps until results land. follow and open turn the intents the app starts into live activities,
 * and returnResult routes a finished screen's result back by hand. texts collects what is visible
 * for assertions, while tapText, tapRow and popup reach views the way a finger would. logIn writes
 * a session straight into KvStore, so tests can skip the login screen.
 */
package com.mineria.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineria.driver.bean.UserInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiManager;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: drives the main looper while the app's network replies come in on background
 * threads, follows the screens the app starts, and reads back what the user sees.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Logs in at the backend stand-in and keeps the session under the keys LoginActivity writes,
     * with the tenant ChooseCompanyActivity stores for a phone of one company.
     */
    public static void logIn(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        // The password is sent MD5-hashed.
        params.put("password", Md5Utils.md5(password));
        params.put("grant_type", "phone_pwd");
        params.put("scope", "all");
        UserInfoBean.DataBean response = ApiManager.getService().login(params).blockingFirst();
        KvStore.getMmkv().putString("userInfoBean", GsonUtils.toJson(response));
        KvStore.getMmkv().putString("userID", response.getUser_id());
        KvStore.getMmkv().putString("refreshToken", response.getRefresh_token());
        // The token is kept as type, a space, then the access token. RealNameTest relies on this
        // form when it checks the bearer prefix.
        KvStore.getMmkv().putString("userToken", response.getToken_type() + " " + response.getAccess_token());
        // Takes the tenant of the first company the phone belongs to. A phone with no company
        // makes get(0) throw.
        KvStore.getMmkv().putString("tenantID",
                ApiManager.getService().getCompanyByPhone(response.getPhone()).blockingFirst().getData().get(0).getTenantId());
    }

    /**
     * The photo picker drops an open within 600 ms of its last one; that time is static and outlives
     * a test while Robolectric's clock starts again, so a test forgets it before opening the picker.
     */
    public static void forgetPickerTap() {
        // Half of Long.MIN_VALUE keeps now minus lastClickTime from overflowing. With now near
        // zero the gap is 2^62 ms, far past 600, whereas Long.MIN_VALUE itself would wrap to a
        // negative gap.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** Runs the main looper, its clock going on with the wall clock, until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // Each round idles 20 ms of looper time, checks the condition, then sleeps 20 ms of wall
        // time so background replies can post. The condition is checked before the timeout, so
        // with a 1500 ms timeout the last check comes at waited 1520, after 77 idles.
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (waited > timeoutMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
    }

    /** Lets pending requests finish and a screen's first timed steps run (1.5 s). */
    public static void settle() {
        // A condition that never holds turns waitFor into a fixed wait: about 1.54 s of looper
        // time and 1.52 s of sleep.
        waitFor(() -> false, 1500);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from the application's started-activity queue,
        // so an intent is seen once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, then lets its requests finish. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent; an intent without a component throws here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, and the activity sees the
        // intent through getIntent.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Follows the screen the app started last (system screens such as a permission request left out). */
    public static Activity follow() throws ClassNotFoundException {
        // Waits up to 5 s for the app to start anything, since a screen may start the next one
        // only after a reply.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent intent = null;
        Intent later;
        // Drains the queue and keeps the last intent that names a component. Implicit ones, such
        // as a permission request, name none and are skipped.
        while ((later = nextStarted()) != null) {
            if (later.getComponent() != null) {
                intent = later;
            }
        }
        // Returns null when nothing with a component was started.
        return intent == null ? null : open(intent);
    }

    /** Starts the app at its launcher, lets the 2 s splash pass and follows it to the screen it lands on. */
    public static Activity launch() throws ClassNotFoundException {
        // Same sequence RealNameTest.start runs after its login.
        Robolectric.buildActivity(com.mineria.driver.activity.LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow();
    }

    /** The texts of every shown TextView (buttons and edit fields included). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text falls back to the hint in square brackets, so an empty field still shows
            // which field it is. A view with neither adds nothing.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        // Children are visited in order, which gives a depth-first list in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown text as a finger would: the nearest clickable view that holds it. */
    public static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings regardless of case, so the loop keeps only a shown
        // view whose whole text equals the argument.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                // Climbs to the first clickable ancestor, the way a touch on a label inside a
                // clickable row lands on the row.
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        // The failure message lists every visible text, to show what was there instead.
        throw new AssertionError(text + " not in " + texts(activity));
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the window into target/screens/NAME.png. */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished);
        // The finished screen's own start intent identifies which of the caller's
        // startActivityForResult requests is answered. The result code and data are the ones it
        // set before finishing.
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Lays the list out and taps its row at the position (of the adapter). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        View parent = (View) list.getParent();
        // A parent not yet laid out reports width 0, so 720 px is used instead.
        int width = parent.getWidth() > 0 ? parent.getWidth() : 720;
        // An exact 2000 px height binds every row that fits in it. The position must fall within
        // that height, or no view holder is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The content of the popup window shown last (the BasePopup popups), or null. */
    public static View popup() {
        // Only the latest popup is looked at, and a dismissed one counts as none.
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }
}
