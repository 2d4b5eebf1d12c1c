/*
 * Continuation that passes the previous task's Cursor, which may be null when queryObservable is
 * gated off or fails, to ConversationStore.readCount and returns whatever that produces.
 */
package app.cache;

import android.database.Cursor;

import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

public final class CursorMapper implements DbCallback {
    @Override
    public final Object then(DbTask task) throws Exception {
        Cursor cursor = (Cursor) task.getResult();
        return ConversationStore.readCount(cursor);
    }
}
