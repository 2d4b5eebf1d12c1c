/*
 * Reacts to a group-information change event. The label is parsed into a group event message. A
 * max-member-count or group-type change is written straight into GroupCache, while any other type
 * or an unparsable label leads to a GroupInfoRequest for the group. Afterwards a group event
 * notice is placed in the group conversation, which is created when allowed, and handed to
 * MessageSender. STRINGS, filled once by the static initializer, supplies the ContentValues keys,
 * log text and dispatch arguments used along the way.
 */
package app.im.handler;

import android.content.ContentValues;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;

import app.cache.SessionIdProvider;
import app.cache.GroupHelper;
import app.message.send.MessageSender;
import app.cache.model.CacheEntry;
import app.cache.model.GroupEventContent;
import app.net.task.GroupEventMessage;
import app.net.task.GroupInfoRequest;
import app.proto.messages.MetricBatch;
import app.cache.manager.ConversationManager;
import app.cache.manager.GroupCache;
import app.message.send.MessageParser;
import app.common.log.Logger;

import java.util.List;

public class GroupInfoUpdatedHandler extends EventHandler
{
    /**
     * Six entries, filled in slot order 0 to 5. [0] is the warning text, [1] the dispatch
     * argument, [2] and [4] the ContentValues keys for group type and max member count, [3] the
     * createEventMessage argument and [5] the GroupHelper.getStatus argument.
     */
    public static final String[] STRINGS;
    /**
     * Log tag set to the simple class name, assigned at the end of the static initializer.
     */
    public static final String TAG;
    
    public GroupInfoUpdatedHandler(final MetricBatch event) {
        super(event);
    }
    
    // Decodes the string table with a rotating five-value XOR key.
    static {
        final String[] strings = new String[6];
        String encoded = "";
        // stage selects which branch stores the next decoded string. Starting at -1 falls through
        // to the innermost else, which fills slot 0.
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
                        chars[pos] = (char) (ch ^ (keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 119 : 47 : 109 : 101 : 81));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    // pos advances by one character per pass, so each character is XORed once
                    // before the length check runs again.
                    pos = keyIndex;
                    decoding = 0;
                    continue;
                }
                if (length <= pos) {
                    // Once every character is processed, the result is interned and stored in the
                    // current slot, and then stage and slot move on.
                    final String decoded = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                if (stage != 3) {
                                    if (stage == 4) {
                                        strings[slot] = decoded;
                                        // Reached on the sixth string, after slots 0 to 4 are
                                        // filled. Only here are STRINGS and TAG assigned, because
                                        // final statics must be set exactly once.
                                        STRINGS = strings;
                                        TAG = GroupInfoUpdatedHandler.class.getSimpleName();
                                        break outer;
                                    }
                                    strings[slot] = decoded;
                                    // Each stored string resets the input and moves to the next
                                    // stage, so stages -1, 0, 1, 2, 3, 4 fill slots 0, 1, 2, 3, 4,
                                    // 5.
                                    encoded = "";
                                    stage = 0;
                                    slot = 1;
                                } else {
                                    strings[slot] = decoded;
                                    slot = 5;
                                    encoded = "";
                                    stage = 4;
                                }
                            } else {
                                strings[slot] = decoded;
                                encoded = "";
                                stage = 3;
                                slot = 4;
                            }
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
                    // Leaves the inner loop so the outer loop starts over with the next input.
                    break;
                }
                decoding = 1;
            }
        }
    }
    
    @Override
    public final void handleEvent(final List<String> list) {
        // getDuration is used as the group id and getSampleIdsList as the target users. contains
        // is true when the logged-in user is among them.
        final long groupId = this.event.getDuration();
        final boolean contains = this.event.getSampleIdsList().contains(SessionIdProvider.getUid());

        // The conversation is looked up first, so that a missing one can be created further down
        // under the status rule.
        CacheEntry conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        final String[] strings = GroupInfoUpdatedHandler.STRINGS;
        // A status of 0, or the current user being a target, is what allows the notice to be
        // written further down.
        final int status = GroupHelper.getStatus(groupId, strings[5]);
        final GroupEventMessage groupEventMessage = MessageParser.parseGroupEvent(this.event.getLabel().h());
        // Stays empty when the label does not parse, and is still passed into the notice content.
        String value = "";
        // Defaults to a generic info update. Only the two typed cases below replace it.
        EventNotificationContent.EventNotificationType group_info_updated = EventNotificationContent.EventNotificationType.group_info_updated;
        Label_0399: {
            if (groupEventMessage != null) {
                value = groupEventMessage.value;
                final GroupEventMessage.GroupEventType typeFromValue = GroupEventMessage.GroupEventType.getTypeFromValue(groupEventMessage.type);
                if (typeFromValue != null) {
                    // Only two types are handled locally. Any other recognized type falls out of
                    // the switch and, like an unknown type, reaches the GroupInfoRequest below.
                    switch (typeFromValue) {
                        case group_max_member_count_changed: {
                            group_info_updated = EventNotificationContent.EventNotificationType.group_max_member_count_changed;
                            try {
                                final ContentValues contentValues = new ContentValues();
                                // The value must be a decimal integer. For example, "500" stores
                                // 500 under strings[4], while "abc" raises NumberFormatException,
                                // logs strings[0] and leaves the cache unchanged, though the typed
                                // notice can still go to an existing conversation.
                                contentValues.put(strings[4], Integer.parseInt(value));
                                GroupCache.getInstance().updateGroup(groupId, contentValues);
                                // Leaving the labelled block skips the GroupInfoRequest, because
                                // the new value has already been written to the cache.
                                break Label_0399;
                            }
                            catch (NumberFormatException ex) {
                                Logger.warn(GroupInfoUpdatedHandler.TAG, strings[0]);
                                break Label_0399;
                            }
                        }
                        case group_type_changed: {
                            group_info_updated = EventNotificationContent.EventNotificationType.group_type_changed;
                            try {
                                final ContentValues contentValues2 = new ContentValues();
                                // Same rule as the max-count case, but the parsed value is stored
                                // under strings[2].
                                contentValues2.put(strings[2], Integer.parseInt(value));
                                GroupCache.getInstance().updateGroup(groupId, contentValues2);
                                break Label_0399;
                            }
                            catch (NumberFormatException ex2) {
                                Logger.warn(GroupInfoUpdatedHandler.TAG, strings[0]);
                                break Label_0399;
                            }
                        }
                    }
                }
                // Types without a local cache update instead execute a GroupInfoRequest for the
                // group, with a null callback and a false flag.
                final GroupInfoRequest groupInfoRequest = new GroupInfoRequest(groupId, null, false);
                groupInfoRequest.execute();
            }
            else {
                // The same request runs when the label does not parse, so an unreadable label
                // still leads to a request for the group.
                final GroupInfoRequest groupInfoRequest2 = new GroupInfoRequest(groupId, null, false);
                groupInfoRequest2.execute();
            }
        }
        // A max-member-count change never creates a conversation; it only adds a notice to one
        // that already exists. For example, with status 1 and the user not a target, no
        // conversation is created and nothing is sent.
        if (conversation == null && (status == 0 || contains) && group_info_updated != EventNotificationContent.EventNotificationType.group_max_member_count_changed) {
            conversation = ConversationManager.getInstance().createGroupConversation(groupId);
        }
        if (conversation != null && (status == 0 || contains)) {
            // getEndTime is passed as the second content argument, and contains tells the content
            // whether the current user is a target.
            final GroupEventContent groupEventContent = new GroupEventContent(groupId, this.event.getEndTime(), group_info_updated, contains, value);
            // getMinTime and getStartTime fill the fifth and sixth arguments, in the same
            // positions as ctime and eventId in the other group handlers.
            final Message message = conversation.createEventMessage(groupEventContent, "", strings[3], "", this.event.getMinTime(), this.event.getStartTime(), "");
            MessageSender.getInstance();
            // The getInstance result is unused. The message is handed to the static dispatch with
            // 0 and strings[1].
            MessageSender.dispatch(0, strings[1], message);
        }
    }
}
