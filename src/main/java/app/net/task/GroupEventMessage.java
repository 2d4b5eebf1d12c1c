/*
 * Parsed from JSON: type is matched to GroupEventType by its number, and value holds the changed
 * setting as text.
 */
package app.net.task;

/** The JSON description of a group-info event: which setting changed and its new value. */
public class GroupEventMessage {
    public int type;
    public String value;

    public enum GroupEventType {
        group_max_member_count_changed(1), group_type_changed(2);

        private final int value;

        GroupEventType(int value) {
            this.value = value;
        }

        public static GroupEventType getTypeFromValue(int value) {
            for (GroupEventType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            // Any number other than 1 or 2 gives null, so callers must handle an unknown type.
            return null;
        }
    }
}
