/*
 * Holds int constants that name style resources for compat notification text appearances and
 * notification action widgets, read by other code as static fields through this class.
 */
package androidx.legacy.coreutils;

public final class R$style {
    public static final int TextAppearance_Compat_Notification = 0x7f11016f;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f110170;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110171;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f110172;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f110173;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f11025b;
    public static final int Widget_Compat_NotificationActionText = 0x7f11025c;

    /**
     * The private constructor lets this class serve only as a holder of static constants that is
     * never instantiated.
     */
    private R$style() {
    }
}
