/*
 * Implements the library's deny callback. It always shows a toast, and when doNotAskAgain is set
 * it also opens this app's details page in the system settings.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ext.lib.permissions.PermissionInterceptor;
import ext.lib.toast.ToastUtils;

import java.util.List;

/**
 * Tells the user that a permission request was refused. When the system will no longer ask, it
 * opens the app's settings page, the only place left to grant it.
 */
public class PermissionDeniedHandler implements PermissionInterceptor {

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean doNotAskAgain) {
        if (doNotAskAgain) {
            ToastUtils.show("授权失败，请在设置中手动授予权限");
            // The package: URI built from the activity's package name selects this app's page;
            // because it starts from the activity, no new-task flag is needed.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else {
            ToastUtils.show("授权失败，请正确授予权限");
        }
    }
}
