/* Stand-in for the IM SDK's event-notification content. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType {
        group_info_updated, group_max_member_count_changed, group_type_changed, group_member_added, group_owner_changed
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }
}
