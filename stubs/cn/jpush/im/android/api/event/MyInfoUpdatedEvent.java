/* Stand-in for the IM SDK's event: the current user's profile changed. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class MyInfoUpdatedEvent {
    private final UserInfo myInfo;

    public MyInfoUpdatedEvent(UserInfo myInfo) {
        this.myInfo = myInfo;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
