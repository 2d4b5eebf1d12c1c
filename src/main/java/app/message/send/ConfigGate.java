/*
 * Holds process-wide IM state: the Config from init, the notification flag, and a map from
 * notification id to the message it shows. Store operations ask isAllowed, or one of its aliases,
 * first. It passes only after init and once CacheConfig.context is set. checkWithCallback also
 * answers the caller with an error when the check fails. Results reach callbacks through dispatch,
 * which picks the thread, and then deliver, which picks the gotResult overload by callback type.
 * showNotification records each message under a new id, and onNotificationClick takes it back out
 * to post it once.
 */
package app.message.send;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.cache.CacheConfig;
import app.cache.model.ChatMessage;
import app.common.log.Logger;
import app.net.task.FriendEntry;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import core.event.EventBus;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gate and settings of the IM internals: whether the client was initialised (every store call
 * asks first), the settings given at init, and the delivery of results to callbacks.
 */
public final class ConfigGate {
    private static final String TAG = "ConfigGate";
    /** Broadcast of a tapped message notification; its extra "id" names the notification. */
    public static final String ACTION_NOTIFICATION_CLICK = "app.im.NOTIFICATION_CLICK";
    /** The notification flag set through JMessageClient.setNotificationFlag: bit 1 sound, bit 2 vibration; negative shows none. */
    public static volatile int notificationFlag;
    /**
     * Shown messages keyed by notification id, kept until clicked; every access synchronizes on
     * this map.
     */
    private static final Map<Integer, Message> NOTIFIED = new HashMap<>();
    /**
     * Next notification id, starting at 1 and only changed under the NOTIFIED lock. It is also the
     * PendingIntent request code, so each notification gets its own intent.
     */
    private static int nextNotificationId = 1;
    /**
     * volatile, so a Config set by init on one thread is seen by isAllowed on another; null until
     * init.
     */
    private static volatile Config config;

    /** Settings given to JMessageClient.init. */
    public static final class Config {
        public final boolean msgRoaming;

        Config(boolean msgRoaming) {
            this.msgRoaming = msgRoaming;
        }
    }

    private ConfigGate() {
    }

    public static void init(boolean msgRoaming) {
        config = new Config(msgRoaming);
    }

    public static Object getConfig() {
        // The return type is Object, so a caller must cast it to Config to read msgRoaming; it is
        // null before init.
        return config;
    }

    /** True once JMessageClient.init has run; the operation is named in the log otherwise. */
    public static boolean isAllowed(String operation) {
        // Both are needed: init alone fails the check while CacheConfig.context is still null.
        if (config != null && CacheConfig.context != null) {
            return true;
        }
        Logger.warn(TAG, "IM client not initialised: " + operation);
        return false;
    }

    /**
     * canAccess, check and isEnabled behave exactly like isAllowed, including the warning log.
     */
    public static boolean canAccess(String operation) {
        return isAllowed(operation);
    }

    public static boolean check(String operation) {
        return isAllowed(operation);
    }

    public static boolean isEnabled(String operation) {
        return isAllowed(operation);
    }

    /** The gate; a refused call is answered on the callback, when one is given. */
    public static boolean checkWithCallback(String operation, BasicCallback callback) {
        if (isAllowed(operation)) {
            return true;
        }
        // The code 871308 and the text go to the callback. With a null callback, only the log
        // entry is left.
        dispatch(callback, 871308, "IM client not initialised");
        return false;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static void dispatch(BasicCallback callback, int code, String desc) {
        dispatch(callback, code, desc, null);
    }

    /** Answers the callback, on the main thread when it asks for that. */
    public static void dispatch(BasicCallback callback, int code, String desc, Object result) {
        if (callback != null) {
            dispatchWithFlag(callback.isRunInUIThread(), callback, code, desc, result);
        }
    }

    public static void dispatchWithFlag(boolean onMainThread, BasicCallback callback, int code, String desc) {
        dispatchWithFlag(onMainThread, callback, code, desc, null);
    }

    public static void dispatchWithFlag(boolean onMainThread, final BasicCallback callback, final int code, final String desc, final Object result) {
        if (callback == null) {
            return;
        }
        Runnable delivery = () -> deliver(callback, code, desc, result);
        // The delivery is posted only when the main thread is asked for and this is another
        // thread. Otherwise the callback runs at once on the caller's thread, before this method
        // returns.
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(delivery);
        } else {
            delivery.run();
        }
    }

    public static void notifyCallback(BasicCallback callback, int code, String desc) {
        dispatch(callback, code, desc, null);
    }

    public static void notifyCallback(BasicCallback callback, int code, String desc, Object result) {
        dispatch(callback, code, desc, result);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(BasicCallback callback, int code, String desc, Object result) {
        // RequestCallback is checked first, then the list, user and group callbacks; any other
        // callback gets gotResult without a result. A null result passes every cast, so paths that
        // send none reach typed callbacks with null.
        if (callback instanceof RequestCallback) {
            ((RequestCallback<Object>) callback).gotResult(code, desc, result);
        } else if (callback instanceof GetUserInfoListCallback) {
            ((GetUserInfoListCallback) callback).gotResult(code, desc, (List<UserInfo>) result);
        } else if (callback instanceof GetUserInfoCallback) {
            ((GetUserInfoCallback) callback).gotResult(code, desc, (UserInfo) result);
        } else if (callback instanceof GetGroupInfoCallback) {
            ((GetGroupInfoCallback) callback).gotResult(code, desc, (GroupInfo) result);
        } else {
            callback.gotResult(code, desc);
        }
    }

    public static void notifyProgress(String targetId, String appKey, int msgId, double progress) {
        Logger.debug(TAG, "upload progress " + targetId + "/" + appKey + " #" + msgId + ": " + progress);
    }

    public static void notifySendResult(String targetId, String appKey, ConversationType type, int msgId, int code, String desc) {
        Logger.info(TAG, "send result " + type + " " + targetId + "/" + appKey + " #" + msgId + ": " + code + " " + desc);
    }

    /** Shows a received message in the notification bar, unless the flag turns notifications off. */
    public static void showNotification(Message message) {
        Context context = CacheConfig.context;
        // Returning here stores nothing in NOTIFIED and uses up no id.
        if (context == null || notificationFlag < 0) {
            return;
        }
        int id;
        // The id and its map entry are taken together under the lock, so two threads never share
        // an id and a click always finds its message.
        synchronized (NOTIFIED) {
            id = nextNotificationId++;
            NOTIFIED.put(id, message);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification needs a channel. Creating "im" again on each call is
            // allowed, because an existing channel with that id is kept.
            manager.createNotificationChannel(new NotificationChannel("im", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setPackage limits the broadcast to this app; the id extra names the NOTIFIED entry for
        // the click.
        Intent click = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(context.getPackageName()).putExtra("id", id);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "im") : new Notification.Builder(context);
        // Worked values: flag 3 gives sound and vibration, 1 sound only, 2 vibration only, 0
        // neither.
        int defaults = (notificationFlag & 1) != 0 ? Notification.DEFAULT_SOUND : 0;
        defaults |= (notificationFlag & 2) != 0 ? Notification.DEFAULT_VIBRATE : 0;
        // The title is the message's content type as text. From API 31 a PendingIntent must
        // declare mutability, hence FLAG_IMMUTABLE.
        builder.setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(String.valueOf(message.getContentType()))
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }

    /** A message notification was tapped: its message goes to the receivers as NotificationClickEvent. */
    public static void onNotificationClick(int id) {
        Message message;
        synchronized (NOTIFIED) {
            // remove rather than get, so a second click or a repeated broadcast for the same id
            // posts nothing.
            message = NOTIFIED.remove(id);
        }
        if (message != null) {
            EventBus.getInstance().post(new NotificationClickEvent(message));
        }
    }

    /** Friends by display name (note name, then nickname), then user id. */
    public static final class EntryComparator implements Comparator<FriendEntry> {
        @Override
        public int compare(FriendEntry a, FriendEntry b) {
            // String.compareTo is case-sensitive, so "Zoe" sorts before "adam". Equal names fall
            // back to the user id.
            int byName = name(a).compareTo(name(b));
            return byName != 0 ? byName : Long.compare(a.user.getUserID(), b.user.getUserID());
        }

        private static String name(FriendEntry e) {
            // A null or empty note name falls back to the nickname. A missing nickname counts as
            // "", which sorts before every other name.
            String name = e.user.getNotename();
            if (name == null || name.isEmpty()) {
                name = e.user.getNickname();
            }
            return name == null ? "" : name;
        }
    }

    /** Messages oldest first, then by server id. */
    public static final class MessageComparator implements Comparator<ChatMessage> {
        @Override
        public int compare(ChatMessage a, ChatMessage b) {
            // Equal create times fall back to the server message id, so same-millisecond messages
            // keep a fixed order.
            int byTime = Long.compare(a.getCreateTime(), b.getCreateTime());
            return byTime != 0 ? byTime : Long.compare(a.getServerMessageId(), b.getServerMessageId());
        }
    }
}
