/* Stand-in for the IM SDK's event: chat-room messages arrived. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageEvent {
    private final int responseCode;
    private final String responseDesc;
    private final List<Message> messages;

    public ChatRoomMessageEvent(int responseCode, String responseDesc, List<? extends Message> messages) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.messages = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
