/*
 * Shows one item at a time, full screen, from either a list of image paths or a list of media
 * entries, starting at a position passed in the launching intent. initViews reads the extras,
 * loads the current item and writes an "n/total" counter. A horizontal fling on the photo view
 * moves the position by one, replays an entrance animation and loads the neighbouring item. Images
 * are loaded as bitmaps so the download button can save the last one loaded. Video entries show a
 * frame as their cover, and the play button opens the player.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.photoview.OnSingleFlingListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.mineria.driver.R;
import com.mineria.driver.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;
import ext.lib.toast.ToastUtils;
import app.util.ValidationUtils;
import app.util.ImageSaver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigImgViewActivity extends AppCompatActivity implements View.OnClickListener {

    public PhotoView photoView;
    /**
     * Both lists start empty but are replaced in initViews by the intent extras, so either may
     * become null. When imgPaths is non-null it is the active list.
     */
    public List<String> imgPaths = new ArrayList<>();
    public List<MediaBean> medias = new ArrayList<>();
    /**
     * Index into the active list, taken from the "position" extra (default 0) without a range
     * check.
     */
    public int position;
    public TextView counterText;
    public ImageView videoButton;
    /**
     * Last bitmap delivered by loadImage and the only thing the download button saves.
     */
    public Bitmap bitmap;
    /**
     * Assigned only when a video entry is shown.
     */
    public String videoUrl;

    public static void startWithImages(Context context, List<String> imgPaths, int position) {
        Intent intent = new Intent(context, BigImgViewActivity.class);
        // The list is sent as a Serializable extra, so the list and its elements must be
        // serializable.
        intent.putExtra("imgPaths", (Serializable) imgPaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void startWithMedias(Context context, List<MediaBean> medias, int position) {
        Intent intent = new Intent(context, BigImgViewActivity.class);
        intent.putExtra("medias", (Serializable) medias);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img_view);
        // The status bar is made transparent before initViews builds the content.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void initViews() {
        findViewById(R.id.iv_download).setOnClickListener(this);
        videoButton = findViewById(R.id.iv_video);
        videoButton.setOnClickListener(this);
        counterText = findViewById(R.id.tv_bigImg_counter);
        photoView = findViewById(R.id.photoView);
        photoView.setOnClickListener(this);
        photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (ValidationUtils.isListEmpty(imgPaths) && ValidationUtils.isListEmpty(medias)) return false;
                // Only the non-null list is checked. A single-item list returns false, which
                // leaves the fling to PhotoView instead of paging.
                if (imgPaths != null && imgPaths.size() < 2) return false;
                if (medias != null && medias.size() < 2) return false;
                // A finger moving more than 120 px to the right goes back one item. For example,
                // position 2 of 5 becomes 1 and the counter reads "2/5".
                if (e2.getX() - e1.getX() > 120.0f) {
                    if (position > 0) {
                        position--;
                        animateView(photoView, true);
                        if (imgPaths != null) {
                            loadImage(imgPaths.get(position));
                            counterText.setText((position + 1) + "/" + imgPaths.size());
                        } else {
                            showMedia(medias.get(position));
                            counterText.setText((position + 1) + "/" + medias.size());
                        }
                    }
                    // Returns true even at the first item, so the fling is consumed with no
                    // change.
                    return true;
                } else if (e2.getX() - e1.getX() < -120.0f) {
                    int size = 0;
                    if (imgPaths != null) {
                        size = imgPaths.size();
                    } else {
                        size = medias.size();
                    }
                    if (position < size - 1) {
                        position++;
                        animateView(photoView, false);
                        if (imgPaths != null) loadImage(imgPaths.get(position));
                        else showMedia(medias.get(position));
                    }
                    // The counter is rewritten on every left fling, even when the position did not
                    // move.
                    counterText.setText((position + 1) + "/" + size);
                    return true;
                }
                return false;
            }
        });
        // These unchecked casts overwrite the empty defaults, and an absent extra gives null. If
        // both lists are present, the image list is used.
        imgPaths = (List<String>) getIntent().getSerializableExtra("imgPaths");
        medias = (List<MediaBean>) getIntent().getSerializableExtra("medias");
        position = getIntent().getIntExtra("position", 0);
        if (imgPaths != null) {
            counterText.setText((position + 1) + "/" + imgPaths.size());
            loadImage(imgPaths.get(position));
        } else {
            counterText.setText((position + 1) + "/" + medias.size());
            showMedia(medias.get(position));
        }
    }

    public final void animateView(View view, boolean clockwise) {
        // Android rotation is clockwise for positive angles, so true starts at -10° and turns
        // clockwise back to 0°. The overshoot lets the scale briefly pass 1 before settling.
        float angle = clockwise ? -10.0f : 10.0f;
        view.setRotation(angle);
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.setAlpha(0.0f);
        view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .rotation(0.0f)
                .alpha(1.0f)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    public final void loadImage(String imgPath) {
        RequestBuilder<Bitmap> fBuilder = Glide.with(this).asBitmap().load(imgPath).placeholder(R.mipmap.ic_media_placeholder);
        // A custom target is used so the decoded bitmap can be kept for saving as well as shown.
        fBuilder.into(new BitmapImageViewTarget(photoView) {
            @Override
            public void setResource(Bitmap resource) {
                super.setResource(resource);
                // Only the image path records a bitmap; a video cover clears the previous value.
                bitmap = resource;
            }
        });
    }

    public final void showMedia(MediaBean media) {
        // A type of 1 is handled as video, and any other value as an image shown through its cover
        // image.
        if (media.getType() == 1) {
            videoButton.setVisibility(View.VISIBLE);
            videoUrl = media.getVideoUrl();
            bitmap = null;
            //加载视频封面
            RequestManager requestManager = Glide.with(getApplicationContext());
            requestManager.setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(1000000L)
                            .centerCrop()
                            .error(R.mipmap.ic_media_placeholder)
                            .placeholder(R.mipmap.ic_media_placeholder)
            );
            requestManager.load(media.getVideoUrl()).into(photoView);
        } else {
            videoButton.setVisibility(View.GONE);
            // Going through loadImage sets the bitmap, so image entries can be downloaded.
            loadImage(media.getCoverImage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_download:
                // With no bitmap, such as for a video or an image still loading, a toast is shown
                // and nothing is saved.
                if (bitmap == null) {
                    ToastUtils.show("保存失败");
                    return;
                }
                ImageSaver.saveBitmap(this, bitmap);
                break;
            case R.id.iv_video:
                VideoPlayerActivity.startPlayer(this, videoUrl);
                // The viewer closes once the player is started, so going back from the player
                // skips it.
                finish();
                break;
            case R.id.photoView:
                finish();
                break;
            default:
                break;
        }
    }
}
