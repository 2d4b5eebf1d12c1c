/*
 * Runs the add-dynamic screen under Robolectric with native graphics, logged in, with location
 * permission granted, against a freshly reset server. Helpers open the screen from a waybill's
 * detail and lay out the horizontal type list so its tabs can be read and tapped. Other helpers
 * write a JPEG to disk and drive the photo picker by hand: they find its request among the started
 * activities, run its configured compression and watermark hooks on the file, and hand the result
 * back to the screen. Each save is checked by fetching the waybill's detail from the server again,
 * and the tests cover adding, editing, the order of the submit checks, and the photo and type
 * limits.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.activity.AddCarDynamicActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.bean.OrderDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.storage.StoragePaths;

/**
 * Adding and editing a transport dynamic, from the waybill detail that opens the screen: the
 * types and what each asks for, the photo from the picker (watermarked and compressed), the
 * location, the upload and the save; then the input checks of the submit, in their order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCarDynamicTest {

    /**
     * The picker's double-tap guard keeps its last tap across the tests of one sandbox while the
     * clock restarts with each test: forget it before and after each test.
     */
    @Before
    @After
    public void forgetPickerTap() {
        Screens.forgetPickerTap();
    }

    @Before
    public void setUp() {
        // Each test starts from the server's fresh waybills, then logs in, as the screens need a
        // session.
        Backend.reset();
        Screens.logIn("13800000003", "123456");
        // Location is granted up front, so the screen can take its position without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
    }

    /** Opens the waybill's detail and follows its "添加动态信息" to the add screen. */
    private static AddCarDynamicActivity addFromDetail(String printOrderId, String driverNo) throws Exception {
        OrderDetailActivity detail = OrderDetailTest.open(printOrderId, driverNo);
        // Fails here, rather than later, when the waybill's action button offers something other
        // than adding a dynamic.
        assertEquals("添加动态信息", detail.actionButton.getText().toString());
        detail.actionButton.performClick();
        // The click starts the add screen, and follow() returns it.
        return (AddCarDynamicActivity) Screens.follow();
    }

    private static RecyclerView types(Activity screen) {
        return screen.findViewById(R.id.type);
    }

    /** Lays the horizontal type list out wide enough for every tab and gives the tab's view. */
    private static View tab(Activity screen, int position) {
        RecyclerView list = types(screen);
        // Exact specs of 4000 by 200 px and a layout pass give every position a bound holder, so
        // the lookup below finds each tab.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names of the type tabs, in order. */
    private static List<String> typeNames(Activity screen) {
        RecyclerView list = types(screen);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Lays the list out again for each position; the names come in the adapter's order.
            out.add(((TextView) tab(screen, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static void pickType(Activity screen, String name) {
        // A name that is not a tab gives -1, and no holder is found for it.
        int position = typeNames(screen).indexOf(name);
        tab(screen, position).performClick();
        // Lays the list out again after the click, so the holders show the change the click made
        // before the screen settles.
        tab(screen, position);
        Screens.settle();
    }

    private static void submit(Activity screen) {
        screen.findViewById(R.id.submit).performClick();
        Screens.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A small image the user has taken, as a file. */
    private static File photo(String name, int color) throws Exception {
        // 160 by 120 pixels filled with one colour, saved as JPEG at quality 90 in the cache
        // directory; the colour and the name only tell the tests' photos apart.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Opens the picker's gallery through the screen's photo popup and gives its request. */
    private static ShadowActivity.IntentForResult openGallery(Activity screen) {
        // The add tile opens a popup, and its photo entry starts the picker.
        screen.findViewById(R.id.imAdd).performClick();
        Screens.settle();
        View popup = Screens.popup();
        assertNotNull(popup);
        popup.findViewById(R.id.photo).performClick();
        Screens.settle();
        ShadowActivity.IntentForResult request;
        // Other activities may have been started first; this drains them until the request with
        // code 188 comes up or the queue runs out.
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != 188);
        assertNotNull(request);
        return request;
    }

    /**
     * What the picker does with the picked file before it answers: the compression and then the
     * watermark the screen configured, each run on the file; the answer then goes back to the screen.
     */
    private static void pickWithWatermark(Activity screen, ShadowActivity.IntentForResult request, File file) {
        // The picker configuration, read after the screen opened the gallery.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        Context context = screen;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        // Slots for the two callback results, the compressed path and then the watermarked path;
        // an array is used because the lambdas can only write through an effectively final
        // reference.
        String[] result = new String[2];
        ArrayList<Uri> sources = new ArrayList<>();
        sources.add(Uri.fromFile(file));
        // Compression runs first, on the original file; each hook may answer later, so each step
        // waits up to 5 s.
        config.compressFileEngine.onStartCompress(context, sources, (source, compressed) -> result[0] = compressed);
        assertTrue(Screens.waitFor(() -> result[0] != null, 5000));
        media.setCompressed(true);
        media.setCompressPath(result[0]);
        // The watermark is applied to the compressed file, not to the original.
        config.onBitmapWatermarkListener.onAddBitmapWatermark(context, result[0], "image/jpeg",
                (source, marked) -> result[1] = marked);
        assertTrue(Screens.waitFor(() -> result[1] != null, 5000));
        // The watermarked copy must be written under the download directory and must not be empty.
        assertTrue(result[1], result[1].startsWith(StoragePaths.downloadDir) && new File(result[1]).length() > 0);
        media.setWatermarkPath(result[1]);
        deliver(screen, request, media);
    }

    private static void deliver(Activity screen, ShadowActivity.IntentForResult request, LocalMedia... media) {
        ArrayList<LocalMedia> list = new ArrayList<>(java.util.Arrays.asList(media));
        // putIntentResult packs the list into a result intent, and receiveResult hands it to the
        // screen as an OK answer to the gallery request.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Screens.settle();
    }

    /** The waybill's dynamics as the server now holds them, newest first. */
    private static List<OrderDetailBean.DataBean.TransportDynamicListBean> dynamics(String printOrderId, String driverNo) {
        // Reads straight from the API and blocks for its first answer, so the check does not
        // depend on any screen.
        return app.network.ApiManager.getService().getPrintOrderDetail(printOrderId, driverNo).blockingFirst()
                .getData().getTransportDynamicList();
    }

    @Test
    public void driverAddsLoadedDynamicWithWatermarkedPhoto() throws Exception {
        AddCarDynamicActivity screen = addFromDetail("7004", "YD20261211003");
        // The place is filled in from the location fix when the screen opens.
        assertEquals("上海市黄浦区人民大道200号", text(screen, R.id.location_tv));
        // The seven types come in this order, and with the first one the screen asks for mileage.
        assertEquals(List.of("到达装货地", "装货完成", "运输途中", "到达卸货地", "卸货完成", "加气", "停驶里程"), typeNames(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mileage_layout).getVisibility());

        pickType(screen, "装货完成");
        // The load-complete type asks for neither mileage nor money.
        assertEquals(View.GONE, screen.findViewById(R.id.mileage_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.money_layout).getVisibility());
        screen.findViewById(R.id.textI).performClick();
        Screens.settle();
        // The hint popup says what to photograph for this type.
        assertTrue(Screens.texts(Screens.popup()).contains("请拍摄箱号和铅封照片"));

        ((EditText) screen.findViewById(R.id.content_et)).setText("两箱已装车");
        pickWithWatermark(screen, openGallery(screen), photo("load.jpg", Color.rgb(40, 120, 200)));
        // One photo out of the nine allowed.
        assertEquals("现场照片(上传1/9)", text(screen, R.id.textI));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.mediaList)).getAdapter().getItemCount());

        submit(screen);
        // Submitting uploads the photo and saves, and the screen closes once that is done.
        assertTrue(Screens.waitFor(screen::isFinishing, 5000));
        OrderDetailBean.DataBean.TransportDynamicListBean saved = dynamics("7004", "YD20261211003").get(0);
        assertEquals("装货完成", saved.getStatusname());
        assertEquals("两箱已装车", saved.getContent());
        assertEquals("上海市黄浦区人民大道200号", saved.getTransportLocation());
        // The latitude of the fix, compared within 1e-6.
        assertEquals(31.230416, saved.getLatitude(), 1e-6);
        // The media JSON must point at the server's uploaded file and mark it as type 0.
        assertTrue(saved.getMedias(), saved.getMedias().contains("http://127.0.0.1:") && saved.getMedias().contains("\"type\":0"));
    }

    @Test
    public void driverEditsDynamicKeepingTypeAndPlace() throws Exception {
        OrderDetailActivity detail = OrderDetailTest.open("7005", "YD20261212005");
        // Expands the dynamics list so that its third row is shown.
        detail.dynamicToggleButton.performClick();
        // Row 2 is the third dynamic, and its edit button opens the screen in edit mode.
        DispatchListTest.row(detail.recyclerView, 2).findViewById(R.id.tv_transport_edit).performClick();
        AddCarDynamicActivity screen = (AddCarDynamicActivity) Screens.follow();
        assertTrue(Screens.texts(screen).contains("编辑动态信息"));
        assertEquals("上海市宝山区宝钢码头", text(screen, R.id.location_tv));
        // Place and mileage come from the dynamic being edited.
        assertEquals("1263450", text(screen, R.id.mileage_et));

        screen.findViewById(R.id.location_iv).performClick();
        // In edit mode the place and the type are fixed, and both attempts only show a toast.
        assertEquals("位置无法修改", Screens.toast());
        tab(screen, 3).performClick();
        assertEquals("无法修改动态类别", Screens.toast());

        ((EditText) screen.findViewById(R.id.mileage_et)).setText("1263455");
        // status1 is clicked, and the saved status then reads 2.
        screen.findViewById(R.id.status1).performClick();
        submit(screen);
        assertTrue(Screens.waitFor(screen::isFinishing, 5000));
        OrderDetailBean.DataBean.TransportDynamicListBean saved = dynamics("7005", "YD20261212005").get(2);
        // The edit keeps the id, the type and the time, and stores only the new mileage and
        // status.
        assertEquals("8501", saved.getId());
        assertEquals("到达装货地", saved.getStatusname());
        assertEquals("1263455", saved.getMileage());
        assertEquals(2, saved.getStatus());
        assertEquals("2026-12-12 08:05:00", saved.getTransportTime());
    }

    @Test
    public void submitChecksTypeContentExceptionAndPhotoInTurn() throws Exception {
        // the types could not be had (no answer from the server)
        Backend.start().stop();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AddCarDynamicActivity.class)
                .putExtra("printorderid", "7004").putExtra("driverNo", "YD20261211003");
        // Opened with the waybill id and driver number extras that the detail passes.
        Activity offline = Screens.open(intent);
        submit(offline);
        // Without types, submit stops at the first check.
        assertEquals("动态类别获取失败", Screens.toast());
        Backend.reset();
        // Reset and log in again before the next screen is built.
        Screens.logIn("13800000003", "123456");

        // the types are in, the first fix not yet
        AddCarDynamicActivity screen = Robolectric.buildActivity(AddCarDynamicActivity.class, intent).setup().get();
        // Built without settling; the test waits only for the seven types, so the location fix is
        // still pending at the next tap.
        assertTrue(Screens.waitFor(() -> types(screen).getAdapter().getItemCount() == 7, 2000));
        screen.findViewById(R.id.submit).performClick();
        // The location check comes after the type check, and the toast is read before any settle.
        assertEquals("请获取所在位置", Screens.toast());
        Screens.settle();
        // Once settled, the fix arrives and fills in the place.
        assertEquals("上海市黄浦区人民大道200号", text(screen, R.id.location_tv));

        pickType(screen, "装货完成");
        submit(screen);
        // The load-complete type needs content, then a photo.
        assertEquals("请输入动态内容", Screens.toast());
        ((EditText) screen.findViewById(R.id.content_et)).setText("已装车");
        submit(screen);
        assertEquals("请上传现场照片", Screens.toast());

        // an exception needs one of the type's exception choices
        pickType(screen, "运输途中");
        // status2 opens the type's exception choices.
        screen.findViewById(R.id.status2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_exception).getVisibility());
        submit(screen);
        assertEquals("请选择异常问题", Screens.toast());
        RecyclerView choices = screen.findViewById(R.id.business);
        // Opens the second choice and takes its first label.
        DispatchListTest.row(choices, 1).findViewById(R.id.boxstatus_name).performClick();
        ViewGroup labels = DispatchListTest.row(choices, 1).findViewById(R.id.flow_labels);
        labels.getChildAt(0).performClick();
        submit(screen);
        // No photo was added, yet this save goes through.
        assertTrue(Screens.waitFor(screen::isFinishing, 5000));
        OrderDetailBean.DataBean.TransportDynamicListBean saved = dynamics("7004", "YD20261211003").get(0);
        assertEquals("运输途中", saved.getStatusname());
        assertEquals(1, saved.getStatus());
        // The saved dynamic holds the picked exception, and its status reads 1 after status2 was
        // clicked.
        assertEquals("4521", saved.getBusinessStatusInfoId());
    }

    @Test
    public void photosStopAtNineAndTypesFollowTheWaybill() throws Exception {
        // a finished waybill offers only gas and idle mileage; gas is left out once it has one
        AddCarDynamicActivity done = addFromDetail("7006", "YD20261210007");
        assertEquals(List.of("加气", "停驶里程"), typeNames(done));
        // The gas type asks for money and fuel but not for mileage.
        assertEquals(View.VISIBLE, done.findViewById(R.id.money_layout).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.fuel_layout).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.mileage_layout).getVisibility());
        AddCarDynamicActivity inTransit = addFromDetail("7005", "YD20261212005");
        // the latest dynamic is gas: the type after it is picked, in the list without gas
        assertEquals(List.of("到达装货地", "装货完成", "运输途中", "到达卸货地", "卸货完成", "停驶里程"), typeNames(inTransit));
        // The indicator marks the selected tab, the sixth.
        assertEquals(View.VISIBLE, tab(inTransit, 5).findViewById(R.id.tv_indicator).getVisibility());
        assertEquals(View.VISIBLE, inTransit.findViewById(R.id.mileage_layout).getVisibility());
        assertEquals(View.GONE, inTransit.findViewById(R.id.money_layout).getVisibility());

        File file = photo("many.jpg", Color.rgb(200, 60, 40));
        LocalMedia[] ten = new LocalMedia[10];
        // Ten items share one photo file, and only the watermark path is set on each.
        for (int i = 0; i < ten.length; i++) {
            ten[i] = new LocalMedia();
            ten[i].setMimeType("image/jpeg");
            ten[i].setWatermarkPath(file.getAbsolutePath());
        }
        deliver(inTransit, openGallery(inTransit), ten);
        // The screen keeps nine of the ten.
        assertEquals("现场照片(上传9/9)", text(inTransit, R.id.textI));
        assertEquals(9, ((RecyclerView) inTransit.findViewById(R.id.mediaList)).getAdapter().getItemCount());
    }
}
