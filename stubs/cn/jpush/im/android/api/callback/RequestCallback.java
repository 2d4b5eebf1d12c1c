/* Stand-in for the IM SDK's callback with a result value. */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class RequestCallback<T> extends BasicCallback {
    public RequestCallback() {
    }

    public RequestCallback(boolean isRunInUIThread) {
        super(isRunInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, T result);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}
