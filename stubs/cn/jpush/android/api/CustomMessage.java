/*
 * Stand-in for the JPush push SDK (cn.jpush.android, not served; needs JPush's servers): a custom
 * (pass-through) message.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String title;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "'}";
    }
}
