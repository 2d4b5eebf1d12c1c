/*
 * Every create call hands out a new fixed pool of four threads, and shutting it down is up to the
 * caller.
 */
package app.sdk.common.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Threads of the IM REST calls. */
public final class ThreadPool {
    private ThreadPool() {
    }

    public static ExecutorService create() {
        return Executors.newFixedThreadPool(4);
    }
}
