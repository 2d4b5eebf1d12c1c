/*
 * Describes one group event: the group, the acting uid, the event type, a value, and the users it
 * concerns with their names. create builds the user-list form from copies of the caller's lists
 * and derives containsMe from the member uids passed in. The constructor alone leaves both lists
 * empty and containsMe false.
 */
package app.cache.model;

import cn.jpush.im.android.api.content.EventNotificationContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Content of a group event message (member added, owner changed, group info changed). */
public class GroupEventContent extends EventNotificationContent {
    private long groupId;
    private long fromUid;
    private EventNotificationType eventType;
    private boolean isTarget;
    private String value;
    /**
     * Both lists start empty, so their getters never return null even when only the constructor is
     * used.
     */
    private List<Long> userIds = new ArrayList<>();
    private List<String> userNames = new ArrayList<>();
    private boolean containsMe;
    private String extra;

    public GroupEventContent(long groupId, long fromUid, EventNotificationType eventType, boolean isTarget, String value) {
        this.groupId = groupId;
        this.fromUid = fromUid;
        this.eventType = eventType;
        this.isTarget = isTarget;
        this.value = value;
    }

    /**
     * The content of an event about the given users; null when it names none. The users still in
     * the group decide whether the current member list holds them.
     */
    public static GroupEventContent create(long groupId, long fromUid, EventNotificationType eventType,
                                           List<Long> userIds, List<String> userNames, Set<Long> memberUids) {
        if (userIds == null || userIds.isEmpty()) {
            return null;
        }
        // Every event built here has isTarget false and value null.
        GroupEventContent content = new GroupEventContent(groupId, fromUid, eventType, false, null);
        // Copied, so later changes to the caller's list do not reach this content.
        content.userIds = new ArrayList<>(userIds);
        // Null names keep the empty list. The names list is not checked against the ids list for
        // length.
        if (userNames != null) {
            content.userNames = new ArrayList<>(userNames);
        }
        // True only when every uid in userIds is in memberUids. For example, userIds [1, 2] with
        // members {1, 2, 3} gives true, with {1, 3} gives false, and a null member set gives
        // false.
        content.containsMe = memberUids != null && memberUids.containsAll(userIds);
        return content;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getFromUid() {
        return fromUid;
    }

    public EventNotificationType getEventNotificationType() {
        return eventType;
    }

    public boolean isTarget() {
        return isTarget;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Long> getUserIds() {
        return userIds;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public boolean isContainsMe() {
        return containsMe;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
