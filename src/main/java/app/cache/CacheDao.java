/*
 * Static wrappers around the database that DatabaseManager returns for CacheConfig.dbName, in
 * blocking and task-returning forms. Before touching the database, each wrapper except
 * runInBackground asks ConfigGate.isAllowed with a key from strings, sometimes with the table name
 * appended. A denied check or a thrown exception ends in a neutral default: null, false, 0L or a
 * completed task holding one of these. runInTransaction wraps a CacheTask in begin,
 * mark-successful and end calls, and runInBackground runs it on Emitter.subscribeScheduler and
 * delivers the result on Emitter.observeScheduler.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.api.exceptions.JMessageException;

import app.core.cache.db.DatabaseManager;
import app.message.send.ConfigGate;
import app.common.log.Logger;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;
import app.core.storage.sqlite.Emitter;

import java.util.concurrent.Callable;

public final class CacheDao {
    /**
     * Filled once by the static block at the end of the class and read by fixed index for gate
     * keys, log tags and log text, so reordering entries changes every caller.
     */
    public static final String[] strings;

    /**
     * Unit of work for runInTransaction, which passes in the open database and catches any
     * JMessageException it throws.
     */
    public interface CacheTask<T> {
        T execute(Emitter db) throws JMessageException;
    }

    /**
     * Nothing is reported back: a denied gate and a failure look the same to the caller, apart
     * from the printed stack trace.
     */
    public static void execSql(String sql) {
        if (!ConfigGate.isAllowed(strings[13])) {
            return;
        }
        try {
            DatabaseManager.getInstance(CacheConfig.dbName)
                    .getDatabase()
                    .execSql(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        // The gate key is the strings[11] prefix followed by the table name, so permission can
        // differ per table; for table "user" the key is that prefix plus "user".
        if (!ConfigGate.isAllowed(strings[11] + table)) {
            return null;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().query(table, columns, selection, selectionArgs, groupBy, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gated and failing paths return an already-completed task holding FALSE, so callers still
     * receive a task to chain on.
     */
    public static DbTask<Boolean> updateObservable(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (!ConfigGate.isAllowed(strings[0] + table)) {
            return DbTask.forResult(Boolean.FALSE);
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().updateAsync(DbTask.forResult(null), table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return DbTask.forResult(Boolean.FALSE);
        }
    }

    /**
     * Uses the fixed key strings[1] with no table name appended, because the table appears only
     * inside the SQL text.
     */
    public static Cursor rawQuery(String sql, String[] selectionArgs) {
        if (!ConfigGate.isAllowed(strings[1])) {
            return null;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Although it takes a table and columns, it goes through rawQueryAsync and shares the rawQuery
     * gate key; denial or failure gives a completed task with a null cursor.
     */
    public static DbTask<Cursor> queryObservable(String table, String[] columns) {
        if (!ConfigGate.isAllowed(strings[1])) {
            return DbTask.forResult(null);
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().rawQueryAsync(DbTask.forResult(null), table, columns);
        } catch (Exception e) {
            e.printStackTrace();
            return DbTask.forResult(null);
        }
    }

    /**
     * Denial or failure yields 0L, which RowsAffectedPredicate turns into false when UpsertFunc
     * chains it.
     */
    public static DbTask<Long> insertObservable(String table, ContentValues values) {
        if (!ConfigGate.isAllowed(strings[10] + table)) {
            return DbTask.forResult(0L);
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().insertAsync(DbTask.forResult(null), table, values);
        } catch (Exception e) {
            e.printStackTrace();
            return DbTask.forResult(0L);
        }
    }

    /**
     * Returns null when the gate denies, the database cannot be obtained or the task throws;
     * exceptions are only logged, so callers cannot tell these cases from a task that returned
     * null.
     */
    public static <T> T runInTransaction(CacheTask<T> task) {
        if (!ConfigGate.isAllowed(strings[2])) {
            return null;
        }
        // Declared outside the try so finally can tell whether the database was obtained; if
        // getDatabase throws, db stays null and endTransaction is skipped.
        Emitter db = null;
        T result = null;
        try {
            db = DatabaseManager.getInstance(CacheConfig.dbName)
                    .getDatabase();
            // Each log line records the thread name and db.getTransactionInfo() before and after
            // begin, after execute and before end.
            Logger.debug(strings[3], strings[9] + Thread.currentThread().getName() + strings[7] + db.getTransactionInfo());
            db.beginTransaction();
            Logger.debug(strings[3], strings[6] + Thread.currentThread().getName() + strings[7] + db.getTransactionInfo());
            T result2 = task.execute(db);
            result = result2;
            Logger.debug(strings[3], strings[4] + Thread.currentThread().getName() + strings[7] + db.getTransactionInfo());
            // Reached only after execute returns, so a throwing task leaves the transaction
            // unmarked when endTransaction runs.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.debug(strings[3], strings[5] + e.getMessage());
        } finally {
            if (db != null) {
                Logger.debug(strings[3], strings[8] + Thread.currentThread().getName() + strings[7] + db.getTransactionInfo());
                // In finally, so endTransaction follows whenever db was obtained, whether the task
                // succeeded or threw.
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * The returned task resolves to whatever runInTransaction returned, including null in its
     * gated and failing cases.
     */
    public static <T> DbTask<T> runInBackground(CacheTask<T> task) {
        return DbTask.call(new Callable<T>() {
            public static final String[] names;

            static {
                String[] encoded = {"", ""};
                String[] decoded = new String[encoded.length];
                for (int index = 0; index < encoded.length; index++) {
                    char[] chars = encoded[index].toCharArray();
                    int position = 0;
                    // XOR each character with a key that repeats every five characters
                    do {
                        int keyIndex = position % 5;
                        chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 64 : 78 : 84 : 14 : 12));
                        position++;
                    } while (position < chars.length);
                    decoded[index] = new String(chars).intern();
                }
                names = decoded;
            }

            @Override
            public T call() {
                Logger.info(names[0], names[1] + Thread.currentThread().getName());
                return runInTransaction(task);
            }
        }, Emitter.subscribeScheduler).continueWith(new DbCallback() {
            @Override
            public final Object then(DbTask task) throws Exception {
                // Passes the background result through unchanged; only the scheduler it is
                // delivered on differs.
                return task.getResult();
            }
        }, Emitter.observeScheduler);
    }

    /**
     * mode is forwarded unchanged to the database insert.
     */
    public static long insert(String table, ContentValues values, int mode) {
        if (!ConfigGate.isAllowed(strings[14] + table)) {
            return 0L;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().insert(table, values, mode);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static boolean updateRow(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (!ConfigGate.isAllowed(strings[12] + table)) {
            return false;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shares gate key strings[15] with delete, so one setting allows or blocks both for a given
     * table.
     */
    public static boolean exists(String table, String selection, String[] args) {
        if (!ConfigGate.isAllowed(strings[15] + table)) {
            return false;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().exists(table, selection, args);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean delete(String table, String whereClause, String[] whereArgs) {
        if (!ConfigGate.isAllowed(strings[15] + table)) {
            return false;
        }
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(CacheConfig.dbName);
            return databaseManager.getDatabase().delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    static {
        // Runs at class load, before any method can read strings; every decoded entry is interned.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // XOR each character with a key that repeats every five characters
            do {
                int keyIndex = position % 5;
                chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 56 : 83 : 108 : 105 : 87));
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
