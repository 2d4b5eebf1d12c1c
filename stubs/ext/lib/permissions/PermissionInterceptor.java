/*
 * Stand-in for the runtime-permission library the app was built with (ext.lib.permissions): the
 * hook a request calls when some permissions stay denied. It does nothing unless overridden.
 */
package ext.lib.permissions;

import android.app.Activity;

import java.util.List;

public interface PermissionInterceptor {
    /**
     * @param doNotAskAgain whether the system will no longer ask for one of the denied permissions
     */
    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean doNotAskAgain) {
    }
}
