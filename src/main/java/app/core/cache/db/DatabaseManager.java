/*
 * Keeps one SQLiteOpenHelper per database file name in a static map, so every caller asking for
 * the same name shares one helper and its wrapped connection. getDatabase opens the writable
 * database on its first call, wraps it in Emitter, and returns that same wrapper afterwards. Both
 * methods are synchronized, so two threads cannot build two helpers for one name or two wrappers
 * for one helper.
 */
package app.core.cache.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.cache.CacheConfig;
import app.core.storage.sqlite.Emitter;

import java.util.HashMap;
import java.util.Map;

/**
 * One open cache database per file name. The tables are created by the stores on first use, so
 * the helper itself creates none.
 */
public final class DatabaseManager extends SQLiteOpenHelper {
    private static final Map<String, DatabaseManager> INSTANCES = new HashMap<>();
    private Emitter database;

    private DatabaseManager(String dbName) {
        super(CacheConfig.context, dbName, null, 1);
    }

    public static synchronized DatabaseManager getInstance(String dbName) {
        DatabaseManager manager = INSTANCES.get(dbName);
        if (manager == null) {
            manager = new DatabaseManager(dbName);
            INSTANCES.put(dbName, manager);
        }
        return manager;
    }

    public synchronized Emitter getDatabase() {
        if (database == null) {
            database = new Emitter(getWritableDatabase());
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
