package app.image;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import n.a.a.b;
import n.a.a.f_2;
import n.a.a.i_2;
import n.a.a.j;

/**
 * @description 图片压缩引擎
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback) {
        // Every Uri in the list goes through this one builder; results come back per source
        // through the callback below.
        f_2.b builder = f_2.k(context);
        builder.r(list);
        builder.m(100);
        builder.t(new j() {
            @Override
            public String a(String path) {
                // Keeps the source extension and falls back to ".jpg" when the path has no dot,
                // e.g. "a/b.png" gives "CMP_<time>.png".
                int indexOf = path.lastIndexOf(".");
                String postfix = indexOf != -1 ? path.substring(indexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + postfix;
            }
        });
        builder.l(new b() {
            @Override
            public boolean a(String path) {
                // Local images are always compressed; otherwise anything but a GIF is, so remote
                // GIFs are passed through untouched.
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    return true;
                }
                return !PictureMimeType.isUrlHasGif(path);
            }
        });
        builder.s(new i_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(String source, File file) {
                if (callback != null) {
                    callback.onCallback(source, file.getAbsolutePath());
                }
            }

            // On failure the source is still reported, with a null result, so the caller hears
            // back once for every input.
            @Override
            public void c(String source, Throwable throwable) {
                if (callback != null) {
                    callback.onCallback(source, null);
                }
            }
        });
        builder.n();
    }
}
