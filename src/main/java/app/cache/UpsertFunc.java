/*
 * Continuation that updates or inserts one cache row depending on a Boolean existence result from
 * the previous task. The values and entry are fixed at construction, and the same values serve
 * either branch. Both branches return a task rather than a value: the update task resolves to
 * Boolean, and the insert task is mapped to Boolean by RowsAffectedPredicate.
 */
package app.cache;

import android.content.ContentValues;

import app.cache.model.CacheEntry;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

public final class UpsertFunc implements DbCallback {
    public static final String[] strings;

    public final ContentValues values;
    public final CacheEntry entry;

    public UpsertFunc(ContentValues values, CacheEntry entry) {
        this.values = values;
        this.entry = entry;
    }

    @Override
    public final Object then(DbTask task) throws Exception {
        boolean hasExisting = (Boolean) task.getResult();
        // A null result fails the Boolean unboxing above with a NullPointerException before either
        // branch is chosen.
        if (hasExisting) {
            String table = strings[0];
            String idColumn = strings[1];
            // The entry's id is the only where argument for the strings[1] clause.
            String[] idArgs = {entry.getId()};
            DbTask updateTask = CacheDao.updateObservable(table, values, idColumn, idArgs);
            return updateTask;
        } else {
            String table = strings[0];
            DbTask insertTask = CacheDao.insertObservable(table, values);
            RowsAffectedPredicate pred = new RowsAffectedPredicate(this);
            // onSuccess converts the insert's Long into a Boolean, so both branches resolve to the
            // same result type.
            DbTask filterTask = insertTask.onSuccess(pred);
            return filterTask;
        }
    }

    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // XOR each character with a key that repeats every five characters
            do {
                int keyIndex = position % 5;
                chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 87 : 92 : 25 : 67 : 110));
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
