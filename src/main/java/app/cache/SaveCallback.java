/*
 * Chooses the next database task from the existence flag that the previous step produced.
 */
package app.cache;

import app.cache.model.UserTargetInfo;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

/** Saves a user after the existence check: an update of the known row, else an insert. */
public final class SaveCallback implements DbCallback<Boolean, DbTask<Boolean>> {
    private final UserTargetInfo user;

    public SaveCallback(UserTargetInfo user) {
        this.user = user;
    }

    @Override
    @SuppressWarnings("unchecked")
    public DbTask<Boolean> then(DbTask<Boolean> task) {
        // Only an exact TRUE leads to an update; a null or false result leads to an insert, so a
        // failed check never skips saving.
        if (Boolean.TRUE.equals(task.getResult())) {
            return UserInfoDao.updateUserAsync(user, true, false, false, false);
        }
        return UserInfoDao.insertUserAsync(user);
    }
}
