/*
 * Holds one member row. uid and join time are fixed at construction; group id, member type,
 * silence flag and nickname are set afterwards and default to 0, 0, false and null.
 */
package app.cache.model;

/** One row of a group's member table. */
public class GroupMember {
    private final long uid;
    private final long joinTime;
    private long groupId;
    /**
     * Kept as the raw int from the row; this class gives its values no meaning.
     */
    private int memberType;
    private boolean keepSilence;
    private String nickName;

    public GroupMember(long uid, long joinTime) {
        this.uid = uid;
        this.joinTime = joinTime;
    }

    public long getUid() {
        return uid;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public boolean isKeepSilence() {
        return keepSilence;
    }

    public void setKeepSilence(boolean keepSilence) {
        this.keepSilence = keepSilence;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
