/*
 * Posts MyInfoUpdatedEvent with the freshly cached profile when the changed uid is the signed-in
 * user's. userName and appKey are not read.
 */
package app.im.cache.util;

import cn.jpush.im.android.api.event.MyInfoUpdatedEvent;

import app.cache.SessionIdProvider;
import app.cache.manager.UserInfoManager;
import core.event.EventBus;

/** A cached profile changed: when it is the current user's, MyInfoUpdatedEvent is posted. */
public final class UserChangeNotifier {
    private UserChangeNotifier() {
    }

    public static void notifyUserChanged(String userName, String appKey, long uid) {
        // The zero check means a uid of 0 never posts, even when getUserId also returns 0.
        if (uid != 0 && uid == SessionIdProvider.getUserId()) {
            EventBus.getInstance().post(new MyInfoUpdatedEvent(UserInfoManager.getInstance().getUser(uid)));
        }
    }
}
