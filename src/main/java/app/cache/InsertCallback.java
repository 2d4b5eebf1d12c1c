/*
 * Continues a task chain after a user row insert, turning the row id into a finished task that
 * holds whether a row was added.
 */
package app.cache;

import android.content.ContentValues;

import app.cache.model.UserTargetInfo;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

/** After an insert: a new row refreshes the user's conversation and listeners. */
public final class InsertCallback implements DbCallback<Long, DbTask<Boolean>> {
    private final UserTargetInfo user;
    private final ContentValues values;

    public InsertCallback(UserTargetInfo user, ContentValues values) {
        this.user = user;
        this.values = values;
    }

    @Override
    public DbTask<Boolean> then(DbTask<Long> task) {
        Long rowId = task.getResult();
        // A null or non-positive row id counts as no insert, so the refresh is skipped.
        boolean inserted = rowId != null && rowId > 0;
        if (inserted) {
            UserInfoDao.refreshUser(user, values);
        }
        return DbTask.forResult(inserted);
    }
}
