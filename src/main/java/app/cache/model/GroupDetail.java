/*
 * Holds one group's cached name, avatar path, owner and member uids, plus a ContentValues bag for
 * its stored settings. Only the member set is guarded: reads return a copy taken under its lock,
 * and adds merge under the same lock, so callers never touch the live set. The other fields are
 * plain and unsynchronized.
 */
package app.cache.model;

import android.content.ContentValues;

import cn.jpush.im.android.api.model.GroupInfo;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** A group as the group cache holds it: name, avatar, member uids and the stored settings. */
public class GroupDetail extends GroupInfo {
    private final long groupId;
    private String groupName;
    private String avatarPath;
    /**
     * Insertion-ordered and free of duplicates. addMemberUids only merges, so no method here
     * removes a uid.
     */
    private final Set<Long> memberUids = new LinkedHashSet<>();
    private long ownerUid;
    private final ContentValues values = new ContentValues();

    public GroupDetail(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupID() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    /** A copy of the member uids. */
    public Set<Long> getMemberUids() {
        synchronized (memberUids) {
            return new LinkedHashSet<>(memberUids);
        }
    }

    public void addMemberUids(Set<Long> uids) {
        synchronized (memberUids) {
            memberUids.addAll(uids);
        }
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    /**
     * Returns the live ContentValues, not a copy, so a caller's puts change this group's values.
     */
    public ContentValues getValues() {
        return values;
    }

    /** A title for a group without a name: the given names, else the group id. */
    public String buildGroupTitle(String names) {
        // For example, groupId 1001 with names null or empty gives "1001", while names "a, b" come
        // back unchanged.
        return names == null || names.isEmpty() ? String.valueOf(groupId) : names;
    }
}
