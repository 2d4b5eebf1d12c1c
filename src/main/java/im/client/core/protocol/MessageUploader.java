/*
 * Gives every message send, whether single, group or chatroom, the same outcome through one
 * private send, and returns it as an UploadResult of code and description. The ids, options and
 * config passed in do not affect the result; only the cancel signal does.
 */
package im.client.core.protocol;

import app.cache.model.ChatMessage;
import app.sdk.common.util.CancelSignal;

import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * Hands a message to the IM server's long connection. That connection (and the server) is not
 * part of this program, so every send is refused with 871308 (not connected) and the queue moves
 * on; a connected transport would call MessageSender.finish on the server's ack.
 */
public final class MessageUploader {
    public static final int NOT_CONNECTED = 871308;

    private MessageUploader() {
    }

    /**
     * An immutable pair of result code and text. Its constructor is package-private, so only this
     * package creates results.
     */
    public static final class UploadResult {
        private final int code;
        private final String description;

        UploadResult(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * uid, message, options and config are accepted to match the transport's calling shape, but
     * only cancel reaches send.
     */
    public static UploadResult sendSingle(long uid, ChatMessage message, MessageSendingOptions options, Object config, CancelSignal cancel) {
        return send(cancel);
    }

    public static UploadResult sendGroup(long groupId, MessageSendingOptions options, ChatMessage message, Object config, CancelSignal cancel) {
        return send(cancel);
    }

    public static UploadResult sendChatroom(long roomId, ChatMessage message, Object config, CancelSignal cancel) {
        return send(cancel);
    }

    /**
     * Cancellation is checked first, so a cancelled send reports 871327 "cancelled" rather than
     * NOT_CONNECTED. A null signal counts as not cancelled.
     */
    private static UploadResult send(CancelSignal cancel) {
        if (cancel != null && cancel.isCancelled()) {
            return new UploadResult(871327, "cancelled");
        }
        return new UploadResult(NOT_CONNECTED, "no connection to the IM server");
    }
}
