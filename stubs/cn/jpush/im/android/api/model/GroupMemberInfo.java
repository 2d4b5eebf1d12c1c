/* Stand-in for the IM SDK's group member; only its member types are used. */
package cn.jpush.im.android.api.model;

public class GroupMemberInfo {
    public enum Type {
        group_owner(1), group_keeper(2), group_member(0);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
