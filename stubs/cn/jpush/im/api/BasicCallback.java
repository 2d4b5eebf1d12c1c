/* Stand-in for the IM SDK's result callback: the internals call gotResult, on the main thread when the callback asks for it. */
package cn.jpush.im.api;

public abstract class BasicCallback {
    private final boolean isRunInUIThread;

    public BasicCallback() {
        this(true);
    }

    public BasicCallback(boolean isRunInUIThread) {
        this.isRunInUIThread = isRunInUIThread;
    }

    public boolean isRunInUIThread() {
        return isRunInUIThread;
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
