/*
 * Builds the CREATE TABLE statement for a group's member table, taking column names by index from
 * GroupMemberDao.strings. The first listed column is the primary key, and the last defaults to 0.
 */
package app.cache.schema;

import app.cache.GroupMemberDao;

/** DDL of a group's member table; the column names are GroupMemberDao's. */
public final class GroupTables {
    private GroupTables() {
    }

    public static String createTableSql(String table) {
        String[] c = GroupMemberDao.strings;
        return "CREATE TABLE IF NOT EXISTS " + table + " ("
                + c[2] + " INTEGER PRIMARY KEY, " + c[1] + " INTEGER, " + c[4] + " INTEGER, "
                + c[0] + " TEXT, " + c[3] + " INTEGER, " + c[6] + " INTEGER DEFAULT 0)";
    }
}
