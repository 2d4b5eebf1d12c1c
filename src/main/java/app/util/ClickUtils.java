/*
 * Detects repeated clicks by keeping the last two click times in a shared array.
 */
package app.util;

import android.os.SystemClock;

/**
 * 快速点击工具
 */
public class ClickUtils {
    /**
    * 记录最近两次点击的时间
    */
    public static final long[] timestamps = new long[2];
    /**
     * 是否为快速点击
     *
     * @return boolean
     */
    public static boolean isFastClick(){
        return isFastClickWithin(1500);
    }

    public static boolean isFastClickWithin(int ms){
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
        // With clicks at 1000 and 2000 ms and 1500 ms allowed, 1000 >= 500, so the second click
        // counts as fast.
        return timestamps[0] >= (SystemClock.uptimeMillis() - ms);
    }
}
