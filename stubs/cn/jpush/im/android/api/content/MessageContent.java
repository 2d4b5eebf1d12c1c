/* Stand-in for the IM SDK's message content base: JSON through Gson, the concrete class chosen by content type. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.Gson;

public abstract class MessageContent {
    static final Gson GSON = new Gson();

    public String toJson() {
        return GSON.toJson(this);
    }

    public abstract ContentType getContentType();

    public static MessageContent fromJson(String json, ContentType type) {
        Class<? extends MessageContent> c;
        switch (type) {
            case text: c = TextContent.class; break;
            case prompt: c = PromptContent.class; break;
            case custom: c = CustomContent.class; break;
            case eventNotification: c = EventNotificationContent.class; break;
            // Other content types, such as image, voice or file, give null here, while the SDK
            // parses those too.
            default: return null;
        }
        return GSON.fromJson(json, c);
    }
}
