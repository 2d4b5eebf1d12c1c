/* Stand-in for the IM SDK's message states. */
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, send_cancelled, receive_going, receive_success, receive_fail
}
