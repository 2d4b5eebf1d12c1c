/*
 * Continuation that turns the previous task's Long into a Boolean: a positive value gives true,
 * and the 0L from a gated or failing insertObservable gives false.
 */
package app.cache;

import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

public final class RowsAffectedPredicate implements DbCallback {
    /**
     * The UpsertFunc argument is not stored or used.
     */
    public RowsAffectedPredicate(UpsertFunc outer) {
    }

    @Override
    public final Object then(DbTask task) throws Exception {
        long rows = (Long) task.getResult();
        return rows > 0;
    }
}
