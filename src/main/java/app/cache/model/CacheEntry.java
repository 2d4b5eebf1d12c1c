/*
 * Holds one cached conversation's row values and reaches its messages through MessageStore, keyed
 * by the message table name, target id and type. Every message read or write is skipped when
 * msgTableName is null. In that case the message getters return null and status changes stay in
 * memory. createEventMessage builds a received message, stores it when a table exists, and then
 * moves the conversation's latest message forward through ConversationStore.
 */
package app.cache.model;

import app.cache.ConversationStore;
import app.cache.MessageStore;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

/** A conversation as the cache holds it: one row of the conversation table and its message table. */
public class CacheEntry extends Conversation {
    private String id;
    private ConversationType type;
    private String targetId;
    private String targetAppKey;
    private String title;
    private String extra;
    private String avatarPath;
    /**
     * Null means this conversation has no message table, and every MessageStore call in this class
     * is then skipped.
     */
    private String msgTableName;
    private String keyTableName;
    /**
     * Overwritten with the create time of each message stored through createEventMessage, whether
     * or not that time is newer than the current value.
     */
    private long lastMsgDate;
    private long updateTime;
    private int unReadMsgCnt;
    private ContentType latestType;
    private String latestText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConversationType getType() {
        return type;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Builds a File from the stored path without checking that it exists; a null path gives null.
     */
    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getMsgTableName() {
        return msgTableName;
    }

    public void setMsgTableName(String msgTableName) {
        this.msgTableName = msgTableName;
    }

    public String getKeyTableName() {
        return keyTableName;
    }

    public void setKeyTableName(String keyTableName) {
        this.keyTableName = keyTableName;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public void setUnReadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public ContentType getLatestType() {
        return latestType;
    }

    public void setLatestType(ContentType latestType) {
        this.latestType = latestType;
    }

    public String getLatestText() {
        return latestText;
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    /**
     * Null without a message table; otherwise MessageStore looks up the latest message by this
     * conversation's target id and type in its table.
     */
    public Message getLatestMessage() {
        return msgTableName == null ? null : MessageStore.getLatestMessage(targetId, type, msgTableName);
    }

    /**
     * Follows the same null rule as getLatestMessage, and looks only in this conversation's own
     * table.
     */
    public Message getMessage(int messageId) {
        return msgTableName == null ? null : MessageStore.getMessageById(messageId, targetId, type, msgTableName);
    }

    public void updateMessageStatus(Message message, MessageStatus status) {
        // The message must be a ChatMessage, or the cast throws ClassCastException before anything
        // changes.
        ChatMessage chatMessage = (ChatMessage) message;
        // The in-memory status changes even when there is no table to write to, so the object and
        // a stored row are updated only together when msgTableName is set.
        chatMessage.setStatus(status);
        if (msgTableName != null) {
            MessageStore.updateStatus(msgTableName, chatMessage.getId(), status);
        }
    }

    /** Stores a received event message in this conversation and makes it the latest one. */
    public Message createEventMessage(MessageContent content, String fromName, String fromId, String fromAppKey,
                                      long createTime, long serverMessageId, String extra) {
        ChatMessage message = new ChatMessage();
        message.setContent(content);
        message.setContentType(content.getContentType());
        // The type name is the enum's toString, kept alongside the type itself.
        message.setContentTypeName(content.getContentType().toString());
        message.setFromName(fromName);
        message.setFromID(fromId);
        message.setFromAppKey(fromAppKey);
        // Always recorded as received with receive_success; the caller cannot choose another
        // direction or status.
        message.setDirect(MessageDirect.receive);
        message.setStatus(MessageStatus.receive_success);
        message.setCreateTime(createTime);
        message.setServerMessageId(serverMessageId);
        // extra is written straight to the public field because ChatMessage has no setter for it.
        message.extra = extra;
        message.setTargetID(targetId);
        message.setTargetAppKey(targetAppKey);
        message.setTargetType(type);
        // prepare fills what is still unset: atList becomes an empty list and flag becomes 0,
        // while status and content type were already set above.
        message.prepare();
        // Without a table, the message is not stored and keeps id 0, yet it still becomes the
        // conversation's latest message below. A null row id from saveMessage also leaves id 0.
        if (msgTableName != null) {
            Long rowId = MessageStore.saveMessage(message, msgTableName);
            if (rowId != null) {
                message.setId(rowId.intValue());
            }
        }
        // The in-memory date is set before ConversationStore writes the latest message, so both
        // carry createTime.
        lastMsgDate = createTime;
        ConversationStore.updateLatestMessage(type, targetId, targetAppKey, message);
        return message;
    }
}
