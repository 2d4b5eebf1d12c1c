/*
 * Small file helpers that choose and create a cache directory depending on external storage state,
 * and take the name part of a path.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 获取缓存目录文件
     *
     * @param dir 目录
     * @return 应用缓存目录的文件
     */
    public static File getCacheDirectory(Context context, String dir) {
        String cacheDir = dir;
        // When external storage is not mounted, the given dir is ignored and the internal cache
        // directory is used.
        if (!isSdCardMounted()) {
            cacheDir = context.getCacheDir().getPath();
        }
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * SD卡是否已挂载
     *
     * @return 已挂载返回true
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取文件名称
     *
     * @param path 路径
     * @return String 文件名称
     */
    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Without a slash, lastIndexOf gives -1, so the whole path is returned; a/b/c.jpg
            // gives c.jpg.
            return path.substring(path.lastIndexOf("/") + 1);
        }
        return "";
    }
}
