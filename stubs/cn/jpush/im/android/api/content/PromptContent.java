/* Stand-in for the IM SDK's prompt content. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    private String promptText;

    public PromptContent(String promptText) {
        this.promptText = promptText;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }
}
