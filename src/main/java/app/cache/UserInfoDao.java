/*
 * Caches user profile rows in one SQLite table and converts between cursor rows, ContentValues and
 * UserTargetInfo objects. Small getters select a single column by user id and pass the cursor to a
 * read helper, which takes the first row and closes the cursor. Saves look up the row by user name
 * plus app key, then update or insert it. After a successful write, refreshUser pushes the change
 * to ConversationManager, CacheStore and UserChangeNotifier. Async variants return DbTask chains
 * whose callbacks refresh the in-memory user held by UserInfoManager. Table, column and most log
 * texts are indexes into the columns array, which the static block fills once.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import app.account.session.CurrentUser;
import app.cache.manager.ConversationManager;
import app.cache.manager.UserInfoManager;
import app.cache.model.UserTargetInfo;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import app.im.cache.util.UserChangeNotifier;
import app.common.log.Logger;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;
import app.core.storage.sqlite.Emitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserInfoDao {
    /**
     * Filled once by the static block and read by every method. The code ties index 3 to the user
     * id, 5 to the user name, 15 to the app key and 21 to the table name, through toContentValues
     * and the query calls. Changing an index retargets every query that uses it.
     */
    public static final String[] columns;

    // Decodes the obfuscated string table used for table, column and log texts.
    static {
        // Has 43 slots. Because state starts at -1, the default branch fills slot 0 first. After
        // that, each case fills slot state + 1 and advances state, until case 41 fills slot 42.
        String[] strings = new String[43];
        String encoded = "";
        int state = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            if (count <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key = next % 5;
                        // Each character is XORed with one of five constants, chosen by its
                        // position modulo 5.
                        chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 102 : 38 : 91 : 1 : 84));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // intern() makes equal texts share one String instance.
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[slot] = value;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            strings[slot] = value;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            strings[slot] = value;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            strings[slot] = value;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            strings[slot] = value;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            strings[slot] = value;
                            encoded = "";
                            state = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            strings[slot] = value;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            strings[slot] = value;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            strings[slot] = value;
                            encoded = "";
                            state = 9;
                            slot = 10;
                            continue outer;
                        case 9:
                            strings[slot] = value;
                            encoded = "";
                            state = 10;
                            slot = 11;
                            continue outer;
                        case 10:
                            strings[slot] = value;
                            encoded = "";
                            state = 11;
                            slot = 12;
                            continue outer;
                        case 11:
                            strings[slot] = value;
                            encoded = "";
                            state = 12;
                            slot = 13;
                            continue outer;
                        case 12:
                            strings[slot] = value;
                            encoded = "";
                            state = 13;
                            slot = 14;
                            continue outer;
                        case 13:
                            strings[slot] = value;
                            encoded = "";
                            state = 14;
                            slot = 15;
                            continue outer;
                        case 14:
                            strings[slot] = value;
                            encoded = "";
                            state = 15;
                            slot = 16;
                            continue outer;
                        case 15:
                            strings[slot] = value;
                            encoded = "";
                            state = 16;
                            slot = 17;
                            continue outer;
                        case 16:
                            strings[slot] = value;
                            encoded = "";
                            state = 17;
                            slot = 18;
                            continue outer;
                        case 17:
                            strings[slot] = value;
                            encoded = "";
                            state = 18;
                            slot = 19;
                            continue outer;
                        case 18:
                            strings[slot] = value;
                            encoded = "";
                            state = 19;
                            slot = 20;
                            continue outer;
                        case 19:
                            strings[slot] = value;
                            slot = 21;
                            encoded = "";
                            state = 20;
                            continue outer;
                        case 20:
                            strings[slot] = value;
                            slot = 22;
                            encoded = "";
                            state = 21;
                            continue outer;
                        case 21:
                            strings[slot] = value;
                            slot = 23;
                            encoded = "";
                            state = 22;
                            continue outer;
                        case 22:
                            strings[slot] = value;
                            slot = 24;
                            encoded = "";
                            state = 23;
                            continue outer;
                        case 23:
                            strings[slot] = value;
                            slot = 25;
                            encoded = "";
                            state = 24;
                            continue outer;
                        case 24:
                            strings[slot] = value;
                            slot = 26;
                            encoded = "";
                            state = 25;
                            continue outer;
                        case 25:
                            strings[slot] = value;
                            slot = 27;
                            encoded = "";
                            state = 26;
                            continue outer;
                        case 26:
                            strings[slot] = value;
                            slot = 28;
                            encoded = "";
                            state = 27;
                            continue outer;
                        case 27:
                            strings[slot] = value;
                            slot = 29;
                            encoded = "";
                            state = 28;
                            continue outer;
                        case 28:
                            strings[slot] = value;
                            slot = 30;
                            encoded = "";
                            state = 29;
                            continue outer;
                        case 29:
                            strings[slot] = value;
                            slot = 31;
                            encoded = "";
                            state = 30;
                            continue outer;
                        case 30:
                            strings[slot] = value;
                            slot = 32;
                            encoded = "";
                            state = 31;
                            continue outer;
                        case 31:
                            strings[slot] = value;
                            slot = 33;
                            encoded = "";
                            state = 32;
                            continue outer;
                        case 32:
                            strings[slot] = value;
                            slot = 34;
                            encoded = "";
                            state = 33;
                            continue outer;
                        case 33:
                            strings[slot] = value;
                            slot = 35;
                            encoded = "";
                            state = 34;
                            continue outer;
                        case 34:
                            strings[slot] = value;
                            slot = 36;
                            encoded = "";
                            state = 35;
                            continue outer;
                        case 35:
                            strings[slot] = value;
                            slot = 37;
                            encoded = "";
                            state = 36;
                            continue outer;
                        case 36:
                            strings[slot] = value;
                            encoded = "";
                            state = 37;
                            slot = 38;
                            continue outer;
                        case 37:
                            strings[slot] = value;
                            slot = 39;
                            encoded = "";
                            state = 38;
                            continue outer;
                        case 38:
                            strings[slot] = value;
                            slot = 40;
                            encoded = "";
                            state = 39;
                            continue outer;
                        case 39:
                            strings[slot] = value;
                            slot = 41;
                            encoded = "";
                            state = 40;
                            continue outer;
                        case 40:
                            strings[slot] = value;
                            slot = 42;
                            encoded = "";
                            state = 41;
                            continue outer;
                        case 41:
                            strings[slot] = value;
                            // The array is assigned to columns only here, after the last slot is
                            // filled, and break outer then ends the block.
                            columns = strings;
                            break outer;
                        default:
                            strings[slot] = value;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    /**
     * Sets the Gender enum on the user from its gender text. saveUser, saveUserAsync and readUser
     * call it before storing or after loading, so the enum and the stored text are kept in step
     * through one place.
     */
    public static void applyGender(UserTargetInfo user) {
        String genderText = user.getGenderText();
        UserInfo.Gender gender;
        if (genderText.equals("")) {
            gender = UserInfo.Gender.unknown;
        } else {
            if (!genderText.equals("")) {
                if (genderText.equals("")) {
                    user.setGender(UserInfo.Gender.female);
                }
                return;
            }
            gender = UserInfo.Gender.male;
        }
        user.setGender(gender);
    }

    /**
     * Reads the no-disturb int for the row whose id column equals userId; this is the column
     * toContentValues fills from getNoDisturb. queryInt returns 0 when no row matches, so 0 covers
     * both a stored zero and a missing user.
     */
    public static int getNoDisturb(long userId) {
        return queryInt(columns[3], new String[]{String.valueOf(userId)}, columns[4]);
    }

    /**
     * Walks every row and keeps only the last row's int from columns[33], closing any non-null
     * cursor in both branches. It returns true only if that last value is above 0, so a null or
     * empty cursor gives false. saveUser uses this result to choose between update and insert.
     */
    public static boolean isCountPositive(Cursor cursor) {
        int result;
        if (cursor != null && cursor.getCount() > 0) {
            result = 0;
            try {
                while (cursor.moveToNext()) {
                    result = cursor.getInt(cursor.getColumnIndex(columns[33]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            result = 0;
        }
        return result > 0;
    }

    /**
     * Same path as getNoDisturb, for the column that toContentValues writes as 1 when isFriend is
     * true and 0 otherwise.
     */
    public static int getFriendFlag(long userId) {
        return queryInt(columns[3], new String[]{String.valueOf(userId)}, columns[12]);
    }

    /**
     * Returns user name in slot 0 and app key in slot 1, taken from the first row only. Both slots
     * stay null when the cursor is null or empty, and any non-null cursor is closed.
     */
    public static String[] readUserNameAndAppKey(Cursor cursor) {
        String[] result = new String[2];
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    result[0] = cursor.getString(cursor.getColumnIndex(columns[5]));
                    result[1] = cursor.getString(cursor.getColumnIndex(columns[15]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the first row's id, or 0 when the cursor is null or has no rows. The cursor must
     * project the id column, as getUserId does.
     */
    public static long readUserId(Cursor cursor) {
        long userId = 0L;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    userId = cursor.getLong(cursor.getColumnIndex(columns[3]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return userId;
    }

    /**
     * Returns the stored value of the column toContentValues fills from getNotename. readString
     * gives an empty string when no row matches, and null when the row holds a null.
     */
    public static String getNoteName(long userId) {
        return queryString(columns[3], new String[]{String.valueOf(userId)}, columns[16]);
    }

    /**
     * Same as getNoteName, for the column filled from getNoteText.
     */
    public static String getNoteText(long userId) {
        return queryString(columns[3], new String[]{String.valueOf(userId)}, columns[0]);
    }

    /**
     * Builds one entry per row through readUser. The result is an empty list, never null, for a
     * null or empty cursor, and the cursor is closed either way.
     */
    public static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> userInfos = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    userInfos.add(readUser(cursor));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return userInfos;
    }

    /**
     * Reads columnName from the first row only, and gives 0 when the cursor is null or empty. The
     * cursor's projection must include columnName; queryInt ensures this by projecting just that
     * column.
     */
    public static int readInt(Cursor cursor, String columnName) {
        int result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    result = cursor.getInt(cursor.getColumnIndex(columnName));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Builds the WHERE clause by appending columns[30] to selectionColumn and binds args to it. It
     * projects only column and reads it through readInt. For example, getBlacklist(42) selects the
     * blacklist column where the id column matches "42" and returns 0 if there is no such row.
     */
    public static int queryInt(String selectionColumn, String[] args, String column) {
        return readInt(CacheDao.query(columns[21], new String[]{column}, selectionColumn + columns[30], args, null, null),
                column);
    }

    /**
     * Queries the given db handle directly instead of going through CacheDao. It returns 0 when
     * ConfigGate.canAccess refuses, when no row has that user name, or when the cursor is null. If
     * several rows match, only the first is used.
     */
    public static long queryUserIdByName(SQLiteDatabase db, String userName) {
        boolean accessible = ConfigGate.canAccess(columns[32]);
        long userId = 0L;
        if (!accessible) {
            return 0L;
        }
        Cursor cursor = db.query(columns[21], new String[]{columns[3]}, MessageParser.buildSelection(columns[5]),
                new String[]{userName}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    userId = cursor.getLong(cursor.getColumnIndex(columns[3]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return userId;
    }

    /**
     * Looks up the id by the user name and app key pair. It returns 0 when the gate refuses or
     * nothing matches.
     */
    public static long getUserId(String userName, String appKey) {
        if (!ConfigGate.canAccess(columns[24])) {
            return 0L;
        }
        return readUserId(CacheDao.query(columns[21], new String[]{columns[3]},
                MessageParser.buildSelection(columns[5], columns[15]), new String[]{userName, appKey}, null, null));
    }

    /**
     * Always writes the identity and profile columns. The three flags add the blacklist,
     * no-disturb and friend/note groups, so a partial update leaves the columns it omits unchanged
     * in the row. Inserts pass true for all three so that a new row is complete.
     */
    public static ContentValues toContentValues(UserTargetInfo user, boolean includeBlacklist,
                                                boolean includeNoDisturb, boolean includeFriendInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(columns[3], Long.valueOf(user.getUserID()));
        contentValues.put(columns[5], user.getUserName());
        contentValues.put(columns[14], user.getNickname());
        contentValues.put(columns[7], user.getSignature());
        contentValues.put(columns[8], user.getGenderText());
        contentValues.put(columns[17], user.getBirthdayText());
        contentValues.put(columns[1], user.getRegion());
        contentValues.put(columns[19], user.getAvatar());
        contentValues.put(columns[15], user.getAppKey());
        contentValues.put(columns[2], Integer.valueOf(user.getStar()));
        contentValues.put(columns[13], user.getAddress());
        contentValues.put(columns[20], Integer.valueOf(user.getmTime()));
        contentValues.put(columns[10], user.getExtrasJson());
        if (includeBlacklist) {
            contentValues.put(columns[11], Integer.valueOf(user.getBlacklist()));
        }
        if (includeNoDisturb) {
            contentValues.put(columns[4], Integer.valueOf(user.getNoDisturb()));
        }
        if (includeFriendInfo) {
            // Stored as 1 or 0; readUser maps it back with == 1.
            contentValues.put(columns[12], Integer.valueOf(user.isFriend() ? 1 : 0));
            contentValues.put(columns[16], user.getNotename());
            contentValues.put(columns[0], user.getNoteText());
        }
        return contentValues;
    }

    /**
     * Updates the row whose id column equals id. When the update task yields TRUE,
     * UpdateValuesCallback applies the same values to the in-memory user. A refused gate returns a
     * task that already holds FALSE, and the database is not touched.
     */
    public static DbTask<Boolean> updateById(ContentValues values, long id) {
        if (!ConfigGate.canAccess(columns[22])) {
            return DbTask.forResult(Boolean.FALSE);
        }
        return CacheDao.updateObservable(columns[21], values, MessageParser.buildSelection(columns[3]),
                new String[]{String.valueOf(id)}).continueWith(new UpdateValuesCallback(id, values));
    }

    /**
     * A null user is logged and gives FALSE. Otherwise the gender is normalized first, so any
     * later save sees a matching enum.
     */
    public static DbTask<Boolean> saveUserAsync(UserTargetInfo user) {
        if (user == null) {
            Logger.error(columns[6], columns[27]);
            return DbTask.forResult(Boolean.FALSE);
        }
        applyGender(user);
        String userName = user.getUserName();
        String appKey = user.getAppKey();
        // The existence lookup by user name and app key feeds RefreshCallback. continueWithTask
        // wraps the whole conditional, so SaveCallback runs with the user even when the gate
        // refused and the task holds FALSE.
        return (!ConfigGate.canAccess(columns[26]) ? DbTask.forResult(Boolean.FALSE)
                : CacheDao.queryObservable(columns[25] + MessageParser.buildSelection(columns[5], columns[15]),
                new String[]{userName, appKey}).continueWith(new RefreshCallback()))
                .continueWithTask(new SaveCallback(user));
    }

    /**
     * Builds an IN selection over every id with no bound args. A refused gate, or null or empty
     * ids, returns FALSE without a query. On success, BulkUpdateCallback refreshes each cached
     * user with the same values.
     */
    public static DbTask<Boolean> updateByIds(Collection<Long> ids, ContentValues values) {
        if (ConfigGate.canAccess(columns[22]) && ids != null && !ids.isEmpty()) {
            String selection = MessageParser.buildInSelection(columns[3], ids);
            return CacheDao.updateObservable(columns[21], values, selection, null)
                    .continueWith(new BulkUpdateCallback(ids, values));
        }
        return DbTask.forResult(Boolean.FALSE);
    }

    /**
     * Runs TableCreatorTask through CacheDao's background runner, which calls saveUser for each
     * user with the same flags in list order.
     */
    public static DbTask<Void> saveUsers(List<UserTargetInfo> users, boolean reportChange,
                                         boolean includeBlacklist,
                                         boolean includeNoDisturb,
                                         boolean includeFriendInfo) {
        return CacheDao.runInBackground(new TableCreatorTask(reportChange,
                users, includeBlacklist, includeNoDisturb, includeFriendInfo));
    }

    /**
     * Selects every column for the id, and readLastUser keeps the last matching row. The result is
     * null when the gate refuses or no row matches.
     */
    public static UserTargetInfo getUserById(long userId) {
        String selection = MessageParser.buildSelection(columns[3]);
        String[] args = {String.valueOf(userId)};
        if (!ConfigGate.canAccess(columns[26])) {
            return null;
        }
        return readLastUser(CacheDao.query(columns[21], null, selection, args, null, null));
    }

    /**
     * Returns null when the gate refuses, but an empty list when the table has no matching rows,
     * so callers must handle both. The selection is columns[29] with no bound args.
     */
    public static List<UserInfo> getAllUsers() {
        if (!ConfigGate.canAccess(columns[28])) {
            return null;
        }
        return readUserList(CacheDao.query(columns[21], null, columns[29], null, null, null));
    }

    /**
     * Fetches the in-memory user from UserInfoManager. refreshUser returns at once if the manager
     * holds no such user, so ids that are not loaded are skipped quietly.
     */
    public static void updateCachedUser(long userId, ContentValues values) {
        refreshUser(UserInfoManager.getInstance().getUser(userId), values);
    }

    /**
     * Reads each row and puts it into the map keyed by its id. Existing entries are replaced, and
     * rows whose id was not already a key are added as well.
     */
    public static void fillUsers(Cursor cursor, Map<Long, UserTargetInfo> users) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    UserTargetInfo userInfo = readUser(cursor);
                    users.put(userInfo.getUserID(), userInfo);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        users.values();
    }

    /**
     * Thin wrapper so callers outside the update path can trigger the same conversation and
     * listener refresh.
     */
    public static void onUserUpdated(UserTargetInfo user, ContentValues values) {
        refreshUser(user, values);
    }

    /**
     * Reloads every user whose id is a key of the map and overwrites the map values through
     * fillUsers. The raw SQL is columns[35] followed by the IN clause built from the keys.
     */
    public static void loadUsers(Map<Long, UserTargetInfo> users) {
        if (!ConfigGate.canAccess(columns[36])) {
            return;
        }
        Set<Long> userIds = users.keySet();
        String inSelection = MessageParser.buildInSelection(columns[3], userIds);
        String sql;
        // When buildInSelection returns null or empty text, for instance when there are no keys to
        // match, no SQL is built; the method logs and returns with the map unchanged.
        if (TextUtils.isEmpty(inSelection)) {
            Logger.debug(columns[6], columns[37]);
            sql = null;
        } else {
            sql = columns[35] + inSelection;
        }
        if (sql == null) {
            Logger.info(columns[6], columns[34]);
            return;
        }
        fillUsers(CacheDao.rawQuery(sql, null), users);
    }

    /**
     * Alias of isCountPositive and shares its rules: false for a null or empty cursor, and the
     * cursor is always closed when non-null.
     */
    public static boolean hasCount(Cursor cursor) {
        return isCountPositive(cursor);
    }

    /**
     * Synchronous upsert keyed on user name and app key. It returns true only when the update or
     * insert succeeded, and false for a null user, a refused update gate or a failed write.
     */
    public static boolean saveUser(UserTargetInfo user, boolean reportChange, boolean includeBlacklist,
                                   boolean includeNoDisturb, boolean includeFriendInfo) {
        boolean saved = false;
        if (user == null) {
            Logger.error(columns[6], columns[31]);
            return false;
        }
        applyGender(user);
        String userName = user.getUserName();
        String appKey = user.getAppKey();
        // The existence check runs as raw SQL built from columns[25] plus the name and app key
        // selection. If the read gate refuses or the check is not positive, control falls to the
        // insert branch.
        if (ConfigGate.canAccess(columns[26])
                && isCountPositive(CacheDao.rawQuery(columns[25] + MessageParser.buildSelection(columns[5], columns[15]),
                new String[]{userName, appKey}))) {
            if (ConfigGate.canAccess(columns[22]) && user != null) {
                // The update writes only the groups the flags select, so unselected groups keep
                // their stored values. Listeners hear of it only when reportChange is true.
                ContentValues contentValues = toContentValues(user, includeBlacklist, includeNoDisturb, includeFriendInfo);
                saved = CacheDao.updateRow(columns[21], contentValues, MessageParser.buildSelection(columns[5], columns[15]),
                        new String[]{user.getUserName(), user.getAppKey()});
                if (saved && reportChange) {
                    refreshUser(user, contentValues);
                }
            }
        } else {
            // A new row always gets every column group and triggers refreshUser on success,
            // whatever the flags or reportChange say.
            ContentValues values = toContentValues(user, true, true, true);
            long insert = CacheDao.insert(columns[21], values, 4);
            // Success means the value returned by insert is above 0; any other value leaves saved
            // false and skips the refresh.
            if (insert > 0L) {
                refreshUser(user, values);
            }
            if (insert > 0L) {
                saved = true;
            }
        }
        return saved;
    }

    /**
     * Inserts with all column groups. InsertCallback then continues with the user and the same
     * values, so it can refresh using exactly what was written.
     */
    public static DbTask insertUserAsync(UserTargetInfo user) {
        ContentValues values = toContentValues(user, true, true, true);
        return CacheDao.insertObservable(columns[21], values).continueWithTask(new InsertCallback(user, values));
    }

    /**
     * Async version of saveUser's update branch. It matches on user name and app key, writes the
     * flagged groups, and hands reportChange, user and values to UpdateCallback. A refused gate or
     * a null user gives FALSE.
     */
    public static DbTask updateUserAsync(UserTargetInfo user, boolean reportChange, boolean includeBlacklist,
                                         boolean includeNoDisturb, boolean includeFriendInfo) {
        if (ConfigGate.canAccess(columns[22]) && user != null) {
            ContentValues values = toContentValues(user, includeBlacklist, includeNoDisturb, includeFriendInfo);
            return CacheDao.updateObservable(columns[21], values, MessageParser.buildSelection(columns[5], columns[15]),
                    new String[]{user.getUserName(), user.getAppKey()})
                    .continueWith(new UpdateCallback(reportChange, user, values));
        }
        return DbTask.forResult(Boolean.FALSE);
    }

    /**
     * Maps the row the cursor is currently on, without moving the cursor; the caller positions it.
     * The gender text is set before applyGender so the enum derives from the stored text. A null
     * cursor gives null.
     */
    public static UserTargetInfo readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        UserTargetInfo userInfo = new UserTargetInfo();
        userInfo.setUserID(cursor.getLong(cursor.getColumnIndex(columns[3])));
        userInfo.setUserName(cursor.getString(cursor.getColumnIndex(columns[5])));
        userInfo.setNickname(cursor.getString(cursor.getColumnIndex(columns[14])));
        userInfo.setNotename(cursor.getString(cursor.getColumnIndex(columns[16])));
        userInfo.setNoteText(cursor.getString(cursor.getColumnIndex(columns[0])));
        userInfo.setSignature(cursor.getString(cursor.getColumnIndex(columns[7])));
        userInfo.setBirthdayText(cursor.getString(cursor.getColumnIndex(columns[17])));
        userInfo.setRegion(cursor.getString(cursor.getColumnIndex(columns[1])));
        userInfo.setAddress(cursor.getString(cursor.getColumnIndex(columns[13])));
        userInfo.setStar(cursor.getInt(cursor.getColumnIndex(columns[2])));
        userInfo.setBlacklist(cursor.getInt(cursor.getColumnIndex(columns[11])));
        userInfo.setNoDisturb(cursor.getInt(cursor.getColumnIndex(columns[4])));
        String gender = cursor.getString(cursor.getColumnIndex(columns[8]));
        userInfo.setFriend(cursor.getInt(cursor.getColumnIndex(columns[12])) == 1);
        userInfo.setExtrasJson(cursor.getString(cursor.getColumnIndex(columns[10])));
        userInfo.setGenderText(gender);
        applyGender(userInfo);
        userInfo.setAvatar(cursor.getString(cursor.getColumnIndex(columns[19])));
        userInfo.setmTime(cursor.getInt(cursor.getColumnIndex(columns[20])));
        String appKey = cursor.getString(cursor.getColumnIndex(columns[15]));
        // A row with an empty app key takes CurrentUser's app key. When the gate allows and the
        // name is known, an update is started that writes that key to every row with the same user
        // name. The update is not awaited, and the returned user already carries the new key.
        if (TextUtils.isEmpty(appKey)) {
            userInfo.setAppKey(CurrentUser.getAppKey());
            String userName = userInfo.getUserName();
            if (ConfigGate.canAccess(columns[9])) {
                if (userName != null) {
                    ContentValues values = new ContentValues();
                    values.put(columns[15], CurrentUser.getAppKey());
                    CacheDao.updateObservable(columns[21], values,
                            MessageParser.buildSelection(columns[5]),
                            new String[]{userName});
                    return userInfo;
                }
                Logger.warn(columns[6], columns[18]);
            }
            DbTask.forResult(Boolean.FALSE);
        } else {
            userInfo.setAppKey(appKey);
        }
        return userInfo;
    }

    /**
     * Reads the column from the first row as text. It gives an empty string when the cursor is
     * null or empty, and null when the row exists but the value is null.
     */
    public static String readString(Cursor cursor, String columnName) {
        String result = "";
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex(columnName));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Same shape as queryInt but returns text, so empty and null results must both be handled by
     * callers.
     */
    public static String queryString(String selectionColumn, String[] args, String column) {
        return readString(CacheDao.query(columns[21], new String[]{column}, selectionColumn + columns[30], args, null, null),
                column);
    }

    /**
     * Applies a saved change to conversations and listeners. The conversation title follows a
     * fixed rule: a note name in values wins; otherwise a new nickname is used only if no note
     * name is stored. For example, values with nickname Ann and no note, with an empty stored
     * note, retitle to Ann.
     */
    public static void refreshUser(UserTargetInfo userInfo, ContentValues values) {
        if (userInfo == null) {
            return;
        }
        String userName = userInfo.getUserName();
        String appKey = userInfo.getAppKey();
        long id = userInfo.getUserID();
        String nickname = values.getAsString(columns[14]);
        String note = values.getAsString(columns[16]);
        boolean noteEmpty = TextUtils.isEmpty(note);
        boolean titleChanged = false;
        if (noteEmpty) {
            if (!TextUtils.isEmpty(nickname)) {
                if (TextUtils.isEmpty(queryString(columns[3], new String[]{String.valueOf(id)}, columns[16]))) {
                    Logger.debug(columns[6], columns[42]);
                    titleChanged = true;
                } else {
                    nickname = null;
                }
                note = nickname;
            } else if (note != null) {
                note = queryString(columns[3], new String[]{String.valueOf(id)}, columns[14]);
                if (!TextUtils.isEmpty(note)) {
                    Logger.debug(columns[6], columns[39]);
                    titleChanged = true;
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
        } else {
            Logger.debug(columns[6], columns[38]);
            titleChanged = true;
        }

        if (titleChanged) {
            Logger.debug(columns[6], columns[41] + note);
            ConversationManager.getInstance().updateTitle(ConversationType.single, userName, appKey, note);
        }

        // The avatar path is pushed only when the user object holds a file; values alone never
        // change the conversation avatar.
        if (userInfo.getAvatarFile() != null) {
            Logger.debug(columns[6], columns[40] + userInfo.getAvatarFile());
            ConversationManager.getInstance().updateAvatar(ConversationType.single, userName, appKey,
                    userInfo.getAvatarFile().getAbsolutePath());
        }

        ConversationManager.getInstance().updateUserInfo(userName, appKey, values);
        // CacheStore is told only when the no-disturb column was part of the write.
        // toContentValues adds that column only with includeNoDisturb, and inserts always add it.
        if (values.containsKey(columns[4])) {
            CacheStore.onNoDisturbChanged();
        }
        // Every refresh ends here, whether or not the title or avatar changed, so listeners see
        // each successful write once per call.
        UserChangeNotifier.notifyUserChanged(userName, appKey, id);
    }

    /**
     * Returns null when the gate refuses. When nothing matches, it returns a two-slot array with
     * null slots, so callers must check the slots as well as the array.
     */
    public static String[] getUserNameAndAppKey(long userId) {
        if (!ConfigGate.canAccess(columns[23])) {
            return null;
        }
        return readUserNameAndAppKey(CacheDao.query(columns[21], new String[]{columns[5], columns[15]},
                MessageParser.buildSelection(columns[3]), new String[]{String.valueOf(userId)}, null, null));
    }

    /**
     * Same path as getNoDisturb, for the blacklist column; 0 also covers a missing user.
     */
    public static int getBlacklist(long userId) {
        return queryInt(columns[3], new String[]{String.valueOf(userId)}, columns[11]);
    }

    /**
     * Reads every row and keeps the last one, so with duplicate ids the later row wins. It returns
     * null for a null or empty cursor.
     */
    public static UserTargetInfo readLastUser(Cursor cursor) {
        UserTargetInfo userInfo = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    userInfo = readUser(cursor);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return userInfo;
    }

    /**
     * Continuation for updateByIds. It shares one values object across all ids and passes the
     * update's Boolean on unchanged.
     */
    private static class BulkUpdateCallback implements DbCallback {
        private final Collection<Long> ids;
        private final ContentValues values;

        BulkUpdateCallback(Collection<Long> ids, ContentValues values) {
            this.ids = ids;
            this.values = values;
        }

        @Override
        public final Object then(DbTask task) throws Exception {
            // Cached users are refreshed only after the database reported success, so memory never
            // runs ahead of the table.
            if ((Boolean) task.getResult()) {
                for (Long userId : ids) {
                    UserInfoDao.updateCachedUser(userId, values);
                }
            }
            return (Boolean) task.getResult();
        }
    }

    /**
     * Continuation for updateById. It refreshes the one cached user only when the update returned
     * TRUE, then passes the result through.
     */
    private static class UpdateValuesCallback implements DbCallback {
        private final long userId;
        private final ContentValues values;

        UpdateValuesCallback(long userId, ContentValues values) {
            this.userId = userId;
            this.values = values;
        }

        @Override
        public final Object then(DbTask task) throws Exception {
            boolean hasResult = (Boolean) task.getResult();
            if (hasResult) {
                UserInfoDao.updateCachedUser(userId, values);
            }
            return hasResult;
        }
    }

    /**
     * Background job behind saveUsers. It saves each user synchronously with the stored flags.
     * Individual results are not collected, so a false from one user does not stop the rest.
     */
    private static class TableCreatorTask implements CacheDao.CacheTask {
        /**
         * Three log texts. Index 1 is passed first to Logger.debug, and indexes 0 and 2 are the
         * texts logged before and after the save loop.
         */
        public static final String[] messages;

        // Decodes the log texts used while saving.
        static {
            // Three slots: state -1 fills slot 0, state 0 fills slot 1, and state 1 fills slot 2
            // and then assigns messages.
            String[] strings = new String[3];
            String encoded = "";
            int state = -1;
            int slot = 0;
            outer:
            while (true) {
                char[] chars = encoded.toCharArray();
                int length;
                int count = length = chars.length;
                int pos = 0;
                int pending;
                if (count <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int next = pos;
                        while (true) {
                            char ch = chars[pos];
                            int key = next % 5;
                            // Same per-character XOR as the outer table, with a different set of
                            // five constants.
                            chars[pos] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 75 : 23 : 45 : 94 : 63));
                            next++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = next;
                        pending = 0;
                        continue;
                    }
                    if (length <= pos) {
                        String value = new String(chars).intern();
                        if (state != 0) {
                            if (state == 1) {
                                strings[slot] = value;
                                messages = strings;
                                break outer;
                            }
                            strings[slot] = value;
                            encoded = "";
                            state = 0;
                            slot = 1;
                        } else {
                            strings[slot] = value;
                            encoded = "";
                            state = 1;
                            slot = 2;
                        }
                        break;
                    }
                    pending = 1;
                }
            }
        }

        private final List<UserTargetInfo> userList;
        private final boolean reportChange;
        private final boolean includeBlacklist;
        private final boolean includeNoDisturb;
        private final boolean includeFriendInfo;

        TableCreatorTask(boolean reportChange, List<UserTargetInfo> userList,
                         boolean includeBlacklist, boolean includeNoDisturb,
                         boolean includeFriendInfo) {
            this.reportChange = reportChange;
            this.userList = userList;
            this.includeBlacklist = includeBlacklist;
            this.includeNoDisturb = includeNoDisturb;
            this.includeFriendInfo = includeFriendInfo;
        }

        @Override
        public final Object execute(Emitter emitter) throws JMessageException {
            Logger.debug(messages[1], messages[0]);
            // userList must be non-null. Each user goes through the full saveUser path, including
            // its existence check and any refresh.
            for (UserTargetInfo user : userList) {
                UserInfoDao.saveUser(user, reportChange, includeBlacklist, includeNoDisturb, includeFriendInfo);
            }
            Logger.debug(messages[1], messages[2]);
            return null;
        }
    }
}
