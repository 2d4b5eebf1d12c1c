/*
 * Loads the app key once from the application's meta-data and keeps it for later calls. Until
 * CacheConfig has a context, nothing is read, so an early call yields null and a later call tries
 * again.
 */
package app.account.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.cache.CacheConfig;

/** The current IM user's app key, read from the application's meta-data JPUSH_APPKEY. */
public final class CurrentUser {
    private static volatile String appKey;

    private CurrentUser() {
    }

    public static void ensureLoaded() {
        Context context = CacheConfig.context;
        if (appKey != null || context == null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A missing meta-data bundle or key leaves appKey null, so every later call reads the
            // package manager again.
            appKey = meta == null ? null : meta.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            appKey = null;
        }
    }

    public static String getAppKey() {
        ensureLoaded();
        return appKey;
    }
}
