/*
 * Continuation that reads an Integer count from the previous task, logs whether it is positive and
 * returns that as a Boolean: a count of 3 logs and returns true, a count of 0 gives false.
 */
package app.cache;

import app.common.log.Logger;
import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;

public final class CountLogFunc implements DbCallback {
    public static final String[] strings;

    @Override
    public final Object then(DbTask task) throws Exception {
        // A null result fails the unboxing here with a NullPointerException, which then()
        // propagates.
        int count = (Integer) task.getResult();
        String tag = strings[1];
        String msg = strings[0] + (count > 0);
        Logger.debug(tag, msg);
        int count2 = (Integer) task.getResult();
        return count2 > 0;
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
                chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 44 : 75 : 52 : 78 : 24));
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
