/*
 * Resumes the update after the storage permission request, reading the activity, URL and Handler
 * from the UpdateCallback that created it.
 */
package app.util;

import ext.lib.permissions.OnPermissionCallback;
import ext.lib.toast.ToastUtils;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {

    private final UpdateCallback owner;

    public PermissionCallback(UpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        // A partial grant aborts with a toast and no download.
        if (!allGranted) {
            ToastUtils.show("拒绝授权，更新失败！");
            return;
        }
        // 下载并安装APK
        AppUpdater.downloadApk(owner.activity,owner.url, owner.handler);
    }
}
