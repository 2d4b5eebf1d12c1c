/* Stand-in for the IM SDK's group announcement. */
package cn.jpush.im.android.api.model;

public class GroupAnnouncement {
    protected transient UserInfo publisher;

    public UserInfo getPublisher() {
        return publisher;
    }
}
