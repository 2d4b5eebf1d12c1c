/*
 * Wraps one SQLiteDatabase so that statements can run in two ways. Plain calls run on the caller's
 * thread. The *Async calls chain onto a given DbTask and then run their statement on
 * subscribeScheduler. That executor has a single thread, so async statements run one at a time, in
 * the order they reach it. Transactions are left to the caller: beginTransaction, then
 * setTransactionSuccessful once the work succeeds, then endTransaction on every path, usually in a
 * finally block.
 */
package app.core.storage.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.common.task.DbTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handle on the cache database: synchronous calls, and asynchronous ones that run on the
 * database thread after a given task.
 */
public final class Emitter {
    /** The single database thread. */
    public static final ExecutorService subscribeScheduler = Executors.newSingleThreadExecutor();
    /** Where results are handed back: the thread that finished the work. */
    public static final Executor observeScheduler = DbTask.IMMEDIATE;

    private final SQLiteDatabase db;

    public Emitter(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        // The having argument is always null and no limit is passed, so every grouped row is
        // returned.
        return db.query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public long insert(String table, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // update returns the number of changed rows. False means no row matched, and a null
        // whereClause matches every row.
        return db.update(table, values, whereClause, whereArgs) > 0;
    }

    /** Deletes the matching rows; true when any was deleted. */
    public boolean delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs) > 0;
    }

    public boolean exists(String table, String whereClause, String[] whereArgs) {
        // The limit "1" stops at the first match, and try-with-resources closes the cursor on
        // every path; moveToFirst is false for an empty result.
        try (Cursor c = db.query(table, null, whereClause, whereArgs, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public DbTask<Boolean> updateAsync(DbTask<?> after, final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
        // t, the outcome of after, is never read: after only sets when this update is queued on
        // the database thread.
        return after.continueWithTask(t -> DbTask.call(() -> update(table, values, whereClause, whereArgs), subscribeScheduler));
    }

    public DbTask<Cursor> rawQueryAsync(DbTask<?> after, final String sql, final String[] selectionArgs) {
        // The Cursor belongs to whoever receives it, and they must close it.
        return after.continueWithTask(t -> DbTask.call(() -> rawQuery(sql, selectionArgs), subscribeScheduler));
    }

    public DbTask<Long> insertAsync(DbTask<?> after, final String table, final ContentValues values) {
        return after.continueWithTask(t -> DbTask.call(() -> db.insert(table, null, values), subscribeScheduler));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public String getTransactionInfo() {
        return "inTransaction=" + db.inTransaction();
    }
}
