/* Stand-in for the IM SDK's public user profile; the internals' app.cache.model.UserTargetInfo extends it. */
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {
    public enum Gender {
        unknown, male, female;

        public static Gender get(int value) {
            return value >= 0 && value < values().length ? values()[value] : unknown;
        }
    }

    public enum Field {
        nickname, birthday, signature, gender, region, address, extras
    }

    public abstract long getUserID();

    public abstract String getNickname();

    public abstract String getNotename();

    public abstract File getAvatarFile();
}
