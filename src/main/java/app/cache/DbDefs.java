/*
 * Declares the single-step function type used between chained cache tasks.
 */
package app.cache;

/** Function types of the cache's task chains. */
public final class DbDefs {
    private DbDefs() {
    }

    public interface DbFunc<A, B> {
        B apply(A value);
    }
}
