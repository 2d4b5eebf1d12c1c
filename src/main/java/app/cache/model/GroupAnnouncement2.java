/*
 * Holds one group announcement's ids and pin state on top of the library's GroupAnnouncement type.
 * setGroupId and setGroupID write the same field. setTop sets the pin flag and its time together,
 * so a pin is never recorded without a time.
 */
package app.cache.model;

import cn.jpush.im.android.api.model.GroupAnnouncement;

/** A group announcement as the server sends it (JSON) and the group cache keeps it. */
public class GroupAnnouncement2 extends GroupAnnouncement {
    private long groupId;
    /**
     * No setter in this class writes it, so it stays 0 unless filled by other means.
     */
    private int announceId;
    private long publisherId;
    private boolean isTop;
    private long topTime;

    public long getGroupID() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupID(long groupId) {
        this.groupId = groupId;
    }

    public int getAnnounceID() {
        return announceId;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public boolean isTop() {
        return isTop;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTop(boolean top, long topTime) {
        this.isTop = top;
        this.topTime = topTime;
    }
}
