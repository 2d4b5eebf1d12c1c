/* Stand-in for the IM SDK's checked exception. */
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {
    public JMessageException(String message) {
        super(message);
    }
}
