/*
 * Stand-in for the toast helper library the app was built with (not served by a reachable
 * registry). The one home of every ToastUtils name the app imports; shows on android.widget.Toast.
 */
package ext.lib.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context sContext;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static void show(CharSequence text) {
        if (sContext == null || text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }

    public static void show(int resId) {
        if (sContext != null) {
            show(sContext.getString(resId));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
