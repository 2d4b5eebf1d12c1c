/*
 * Measures and clears the app's cache-like storage: the external cache directory plus the
 * Downloads and Pictures folders of the app's external files directory. getCacheSize sums these
 * three trees with getDirSize and formats the byte total with formatSize. clearCache deletes the
 * same trees with deleteRecursively, so the reported size and the cleared content cover the same
 * folders.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除缓存工具类
 */
public class CacheUtils {

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // The external cache directory can be null, in which case deleteRecursively simply returns
        // false.
        deleteRecursively(context.getExternalCacheDir());
        /*删除附属目录下文件*/
        if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null) {
            deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        }
        if (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
    }

    /**
     * 递归删除文件
     */
    public static boolean deleteRecursively(File directoryOrFile) {
        // Children are deleted depth-first, and the first failure stops the walk and returns
        // false, leaving the rest in place; a directory is deleted only once it has been emptied.
        if (directoryOrFile != null && directoryOrFile.isDirectory()) {
            String[] children = directoryOrFile.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(directoryOrFile, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return directoryOrFile != null && directoryOrFile.delete();
    }

    /**
     * 计算缓存的大小
     *
     * @return 文件夹的总大小
     */
    public static long getDirSize(File file) throws Exception {
        long size = 0;
        try {
            // Sizes of nested directories are added recursively; any exception, such as one from a
            // null listing, is printed and the partial sum so far is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化缓存大小
     * @param size 缓存大小
     * @return 格式化单位后的缓存数值
     */
    public static String formatSize(long size) {
        // 先换算为KB，不足1KB的部分舍去
        String fileSizeString;
        int kiloByte = 1024;
        // Counts whole kilobytes only: under 1024 bytes gives 0kB, and 2048 bytes gives 2.0KB
        // after the next step.
        long kb = size / kiloByte;
        double bytes = kb;
        // kb容量
        if (bytes < 1) {
            fileSizeString = kb + "kB";
            return fileSizeString;
        }
        // KB容量
        double tmpRes = bytes;
        // Each step divides by 1024 and keeps the previous value for display. For 5,000,000 bytes,
        // 4882 KB becomes 4.767, which is not below 1, so the MB step shows 4.8MB.
        bytes = bytes / kiloByte;
        if (bytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(tmpRes));
            fileSizeString = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return fileSizeString;
        }
        // MB容量
        tmpRes = bytes;
        bytes = bytes / kiloByte;
        if (bytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(tmpRes));
            fileSizeString = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return fileSizeString;
        }
        // GB容量
        tmpRes = bytes;
        bytes = bytes / kiloByte;
        if (bytes < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(tmpRes));
            // Gigabytes and terabytes keep two decimals instead of one.
            fileSizeString = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return fileSizeString;
        }
        // TB容量
        BigDecimal bigDecimal = new BigDecimal(bytes);
        fileSizeString = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return fileSizeString;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @return 获取缓存的大小
     * @throws Exception error
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = getDirSize(context.getExternalCacheDir());
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir != null) {
            size = size + getDirSize(downloadDir);
        }
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (picturesDir != null) {
            size = size + getDirSize(picturesDir);
        }
        return formatSize(size);
    }
}
