/*
 * Stand-in for the runtime-permission library the app was built with (not served by a reachable
 * registry; relocated by the app to ext.lib.permissions), on the framework's own permission check
 * and request, reached through androidx (the activity's result registry). A request that is not
 * yet granted first opens the all-files-access settings page when MANAGE_EXTERNAL_STORAGE is asked
 * for on Android 11+ by an app that targets it, then the runtime dialog for the rest. Older systems
 * and targets get READ/WRITE_EXTERNAL_STORAGE in place of MANAGE_EXTERNAL_STORAGE. An activity
 * without a result registry gets the answer of the current state.
 */
package ext.lib.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike the library, which asks through a fragment it adds to the activity, each step here
 * registers a launcher under a fresh numbered key on the activity's result registry and drops it
 * in its own callback. That registration is not tied to the activity's lifecycle, so if the
 * activity is recreated before the answer comes, the result never reaches this request, and
 * neither the callback nor the interceptor runs.
 */
public final class Permissions {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionInterceptor interceptor = new PermissionInterceptor() {
    };
    private OnPermissionCallback callback;

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public Permissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public Permissions interceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        this.callback = callback;
        if (isGranted(activity, permissions.toArray(new String[0])) || !(activity instanceof ComponentActivity)) {
            finish();
        } else if (needsSettingsPage()) {
            ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
            String key = "ext.lib.permissions.settings#" + nextKey.getAndIncrement();
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> settings = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
                launcher[0].unregister();
                requestRuntime();
            });
            launcher[0] = settings;
            try {
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (RuntimeException e) {
                settings.unregister();
                requestRuntime();
            }
        } else {
            requestRuntime();
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isAllFilesAccess(context, permission)) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
            } else {
                for (String runtime : runtimeNames(permission)) {
                    if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean isAllFilesAccess(Context context, String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R;
    }

    private static List<String> runtimeNames(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    private boolean needsSettingsPage() {
        for (String permission : permissions) {
            if (isAllFilesAccess(activity, permission) && !Environment.isExternalStorageManager()) {
                return true;
            }
        }
        return false;
    }

    private void requestRuntime() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isAllFilesAccess(activity, permission)) {
                for (String runtime : runtimeNames(permission)) {
                    if (ContextCompat.checkSelfPermission(activity, runtime) != PackageManager.PERMISSION_GRANTED
                            && !missing.contains(runtime)) {
                        missing.add(runtime);
                    }
                }
            }
        }
        if (missing.isEmpty()) {
            finish();
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        String key = "ext.lib.permissions.runtime#" + nextKey.getAndIncrement();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> runtime = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher[0].unregister();
            finish();
        });
        launcher[0] = runtime;
        runtime.launch(missing.toArray(new String[0]));
    }

    private void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!isAllFilesAccess(activity, permission)) {
                    for (String runtime : runtimeNames(permission)) {
                        doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime);
                    }
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissions(activity, new ArrayList<>(permissions), denied, doNotAskAgain);
        }
    }
}
