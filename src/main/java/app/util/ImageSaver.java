/*
 * Saves a bitmap as a full-quality JPEG under DCIM in a folder named after the app string
 * resource, then announces it to the gallery. saveBitmap picks the route by API level. Below
 * Android 10 it writes a file directly. From Android 10 it inserts a pending MediaStore row built
 * by buildImageValues, streams into it and then clears the pending flag. Both routes show a
 * success toast and return whether the image was stored.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.mineria.driver.R;

import ext.lib.toast.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {
    /**
     * 保存bitmap到本地
     *
     * @param bitmap 位图
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        // A null bitmap returns false before any storage is touched.
        if (bitmap == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return saveBitmapToFile(context, bitmap);
        return saveBitmapToMediaStore(context, bitmap);
    }

    /**
     * 保存图片到媒体库（适用于 Android 10 以上）
     *
     * @param context 上下文
     * @param bitmap  位图
     */
    public static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        Uri storageUri;
        // Uses the external image collection when shared storage is mounted, the internal
        // collection otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //外部存储可用
            storageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            //外部存储不可用
            storageUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        //1.构建要存储到DCIM下应用目录的图片信息
        ContentValues values = buildImageValues(context);
        //2.寻找存储的路径
        Uri insert = context.getContentResolver().insert(storageUri, values);
        // A null insert means the resolver created no row, so there is nothing to write or delete.
        if (insert == null) return false;

        OutputStream outputStream = null;
        try {
            //3.以流的方式存放图片
            outputStream = context.getContentResolver().openOutputStream(insert);
            // The result of compress is not checked here; success is judged only by the absence of
            // an exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            //以下三行代码是在存完图片后再修改几个值，刷新相册和文件管理
            values.clear();//清除值
            // Setting IS_PENDING to 0 after the write makes the image visible to other apps; until
            // then the half-written entry stays hidden.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);//值改为0
            context.getContentResolver().update(insert, values, null, null);//用此库来更新
            ToastUtils.show("保存成功");

            //通知刷新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, storageUri);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            // On any failure the pending row is deleted, so no empty entry is left in the media
            // collection.
            context.getContentResolver().delete(insert, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static ContentValues buildImageValues(Context context) {
        ContentValues values = new ContentValues();
        // The file name is the current time in milliseconds, so a time of 1234567890123 ms gives
        // 1234567890123.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        //存放到DCIM下以应用名命名的文件夹
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name));
        // IS_PENDING starts at 1 so the row stays hidden until saveBitmapToMediaStore resets it;
        // RELATIVE_PATH and IS_PENDING exist only from Android 10, which is why only that route
        // uses these values.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);//待定状态，写入完成前置为1
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * 保存图片到文件
     *
     * @param context 上下文
     * @param bitmap  位图
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap) {
        String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + context.getString(R.string.app_name);
        File dir = new File(saveDir);
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up when the stream opens.
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        BufferedOutputStream outputStream = null;
        boolean save = false;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // save stays false if opening the file throws, and otherwise takes compress's own
            // result.
            save = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (save) {
            ToastUtils.show("保存成功");
            // The scan broadcast for the file URI makes the new picture appear in the gallery; it
            // and the toast happen only when save is true.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return save;
    }
}
