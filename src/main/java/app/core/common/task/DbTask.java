/*
 * Carries one result that completes once, with a value or an exception, and then runs the
 * continuations queued on it. Completion and queueing share one lock. A continuation added before
 * completion waits in the list, while one added after runs at once on the adding thread. Each
 * continuation method returns a new task that completes from the callback's outcome, so chains are
 * built by calling these methods in order. Cancellation is an error of type CancellationException.
 */
package app.core.common.task;

import app.cache.DbDefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A result that arrives later: completed with a value or an error, it runs the continuations
 * registered on it (continueWith, continueWithTask, onSuccess, map).
 */
public class DbTask<T> {
    /** Runs a continuation on the thread that completes the task. */
    public static final Executor IMMEDIATE = Runnable::run;
    /**
     * Unbounded cached pool used only by fire. Its idle threads are reused, and nothing here shuts
     * the pool down.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception error;
    /**
     * Set to null on completion. whenDone adds to it only while complete is false and the lock is
     * held, so it is never touched after that.
     */
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> DbTask<T> forResult(T value) {
        DbTask<T> task = new DbTask<>();
        task.setResult(value);
        return task;
    }

    public static <T> DbTask<T> forValue(T value) {
        return forResult(value);
    }

    public static <T> DbTask<T> completed(T value) {
        return forResult(value);
    }

    public static <T> DbTask<T> forError(Exception error) {
        DbTask<T> task = new DbTask<>();
        task.setError(error);
        return task;
    }

    /**
     * With IMMEDIATE, the callable runs inside this call, so the returned task is already
     * complete; with a pool, it may still be pending.
     */
    public static <T> DbTask<T> call(final Callable<T> callable, Executor executor) {
        final DbTask<T> task = new DbTask<>();
        executor.execute(() -> {
            try {
                // Any Exception from the callable, checked or runtime, becomes the task's error;
                // an Error is not caught.
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setError(e);
            }
        });
        return task;
    }

    public static <T> DbTask<T> callOn(Callable<T> callable, ExecutorService executor) {
        return call(callable, executor);
    }

    public static <T> DbTask<T> callNow(Callable<T> callable) {
        return call(callable, IMMEDIATE);
    }

    public static <T> DbTask<T> fire(Callable<T> callable) {
        return call(callable, BACKGROUND);
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    /**
     * Null both for a null result and before completion, so check isCompleted and isFaulted to
     * tell these apart.
     */
    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Blocks until setResult or setError calls notifyAll. It does not throw the task's error, so
     * read getError afterwards.
     */
    public void await() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }

    public <R> DbTask<R> continueWith(DbCallback<T, R> callback) {
        return continueWith(callback, IMMEDIATE);
    }

    /**
     * The callback runs even when this task failed, so it must check getError itself.
     */
    public <R> DbTask<R> continueWith(final DbCallback<T, R> callback, final Executor executor) {
        final DbTask<R> next = new DbTask<>();
        whenDone(() -> executor.execute(() -> {
            try {
                next.setResult(callback.then(DbTask.this));
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next;
    }

    /** The continuation gives a task; the returned task finishes with that task. */
    public <R> DbTask<R> continueWithTask(final DbCallback<T, DbTask<R>> callback) {
        final DbTask<R> next = new DbTask<>();
        // No executor here: the callback runs on the thread that completes this task, or at once
        // if the task is already complete.
        whenDone(() -> {
            try {
                DbTask<R> inner = callback.then(DbTask.this);
                // A null inner task completes next with null. Otherwise next takes the inner
                // task's error or result once the inner task finishes.
                if (inner == null) {
                    next.setResult(null);
                } else {
                    inner.whenDone(() -> next.copyFrom(inner));
                }
            } catch (Exception e) {
                next.setError(e);
            }
        });
        return next;
    }

    /** Like continueWith, but an error (or cancellation) of this task passes on unchanged. */
    public <R> DbTask<R> onSuccess(final DbCallback<T, R> callback) {
        final DbTask<R> next = new DbTask<>();
        whenDone(() -> {
            // For example, if this task failed with an IOException, next fails with that same
            // exception object and the callback never runs.
            Exception failure = getError();
            if (failure != null) {
                next.setError(failure);
                return;
            }
            try {
                next.setResult(callback.then(DbTask.this));
            } catch (Exception e) {
                next.setError(e);
            }
        });
        return next;
    }

    /** Applies the function to the result once it is there; errors pass on. */
    public <R> DbTask<R> map(final DbDefs.DbFunc<T, R> function) {
        // The function receives the plain result, and it is not called at all when this task
        // failed.
        return onSuccess(task -> function.apply(task.getResult()));
    }

    public <R> DbTask<R> then(DbDefs.DbFunc<T, R> function) {
        return map(function);
    }

    public boolean setResult(T value) {
        List<Runnable> toRun;
        synchronized (lock) {
            // Only the first of setResult, setError or setCancelled counts; later calls return
            // false and change nothing.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            // The list is taken and nulled under the lock, but the continuations run after the
            // lock is released, so slow continuations do not block other threads waiting on this
            // task.
            toRun = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    public boolean setError(Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            error = e;
            toRun = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    public boolean setCancelled() {
        return setError(new CancellationException());
    }

    /**
     * Called only after other is complete, through whenDone. An error takes precedence over the
     * result.
     */
    private void copyFrom(DbTask<T> other) {
        if (other.getError() != null) {
            setError(other.getError());
        } else {
            setResult(other.getResult());
        }
    }

    private void whenDone(Runnable r) {
        // The check and the add happen under one lock, so a continuation is either queued before
        // completion swaps out the list or run right here; it is never lost and never run twice.
        synchronized (lock) {
            if (!complete) {
                continuations.add(r);
                return;
            }
        }
        r.run();
    }
}
