/*
 * An exception thrown here becomes the error of the task the continuation produces.
 */
package app.core.common.task;

/** Continuation of a DbTask: receives the finished task and gives the next result. */
public interface DbCallback<T, R> {
    R then(DbTask<T> task) throws Exception;
}
