/*
 * Builds a loading dialog with an optional message and returns it unshown, so the caller shows and
 * dismisses it. The boolean only chooses between two dialog styles.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.R;

public class LoadingDialog {

    public static Dialog create(Context context) {
        return createWithMessage(context, "");
    }

    public static Dialog createWithMessage(Context context, String message) {
        return createWithOptions(context, message, true);
    }

    public static Dialog createWithOptions(Context context, String message, boolean cancelable) {
        Dialog dialog;
        if (cancelable) {
            dialog = new Dialog(context, com.mineria.driver.R.style.CustomDialog);
        } else {
            dialog = new Dialog(context, com.mineria.driver.R.style.LoadingDialog);
        }
        dialog.setContentView(com.mineria.driver.R.layout.dialog_loading);
        // Back-press and outside-touch cancelling are both turned off whatever value cancelable
        // had.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = dialog.findViewById(R.id.text);
            // The null check means a layout without this view leaves the message unset instead of
            // throwing.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
            }
        }
        return dialog;
    }
}
