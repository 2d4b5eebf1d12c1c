/*
 * Compresses the picked images with Luban. It loads the whole URI list into one builder, skips
 * files below Luban's 100 KB threshold and renames outputs with a CMP_ prefix. A filter decides
 * which paths are compressed, and each result is reported to the picker's callback keyed by its
 * source path.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @description 图片压缩引擎
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback) {
        Luban.Builder builder = Luban.with(context);
        builder.load(list);
        builder.ignoreBy(100);
        builder.setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String path) {
                // Keeps the source extension, for example .png from /x/a.png, and falls back to
                // .jpg when the path has no dot.
                int indexOf = path.lastIndexOf(".");
                String postfix = indexOf != -1 ? path.substring(indexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }
        });
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Local image paths are always compressed; any other path is compressed unless it
                // is a GIF.
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    return true;
                }
                return !PictureMimeType.isUrlHasGif(path);
            }
        });
        builder.setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File file) {
                if (callback != null) {
                    callback.onCallback(source, file.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable throwable) {
                if (callback != null) {
                    // A failed item still calls back, with a null result for its source, so the
                    // failure is reported rather than dropped.
                    callback.onCallback(source, null);
                }
            }
        });
        builder.launch();
    }
}
