/* Stand-in for the IM SDK's compound content (several media parts). */
package cn.jpush.im.android.api.content;

public abstract class CompoundContent extends MessageContent {
    public abstract boolean isUploadFinished();
}
