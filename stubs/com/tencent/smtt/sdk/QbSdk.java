/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt). There is no X5 core to download or
 * load: initialisation reports at once that the core is ready and that the view runs on the
 * system WebView (onViewInitFinished(false)), which is what X5 falls back to without its core.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /**
     * Whether the app itself forced the system WebView; it never does.
     */
    public static boolean getIsSysWebViewForcedByOuter() {
        return false;
    }

    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
        // Only caches reached through a WebView still alive are cleared, so with none alive only
        // cookies go; X5 needs no live view for this.
        WebView.clearCaches();
        if (isClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
