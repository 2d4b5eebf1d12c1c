/*
 * Provides the shared request lifecycle for HTTP tasks. execute or schedule hands run to a DbTask;
 * run calls the subclass's checkLogin, which sends the request, and passes its response to
 * onResult. onResult sends 2xx bodies to onBody and onBytes and other statuses to onError with a
 * code. A null response means a network failure and is retried. shouldRetry retries server errors
 * and answers a 401 with one inline LoginTask, guarded by the static loginInProgress2 that makes
 * other non-forced runs back off. Every retry sleeps and reruns on the same thread, and each entry
 * point first checks the cancel signal.
 */
package app.net.task;

import android.text.TextUtils;

import cn.jpush.im.api.BasicCallback;

import app.core.common.task.DbTask;
import app.sdk.common.concurrent.ThreadPool;
import app.common.log.Logger;
import app.sdk.common.util.CancelSignal;
import app.sdk.http.api.client.ApiClient;
import app.sdk.http.api.response.ApiResponse;
import app.cache.SessionIdProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RetryableTask {

    public static final String TAG = decode("");
    public static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };
    public ApiClient api;
    public BasicCallback callback;
    public CancelSignal cancelToken;
    /**
     * One executor is shared by every task started through execute.
     */
    public static final ExecutorService EXECUTOR = ThreadPool.create();
    public ApiResponse result;
    public DbTask<ApiResponse> future;
    public boolean async;
    /**
     * Counts retries that increment it; onResult and shouldRetry stop retrying once it reaches 3.
     */
    public int retryCount;

    public RetryableTask(BasicCallback callback, CancelSignal cancelToken, boolean async) {
        this.api = new ApiClient(SessionIdProvider.getSessionId());
        this.callback = null;
        this.async = false;
        this.retryCount = 0;
        this.callback = callback;
        // A never-cancelled signal stands in for null, so later checks need no null test.
        if (cancelToken == null) {
            this.cancelToken = new CancelSignal() {
                @Override
                public boolean isCancelled() {
                    return false;
                }
            };
        } else {
            this.cancelToken = cancelToken;
        }

        this.async = async;
    }

    public RetryableTask(BasicCallback callback, final boolean async) {
        this(callback, null, async);

    }

    // string constants are stored XOR-masked with a five-step key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * Subclasses call this first: a 401 when there is no session id, null otherwise.
     */
    public ApiResponse checkLogin() throws Exception {
        ApiResponse result = null;
        if (TextUtils.isEmpty(SessionIdProvider.getSessionId())) {
            result = new ApiResponse();
            result.code = 401;
        }
        return result;
    }

    public void onResult(ApiResponse result) throws Exception {

        if (result != null) {
            Logger.d(TAG, STRINGS[1] + result.code + STRINGS[4] + result.body);
            // When shouldRetry returns true, the rerun has already finished inside it, so this
            // stale response is not dispatched.
            if (shouldRetry(result)) {
                return;
            }
            if (result.code >= 200 && result.code < 300) {
                onBody(result.body);
                // Both hooks get the same 2xx response, so a subclass may use either the text or
                // the raw bytes.
                onBytes(result.data);
            } else if (result.code >= 300 && result.code < 400) {
                this.onError(871103, STRINGS[5]);
            } else {
                if (result.error != null && result.error.detail != null) {
                    this.onError(result.error.detail.code, result.error.detail.message);
                } else if (result.code < 0) {
                    this.onError(result.code, result.body);
                } else {
                    this.onError(871104, STRINGS[2]);
                }
            }
        } else if (retryCount < 3) {
            // A null response (network failure) is retried with backoff until retryCount reaches
            // 3, then reported as 871102.
            retry(this, true, false);
        } else {
            this.onError(871102, STRINGS[3]);
        }
    }

    // waits 2^retryCount seconds before running the task again
    public void retry(RetryableTask task, boolean inc, boolean force) {
        if (cancelToken.isCancelled()) {
            this.onError(871327, STRINGS[0]);
            return;
        }
        if (inc) {
            task.retryCount++;
        }
        try {
            // With retryCount 1, 2 and 3 the waits are 2, 4 and 8 seconds; a retry with inc false
            // at count 0 waits 1 second. An interrupt only cuts the wait short.
            Thread.sleep((long) (Math.pow(2.0, task.retryCount) * 1000));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The rerun is nested in the current call, so the caller stays blocked until the whole
        // retry chain ends.
        task.run(force);
    }

    public void onBody(String response) {
        //Implementation is reserved to subclass
    }

    public void onBytes(byte[] bytes) {
        //Implementation is reserved to subclass
    }

    public void onError(int code, String msg) {
        //Implementation is reserved to subclass
    }

    public final void execute() {
        if (cancelToken.isCancelled()) {
            onError(871327, STRINGS[0]);
            // A cancelled task still gets a completed future, so getFuture is not left null.
            future = DbTask.completed(null);
            return;
        }
        future = DbTask.callOn(new Callable<ApiResponse>() {
            @Override
            public ApiResponse call() throws Exception {
                run(false);
                return getResult(RetryableTask.this);
            }

        }, EXECUTOR);
        // When async is true the calling thread blocks here until the task ends.
        if (async) {
            try {
                future.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static ApiResponse getResult(RetryableTask t) {
        return t.result;
    }

    /**
     * Set by shouldRetry while its inline login runs and cleared by LoginTask; non-forced runs
     * wait while it is set.
     */
    public static AtomicBoolean loginInProgress2 = new AtomicBoolean(false);

    public final void run(Boolean force) {
        if (cancelToken.isCancelled()) {
            onError(871327, STRINGS[0]);
            return;
        }
        try {
            if (force || !loginInProgress2.get()) {
                Logger.d(TAG, this + STRINGS[6]);
                result = checkLogin();
                onResult(result);
            } else {
                Logger.d(TAG, STRINGS[7]);
                // The count is not incremented, so a task keeps waiting, 2^retryCount seconds per
                // step, for as long as the flag stays set or until it is cancelled.
                retry(this, false, false);
            }
        } catch (Exception e) {
            // Exceptions from checkLogin or onResult are printed and not passed on, so no callback
            // is made for them.
            e.printStackTrace();
        }
    }

    public final void schedule() {
        // Uses the same callable as execute but hands it to DbTask.callNow instead of EXECUTOR,
        // and never waits.
        future = DbTask.callNow(new Callable<ApiResponse>() {
            @Override
            public ApiResponse call() throws Exception {
                run(false);
                return getResult(RetryableTask.this);
            }

        });
    }

    public synchronized DbTask<ApiResponse> getFuture() {
        return future;
    }

    // server errors are retried; a 401 first triggers a single shared login
    public final boolean shouldRetry(ApiResponse result) {
        // With no user id nothing is retried, so the status goes to onResult's error branches.
        if (0 == SessionIdProvider.getUserId()) {
            return false;
        }
        int code = result.code;
        boolean ret = false;
        // Server errors retry with backoff until retryCount reaches 3, after which false lets
        // onResult report the error.
        if (code >= 500) {
            if (retryCount < 3) {
                retry(this, true, false);
                ret = true;
            }
        } else if (401 == code) {
            if (retryCount < 3) {
                // Only the first task to see the flag clear starts a login; others go straight to
                // the retry, where their rerun (forced false) waits until the flag clears.
                if (!loginInProgress2.get()) {
                    loginInProgress2.set(true);
                    LoginTask login = new LoginTask(null, cancelToken, false);
                    try {
                        // The login runs synchronously on this thread, so its result is in place
                        // before this task retries.
                        login.onResult(login.checkLogin());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LoginTask.resetLoginState();
                    }
                }
                // Reached whether or not this task ran the login, so every 401 within the limit
                // reruns the request.
                retry(this, true, false);
                ret = true;
            }
        }

        return ret;
    }
}
