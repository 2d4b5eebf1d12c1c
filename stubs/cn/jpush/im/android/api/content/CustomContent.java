/* Stand-in for the IM SDK's custom (key/value) content. */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private Map<String, String> values = new HashMap<>();

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
