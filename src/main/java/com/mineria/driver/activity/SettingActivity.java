/*
 * Settings screen with three actions: show and clear the cache size, check for an app update, and
 * log out. The cache size is shown on open and again after clearing. The update check compares the
 * server's version code with the installed one. A newer version hands the download URL and a
 * main-thread Handler to AppUpdater.showUpdateDialog, and that handler's messages drive a
 * horizontal ProgressDialog. Logout, once confirmed, wipes local storage, removes the push alias
 * and returns to the login screen.
 */
package com.mineria.driver.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.mineria.driver.R;
import com.mineria.driver.bean.VersionBean;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ActivityTracker;
import app.util.AppUpdater;
import app.util.CacheUtils;
import app.util.KvStore;
import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public TextView versionView;
    public ProgressDialog progressDialog;
    /**
     * Set from each update response before the comparison, so it holds the last URL the server
     * sent.
     */
    public String apkUrl = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int max = msg.arg1;
                    // arg1 is the size in whole MiB (AppUpdater divides), the unit of the progress
                    // on what 1.
                    progressDialog.setMax(max);
                    progressDialog.show();
                    break;
                case 1:
                    progressDialog.setProgress(msg.arg1);
                    break;
                case 2:
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Despite its name, this view shows the cache size text from CacheUtils.getCacheSize; a
        // failure leaves the layout's text as it is.
        versionView = findViewById(R.id.version_view);
        try {
            versionView.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.logout_view).setOnClickListener(this);
        findViewById(R.id.check_update_view).setOnClickListener(this);
        findViewById(R.id.delete_cache_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_cache_view:
                ActionDialog actionDialog = ActionDialog.create(this);
                actionDialog.initDialog("是否清除缓存");
                actionDialog.setCallback(new ActionDialog.ActionCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            CacheUtils.clearCache(SettingActivity.this);
                            // The size is read again right after clearing, so the label shows the
                            // cache as it is after clearing and not a fixed zero.
                            versionView.setText(CacheUtils.getCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                actionDialog.show();
                break;
            case R.id.check_update_view:
                // The dialog is built on the first update check only and reused afterwards; it
                // must exist before showUpdateDialog can post to the handler.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    // 设置进度条风格，风格为长形
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // Clearing both label formats leaves only the bar, because the maximum is in
                    // MiB and not a count the user would read.
                    progressDialog.setProgressPercentFormat(null);
                    progressDialog.setProgressNumberFormat("");
                }
                checkVersion();
                break;
            case R.id.logout_view:
                ConfirmDialog confirmDialog = ConfirmDialog.create(this);
                confirmDialog.configure("", "是否退出登录");
                confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The steps run in order: local key-value data is cleared, the push alias
                        // is deleted, every tracked activity is finished, and then the login
                        // screen is started.
                        KvStore.clear();
                        JPushInterface.deleteAlias(SettingActivity.this, 3);
                        ActivityTracker.getInstance().finishAll();
                        LoginActivity.launch(SettingActivity.this);
                    }
                });
                confirmDialog.show();
                break;
        }
    }

    /**
     * Asks the server for the latest version and decides between an update dialog, a "data error"
     * toast and an "already up to date" toast.
     */
    public final void checkVersion() {
        ApiManager.getService().getLatestVersion(0)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        // A 200 response with no data or no version code is skipped.
                        if (versionBean.getCode() == 200 && versionBean.getData() != null
                                && versionBean.getData().getVersionCode() != null) {
                            try {
                                VersionBean.DataBean resposneData = versionBean.getData(); //获取最新版本信息
                                // parseLong throws on a non-numeric code; the catch below swallows
                                // it, so such a response shows nothing.
                                long versionServer = Long.parseLong(resposneData.getVersionCode());//获取服务器版本的id
                                long versionCurrent = AppUpdater.getVersionCode(SettingActivity.this);//当前版本的id
                                String versionName = resposneData.getVersionName();//获取版本名字
                                String describe = resposneData.getDescribe();//获取版本描述
                                boolean mandatory = resposneData.isForcedUpdate();//强制更新
                                apkUrl = resposneData.getUrl();
                                //判断服务器版本是否比当前版本新
                                if (versionServer > versionCurrent) {
                                    // An empty URL can't be downloaded, so an error toast is shown
                                    // instead of the dialog.
                                    if ("".equals(apkUrl)) {
                                        ToastUtils.show("数据异常，更新失败");
                                    } else {
                                        AppUpdater.showUpdateDialog(SettingActivity.this, versionName, describe,
                                                mandatory, apkUrl, handler);
                                    }
                                } else {
                                    ToastUtils.show("当前已是最新版本");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures are ignored: the check ends silently with no toast.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
