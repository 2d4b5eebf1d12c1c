/*
 * Supplies the picture selector with Glide-based loaders. Each load, pause or resume call first
 * asks ActivityCompatHelper whether the context is usable and returns silently if not. Otherwise
 * it builds one Glide request bound to that context. Grid thumbnails, album covers and sized loads
 * differ only in decode size, transformations and placeholder, while pause and resume act on every
 * request of the context's Glide manager.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * @description 图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Returns the shared instance, which the holder class creates the first time this is called,
     * relying on JVM class initialization instead of explicit locking.
     */
    public static GlideImageEngine getInstance() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }

    /**
     * Public, so callers can still create separate instances besides the shared one.
     */
    public GlideImageEngine() {
    }

    /**
     * 加载画廊列表中的图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片的ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Forces a 200 x 200 decode and crops to fill, so grid cells load a small uniform bitmap
        // whatever the source size; the placeholder shows until the image is ready.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 根据指定image路径加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片的ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载相册封面图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes as a bitmap at 180 x 180 scaled by 0.5, so about 90 x 90 pixels, then crops
        // before rounding the corners by 8 pixels, so the rounding lands on the already square
        // image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 按指定宽高加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 显示图片的ImageView
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * 恢复请求
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    /**
     * 暂停请求
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }
}
