package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mineria.driver.R;

import app.util.ValidationUtils;
import h.c.a.b;
import h.c.a.j;
import h.c.a.r.f_2;
import h.h.a.h_2;
import h.l.a.c_2;

/**
 * Full-screen player for one video URL, with a cover image taken from the same URL.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    public StandardGSYVideoPlayer videoPlayer;
    public String videoUrl;
    public OrientationUtils orientationUtils;

    public static void startPlayer (Context context,String videoPlayUrl){
        // Empty URLs never open the player.
        if(ValidationUtils.isStringEmpty(videoPlayUrl)){
            return;
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl",videoPlayUrl);
        context.startActivity(intent);
    }

    /**
     * 加载封面
     */
    public final void loadThumbnail(ImageView imageView, String url) {
        // The thumbnail request gets a frame at 1000000, meant as microseconds (1 s), and uses one
        // placeholder for both loading and error.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        j requestManager = b.t(getApplicationContext());
        requestManager.w(new f_2()
                .k(1000000L)
                .d()
                .j(2131558500)
                .X(2131558500));
        requestManager.r(url).x0(imageView);
    }

    public final void init() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.video_player);

        // Setting the URL before the thumbnail and orientation helpers means they all work on the
        // video already set up.
        videoPlayer.setUp(videoUrl, true, "标题");

        ImageView imageView = new ImageView(this);
        loadThumbnail(imageView, videoUrl);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // The callback is removed before leaving so no player events reach the closing activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bar flags are applied before super.onCreate and setContentView, so the layout is
        // laid out with the bars already hidden.
        h_2 statusBar = h_2.h0(this);
        statusBar.B(h.h.a.b.FLAG_HIDE_BAR);
        statusBar.C();
        super.onCreate(savedInstanceState);
        setContentView(2131427410);

        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's shared resources once the activity is destroyed; the orientation
        // listener is released only if init created it.
        c_2.r();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
