/*
 * Stand-in for the IM SDK's public façade (cn.jpush.im.android.api.JMessageClient): the IM
 * service itself can't be had. init sets up the project's IM internals (app.cache.CacheConfig,
 * app.message.send.ConfigGate); registerEventReceiver registers with the project's event bus
 * (core.event.EventBus), which delivers onEvent(..) by parameter type (a tapped message
 * notification arrives as NotificationClickEvent); the other calls hand on to the internal class
 * that serves them.
 */
package cn.jpush.im.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.cache.CacheConfig;
import app.cache.manager.UserInfoManager;
import app.message.send.ConfigGate;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import core.event.EventBus;

import java.util.List;

public class JMessageClient {
    public static final String DB_NAME = "jmessage.db";
    private static BroadcastReceiver clickReceiver;
    private static Context clickContext;

    public static void init(Context context, boolean msgRoaming) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CacheConfig.context = app;
        CacheConfig.dbName = DB_NAME;
        int id = app.getResources().getIdentifier("base_url", "string", app.getPackageName());
        String base = id != 0 ? app.getString(id) : null;
        CacheConfig.baseUrl = base;
        CacheConfig.apiBaseUrl = base;
        CacheConfig.chatRoomBaseUrl = base;
        ConfigGate.init(msgRoaming);
        if (clickContext != app) { // once per application
            clickContext = app;
            clickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    ConfigGate.onNotificationClick(intent.getIntExtra("id", 0));
                }
            };
            IntentFilter filter = new IntentFilter(ConfigGate.ACTION_NOTIFICATION_CLICK);
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(clickReceiver, filter);
            }
        }
    }

    public static void setNotificationFlag(int flag) {
        ConfigGate.notificationFlag = flag;
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getInstance().register(receiver);
    }

    /** The profile from the internals' user cache; no request reaches a server here. */
    public static void getUserInfo(String username, GetUserInfoCallback callback) {
        UserInfo info = username == null ? null : UserInfoManager.getInstance().getUserInfo(username, null);
        ConfigGate.dispatch(callback, info != null ? 0 : 871311, info != null ? "ok" : "user not cached", info);
    }

    /** Blacklist sync: served by no internal class (it needs the IM server). */
    public static void getBlacklist(RequestCallback<List<UserInfo>> callback) {
        ConfigGate.dispatch(callback, 871300, "not served");
    }

    /** Blocked-groups sync: served by no internal class (it needs the IM server). */
    public static void getBlockedGroupsList(RequestCallback<List<GroupInfo>> callback) {
        ConfigGate.dispatch(callback, 871300, "not served");
    }
}
