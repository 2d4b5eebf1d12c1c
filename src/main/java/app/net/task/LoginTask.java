/*
 * Logs in with the stored user id and token and saves the session id returned on success. It is
 * run inline by RetryableTask.shouldRetry when a request gets a 401. It keeps two static flags:
 * its own loginInProgress, and loginInProgress2, which shouldRetry sets to hold back other tasks.
 * checkLogin claims loginInProgress before sending. onResult releases both flags on every outcome
 * except a -101 reply or a retry, then reports to the callback if there is one.
 */
package app.net.task;

import android.text.TextUtils;

import cn.jpush.im.api.BasicCallback;

import app.common.log.Logger;
import app.sdk.common.util.CancelSignal;
import app.common.json.ContentParser;
import app.sdk.http.api.response.ApiException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.NetworkException;
import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.message.send.MessageParser;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoginTask extends RetryableTask {

    public static final String[] LOGIN_STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
    };
    /**
     * Set by checkLogin and cleared in onResult or resetLoginState; while it is set, further
     * checkLogin calls get a -101 reply instead of sending.
     */
    public static AtomicBoolean loginInProgress = new AtomicBoolean(false);

    public LoginTask(BasicCallback callback, CancelSignal cancelToken, boolean async) {
        super(callback, cancelToken, async);
    }

    // string constants are stored XOR-masked with a five-step key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * Called by shouldRetry when the inline login throws, so the flags do not stay set and block
     * every later task.
     */
    public static void resetLoginState() {
        loginInProgress.set(false);
        loginInProgress2.set(false);
    }

    @Override
    public synchronized ApiResponse checkLogin() throws Exception {
        ApiResponse result = null;
        // getAndSet claims the flag atomically, so only one caller posts; any other caller gets a
        // synthetic -101 response without a request.
        if (loginInProgress.getAndSet(true)) {
            result = new ApiResponse();
            result.code = -101;
            result.body = LOGIN_STRINGS[8];
            return result;
        }
        // Missing credentials give a null result, which onResult handles like a network failure:
        // it retries and finally reports 871102.
        if (TextUtils.isEmpty(SessionIdProvider.getUsername())
                || TextUtils.isEmpty(SessionIdProvider.getToken())) {
            result = null;
        } else {
            String body = MessageParser.buildBody(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getToken());
            try {
                result = api.post(buildUrl(), body);
            } catch (ApiException e) {
                result = e.getResponse();
            } catch (NetworkException e) {
                // a network failure leaves the result null
            }
        }
        return result;
    }

    @Override
    public void onResult(ApiResponse result) throws Exception {
        int code;
        String body;
        if (result != null) {
            Logger.i(LOGIN_STRINGS[3], LOGIN_STRINGS[5] + result.code);
            if (result.code >= 200 && result.code < 300) {
                body = LOGIN_STRINGS[7];
                Map resultNode = ContentParser.parse(result.body);
                // The session id is read from the JSON reply, and later tasks read it through
                // SessionIdProvider.
                SessionIdProvider.saveSessionId((String) resultNode.get(LOGIN_STRINGS[6]));
                code = 0;
            } else if (result.code >= 300 && result.code < 400) {
                code = 871103;
                body = LOGIN_STRINGS[1];
            } else {
                // A -101 reply also lands in this branch, so its callback receives either the
                // error detail or 871104.
                if (result.error != null && result.error.detail != null) {
                    code = result.error.detail.code;
                    body = result.error.detail.message;
                } else {
                    code = 871104;
                    body = LOGIN_STRINGS[0];
                }
            }

            // -101 means another login is running and still owns the flags
            if (result.code != -101) {
                loginInProgress.set(false);
                loginInProgress2.set(false);
            }

            // The callback is null when shouldRetry creates this login.
            if (callback != null) {
                callback.gotResult(code, body);
            }
        } else if (retryCount < 3) {
            // Only loginInProgress is cleared, so the retried checkLogin passes its own guard
            // while loginInProgress2 keeps other tasks waiting. Forcing the run keeps this login
            // from being held back by that same flag.
            loginInProgress.set(false);
            retry(this, true, true);
        } else {
            // After three retries both flags are released before the failure is reported, so
            // waiting tasks can proceed.
            loginInProgress.set(false);
            loginInProgress2.set(false);

            if (callback != null) {
                callback.gotResult(871102, LOGIN_STRINGS[2]);
            }
        }
    }

    public final String buildUrl() {
        return CacheConfig.apiBaseUrl
                + LOGIN_STRINGS[9];
    }
}
