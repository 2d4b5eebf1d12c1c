/*
 * Refreshes the logged-in user's profile. JMessageClient is asked for the user info of the session
 * user name, and a successful non-null result is posted on the event bus as a MyInfoUpdatedEvent.
 */
package app.im.handler;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MyInfoUpdatedEvent;
import cn.jpush.im.android.api.model.UserInfo;

import app.cache.SessionIdProvider;
import app.proto.messages.MetricBatch;
import core.event.EventBus;

public final class MyInfoUpdatedHandler extends ActionHandler {
    public MyInfoUpdatedHandler(final MetricBatch event) {
        super(event);
    }
    
    @Override
    public final void handle() {
        JMessageClient.getUserInfo(SessionIdProvider.getUserName(), new GetUserInfoCallback() {
            @Override
            public final void gotResult(final int responseCode, final String responseMessage, final UserInfo info) {
                // A non-zero code or a null info is dropped; nothing is posted or retried.
                if (responseCode == 0 && info != null) {
                    EventBus.getInstance().post(new MyInfoUpdatedEvent(info));
                }
            }
        });
    }
}
