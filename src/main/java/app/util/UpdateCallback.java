/*
 * Carries the activity, download URL and progress Handler from the update popup to the download
 * step. On confirm it downloads at once if MANAGE_EXTERNAL_STORAGE is already granted. Otherwise
 * it requests that permission with a denial interceptor and lets PermissionCallback start the
 * download from these public fields.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;

import com.mineria.driver.popwindow.UpdatePop;

import ext.lib.permissions.Permissions;

public final class UpdateCallback implements UpdatePop.UpdateListener {

    public final Activity activity;
    public final String url;
    public final Handler handler;

    public UpdateCallback(Activity activity, String url, Handler handler) {
        this.activity = activity;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        if (Permissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            AppUpdater.downloadApk(activity,url, handler);
        } else {
            Permissions permissions = Permissions.with(activity);
            permissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE"); // 需要的权限
            permissions.interceptor(new PermissionDeniedHandler()); // 权限请求拦截器
            permissions.request(new PermissionCallback(this)); // 请求权限回调
        }
    }
}
