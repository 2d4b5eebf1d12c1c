/*
 * Lazily fetches MMKV's default instance once under a class lock; clear wipes every key of that
 * instance.
 */
package app.util;

import com.tencent.mmkv.MMKV;

public class KvStore {

    public static MMKV mmkv;

    public static void clear() {
        getMmkv().clearAll();
    }

    public static MMKV getMmkv() {
        if (mmkv == null) {
            synchronized (KvStore.class) {
                if (mmkv == null) {
                    mmkv = MMKV.defaultMMKV();
                }
            }
        }
        return mmkv;
    }
}
