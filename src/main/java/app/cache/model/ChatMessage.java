/*
 * Carries one message's values: sender, target, direction, status, content, receipt counts and
 * flags. prepare fills defaults for fields a stored row may leave unset. copyStateFrom merges the
 * delivery progress of another copy of the same message into this one. The fields are plain and
 * unsynchronized, so a message shared between threads needs outside locking.
 */
package app.cache.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

/** A message as the cache stores it: one row of a conversation's message table. */
public class ChatMessage extends Message {
    /** The raw server form of a message whose content type this client does not know. */
    public String extra;
    /**
     * Local id. It stays 0 until a stored row id is set, as CacheEntry.createEventMessage does
     * after saveMessage.
     */
    private int id;
    private long serverMessageId;
    private String fromName;
    private String fromID;
    private String fromAppKey;
    private MessageDirect direct;
    private MessageStatus status;
    private List<Long> atList;
    /**
     * Boxed so prepare can tell an unset flag (null) from 0. setFlag takes an int, so only prepare
     * or setFlag make it non-null.
     */
    private Integer flag;
    /**
     * Kept as an int; haveRead() treats any non-zero value as read, so 2 reads as true just like
     * 1.
     */
    private int haveRead;
    private int unreceiptCnt;
    private long unreceiptMtime;
    private MessageContent content;
    private ContentType contentType;
    private String contentTypeName;
    private long createTime;
    private String targetID;
    private String targetAppKey;
    private ConversationType targetType;
    private Object targetInfo;

    /** Fills the fields a stored row may leave empty. */
    public void prepare() {
        // Each default applies only when the field is null, so a value set earlier is kept, and a
        // second call to prepare changes nothing.
        if (status == null) {
            status = MessageStatus.created;
        }
        if (atList == null) {
            atList = new ArrayList<>();
        }
        if (flag == null) {
            flag = 0;
        }
        if (contentType == null) {
            contentType = ContentType.unknown;
        }
    }

    /** Takes over the state another copy of the same message has reached. */
    public void copyStateFrom(ChatMessage other) {
        // Copies only id, server id, status, content, create time and the receipt fields. Sender,
        // target, direction, flag, atList and haveRead keep this message's values. content is
        // shared by reference, not duplicated.
        id = other.id;
        serverMessageId = other.serverMessageId;
        status = other.status;
        content = other.content;
        createTime = other.createTime;
        unreceiptCnt = other.unreceiptCnt;
        unreceiptMtime = other.unreceiptMtime;
    }

    /**
     * Same effect as setStatus.
     */
    public void updateStatus(MessageStatus status) {
        this.status = status;
    }

    @Override
    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getFromAppKey() {
        return fromAppKey;
    }

    public void setFromAppKey(String fromAppKey) {
        this.fromAppKey = fromAppKey;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setDirect(MessageDirect direct) {
        this.direct = direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /**
     * Null until prepare or setAtList runs. The list itself is returned, so a caller's changes to
     * it reach this message.
     */
    public List<Long> getAtList() {
        return atList;
    }

    public void setAtList(List<Long> atList) {
        this.atList = atList;
    }

    /**
     * May return null before prepare or setFlag has run.
     */
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean haveRead() {
        return haveRead != 0;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public long getUnreceiptMtime() {
        return unreceiptMtime;
    }

    public void setUnreceiptMtime(long unreceiptMtime) {
        this.unreceiptMtime = unreceiptMtime;
    }

    public String getTargetID() {
        return targetID;
    }

    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public void setTargetType(ConversationType targetType) {
        this.targetType = targetType;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }
}
