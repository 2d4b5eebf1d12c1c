/*
 * Builds an unknown-type ChatMessage from a raw server string and its header values in one call.
 * The raw text goes to extra, the status follows the direction, and haveRead becomes 1 or 0.
 * prepare is not called, so atList stays null and content is unset.
 */
package app.cache.proto.convert;

import app.cache.model.ChatMessage;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

/**
 * Builds a message from its raw server form. A content type this client does not know stays
 * unknown, and the raw form is kept in extra so that a later version can read it.
 */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static ChatMessage createMessage(String raw, MessageDirect direct, long createTime, long serverId,
                                            int flag, long unreceiptMtime, Object target, boolean haveRead) {
        ChatMessage message = new ChatMessage();
        message.extra = raw;
        message.setContentType(ContentType.unknown);
        message.setContentTypeName(ContentType.unknown.toString());
        message.setDirect(direct);
        // The send direction gives send_success; any other direction, including null, gives
        // receive_success.
        message.setStatus(direct == MessageDirect.send ? MessageStatus.send_success : MessageStatus.receive_success);
        message.setCreateTime(createTime);
        message.setServerMessageId(serverId);
        message.setFlag(flag);
        message.setUnreceiptMtime(unreceiptMtime);
        message.setTargetInfo(target);
        message.setHaveRead(haveRead ? 1 : 0);
        return message;
    }
}
