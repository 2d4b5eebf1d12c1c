/*
 * Stand-in for the toast helper library under its shrunk name (h.i.b.o): hands on to
 * ext.lib.toast.ToastUtils. a = init, g = show(@StringRes int), i = show(CharSequence).
 */
package h.i.b;

import android.app.Application;

import ext.lib.toast.ToastUtils;

public final class o {

    private o() {
    }

    public static void a(Application application) {
        ToastUtils.init(application);
    }

    public static void g(int resId) {
        ToastUtils.show(resId);
    }

    public static void i(CharSequence text) {
        ToastUtils.show(text);
    }
}
