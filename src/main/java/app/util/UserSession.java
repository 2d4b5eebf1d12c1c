/*
 * Reads the current session from the key-value store: token, refresh token and tenant id under the
 * keys TokenRefresher writes, the user id, and the user profile parsed from JSON stored under
 * userInfoBean.
 */
package app.util;

import com.mineria.driver.bean.UserInfoBean;

public class UserSession {
    public static String getUserToken() {
        return KvStore.getMmkv().decodeString("userToken");
    }

    public static String getRefreshToken() {
        return KvStore.getMmkv().decodeString("refreshToken");
    }

    public static String getTenantId() {
        return KvStore.getMmkv().decodeString("tenantID");
    }

    public static String getUserId() {
        return KvStore.getMmkv().decodeString("userID");
    }

    public static UserInfoBean.DataBean getUserInfo() {
        return GsonUtils.fromJson(KvStore.getMmkv().decodeString("userInfoBean"), UserInfoBean.DataBean.class);
    }
}
