/* Stand-in for the IM SDK's media content: uploaded once it holds a remote media id. */
package cn.jpush.im.android.api.content;

public abstract class MediaContent extends MessageContent {
    protected String mediaID;

    public boolean isFileUploaded() {
        return mediaID != null;
    }
}
