/*
 * Sends a PUT with a map of user fields for one user id, and in onBody applies the same values to
 * the local UserInfoManager record and reports success to a BasicCallback. checkLogin serializes
 * values to JSON and sends it with the session's auth header. onBody reads a number from the reply
 * under resultKey, applies the fields, then stores that number as the user's timestamp. The batch
 * flag chooses between writing the whole map at once and writing a single recognized field. Errors
 * are forwarded to the callback unchanged after the inherited handling.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.cache.manager.UserInfoManager;
import app.common.json.ContentParser;
import app.common.log.Logger;
import app.sdk.http.api.response.NetworkException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.ApiException;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.Map;

public class UserInfoUpdateTask extends RetryableTask {
    /**
     * When true, applyUserInfo passes the whole values map to updateFields instead of picking one
     * field.
     */
    public boolean batch;
    /**
     * Also passed to the superclass constructor; the dispatch calls in this class use this field.
     */
    public BasicCallback basicCallback;
    public Map<String, Object> values;
    public long userId;

    public UserInfoUpdateTask(long userId, Map<String, Object> values, boolean batch, BasicCallback basicCallback, boolean useCallback) {
        super(basicCallback, useCallback);
        this.userId = userId;
        this.values = values;
        this.batch = batch;
        this.basicCallback = basicCallback;
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        ApiResponse requestResult = super.checkLogin();
        if (requestResult != null) {
            return requestResult;
        }
        // The same map is read again by applyUserInfo, which looks up keys by UserInfo.Field
        // names.
        String content = ContentParser.toJson(this.values);
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        ApiResponse response = null;
        try {
            response = this.api.put(buildUrl(), content, auth);
            // The body is logged only when put returns normally; an ApiException skips this line
            // and takes its response from the exception.
            Logger.info(messages[1], messages[2] + response.body);
        } catch (ApiException e) {
            response = e.getResponse();
        } catch (NetworkException e2) {
        }
        return response;
    }

    @Override
    public void onError(int status, String desc) {
        super.onError(status, desc);
        ConfigGate.dispatch(this.basicCallback, status, desc);
    }

    @Override
    public void onBody(String data) {
        super.onBody(data);
        // The value under resultKey is read as a String and parsed to an int, so "1500" becomes
        // 1500, which applyUserInfo stores as the timestamp.
        applyUserInfo(Integer.valueOf((String) ContentParser.toMap(data).get(resultKey)));
        ConfigGate.dispatch(this.basicCallback, 0, messages[3]);
    }

    public final String buildUrl() {
        // Path is baseUrl, messages[0], then the decimal userId with nothing after it.
        return CacheConfig.baseUrl + messages[0] + this.userId;
    }

    public final void applyUserInfo(int timestamp) {
        if (this.batch) {
            UserInfoManager.getInstance().updateFields(this.userId, this.values);
        } else if (this.values.containsKey(UserInfo.Field.nickname.toString())) {
            UserInfoManager.getInstance().updateNickname(this.userId, (String) this.values.get(UserInfo.Field.nickname.toString()));
        } else if (this.values.containsKey(UserInfo.Field.birthday.toString())) {
            UserInfoManager.getInstance().updateBirthday(this.userId, (String) this.values.get(UserInfo.Field.birthday.toString()));
        } else if (this.values.containsKey(UserInfo.Field.gender.toString())) {
            // Gender must be held as an Integer in values; it is cast and turned into a
            // UserInfo.Gender before saving.
            UserInfoManager.getInstance().updateGender(this.userId, UserInfo.Gender.get((Integer) this.values.get(UserInfo.Field.gender.toString())));
        } else if (this.values.containsKey(UserInfo.Field.region.toString())) {
            UserInfoManager.getInstance().updateRegion(this.userId, (String) this.values.get(UserInfo.Field.region.toString()));
        } else if (this.values.containsKey(UserInfo.Field.signature.toString())) {
            UserInfoManager.getInstance().updateSignature(this.userId, (String) this.values.get(UserInfo.Field.signature.toString()));
        } else if (this.values.containsKey(UserInfo.Field.address.toString())) {
            UserInfoManager.getInstance().updateAddress(this.userId, (String) this.values.get(UserInfo.Field.address.toString()));
        } else if (this.values.containsKey(UserInfo.Field.extras.toString())) {
            // Extras are serialized back into a JSON string before saving.
            UserInfoManager.getInstance().updateExtras(this.userId, ContentParser.toJson(this.values.get(UserInfo.Field.extras.toString())));
        }
        // The timestamp is updated in every case, even when no recognized key matched.
        UserInfoManager.getInstance().updateTimestamp(this.userId, timestamp);
    }

    public static final String[] messages;
    public static final String resultKey;

    static {
        // Decodes the obfuscated string table.
        String[] table = new String[4];
        String key = null;
        String encoded = "";
        // Stage starts at 3, so the first decoded string becomes resultKey. Stage -1 then fills
        // slot 0, and stages 0 to 2 fill slots 1 to 3, the last one leaving the outer loop.
        int stage = 3;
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 121 : 19 : 13 : 125 : 37));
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
                            break decode;
                        case 3:
                            key = decoded;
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
        resultKey = key;
        messages = table;
    }
}
