package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.mineria.driver.app.MyApp;

import java.util.List;

/**
 * @description String、List校验工具类
 */
public class ValidationUtils {

    /**
     * 字符串为空校验
     *
     * @param str String
     * @return 字符串为空，返回true
     */
    public static boolean isStringEmpty(String str) {
        // TextUtils.isEmpty already covers null; whitespace-only strings count as non-empty here.
        return null == str || TextUtils.isEmpty(str);
    }

    /**
     * List为空校验
     *
     * @param list List
     * @return List为空，返回true
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 网络是否可用
     *
     * @return boolean
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Only checks that an active network exists, not that it actually reaches the internet.
        return ni != null;
    }

    /**
     * 字符串不为空校验
     *
     * @param str String
     * @return 字符串去除首尾空白后不为空，返回true
     */
    public static boolean isStringNotBlank(String str) {
        // Unlike isStringEmpty, whitespace-only text counts as blank.
        return str != null && !TextUtils.isEmpty(str.trim());
    }

    /**
     * List不为空校验
     *
     * @param list List
     * @return List不为空，返回true
     */
    public static boolean isListNotEmpty(List list) {
        return !isListEmpty(list);
    }
}
