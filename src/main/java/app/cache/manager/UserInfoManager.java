/*
 * Fronts UserInfoDao for the IM user cache. Lookups resolve a user name within an app key to a uid
 * and then read the row by that uid. Writes build ContentValues keyed by the table's columns and
 * update the row by uid. A null app key always falls back to CurrentUser's key, and the profile
 * setters share one private path that maps each UserInfo.Field to its column.
 */
package app.cache.manager;

import android.content.ContentValues;

import app.account.session.CurrentUser;
import app.cache.CacheConfig;
import app.cache.CacheDao;
import app.cache.UserInfoDao;
import app.cache.model.UserTargetInfo;
import app.message.send.ConfigGate;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** User profiles of the IM cache: reads and writes go to UserInfoDao's table. */
public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    /** Answer of a user-name lookup. */
    public interface UserIdsCallback {
        void gotResult(int responseCode, String responseMessage, List<Long> userIds);
    }

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public static List<UserInfo> getCachedUsers() {
        return UserInfoDao.getAllUsers();
    }

    /** The uid of a user of this app key, from the cache; 871301 when it holds none. */
    public static void getUserIds(String userName, String appKey, UserIdsCallback callback) {
        // The callback runs at once on the calling thread. A uid above zero gives code 0, an empty
        // message and a one-element list; anything else gives the error code and a null list.
        long uid = UserInfoDao.getUserId(userName, appKey == null ? CurrentUser.getAppKey() : appKey);
        if (uid > 0) {
            callback.gotResult(0, "", Collections.singletonList(uid));
        } else {
            callback.gotResult(871301, "user not found: " + userName, null);
        }
    }

    public UserTargetInfo getUser(long userId) {
        return UserInfoDao.getUserById(userId);
    }

    public UserInfo getUserInfo(String userName, String appKey) {
        long uid = UserInfoDao.getUserId(userName, appKey == null ? CurrentUser.getAppKey() : appKey);
        // A name that is unknown in that app key gives null instead of a read by uid.
        return uid > 0 ? UserInfoDao.getUserById(uid) : null;
    }

    /** Clears the friend flag of every cached user. */
    public void resetAll() {
        // Nothing is written unless ConfigGate allows resetAll and a database name is set.
        if (ConfigGate.canAccess("resetAll") && CacheConfig.dbName != null) {
            ContentValues values = new ContentValues();
            values.put(UserInfoDao.columns[12], 0);
            CacheDao.updateRow(UserInfoDao.columns[21], values, null, null);
        }
    }

    public void saveUsers(List<UserTargetInfo> users, boolean reportChange, boolean includeBlacklist,
                          boolean includeNoDisturb, boolean includeFriendInfo) {
        UserInfoDao.saveUsers(users, reportChange, includeBlacklist, includeNoDisturb, includeFriendInfo);
    }

    public void saveUser(UserTargetInfo user) {
        UserInfoDao.saveUserAsync(user);
    }

    /** Several profile fields at once, by UserInfo.Field name. */
    public void updateFields(long userId, Map<String, Object> fields) {
        ContentValues values = new ContentValues();
        // Every value is converted before any write, so a bad entry throws before updateById runs
        // and nothing is saved.
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            // The key must match a Field constant exactly; otherwise Enum.valueOf throws
            // IllegalArgumentException.
            UserInfo.Field field = UserInfo.Field.valueOf(e.getKey());
            Object v = e.getValue();
            if (field == UserInfo.Field.gender) {
                // A gender must arrive as a Number code. It is stored as the Gender's string form,
                // the same form updateGender writes.
                values.put(column(field), UserInfo.Gender.get(((Number) v).intValue()).toString());
            } else if (field == UserInfo.Field.extras) {
                values.put(column(field), app.common.json.ContentParser.toJson(v));
            } else {
                // Any other value is stored as text, so an Integer 5 becomes "5", while null stays
                // null.
                values.put(column(field), v == null ? null : String.valueOf(v));
            }
        }
        UserInfoDao.updateById(values, userId);
    }

    public void updateNickname(long userId, String value) {
        update(userId, column(UserInfo.Field.nickname), value);
    }

    public void updateBirthday(long userId, String value) {
        update(userId, column(UserInfo.Field.birthday), value);
    }

    public void updateRegion(long userId, String value) {
        update(userId, column(UserInfo.Field.region), value);
    }

    public void updateSignature(long userId, String value) {
        update(userId, column(UserInfo.Field.signature), value);
    }

    public void updateAddress(long userId, String value) {
        update(userId, column(UserInfo.Field.address), value);
    }

    public void updateGender(long userId, UserInfo.Gender gender) {
        update(userId, column(UserInfo.Field.gender), gender.toString());
    }

    public void updateExtras(long userId, String json) {
        update(userId, column(UserInfo.Field.extras), json);
    }

    public void updateTimestamp(long userId, int mtime) {
        ContentValues values = new ContentValues();
        // Unlike the text setters, this stores the time as an integer.
        values.put(UserInfoDao.columns[20], mtime);
        UserInfoDao.updateById(values, userId);
    }

    private static void update(long userId, String column, String value) {
        ContentValues values = new ContentValues();
        // Writes one column per call, so each setter issues its own update.
        values.put(column, value);
        UserInfoDao.updateById(values, userId);
    }

    /** The users table's column of a profile field (see UserInfoDao.readUser). */
    private static String column(UserInfo.Field field) {
        String[] c = UserInfoDao.columns;
        switch (field) {
            case nickname: return c[14];
            case birthday: return c[17];
            case signature: return c[7];
            case gender: return c[8];
            case region: return c[1];
            case address: return c[13];
            // Every field not listed here, extras among them, falls to this default column.
            default: return c[10];
        }
    }
}
