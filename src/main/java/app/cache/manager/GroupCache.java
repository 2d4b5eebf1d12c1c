/*
 * Keeps group details and announcements in static in-memory maps, each behind its own lock, and
 * hands member storage to GroupMemberDao. Member and owner changes first write through
 * GroupMemberDao and then adjust the cached details if the group is in memory. Nothing in this
 * class removes a group, so needsSync turns false for good once saveGroupInfo has stored that
 * group.
 */
package app.cache.manager;

import android.content.ContentValues;

import app.cache.GroupMemberDao;
import app.cache.model.GroupAnnouncement2;
import app.cache.model.GroupDetail;
import app.cache.model.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups the client knows: their details in memory, their members in GroupMemberDao's
 * tables, and their announcements.
 */
public final class GroupCache {
    private static final GroupCache INSTANCE = new GroupCache();
    private static final Map<Long, GroupDetail> GROUPS = new HashMap<>();
    private static final Map<Long, List<GroupAnnouncement2>> ANNOUNCEMENTS = new HashMap<>();

    private GroupCache() {
    }

    public static GroupCache getInstance() {
        return INSTANCE;
    }

    /** True while the group's details have not been loaded from the server. */
    public static boolean needsSync(long groupId) {
        synchronized (GROUPS) {
            return !GROUPS.containsKey(groupId);
        }
    }

    public static void saveAnnouncements(long groupId, List<GroupAnnouncement2> announcements) {
        synchronized (ANNOUNCEMENTS) {
            // The list is copied, so later changes to the caller's list do not reach the cache;
            // the announcement objects themselves are shared.
            ANNOUNCEMENTS.put(groupId, new ArrayList<>(announcements));
        }
    }

    public static List<GroupAnnouncement2> getAnnouncements(long groupId) {
        synchronized (ANNOUNCEMENTS) {
            List<GroupAnnouncement2> list = ANNOUNCEMENTS.get(groupId);
            // An unknown group gives a fresh empty list. Either way the caller gets its own list,
            // but the announcement objects are shared, so a setTop call shows up in earlier copies
            // too.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Sets the top flag of a cached announcement; false when the group has no such one. */
    public static boolean updateAnnouncementTop(long groupId, int announceId, boolean top, long topTime) {
        synchronized (ANNOUNCEMENTS) {
            List<GroupAnnouncement2> list = ANNOUNCEMENTS.get(groupId);
            if (list != null) {
                for (GroupAnnouncement2 a : list) {
                    if (a.getAnnounceID() == announceId) {
                        a.setTop(top, topTime);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public GroupDetail getGroupInfo(long groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }

    /** Keeps the details a group-info request returned. */
    public void saveGroupInfo(GroupDetail detail) {
        synchronized (GROUPS) {
            // Keyed by the detail's own group id; a second save for the same id replaces the
            // first.
            GROUPS.put(detail.getGroupID(), detail);
        }
    }

    public void updateGroup(long groupId, ContentValues values) {
        GroupDetail detail = getGroupInfo(groupId);
        // A group that is not yet in memory is left alone.
        if (detail != null) {
            detail.getValues().putAll(values);
        }
    }

    public void addMembers(long groupId, Map<Long, GroupMember> members) {
        for (GroupMember m : members.values()) {
            // Each member is stamped with this group id before saving, whatever id it carried
            // before.
            m.setGroupId(groupId);
        }
        GroupMemberDao.saveMembers(groupId, members.values());
        GroupDetail detail = getGroupInfo(groupId);
        if (detail != null) {
            detail.addMemberUids(members.keySet());
        }
    }

    /** Replaces the stored members by the given ones. */
    public void updateMembers(long groupId, Map<Long, GroupMember> members) {
        // Clearing must come first, or the new members would be wiped along with the old ones. An
        // empty map leaves the group with no stored members.
        GroupMemberDao.clearMembers(groupId);
        addMembers(groupId, members);
    }

    public void updateOwner(long groupId, long ownerUid) {
        // The old owner is read before the transfer call runs.
        GroupMemberDao.transferOwner(groupId, GroupMemberDao.getOwnerUid(groupId), ownerUid);
        GroupDetail detail = getGroupInfo(groupId);
        if (detail != null) {
            detail.setOwnerUid(ownerUid);
        }
    }
}
