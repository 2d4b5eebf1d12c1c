/*
 * Abstract base holding a timeout and an interval set from the constructor arguments, with
 * onStart, onProgress and onResult left for subclasses to implement.
 */
package app.net.task;

public abstract class TaskListener {
    public int interval;
    public int timeout;

    public abstract void onProgress(long id, int progress);

    public abstract void onResult(long result, int timeout, String status, Object userData, Object... extra);

    public abstract void onStart();

    public TaskListener(int timeout, int interval) {
        this.timeout = 3000;
        this.interval = 300;
        this.timeout = timeout;
        this.interval = interval;
    }
}
