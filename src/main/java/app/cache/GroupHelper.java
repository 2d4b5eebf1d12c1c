/*
 * Maps a group's silenced flag to an event status.
 */
package app.cache;

/** Whether a group's event is shown: 0 normally, 1 while the group is silenced here. */
public final class GroupHelper {
    private GroupHelper() {
    }

    /**
     * The event argument does not change the result.
     */
    public static int getStatus(long groupId, String event) {
        return GroupMemberDao.isSilenced(groupId) ? 1 : 0;
    }
}
