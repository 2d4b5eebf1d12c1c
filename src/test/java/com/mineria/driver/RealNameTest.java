/*
 * Drives the real-name verification flow end to end on a 360×800 dp screen. Each test resets
 * Backend, logs a test account in, starts from the launcher and reaches the form through a home or
 * Mine entry. The static helpers wrap Screens: tap and see run the main looper before acting or
 * reading. pickCompany, pickPost and pickPhoto fill the form's three pickers through the search
 * screen, the post popup and a generated gallery result. After a submit the test reads the saved
 * record back through ApiManager, so it checks what Backend stored and not only what the screen
 * showed. SearchTest reuses see.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.activity.LauncherActivity;
import com.mineria.driver.activity.RealNameActivity;
import com.mineria.driver.activity.RealNameInfoActivity;
import com.mineria.driver.activity.RealNameSuccessActivity;
import com.mineria.driver.activity.SearchActivity;
import com.mineria.driver.bean.RealNameBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiManager;
import app.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Real-name verification: the form (company, post, photos, submit, token switch), its checks, and the view of what was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RealNameTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from Backend's reset state instead of what an
        // earlier test submitted.
        Backend.reset();
    }

    /** Logs in and starts the app; it lands on the main screen. */
    static Activity start(String account) throws Exception {
        Screens.logIn(account, "123456");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher is only set up, not kept. Once the looper clock passes 2 s, the screen it
        // starts is taken from the started-activity queue by follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.follow();
    }

    static void tap(Activity activity, int id) {
        // Runs every main-looper task due within the next 1.1 s before the click, so delayed steps
        // posted by the previous action have already happened. Screens.settle then gives the
        // click's own requests time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /** What the screen shows once its lists are laid out again. */
    static List<String> see(Activity activity) {
        // A 100 ms idle lets pending layout passes run before the visible texts are collected.
        // Callers use this after typing, when a list rebinds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return Screens.texts(activity);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the company through the search screen the form opens. */
    private static void pickCompany(Activity form, String keyword) throws Exception {
        tap(form, R.id.company_view);
        Activity search = Screens.follow();
        // The company field must start SearchActivity; any other screen fails here.
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(keyword);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Typing starts the search asynchronously, and the list only shows once rows come back, so
        // this waits up to 5 s.
        assertTrue(Screens.waitFor(rows::isShown, 5000));
        Screens.tapRow(rows, 0);
        // Robolectric does not route a finished screen's result to its caller, so the search
        // result is handed to the form by hand.
        Screens.returnResult(form, search);
    }

    /** Taps a photo slot, takes the gallery in the popup, and hands back the picked image as PictureSelector does. */
    private static void pickPhoto(RealNameActivity form, int slot, String name) throws Exception {
        tap(form, slot);
        // picturePop is the popup the slot tap opens. Its photo button starts the picker, and the
        // picker's intent is taken next so the result can be answered to it.
        form.picturePop.findViewById(R.id.photo).performClick();
        Intent picker = Screens.nextStarted();
        // An 8×8 JPEG written to the cache directory is the picked image. Distinct names keep the
        // three slots' files apart.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg");
        // The media is marked compressed with its compress path on the same file, so whichever
        // path the form reads points at a real JPEG.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the list the way the picker returns it, and receiveResult delivers
        // it as RESULT_OK against the picker's intent.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Screens.settle();
    }

    private static void pickPost(Activity form, int row) {
        tap(form, R.id.job_view);
        // Post choices come up in a popup window, not a dialog. Row positions follow the order
        // Backend lists the chosen company's posts.
        RecyclerView rows = Screens.popup().findViewById(R.id.recyclerView);
        Screens.tapRow(rows, row);
    }

    @Test
    public void unverifiedUserVerifiesAsDriverFromHome() throws Exception {
        Activity main = start("13800000001");
        // layout_man_order opens the form in its driver mode, which the title check confirms.
        tap(main, R.id.layout_man_order);
        RealNameActivity form = (RealNameActivity) Screens.follow();
        assertTrue(Screens.texts(form).contains("司机认证"));
        // The phone field is filled from the logged-in session, not typed.
        assertEquals("13800000001", text(form, R.id.phone_view));

        ((EditText) form.findViewById(R.id.name_edit)).setText("张三");
        pickCompany(form, "明达");
        assertEquals("明达物流有限公司", text(form, R.id.company_view));
        pickPost(form, 0);
        assertEquals("驾驶员", text(form, R.id.job_view));
        pickPhoto(form, R.id.front_view, "front");
        pickPhoto(form, R.id.back_view, "back");
        pickPhoto(form, R.id.certificate_view, "licence");
        // The token is kept here to prove that submitting replaces it.
        String oldToken = UserSession.getUserToken();

        tap(form, R.id.submit_text_view);
        Activity done = Screens.follow();
        assertTrue(String.valueOf(done), done instanceof RealNameSuccessActivity);
        assertTrue(form.isFinishing());
        // A successful submit stores a new bearer token in the session, different from the one
        // login saved.
        assertTrue(UserSession.getUserToken().startsWith("bearer ") && !UserSession.getUserToken().equals(oldToken));
        // Reads the record back from Backend. The three photos are stored as one comma-joined
        // filepath, so splitting gives 3.
        RealNameBean.DataBean sent = ApiManager.getService().getAuthRealName().blockingFirst().getData();
        assertEquals("张三", sent.getName());
        assertEquals("驾驶员", sent.getPostName());
        assertEquals(3, sent.getFilepath().split(",").length);
        // The success screen's text button closes it.
        tap(done, R.id.text_view);
        assertTrue(done.isFinishing());
    }

    @Test
    public void formFoldsSectionsAndChecksNameCompanyPostAndPhotos() throws Exception {
        Activity main = start("13800000001");
        // layout_car6 opens the same form in its crew mode.
        tap(main, R.id.layout_car6);
        RealNameActivity form = (RealNameActivity) Screens.follow();
        assertTrue(Screens.texts(form).contains("船员认证"));
        // Tapping the header folds section 1: its label switches and the body goes GONE. The
        // second tap unfolds it again.
        tap(form, R.id.section_header_1);
        assertEquals("展开", text(form, R.id.section_title_1_view));
        assertEquals(View.GONE, form.findViewById(R.id.section_1).getVisibility());
        tap(form, R.id.section_header_1);
        assertTrue(form.findViewById(R.id.section_1).isShown());
        // Each submit stops at the first missing field in order: name, then company, then post.
        tap(form, R.id.submit_text_view);
        assertEquals("请输入您的真实姓名", Screens.toast());
        ((EditText) form.findViewById(R.id.name_edit)).setText("陈一");
        tap(form, R.id.submit_text_view);
        assertEquals("请选择所在公司", Screens.toast());
        // The post picker refuses to open before a company is chosen.
        tap(form, R.id.job_view);
        assertEquals("请先选择公司", Screens.toast());
        pickCompany(form, "明达");
        tap(form, R.id.submit_text_view);
        assertEquals("请选择职务", Screens.toast());
        pickPost(form, 1);
        pickPhoto(form, R.id.front_view, "front");
        tap(form, R.id.submit_text_view);
        // With only the front photo picked, submitting ends in the upload-failure toast, and the
        // null check shows that no next screen was started.
        assertTrue(Screens.waitFor(() -> "上传失败".equals(Screens.toast()), 5000));
        assertEquals(null, Screens.nextStarted());
        // Choosing another company empties the chosen post.
        pickCompany(form, "远洋");
        assertEquals("", text(form, R.id.job_view));
    }

    @Test
    public void anEmptyPostListOffersToAddAPost() throws Exception {
        Activity main = start("13800000001");
        // layout_car_sign opens the form in its operations mode.
        tap(main, R.id.layout_car_sign);
        RealNameActivity form = (RealNameActivity) Screens.follow();
        assertTrue(Screens.texts(form).contains("运营认证"));
        // This company has no posts in Backend, so tapping the post field opens a dialog to add
        // one instead of the popup list.
        pickCompany(form, "远洋");
        tap(form, R.id.job_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The add dialog names the chosen company.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("远洋船务有限公司"));
        // An empty post name is rejected with a toast and the dialog stays open.
        dialog.findViewById(R.id.submit_position).performClick();
        assertEquals("请输入职位名称", Screens.toast());
        ((EditText) dialog.findViewById(R.id.name_input)).setText("安全员");
        dialog.findViewById(R.id.submit_position).performClick();
        // Adding sends a request, hence the wait. On success the dialog closes.
        assertTrue(Screens.waitFor(() -> "添加成功，请选择职位".equals(Screens.toast()), 5000));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void verifiedDriverSeesWhatWasSubmittedFromMine() throws Exception {
        // This account is already verified in Backend.
        Activity main = start("13800000003");
        ((TabLayout) main.findViewById(R.id.tl_bottom_item)).getTabAt(1).view.performClick();
        Screens.settle();
        // Tab 1 of the bottom bar was tapped above. For a verified account the apply button reads
        // the view label instead of offering to apply.
        assertEquals("查看", text(main, R.id.tv_go_apply));
        tap(main, R.id.tv_go_apply);
        Activity info = Screens.follow();
        // The info screen lists the submitted name, company, post and phone, plus the third
        // photo's caption.
        assertTrue(String.valueOf(info), info instanceof RealNameInfoActivity);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.containsAll(List.of("李师傅", "明达物流有限公司", "驾驶员", "13800000003", "3. 驾驶证")));
    }
}
