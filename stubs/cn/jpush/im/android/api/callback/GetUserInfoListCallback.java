/* Stand-in for the IM SDK's callback with a list of users. */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class GetUserInfoListCallback extends BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}
