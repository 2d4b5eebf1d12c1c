/*
 * Fetches user records for the logged-in user, replaces the local user store with them and passes
 * them to a GetUserInfoListCallback. checkLogin returns early when the inherited check yields a
 * response or when buildUrl finds no usable user id; otherwise it sends an authenticated GET.
 * onBody calls resetAll, marks each parsed record and saves them all. onError falls back to any
 * cached users and reports those as a success. The async flag decides whether results go through
 * dispatchWithFlag or plain dispatch.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.cache.manager.UserInfoManager;
import app.cache.model.UserTargetInfo;
import app.common.json.ContentParser;
import app.common.log.Logger;
import app.sdk.http.api.response.NetworkException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.ApiException;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserInfoListTask extends RetryableTask {
    public UserInfoListTask(GetUserInfoListCallback callback, boolean useCallback) {
        super(callback, useCallback);
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        ApiResponse requestResult = super.checkLogin();
        if (requestResult != null) {
            return requestResult;
        }
        String url = buildUrl();
        // buildUrl gives null for a negative session user id, so this path logs and returns null
        // without sending a request.
        if (url == null) {
            Logger.info(TAG, messages[0]);
            return null;
        }
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        ApiResponse response = null;
        try {
            response = this.api.get(url, auth);
        } catch (ApiException e) {
            response = e.getResponse();
        } catch (NetworkException e2) {
        }
        return response;
    }

    @Override
    public void onError(int status, String desc) {
        super.onError(status, desc);
        // If UserInfoManager holds a cached list, the error is hidden: the callback gets status 0
        // and that list instead of status and desc.
        UserInfoManager.getInstance();
        List<UserInfo> infos = UserInfoManager.getCachedUsers();
        if (infos != null) {
            ConfigGate.dispatch(this.callback, 0, messages[1], infos);
        } else if (this.async) {
            ConfigGate.dispatchWithFlag(true, this.callback, status, desc);
        } else {
            ConfigGate.dispatch(this.callback, status, desc);
        }
    }

    @Override
    public void onBody(String data) {
        super.onBody(data);
        List<UserTargetInfo> models = (List) ContentParser.fromJson(data, new TypeToken<List<UserTargetInfo>>() {
        });
        // The order is resetAll first, then marking each record, then one saveUsers call over the
        // whole list with the given flags.
        UserInfoManager.getInstance().resetAll();
        for (UserTargetInfo u : models) {
            u.setMarked(true);
        }
        UserInfoManager.getInstance().saveUsers(models, true, false, false, true);
        if (this.async) {
            ConfigGate.dispatchWithFlag(true, this.callback, 0, messages[1], models);
        } else {
            ConfigGate.dispatch(this.callback, 0, messages[1], models);
        }
    }

    public final String buildUrl() {
        long uid = SessionIdProvider.getUserId();
        // Only negative ids are rejected: uid -1 logs a warning and yields null, while uid 0 still
        // produces a URL.
        if (0 > uid) {
            Logger.warn(TAG, messages[2]);
            return null;
        }
        // Path is baseUrl, then messages[4], the decimal uid, then messages[3].
        return CacheConfig.baseUrl + messages[4] + uid + messages[3];
    }

    public static final String TAG;
    public static final String[] messages;

    static {
        // Decodes the obfuscated string table.
        String[] table = new String[5];
        String tag = null;
        String encoded = "";
        // Stage starts at 4, so the first decoded string becomes TAG. Stage -1 then fills slot 0,
        // and stages 0 to 3 fill slots 1 to 4, the last one leaving the outer loop.
        int stage = 4;
        int slot = 0;

        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean pending = length <= 1;
            while (true) {
                if (pending) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each character is XORed with one of five constants, chosen by its
                        // position modulo 5.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 102 : 56 : 73 : 124 : 3));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = false;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            break;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 3;
                            slot = 4;
                            break;
                        case 3:
                            table[slot] = decoded;
                            break decode;
                        case 4:
                            tag = decoded;
                            stage = -1;
                            encoded = "";
                            break;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = true;
            }
        }
        TAG = tag;
        messages = table;
    }
}
