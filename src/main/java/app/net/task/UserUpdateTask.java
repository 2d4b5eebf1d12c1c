/*
 * Sends one key/value pair for a user id as a JSON PUT, and in onBody stores the value as the
 * session credential before reporting success to a BasicCallback. The constructor passes both key
 * and value through MessageParser.encode, so the request and the stored credential both use the
 * encoded forms. checkLogin builds a two-entry map under messages[4] and messages[6], serializes
 * it and sends it with the current session auth. onError forwards the status and description after
 * the inherited handling.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.common.json.ContentParser;
import app.common.log.Logger;
import app.sdk.http.api.response.NetworkException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.ApiException;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.Map;

public class UserUpdateTask extends RetryableTask {
    public BasicCallback basicCallback;
    public String key;
    public String value;
    public long userId;

    public UserUpdateTask(String key, String value, long userId, BasicCallback basicCallback, boolean useCallback) {
        super(basicCallback, useCallback);
        this.basicCallback = basicCallback;
        // Encoding happens once here; checkLogin and onBody use these encoded fields directly.
        this.key = MessageParser.encode(key);
        this.value = MessageParser.encode(value);
        this.userId = userId;
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        ApiResponse requestResult = super.checkLogin();
        if (requestResult != null) {
            return requestResult;
        }
        Map<String, Object> config = new HashMap<>();
        config.put(messages[4], this.key);
        config.put(messages[6], this.value);
        String content = ContentParser.toJson(config);
        // Auth uses the credential still in effect; the new value replaces it only in onBody.
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        ApiResponse response = null;
        try {
            response = this.api.put(buildUrl(), content, auth);
            // The body is logged only when put returns normally; an ApiException takes its
            // response from the exception instead.
            Logger.info(messages[5], messages[3] + response.body);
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
        // From here on, any task that builds auth from SessionIdProvider.getCredential sends this
        // encoded value.
        SessionIdProvider.setCredential(this.value);
        ConfigGate.dispatch(this.basicCallback, 0, messages[0]);
    }

    public final String buildUrl() {
        // Path is baseUrl, then messages[2], the decimal userId, then messages[1].
        return CacheConfig.baseUrl + messages[2] + this.userId + messages[1];
    }

    public static final String[] messages;

    static {
        // Decodes the obfuscated string table.
        String[] table = new String[7];
        String encoded = "";
        // Starting at stage -1, the default branch fills slot 0, and stages 0 to 5 fill slots 1 to
        // 6 in turn; stage 5 leaves the outer loop.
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 112 : 56 : 33 : 113 : 117));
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
                            encoded = "";
                            stage = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = decoded;
                            slot = 6;
                            encoded = "";
                            stage = 5;
                            break;
                        case 5:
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
