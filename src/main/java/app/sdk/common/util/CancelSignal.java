/*
 * A single method that work checks between steps to learn whether to stop early.
 */
package app.sdk.common.util;

/** Asked by long-running work (REST retries, uploads) whether it was cancelled. */
public interface CancelSignal {
    boolean isCancelled();
}
