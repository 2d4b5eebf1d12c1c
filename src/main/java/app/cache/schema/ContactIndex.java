/*
 * Builds the CREATE TABLE statement for a conversation's message table, taking column names by
 * index from MessageStore.strings. The first listed column is the autoincrement row id. IF NOT
 * EXISTS makes a repeated run a no-op, and createSql returns the same text.
 */
package app.cache.schema;

import app.cache.MessageStore;

/** DDL of a conversation's message table; the column names are MessageStore's. */
public final class ContactIndex {
    private ContactIndex() {
    }

    public static String createTableSql(String table) {
        String[] c = MessageStore.strings;
        return "CREATE TABLE IF NOT EXISTS " + table + " ("
                + c[13] + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + c[22] + " INTEGER, " + c[24] + " TEXT, " + c[26] + " TEXT, " + c[28] + " TEXT, "
                + c[20] + " TEXT, " + c[23] + " TEXT, " + c[4] + " TEXT, " + c[3] + " TEXT, "
                + c[5] + " TEXT, " + c[11] + " INTEGER, " + c[29] + " TEXT, " + c[19] + " INTEGER, "
                + c[25] + " INTEGER, " + c[27] + " INTEGER, " + c[21] + " INTEGER)";
    }

    public static String createSql(String table) {
        return createTableSql(table);
    }
}
