/*
 * Full-screen player for one video URL passed as an intent extra. onCreate hides the system bars
 * before the activity is created, sets the layout and calls init. init sets up the player, its
 * thumbnail, the fullscreen rotation helper, and starts playback. The lifecycle methods forward
 * pause and resume to the player, and onDestroy releases all players and the orientation listener.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class VideoPlayerActivity extends AppCompatActivity {
    public StandardGSYVideoPlayer videoPlayer;
    public String videoUrl;
    public OrientationUtils orientationUtils;

    /**
     * Returns without starting anything when ValidationUtils.isStringEmpty reports the URL empty,
     * so the activity never opens without a video.
     */
    public static void startPlayer (Context context,String videoPlayUrl){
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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestManager requestManager = Glide.with(getApplicationContext());
        requestManager.setDefaultRequestOptions(new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(R.mipmap.ic_media_placeholder)
                .placeholder(R.mipmap.ic_media_placeholder));
        requestManager.load(url).into(imageView);
    }

    public final void init() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoPlayer = findViewById(R.id.video_player);

        // The true argument asks the player to cache the video while it plays; the title passed
        // here is hidden a few lines below.
        videoPlayer.setUp(videoUrl, true, "标题");

        ImageView imageView = new ImageView(this);
        loadThumbnail(imageView, videoUrl);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The back button is hidden, yet it still gets a listener further down that routes through
        // onBackPressed.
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
        // Callbacks are removed before the activity closes, so player events during teardown don't
        // call back into it.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bars are hidden before super.onCreate and setContentView, so the layout is drawn
        // full screen from the start.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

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
        // The player manager is shared, so every video is released here; the null check covers an
        // init that failed before orientationUtils was created.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
