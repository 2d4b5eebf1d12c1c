/* Stand-in for the IM SDK's per-message sending options (opaque to the internals). */
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
}
