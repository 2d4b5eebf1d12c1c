/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the receiver an app extends. It turns the
 * SDK's broadcasts (see JPushInterface) into the callbacks below; the callbacks do nothing here.
 * Messages and notifications arrive the same way, as the push server would send them: type
 * "message" (extras message, title), "notification_arrived" / "notification_opened" /
 * "notification_dismiss" (extras notification_id, channel_id, title, content).
 */
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(JPushInterface.EXTRA_TYPE);
        if (type == null) {
            return;
        }
        switch (type) {
            case JPushInterface.TYPE_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.TYPE_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTED, false));
                break;
            case JPushInterface.TYPE_ALIAS:
                JPushMessage result = new JPushMessage();
                result.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
                result.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
                result.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
                onAliasOperatorResult(context, result);
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra("message");
                message.title = intent.getStringExtra("title");
                onMessage(context, message);
                break;
            case "notification_arrived":
                NotificationMessage arrived = notification(intent);
                if (arrived.notificationChannelId != null && Build.VERSION.SDK_INT >= 26) {
                    // the SDK keeps the channels its messages name, as the system needs them
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                            new NotificationChannel(arrived.notificationChannelId, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                }
                onNotifyMessageArrived(context, arrived);
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            // No broadcast type reaches onMultiActionClicked, onNotificationSettingsCheck or
            // onCommandResult, so this stub never calls them, whereas the real SDK calls them on
            // those events.
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra("notification_id", 0);
        message.notificationChannelId = intent.getStringExtra("channel_id");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }
}
