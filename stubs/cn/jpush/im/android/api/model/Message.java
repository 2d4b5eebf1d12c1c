/* Stand-in for the IM SDK's public message type; the internals' app.cache.model.ChatMessage extends it. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

public abstract class Message {
    public abstract MessageContent getContent();

    public abstract ContentType getContentType();

    public abstract long getCreateTime();
}
