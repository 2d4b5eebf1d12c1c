/*
 * Stand-in for the runtime-permission library the app was built with (not served by a reachable
 * registry; relocated by the app to ext.lib.permissions): the granted part of a request.
 */
package ext.lib.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the permissions that are granted
     * @param allGranted  whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);
}
