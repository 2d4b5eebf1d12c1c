/*
 * Tests the media viewer with photos reached from a timeline row, and with a single video that it
 * hands on to the video player. dynamicWithPhotos uploads count PNG files and then posts a ship
 * dynamic whose filepath lists them, so the timeline opened by TransportTimelineTest shows a row
 * with that many photos. swipe builds a horizontal drag from raw touch events. The photo test
 * checks the counter as the drags move through the photos, and then saves one. The video test
 * follows the player through pause, resume, fullscreen, back and destroy.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.activity.BigImgViewActivity;
import com.mineria.driver.activity.DynamicDetailsActivity;
import com.mineria.driver.activity.VideoPlayerActivity;
import com.mineria.driver.bean.MediaBean;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.network.ApiManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The image viewer, opened from a timeline row's photos (swipe, counter, save), and the video player it opens. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {

    @Before
    public void setUp() {
        Backend.reset();
        // This account is logged in before each test, so the uploads and posts below carry its
        // session.
        Screens.logIn("13800000004", "123456");
    }

    /** A ship dynamic with the count of photos on the server, as the add screen leaves it. */
    static void dynamicWithPhotos(int count) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 16×16 bitmap is compressed to PNG once, and the same bytes are reused for every
        // part.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            parts.add(MultipartBody.Part.createFormData("files", "p" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), png.toByteArray())));
        }
        StringBuilder paths = new StringBuilder();
        // Joins the returned paths with commas and no leading comma; for count 3 this gives
        // "a,b,c" for paths a, b and c.
        ApiManager.getService().uploadFiles(parts).blockingFirst().getData()
                .forEach(f -> paths.append(paths.length() == 0 ? "" : ",").append(f.getFilePath()));
        Map<String, Object> vo = new HashMap<>();
        vo.put("dynamicdate", "2026-12-13 09:30:00");
        vo.put("dynamicinfo", "宁波港靠泊");
        vo.put("filepath", paths.toString());
        Map<String, Object> body = new HashMap<>();
        body.put("type", 1);
        body.put("typeid", 2);
        body.put("operationnumber", "ZY2026120001");
        body.put("operationdynamicVO", vo);
        // The post must return code 200, so a failed post stops the test here and not later on an
        // empty timeline.
        assertEquals(200, ApiManager.getService().postForm("blade-workorder/tship/addShipDynamic", body).blockingFirst().getCode());
    }

    private static void swipe(View view, float dx) {
        // All four events share down time t, with event times at +10, +20 and +25 ms; x moves from
        // 500 by dx in two equal steps, and a negative dx drags left, which the asserts show moves
        // to the next photo.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx / 2, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500 + dx, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_UP, 500 + dx, 500, 0));
    }

    @Test
    public void photosOfATimelineRowSwipeCountAndSave() throws Exception {
        dynamicWithPhotos(3);
        DynamicDetailsActivity timeline = TransportTimelineTest.open(TransportTimelineTest.shipRecord());
        timeline.recyclerView.measure(0, 0);
        // Measure and layout make the RecyclerView bind its rows; without them
        // findViewHolderForAdapterPosition below would find no holder.
        timeline.recyclerView.layout(0, 0, 1080, 4000);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attach_btn).performClick();
        BigImgViewActivity viewer = (BigImgViewActivity) Screens.follow();
        TextView counter = viewer.findViewById(R.id.tv_bigImg_counter);
        assertEquals("1/3", counter.getText().toString());
        // Waits up to 5000 ms for the first photo's bitmap to load.
        assertTrue(Screens.waitFor(() -> viewer.bitmap != null, 5000));

        swipe(viewer.photoView, -300);
        assertEquals("2/3", counter.getText().toString());
        swipe(viewer.photoView, -300);
        // Two more left drags from 2/3 end on 3/3, so a drag past the last photo leaves the
        // counter there.
        swipe(viewer.photoView, -300);
        assertEquals("3/3", counter.getText().toString());
        swipe(viewer.photoView, 300);
        assertEquals("2/3", counter.getText().toString());

        // Waits again for the now-current photo's bitmap, because saving uses viewer.bitmap.
        assertTrue(Screens.waitFor(() -> viewer.bitmap != null, 5000));
        viewer.findViewById(R.id.iv_download).performClick();
        assertEquals("保存成功", Screens.toast());
    }

    @Test
    public void videoOpensInThePlayerThatPausesResumesTurnsAndGoesBack() throws Exception {
        MediaBean video = new MediaBean();
        video.setType(1);
        video.setVideoUrl("http://127.0.0.1/files/1/road.mp4");
        // A plain host Activity is enough to start the viewer with a media list.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        BigImgViewActivity.startWithMedias(host, Collections.singletonList(video), 0);
        BigImgViewActivity viewer = (BigImgViewActivity) Screens.follow();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_video).getVisibility());
        viewer.findViewById(R.id.iv_video).performClick();
        // Tapping the play icon closes the viewer and starts the player, with the video url passed
        // in the "videoUrl" extra.
        assertTrue(viewer.isFinishing());
        Intent play = Screens.nextStarted();
        assertEquals("http://127.0.0.1/files/1/road.mp4", play.getStringExtra("videoUrl"));

        ActivityController<VideoPlayerActivity> controller =
                org.robolectric.Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        VideoPlayerActivity player = controller.get();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.videoPlayer.getCurrentState());
        // Pausing the activity pauses playback, and resuming starts it again.
        controller.pause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.videoPlayer.getCurrentState());
        controller.resume();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.videoPlayer.getCurrentState());

        player.videoPlayer.getFullscreenButton().performClick();
        // The fullscreen button asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.videoPlayer.getBackButton().performClick();
        assertTrue(player.isFinishing());
        // After a full teardown the player is back to its normal idle state.
        controller.pause().stop().destroy();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.videoPlayer.getCurrentState());
    }
}
