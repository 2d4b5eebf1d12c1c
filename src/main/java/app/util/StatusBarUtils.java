/*
 * Looks the height up by resource name in the framework's resources and returns it in pixels.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Height of the system status bar, which the screens that draw under it add as top padding.
 */
public class StatusBarUtils {

    /**
     * @return the status bar height in pixels, or 0 where the system does not define one
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, which is why 0 is the fallback.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
