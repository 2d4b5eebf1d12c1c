/* Stand-in for the IM SDK's event: announcements of a group changed. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.GroupAnnouncement;

import java.util.List;

public class GroupAnnouncementChangedEvent {
    private final long groupID;
    private final List<ChangeEntity> changeEntities;

    public GroupAnnouncementChangedEvent(long groupID, List<ChangeEntity> changeEntities) {
        this.groupID = groupID;
        this.changeEntities = changeEntities;
    }

    public long getGroupID() {
        return groupID;
    }

    public List<ChangeEntity> getChangeEntities() {
        return changeEntities;
    }

    public static class ChangeEntity {
        public enum Type {
            publish_announcement, del_announcement, set_top_announcement
        }

        private final long fromUid;
        private final Type type;
        private final GroupAnnouncement announcement;
        private final long ctime;

        public ChangeEntity(long fromUid, Type type, GroupAnnouncement announcement, long ctime) {
            this.fromUid = fromUid;
            this.type = type;
            this.announcement = announcement;
            this.ctime = ctime;
        }

        public long getFromUid() {
            return fromUid;
        }

        public Type getType() {
            return type;
        }

        public GroupAnnouncement getAnnouncement() {
            return announcement;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
