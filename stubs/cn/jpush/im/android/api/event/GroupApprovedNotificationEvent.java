/* Stand-in for the IM SDK's event: members were let into a group. */
package cn.jpush.im.android.api.event;

import app.proto.messages.MetricBatch;
import core.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupApprovedNotificationEvent {
    private final long groupID;
    private final long approverUid;
    private final List<Long> approvedUids;

    public GroupApprovedNotificationEvent(long groupID, long approverUid, List<Long> approvedUids) {
        this.groupID = groupID;
        this.approverUid = approverUid;
        this.approvedUids = approvedUids;
    }

    /** Posts the event of a member-added server event on the event bus. */
    public static void processAndSendGroupApprovedEvent(MetricBatch event) {
        EventBus.getInstance().post(new GroupApprovedNotificationEvent(event.getDuration(), event.getEndTime(),
                new ArrayList<>(event.getSampleIdsList())));
    }

    public long getGroupID() {
        return groupID;
    }

    public long getApproverUid() {
        return approverUid;
    }

    public List<Long> getApprovedUids() {
        return approvedUids;
    }
}
