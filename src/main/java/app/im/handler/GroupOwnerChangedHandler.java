/*
 * Handles a group owner change. The first target user id becomes the owner in GroupCache. A
 * group_owner_changed notice is then added to the group conversation when the group status is 0 or
 * the current user is a target, creating the conversation if needed. Otherwise the event is only
 * logged. STRINGS, filled by the static initializer, supplies the status argument, dispatch
 * arguments and log text.
 */
package app.im.handler;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import app.cache.SessionIdProvider;
import app.cache.GroupHelper;
import app.message.send.MessageSender;
import app.cache.model.CacheEntry;
import app.cache.model.GroupEventContent;
import app.proto.messages.MetricBatch;
import app.cache.manager.ConversationManager;
import app.cache.manager.GroupCache;
import app.common.log.Logger;

import java.util.List;

public class GroupOwnerChangedHandler extends EventHandler
{
    /**
     * Four entries, filled in slot order 0 to 3. [0] is the dispatch argument, [1] the info log
     * text, [2] the createEventMessage argument and [3] the getStatus argument.
     */
    public static final String[] STRINGS;
    /**
     * Log tag set to the simple class name once the table is complete.
     */
    public static final String TAG;
    
    public GroupOwnerChangedHandler(final MetricBatch event) {
        super(event);
    }
    
    // Decodes the string table with a rotating five-value XOR key.
    static {
        final String[] strings = new String[4];
        String encoded = "";
        // Stages -1, 0, 1, 2 store the decoded strings into slots 0, 1, 2, 3. The last stage also
        // assigns STRINGS and TAG.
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
                        chars[pos] = (char) (ch ^ (keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 106 : 127 : 70 : 76 : 40));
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
                                STRINGS = strings;
                                TAG = GroupOwnerChangedHandler.class.getSimpleName();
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
        // getEndTime is used as fromUid, getDuration as the group, getStartTime as the event id,
        // getSampleIdsList as the targets and getMinTime as ctime.
        final long fromUid = this.event.getEndTime();
        final long groupId = this.event.getDuration();
        final long eventId = this.event.getStartTime();
        final List<Long> toUidList = this.event.getSampleIdsList();
        final long ctime = this.event.getMinTime();

        // The first target user is the new owner.
        if (!toUidList.isEmpty()) {
            // An empty target list leaves the cached owner unchanged. Only index 0 is used, even
            // when several ids arrive.
            final long longValue = toUidList.get(0);
            GroupCache.getInstance().updateOwner(groupId, longValue);
        }

        boolean contains = false;
        if (toUidList.contains(SessionIdProvider.getUid())) {
            contains = true;
        }

        CacheEntry conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        final String[] strings = GroupOwnerChangedHandler.STRINGS;
        // Being the new owner or another target lets the notice through even when the status is
        // not 0.
        final int status = GroupHelper.getStatus(groupId, strings[3]);
        if (conversation == null && (status == 0 || contains)) {
            conversation = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (conversation != null && (status == 0 || contains)) {
            // The names come from the handler's list argument. No member set is passed, unlike in
            // the member-added notice.
            final GroupEventContent content = GroupEventContent.create(groupId, fromUid, EventNotificationContent.EventNotificationType.group_owner_changed, toUidList, list, null);
            // If create returns null, nothing is sent, but the method still returns without
            // logging.
            if (content != null) {
                final Message message = conversation.createEventMessage(content, "", strings[2], "", ctime, eventId, "");
                MessageSender.getInstance();
                MessageSender.dispatch(0, strings[0], message);
            }
            return;
        }
        // Reached when no conversation is available, or when the status is not 0 and the current
        // user is not a target.
        Logger.info(GroupOwnerChangedHandler.TAG, strings[1]);
    }

}
