/*
 * Turns the cursor of a user lookup into a yes-or-no answer through UserInfoDao.isCountPositive.
 */
package app.cache;

import android.database.Cursor;

import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

/** Whether the user query found a row; the cursor is closed. */
public final class RefreshCallback implements DbCallback<Cursor, Boolean> {
    @Override
    public Boolean then(DbTask<Cursor> task) {
        return UserInfoDao.isCountPositive(task.getResult());
    }
}
