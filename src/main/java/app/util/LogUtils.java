/*
 * Logging gates: enabled starts false, so nothing is written until it is set, while the per-level
 * debug and error switches start true.
 */
package app.util;

import android.util.Log;

/**
 * 输出日志工具类
 */
public class LogUtils {
    public static boolean enabled;
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;

    /**
     * 输出debug信息
     */
    public static void logDebug(String tag, String info) {
        if (enabled && debugEnabled) {
            Log.d(tag, info);
        }
    }

    /**
     * 输出error信息
     */
    public static void logError(String tag, String info) {
        if (enabled && errorEnabled) {
            Log.e(tag, info);
        }
    }
}
