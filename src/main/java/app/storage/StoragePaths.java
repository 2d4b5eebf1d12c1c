/*
 * Holds absolute paths to the app's external cache and downloads directories, resolved once on
 * first use of the class, and the names of the location permissions.
 */
package app.storage;

import android.os.Environment;

import com.mineria.driver.app.MyApp;

import java.io.File;
import java.util.Objects;

public class StoragePaths {
    /**
     * 获取缓存目录
     */
    public static final String cacheDir;

    /**
     * 获取下载目录
     */
    public static final String downloadDir;

    public static final String LOCATION_PERMISSIONS[] = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
    };

    static {
        // MyApp.instance must already be set. A null directory, for example when external storage
        // is not mounted, makes requireNonNull throw during class initialization.
        cacheDir = Objects.requireNonNull(MyApp.instance.getExternalCacheDir()).getAbsolutePath();
        downloadDir = Objects.requireNonNull(MyApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
    }
}
