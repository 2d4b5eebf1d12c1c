/*
 * Opens PictureSelector galleries and cameras with shared settings. Every gallery uses the default
 * style, the shared Glide engine and a new ImageCompressEngine. The gallery variants differ in
 * mime type, single or multiple selection, preselected items and watermarking. Gallery results are
 * requested with code 188 and camera results with code 909, so the calling activity must match
 * those codes. When WatermarkListener is installed, the selector calls it for each item, and it
 * answers through its callback with the path of a watermarked JPEG copy.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.PictureFileUtils;

import app.storage.StoragePaths;
import app.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * @description 图片选择辅助类
 */
public class PictureSelectorHelper {

    /**
     * Single-selection image picker; the chosen item comes back under request code 188.
     */
    public static void openImageGallery(Activity context) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(188);
    }

    /**
     * Allows images and videos together, with maxNum as the selection limit and 9 as the video
     * limit.
     */
    public static void openMediaGallery(Activity context, int maxNum) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .isWithSelectVideoImage(true)
                .setMaxVideoSelectNum(9)
                .forResult(188);
    }

    /**
     * Same as the mixed gallery, but it opens with the items in selectedMediaList already checked.
     */
    public static void openGalleryWithSelected(Activity context, List<LocalMedia> selectedMediaList, int maxNum) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(9)
                .isWithSelectVideoImage(true)
                .setSelectedData(selectedMediaList)
                .forResult(188);
    }

    /**
     * Mixed gallery whose selected items pass through a WatermarkListener built from text and
     * subText.
     */
    public static void openGalleryWithWatermark(Activity context, int maxNum, String text, String subText) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setAddBitmapWatermarkListener(new WatermarkListener(text, subText))
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .isWithSelectVideoImage(true)
                .setMaxVideoSelectNum(9)
                .forResult(188);
    }

    /**
     * Photo-only camera capture with compression, returned under request code 909.
     */
    public static void openCamera2(Activity context) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResultActivity(909);
    }

    /**
     * The camera can capture a photo or a video, but only photos get watermarked, because the
     * listener skips video mime types.
     */
    public static void openCameraWithWatermark(Activity context, String text, String subText) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofAll())
                .setCompressEngine(new ImageCompressEngine())
                .setAddBitmapWatermarkListener(new WatermarkListener(text, subText))
                .forResultActivity(909);
    }

    /**
     * 水印监听
     */
    public static class WatermarkListener implements OnBitmapWatermarkEventListener {
        public String text;
        public String subText;

        public WatermarkListener(String text, String subText) {
            this.text = text;
            this.subText = subText;
        }

        @Override
        public void onAddBitmapWatermark(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call) {
            // Remote URLs and videos are not processed: the callback gets the source path and an
            // empty string straight away.
            if (PictureMimeType.isHasHttp(srcPath) || PictureMimeType.isHasVideo(mimeType)) {
                call.onCallback(srcPath, "");
                return;
            }
            // Decodes the source at 60% of its size, which shrinks both the bitmap handed to the
            // watermark helpers and the written JPEG.
            Glide.with(context).asBitmap().sizeMultiplier(0.6f).load(srcPath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    FileOutputStream fos = null;
                    String watermarkPath = null;
                    // The loaded bitmap, text and subText go to BitmapUtil, and its result is
                    // overlaid on the loaded bitmap at offsets 10, 10 to produce the image that is
                    // saved.
                    Bitmap textBitmap = BitmapUtil.addTextWatermark(context, resource, text, subText);
                    Bitmap finishBitmap = BitmapUtil.addBitmapOverlay(context, resource, textBitmap, 10, 10);
                    // Encodes to JPEG at quality 60 in memory first, so finishBitmap can be
                    // recycled before the file is opened.
                    finishBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                    finishBitmap.recycle();
                    try {
                        // Writes to StoragePaths.downloadDir under a generated Mark_-prefixed
                        // name; on an IOException watermarkPath stays null and the callback
                        // receives null.
                        File file = new File(StoragePaths.downloadDir, DateUtils.getCreateFileName("Mark_") + ".jpg");
                        fos = new FileOutputStream(file);
                        fos.write(baos.toByteArray());
                        fos.flush();
                        watermarkPath = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        PictureFileUtils.close(fos);
                        PictureFileUtils.close(baos);
                    }
                    if (call != null) {
                        call.onCallback(srcPath, watermarkPath);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // A cleared or failed load reports the source with an empty string, just like
                    // the skipped cases.
                    if (call != null) {
                        call.onCallback(srcPath, "");
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (call != null) {
                        call.onCallback(srcPath, "");
                    }
                }
            });
        }
    }
}
