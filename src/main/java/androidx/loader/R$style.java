/*
 * Holds the same style resource constants under this package, each equal to the same-named field
 * in the coreutils and recyclerview holders, so code here uses identical numbers.
 */
package androidx.loader;

public final class R$style {
    public static final int TextAppearance_Compat_Notification = 0x7f11016f;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f110170;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110171;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f110172;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f110173;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f11025b;
    public static final int Widget_Compat_NotificationActionText = 0x7f11025c;

    /**
     * Blocking construction keeps this class a plain namespace of constants.
     */
    private R$style() {
    }
}
