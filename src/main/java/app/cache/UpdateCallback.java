/*
 * Continues a task chain after a user row update, passing on whether the update took effect.
 * Listeners are refreshed only when that was asked for.
 */
package app.cache;

import android.content.ContentValues;

import app.cache.model.UserTargetInfo;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

/** After an update: a changed row refreshes the user's conversation and listeners when asked to. */
public final class UpdateCallback implements DbCallback<Boolean, Boolean> {
    private final boolean reportChange;
    private final UserTargetInfo user;
    private final ContentValues values;

    public UpdateCallback(boolean reportChange, UserTargetInfo user, ContentValues values) {
        this.reportChange = reportChange;
        this.user = user;
        this.values = values;
    }

    @Override
    public Boolean then(DbTask<Boolean> task) {
        // A null result counts as not updated, so both conditions must hold for refreshUser to
        // run.
        boolean updated = Boolean.TRUE.equals(task.getResult());
        if (updated && reportChange) {
            UserInfoDao.refreshUser(user, values);
        }
        return updated;
    }
}
