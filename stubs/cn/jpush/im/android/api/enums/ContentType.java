/* Stand-in for the IM SDK's message content types. */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, video, file, custom, eventNotification, prompt, unknown
}
