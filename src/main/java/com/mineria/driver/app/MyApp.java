/*
 * Sets up process-wide state. onCreate stores the Application in the static instance, then
 * initSdks starts crash reporting, toasts, activity tracking, key-value storage, the X5 web core,
 * map privacy flags, push and messaging, and a global RxJava error handler is installed last.
 * goToLogin and the messaging receiver use that same static instance. pathList and boatPathList
 * are also held here, so any code holding instance reads the lists last set.
 */
package com.mineria.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.amap.api.maps.MapsInitializer;
import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.bean.BoatPathBean;
import com.mineria.driver.bean.PathBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import androidx.multidex.MultiDex;

import ext.lib.toast.ToastUtils;

import app.util.ActivityTracker;
import app.util.LogUtils;
import push.NotificationReceiver;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApp extends Application {
    /**
     * Plain holders with no copy: the getters hand back the very list passed to the setters, and
     * both stay null until a setter runs.
     */
    public List<PathBean.DataBean> pathList;
    public List<BoatPathBean.DataBean> boatPathList;
    public static MyApp instance;
    public List<BoatPathBean.DataBean> getBoatPathList() {
        return this.boatPathList;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so that classes outside the main dex can be loaded by the SDK
        // setup that follows.
        MultiDex.install(this);
    }
    public List<PathBean.DataBean> getPathList() {
        return this.pathList;
    }
    public final void initSdks() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ToastUtils.init(this);
        // Passes the static instance, which is non-null only because onCreate assigns it before
        // calling initSdks; the map and messaging calls below rely on the same order.
        ActivityTracker.getInstance().register(instance);
        MMKV.initialize(this);
        initX5();
        // The privacy calls come before any map use, because the map SDK expects consent to be
        // recorded first.
        MapsInitializer.updatePrivacyShow(instance, true, true);
        MapsInitializer.updatePrivacyAgree(instance, true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JMessageClient.init(instance, true);
        JMessageClient.setNotificationFlag(3);
        JMessageClient.registerEventReceiver(new NotificationReceiver(instance));
    }

    public void initX5() {
        Map<String, Object> map = new HashMap<>();
        // The settings map must reach QbSdk before initX5Environment starts the core, so it is
        // built first.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.logDebug("initTag", "onDownloadFinish -->下载X5内核完成：" + i);
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.logDebug("initTag", "onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.logDebug("initTag", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        });
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.logDebug("initTag", "内核初始化完毕");
            }

            @Override
            public void onViewInitFinished(boolean z) {
                LogUtils.logDebug("initTag", " 内核加载 " + z);
            }
        });
        LogUtils.logDebug("initTag", "app是否主动禁用了X5内核: " + QbSdk.getIsSysWebViewForcedByOuter());
    }
    public void setBoatPathList(List<BoatPathBean.DataBean> boatPathList2) {
        this.boatPathList = boatPathList2;
    }
    public void setPathList(List<PathBean.DataBean> list) {
        this.pathList = list;
    }
    /**
     * Static and built on instance, so it works only after onCreate has run; it launches the login
     * screen from the application context rather than from an activity.
     */
    public static void goToLogin() {
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.setFlags(268435456);
        instance.startActivity(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initSdks();
        // Errors RxJava cannot deliver are logged under initTag instead of going to its default
        // handling, which would end the process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                LogUtils.logDebug("initTag", th.getMessage());
            }
        });
    }
}
