/*
 * Builds the CREATE TABLE statement for a one-column table of unique key texts; repeating it is a
 * no-op.
 */
package app.cache.schema;

/** DDL of a conversation's key table: one key per row. */
public final class GroupIndex {
    private GroupIndex() {
    }

    public static String createSql(String table) {
        return "CREATE TABLE IF NOT EXISTS " + table + " (key TEXT PRIMARY KEY)";
    }
}
