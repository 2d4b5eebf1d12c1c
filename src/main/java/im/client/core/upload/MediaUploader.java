/*
 * Reports the outcome of a media upload to a BasicCallback through ConfigGate.dispatch. The
 * outcome is always a refusal code and text, and no bytes are sent.
 */
package im.client.core.upload;

import app.cache.model.ChatMessage;
import app.message.send.ConfigGate;
import app.sdk.common.util.CancelSignal;

import cn.jpush.im.api.BasicCallback;

/**
 * Uploads a message's media to the IM server's file store before the message is sent. That
 * store is not part of this program: the upload is refused with 871308 (not connected).
 */
public final class MediaUploader {
    private MediaUploader() {
    }

    public static void upload(ChatMessage message, BasicCallback callback, CancelSignal cancel) {
        // A null signal counts as not cancelled. After a cancelled signal the early return keeps
        // the callback from also receiving 871308, so it gets exactly one result.
        if (cancel != null && cancel.isCancelled()) {
            ConfigGate.dispatch(callback, 871327, "cancelled");
            return;
        }
        ConfigGate.dispatch(callback, 871308, "no connection to the IM server");
    }
}
