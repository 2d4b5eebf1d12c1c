/*
 * Turns a member-added event into a group notice. handleEvent first hands the raw event to
 * GroupApprovedNotificationEvent. checkAndNotify then decides where the full member set comes
 * from: either the local group cache when it is usable, or a GroupInfoRequest whose callback falls
 * back to the cache or to the added ids alone. Both paths end in sendMemberAddedNotice, which
 * builds group_member_added content and places it in the group conversation, creating that
 * conversation when the group status is 0.
 */
package app.im.handler;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import app.cache.SessionIdProvider;
import app.cache.GroupHelper;
import app.message.send.MessageSender;
import app.cache.model.CacheEntry;
import app.cache.model.GroupEventContent;
import app.cache.model.GroupMember;
import app.cache.model.GroupDetail;
import app.net.task.GroupInfoRequest;
import app.proto.messages.MetricBatch;
import app.cache.manager.ConversationManager;
import app.cache.manager.GroupCache;
import app.common.log.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupMemberAddedHandler extends EventHandler
{
    /**
     * Four entries, filled in slot order 0 to 3. [0] is the dispatch argument, [1] the getStatus
     * argument, [2] the createEventMessage argument and [3] the warning logged before a server
     * request.
     */
    public static final String[] STRINGS;
    /**
     * Log tag set to the simple class name once the table is complete.
     */
    public static final String TAG;
    
    public GroupMemberAddedHandler(final MetricBatch event) {
        super(event);
    }
    
    // Decodes the string table with a rotating five-value XOR key.
    static {
        final String[] strings = new String[4];
        String encoded = "";
        // Starting at stage -1 routes the first string to slot 0. Stages -1, 0, 1, 2 then fill
        // slots 0, 1, 2, 3.
        int stage = -1;
        int slot = 0;
        outer:
        while (true) {
            final char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int decoding;
            if (count <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int keyIndex = pos;
                    while (true) {
                        final char ch = chars[pos];
                        final int keyPos = keyIndex % 5;
                        chars[pos] = (char) (ch ^ (keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 101 : 53 : 93 : 87 : 122));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decoding = 0;
                    continue;
                }
                if (length <= pos) {
                    final String decoded = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage == 2) {
                                strings[slot] = decoded;
                                // Fourth string: the table is complete, and the final statics are
                                // assigned exactly once.
                                STRINGS = strings;
                                TAG = GroupMemberAddedHandler.class.getSimpleName();
                                break outer;
                            }
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                        } else {
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                        }
                    } else {
                        strings[slot] = decoded;
                        encoded = "";
                        stage = 1;
                        slot = 2;
                    }
                    break;
                }
                decoding = 1;
            }
        }
    }
    
    @Override
    public final void handleEvent(final List<String> list) {
        GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(this.event);
        // getEndTime becomes fromUid, getDuration the groupId, getStartTime the eventId,
        // getSampleIdsList the added ids, the handler's list the user names, getMinTime the ctime
        // and getPayload().h() the extra.
        this.checkAndNotify(this.event.getEndTime(), this.event.getDuration(), this.event.getStartTime(), this.event.getSampleIdsList(), list, this.event.getMinTime(), this.event.getPayload().h());
    }
    
    /**
     * Static entry point used by the request callback below. It forwards its arguments unchanged
     * to sendMemberAddedNotice.
     */
    public static void notifyGroupMemberAdded(final long fromUid, final long groupId, final long eventId, final long ctime, final List memberIds, final List userNames, final Set memberUids, final String extra) {
        sendMemberAddedNotice(fromUid, groupId, eventId, ctime, memberIds, userNames, memberUids, extra);
    }

    /**
     * synchronized on the handler instance, so concurrent calls on one handler do not interleave
     * their cache check and member update.
     */
    public final synchronized void checkAndNotify(final long fromUid, final long groupId, final long eventId, final List<Long> memberIds, final List<String> userNames, final long ctime, final String extra) {
        final long myUid = SessionIdProvider.getUid();
        // The cache is used only when the uid is 0 or not among the added ids, and GroupCache
        // reports no sync needed. For example, uid 7 with added ids [7, 9] always goes to the
        // server request.
        if (0L == myUid || !memberIds.contains(myUid)) {
            GroupCache.getInstance();
            if (!GroupCache.needsSync(groupId)) {
                final GroupDetail groupInfo = GroupCache.getInstance().getGroupInfo(groupId);
                Set<Long> set;
                // With no cached group, the set is just the added ids and nothing is written to
                // the cache.
                if (groupInfo == null) {
                    set = new HashSet<>(memberIds);
                }
                else {
                    set = groupInfo.getMemberUids();
                    // The cached member set is extended with the new ids, and duplicates collapse
                    // because it is a Set.
                    set.addAll(memberIds);
                    // Insertion order follows memberIds, and a repeated id keeps a single entry.
                    // Each member's time is ctime / 1000 by integer division, so 12345 becomes 12.
                    final Map<Long, GroupMember> map = new LinkedHashMap<Long, GroupMember>();
                    for (final Long memberId : memberIds) {
                        final long longValue = memberId;
                        map.put(longValue, new GroupMember(longValue, ctime / 1000L));
                    }
                    GroupCache.getInstance().addMembers(groupId, map);
                }
                sendMemberAddedNotice(fromUid, groupId, eventId, ctime, memberIds, userNames, set, extra);
                // Returning here keeps the server request below from also running.
                return;
            }
        }
        // Otherwise load the group info from the server before notifying.
        Logger.warn(TAG, STRINGS[3]);
        new GroupInfoRequest(groupId, new GetGroupInfoCallback(false) {
            @Override
            public final void gotResult(final int responseCode, final String responseMessage, final GroupInfo info) {
                Set<Long> memberUids;
                if (responseCode == 0) {
                    // On success, the returned info, cast to GroupDetail, supplies the member set,
                    // and nothing is written to the cache here.
                    memberUids = ((GroupDetail) info).getMemberUids();
                } else {
                    // On failure, a cached group is extended with the added ids and updateMembers
                    // is called with an empty map. With no cached group, the set is just the added
                    // ids.
                    final GroupDetail cachedInfo = GroupCache.getInstance().getGroupInfo(groupId);
                    if (cachedInfo != null) {
                        memberUids = cachedInfo.getMemberUids();
                        memberUids.addAll(memberIds);
                        GroupCache.getInstance().updateMembers(groupId, new HashMap<>());
                    } else {
                        memberUids = new HashSet<>(memberIds);
                    }
                }
                // Uses the static entry point, which needs no handler instance.
                GroupMemberAddedHandler.notifyGroupMemberAdded(fromUid, groupId, eventId, ctime, memberIds, userNames, memberUids, extra);
            }
        }, true, true, true, false).execute();
    }
    
    public static void sendMemberAddedNotice(final long fromUid, final long groupId, final long eventId, final long ctime, final List<Long> memberIds, final List<String> userNames, final Set<Long> memberUids, final String extra) {
        // create may return null. In that case no conversation is created and nothing is sent.
        final GroupEventContent content = GroupEventContent.create(groupId, fromUid, EventNotificationContent.EventNotificationType.group_member_added, memberIds, userNames, memberUids);
        CacheEntry conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        final String[] strings = GroupMemberAddedHandler.STRINGS;
        // Unlike the owner and info handlers, only status 0 counts here. Being among the added
        // users does not override it.
        final int status = GroupHelper.getStatus(groupId, strings[1]);
        if (conversation == null && status == 0 && content != null) {
            conversation = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (conversation != null && status == 0 && content != null) {
            // extra comes from the event payload and is set on the content before the message is
            // built from it.
            content.setExtra(extra);
            // ctime and eventId fill the fifth and sixth arguments, matching the other group
            // handlers.
            final Message message = conversation.createEventMessage(content, "", strings[2], "", ctime, eventId, "");
            MessageSender.getInstance();
            // The getInstance result is unused. The message goes to the static dispatch with 0 and
            // strings[0].
            MessageSender.dispatch(0, strings[0], message);
        }
    }
    
}
