/*
 * Holds the IM cache's shared settings as static fields that are written at init and read
 * anywhere; each stays null until init sets it.
 */
package app.cache;

import android.content.Context;

/**
 * The IM internals' configuration, filled by JMessageClient.init: the application context, the
 * cache database's file name and the base URLs of the REST calls.
 */
public final class CacheConfig {
    public static Context context;
    public static String dbName;
    public static String baseUrl;
    public static String apiBaseUrl;
    public static String chatRoomBaseUrl;

    private CacheConfig() {
    }
}
