/*
 * Tests PersonalInfoActivity: changing the avatar, the email and phone through ModifyInfoActivity,
 * the company through SearchActivity, and the post through an add dialog and a popup list. Each
 * change is checked on screen and again on the server through serverUser, with Backend reset
 * before each test. Screens opened for a result are reached through follow, which asserts the
 * request code. Their result is handed back with Screens.returnResult so the info screen updates
 * its fields. Asynchronous saves are polled with Screens.waitFor, not read at once.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.activity.ModifyInfoActivity;
import com.mineria.driver.activity.PersonalInfoActivity;
import com.mineria.driver.activity.SearchActivity;
import com.mineria.driver.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.network.ApiManager;

/** The personal info screen (from the Mine tab's portrait): avatar, email, phone, company and post. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Settling after setup lets the user-info load fill the fields before any assertion reads
     * them.
     */
    private static PersonalInfoActivity open(String phone) {
        Screens.logIn(phone, "123456");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Screens.settle();
        return info;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The user as the server now holds it. */
    private static UserInfoBean.DataBean serverUser(String phone) {
        return ApiManager.getService().getUserInfo(phone, "").blockingFirst().getData();
    }

    /** Opens the screen the app started for a result with the request code. */
    private static Activity follow(Activity caller, int requestCode) throws Exception {
        // Fails if the caller used a different request code. The opened screen's result must later
        // be returned with Screens.returnResult for the caller to see it.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Screens.open(started.intent);
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        PersonalInfoActivity info = open("13800000003");
        Screens.forgetPickerTap();
        // The avatar opens a popup whose photo option starts the gallery for result with request
        // code 188.
        info.findViewById(R.id.mine_avatar).performClick();
        Screens.popup().findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        // what the gallery hands back: the picked image, compressed
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x8 PNG is written so the upload sends an actual image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        // The compress path points at the same file as the path, so whichever path the screen
        // uploads, the file is me.png.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivering RESULT_OK with the PictureSelector extras to the gallery intent runs the
        // screen's result handling, as if the gallery had returned.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // The upload and profile update are asynchronous, so the avatar is polled until it ends
        // with the file name. It must then be a full http URL.
        assertTrue(Screens.waitFor(() -> serverUser("13800000003").getAvatar().endsWith("/me.png"), 3000));
        assertTrue(serverUser("13800000003").getAvatar().startsWith("http"));
    }

    @Test
    public void theEmailAndThePhoneAreChangedThroughModifyInfo() throws Exception {
        PersonalInfoActivity info = open("13800000003");
        assertEquals("li@example.com", text(info, R.id.tv_email));
        // Each row holds the label to tap, the title ModifyInfoActivity must show, and the new
        // value. Both rows use request code 2.
        String[][] rows = {{"邮箱", "修改邮箱", "li.new@example.com"}, {"手机号", "修改手机号码", "13900000099"}};
        for (String[] row : rows) {
            Screens.tapText(info, row[0]);
            Activity modify = follow(info, 2);
            assertEquals(row[1], text(modify, R.id.modify_title_text));
            ((EditText) modify.findViewById(R.id.input_edit)).setText(row[2]);
            modify.findViewById(R.id.modify_confirm_text).performClick();
            assertTrue(Screens.waitFor(modify::isFinishing, 3000));
            // Without handing the result back, the info labels would keep their old values.
            Screens.returnResult(info, modify);
        }
        assertEquals("li.new@example.com", text(info, R.id.tv_email));
        assertEquals("13900000099", text(info, R.id.tv_phone));
        // The email is looked up under the new phone, which shows both changes reached the same
        // server user.
        assertEquals("li.new@example.com", serverUser("13900000099").getEmail());
    }

    @Test
    public void modifyInfoRefusesAnEmptyOrABadValue() throws Exception {
        PersonalInfoActivity info = open("13800000003");
        info.findViewById(R.id.item_left3).performClick();
        Activity modify = follow(info, 2);
        // An empty input is refused with a toast, and the modify screen stays open.
        modify.findViewById(R.id.modify_confirm_text).performClick();
        assertEquals("请输入修改内容", Screens.toast());
        Thread.sleep(1050); // the button drops a second tap within a second
        ((EditText) modify.findViewById(R.id.input_edit)).setText("li-at-example");
        modify.findViewById(R.id.modify_confirm_text).performClick();
        // A value without an at-sign is refused only after an asynchronous attempt. The screen
        // stays open, and the stored email is unchanged.
        assertTrue(Screens.waitFor(() -> "修改失败".equals(Screens.toast()), 3000));
        assertFalse(modify.isFinishing());
        assertEquals("li@example.com", serverUser("13800000003").getEmail());
    }

    @Test
    public void anotherCompanyThenANewPostOfIt() throws Exception {
        PersonalInfoActivity info = open("13800000003");
        Screens.tapText(info, "公司");
        // For this account the company row uses request code 1. Typing filters the search list,
        // and tapping row 0 picks the company and finishes the search.
        Activity search = follow(info, 1);
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("远洋");
        Screens.settle();
        Screens.tapRow(search.findViewById(R.id.recycler_view), 0);
        assertTrue(search.isFinishing());
        Screens.returnResult(info, search);
        assertEquals("远洋船务有限公司", text(info, R.id.tv_company));
        // Changing the company clears the post on screen.
        assertEquals("", text(info, R.id.tv_job));
        assertEquals("远洋船务有限公司", serverUser("13800000003").getTenantName());

        // the company has no posts yet: the user adds one
        Screens.tapText(info, "职位");
        Screens.settle();
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add.isShowing());
        assertEquals("远洋船务有限公司", ((TextView) add.findViewById(R.id.title)).getText().toString());
        // An empty post name is refused with a toast. A non-empty one is added, and the dialog
        // closes.
        add.findViewById(R.id.submit_position).performClick();
        assertEquals("请输入职位名称", Screens.toast());
        ((EditText) add.findViewById(R.id.name_input)).setText("押运员");
        add.findViewById(R.id.submit_position).performClick();
        assertTrue(Screens.waitFor(() -> "添加成功，请选择职位".equals(Screens.toast()), 3000));
        assertFalse(add.isShowing());

        // item_left5 now opens a popup list holding the new post. Picking row 0 saves it on screen
        // and on the server.
        info.findViewById(R.id.item_left5).performClick();
        Screens.settle();
        View pop = Screens.popup();
        assertTrue(Screens.texts(pop).toString(), Screens.texts(pop).contains("押运员"));
        Screens.tapRow((RecyclerView) pop.findViewById(R.id.recyclerView), 0);
        assertEquals("押运员", text(info, R.id.tv_job));
        assertEquals("押运员", serverUser("13800000003").getPostName());
    }

    @Test
    public void aCrewPicksTheShipAsTheCompany() throws Exception {
        PersonalInfoActivity info = open("13800000004");
        Screens.tapText(info, "公司");
        // For crew the company row uses request code 2 and searches ships. Picking one shows the
        // ship as the company, clears the post and sets tenant 100001 on the server.
        Activity search = follow(info, 2);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("明达2");
        Screens.settle();
        Screens.tapRow(search.findViewById(R.id.recycler_view), 0);
        Screens.returnResult(info, search);
        assertEquals("明达2号", text(info, R.id.tv_company));
        assertEquals("", text(info, R.id.tv_job));
        // The post is cleared on the server asynchronously, so it is polled.
        assertTrue(Screens.waitFor(() -> serverUser("13800000004").getPostName().isEmpty(), 3000));
        assertEquals("100001", serverUser("13800000004").getTenant_id());
    }

    @Test
    public void anUnverifiedUserCannotChangeTheCompany() {
        PersonalInfoActivity info = open("13800000001");
        Screens.tapText(info, "公司");
        assertEquals("请先实名认证", Screens.toast());
        // A null result means no screen was started for result after the refusal toast.
        assertEquals(null, shadowOf(info).getNextStartedActivityForResult());
    }
}
