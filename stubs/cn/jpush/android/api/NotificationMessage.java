/*
 * Stand-in for the JPush push SDK (cn.jpush.android): a notification message.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public int notificationId;
    public String notificationChannelId;
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId
                + ", notificationChannelId='" + notificationChannelId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "'}";
    }
}
