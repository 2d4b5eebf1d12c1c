/*
 * Receives JPush SDK callbacks and turns them into app behaviour. Registration and pass-through
 * messages are re-broadcast as local intents. An arriving notification is rebuilt and posted by
 * showNotification with a custom sound, and tapping it opens the main page with the notice page
 * stacked above it. An alias result with sequence 1 and an empty alias sets a fresh alias from the
 * logged-in account. Command 10000 carries a vendor push token, which is only logged; the other
 * callbacks only log.
 */
package com.mineria.driver.jiguang;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mineria.driver.R;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.NoticeActivity;

import push.PushAlias;
import app.util.ValidationUtils;
import app.util.LogUtils;
import app.util.UserSession;

public class JPReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {                    //获得极光推送registerId
        // The registration id is only written to the log; the broadcast below carries no extras.
        LogUtils.logError("PushMessageReceiver", "[onRegister] " + registrationId);

        Intent intent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {                   // 透传消息
        LogUtils.logError("PushMessageReceiver", "[onMessage] " + customMessage);

        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // The pass-through payload rides on the broadcast under the "msg" extra.
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.logError("PushMessageReceiver", "[onNotifyMessageArrived] " + message);
        // Each arriving notification is reposted through showNotification, keyed by the SDK's
        // notification id.
        showNotification(context, message);
    }

    /**
     * Posts the message as a system notification, then plays the raw notice sound through a
     * Ringtone once per call, apart from the notification itself. The message's notification id is
     * both the PendingIntent request code and the notify id, so a later message with the same id
     * replaces the shown entry and refreshes its tap intent.
     */
    public final void showNotification(Context context, NotificationMessage message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //自定义铃声
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notice);
        // A tap opens the main page with the notice page on top, as onNotifyMessageOpened does.
        Intent mainIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes anything above an existing MainActivity, so the stack ends as main
        // page and then notice page.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent[] activities = {mainIntent, new Intent(context, NoticeActivity.class)};
        // FLAG_UPDATE_CURRENT refreshes a pending intent already held for this request code;
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivities(context, message.notificationId, activities, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From Android 8 a notification must name a channel, so the channel id sent with the
        // message is used; older versions get an empty channel id, which they ignore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, message.notificationChannelId);
            //设置小图标
            notification.setSmallIcon(R.mipmap.ic_jpush_common_default);
            //设置大图标
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_jpush_common_default));
            //设置标题
            notification.setContentTitle(message.notificationTitle);
            //设置内容
            notification.setContentText(message.notificationContent);
            notification.setContentIntent(contentIntent);
            //点击后自动删除
            notification.setAutoCancel(true);
            // The timestamp is set to now, not to the time the push was sent.
            notification.setWhen(System.currentTimeMillis());
            notificationManager.notify(message.notificationId, notification.build());
        } else {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "");
            //设置小图标
            notification.setSmallIcon(R.mipmap.ic_jpush_common_default);
            //设置大图标
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_jpush_common_default));
            //设置标题
            notification.setContentTitle(message.notificationTitle);
            //设置内容
            notification.setContentText(message.notificationContent);
            notification.setContentIntent(contentIntent);
            notification.setWhen(System.currentTimeMillis());
            notification.setAutoCancel(true);
            Notification buildNotification = notification.build();
            notificationManager.notify(message.notificationId, buildNotification);
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, alarmSound);
        ringtone.play();
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.logError("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.logDebug("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only the values my_extra1 to my_extra3 are recognised, and each one only logs; any other
        // value logs as an undefined button.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.logError("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.logError("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.logError("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.logError("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {    // 通知栏点击
        LogUtils.logError("PushMessageReceiver", " [通知栏打开] " + message.toString());
        try {
            // startActivities launches both at once, so back from the notice page lands on the
            // main page; this matches the tap target built in showNotification.
            Intent[] activities = new Intent[2];
            Intent mainIntent = new Intent(context, MainActivity.class);
            Intent noticeIntent = new Intent(context, NoticeActivity.class);
            activities[0] = mainIntent;
            activities[1] = noticeIntent;

            //先拉起主页面, 再打开通知页面
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivities(activities);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {  // 通知栏滑动删除
        LogUtils.logError("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The sequence tells apart which alias request this result answers. Sequence 0 only logs
        // the alias. Sequence 1 logs the error code and, when the returned alias is empty, sets it
        // again. Other sequences are ignored.
        super.onAliasOperatorResult(context, jPushMessage);
        int sequence = jPushMessage.getSequence();
        switch (sequence) {
            case 0:
                LogUtils.logError("PushMessageReceiver", jPushMessage.getAlias());
                break;
            case 1:
                LogUtils.logError("PushMessageReceiver", "code: " + jPushMessage.getErrorCode() + "  alias: " + jPushMessage.getAlias());
                if (ValidationUtils.isStringEmpty(jPushMessage.getAlias())) {
                    // UserSession.getUserInfo() must return user info here, because getAccount is
                    // called on it directly.
                    PushAlias.setAlias(UserSession.getUserInfo().getAccount());
                }
                break;
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtils.logError("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.logError("PushMessageReceiver", "[onCommandResult]" + cmdMessage);
        // cmd 10000 携带厂商通道的 token
        if (cmdMessage == null || cmdMessage.cmd != 10000) {
            return;
        }
        Bundle bundle = cmdMessage.extra;
        if (bundle == null) {
            return;
        }
        String token = bundle.getString("token");
        // getInt returns 0 for a missing key, which falls to the default label below.
        int platform = cmdMessage.extra.getInt("platform");
        String platformStr;
        // Codes 1 to 6 and 8 map to vendor channel names; 7, 0 and any other value get the default
        // label. The label and token are only logged.
        switch (platform) {
            case 1:
                platformStr = "小米";
                break;
            case 2:
                platformStr = "华为";
                break;
            case 3:
                platformStr = "魅族";
                break;
            case 4:
                platformStr = "OPPO";
                break;
            case 5:
                platformStr = "VIVO";
                break;
            case 6:
                platformStr = "ASUS";
                break;
            case 8:
                platformStr = "FCM";
                break;
            default:
                platformStr = "unkown";
        }
        LogUtils.logError("PushMessageReceiver", "获取到" + platformStr + "的 token:" + token);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.logError("PushMessageReceiver", "[onConnected] " + isConnected);
    }
}
