/*
 * Registers itself with JMessageClient on construction so that notification-click events reach
 * onEvent. onEvent takes the clicked message from the event and passes it to handleMessage.
 */
package push;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

//用来接收通知栏消息的点击事件，获取消息内容
public class NotificationReceiver {

    public NotificationReceiver(Context context) {
        //注册接收消息事件
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent event) {
        Message mMsg = event.getMessage();
        // 处理点击通知栏
        handleMessage(mMsg);
    }

    public final void handleMessage(Message msg) {
    }
}
