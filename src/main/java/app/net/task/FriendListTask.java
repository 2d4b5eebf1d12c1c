/*
 * Fetches a JSON list of entries for the user id it is built with and hands their users to a
 * RequestCallback. checkLogin first defers to the inherited check, then sends an authenticated GET
 * and returns whatever response it got. onBody turns a body string into a sorted UserInfo list,
 * and onError forwards a status and description unchanged. Both report through
 * ConfigGate.dispatch, with status 0 marking success. The static block fills the messages table
 * that supplies the URL pieces and the success text.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.common.json.ContentParser;
import app.sdk.http.api.response.NetworkException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.ApiException;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListTask extends RetryableTask {
    public long userId;

    public FriendListTask(long userId, RequestCallback<List<UserInfo>> callback, boolean useCallback) {
        super(callback, useCallback);
        this.userId = userId;
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        // A non-null result from the inherited check is returned as is, so no request is sent in
        // that case.
        ApiResponse requestResult = super.checkLogin();
        if (requestResult != null) {
            return requestResult;
        }
        String url = buildUrl();
        // The header comes from the current session's user id and credential, not from userId, so
        // the request is made as the logged-in user.
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        ApiResponse response = null;
        try {
            response = this.api.get(url, auth);
        } catch (ApiException e) {
            // An ApiException still yields the response it carries, so the caller gets that
            // instead of null; a NetworkException leaves response null.
            response = e.getResponse();
        } catch (NetworkException e2) {
        }
        return response;
    }

    @Override
    public void onError(int status, String desc) {
        ConfigGate.dispatch(this.callback, status, desc);
    }

    @Override
    public void onBody(String data) {
        List<UserInfo> result = new ArrayList<>();
        // A null or empty body skips parsing and reports success with an empty list.
        if (!(data == null || data.isEmpty())) {
            List<FriendEntry> models = (List) ContentParser.fromJson(data, new TypeToken<List<FriendEntry>>() {
            });
            // Entries are ordered by ConfigGate.EntryComparator before their users are copied out,
            // so the callback sees that order.
            Collections.sort(models, new ConfigGate.EntryComparator());
            for (FriendEntry info : models) {
                result.add(info.user);
            }
        }
        ConfigGate.dispatch(this.callback, 0, messages[2], result);
    }

    public final String buildUrl() {
        // Path is baseUrl, then messages[1], the decimal userId, then messages[0].
        return CacheConfig.baseUrl + messages[1] + this.userId + messages[0];
    }

    public static final String[] messages;

    static {
        // Decodes the obfuscated string table.
        String[] table = new String[3];
        String encoded = "";
        int stage = -1;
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 109 : 41 : 25 : 27 : 15));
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
                    // Stage picks the slot: starting at -1, the default branch fills slot 0, stage
                    // 0 fills slot 1, and stage 1 fills slot 2 and leaves the outer loop.
                    switch (stage) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            break decode;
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
        messages = table;
    }
}
