/*
 * Keeps a counter that rises by one on each no-disturb change.
 */
package app.cache;

/** Settings derived from the users table; the no-disturb state is counted anew after a change. */
public final class CacheStore {
    private static volatile int noDisturbVersion;

    private CacheStore() {
    }

    public static void onNoDisturbChanged() {
        // A reader holding an older value knows it has to recount.
        noDisturbVersion++;
    }

    public static int getNoDisturbVersion() {
        return noDisturbVersion;
    }
}
