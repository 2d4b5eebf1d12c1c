/*
 * Wraps one Android Dialog built from the action layout, with an optional title, a close control
 * and a second control that runs a caller-supplied callback. Callers chain create, initDialog,
 * setCallback and show. initDialog must run before show, because show uses the dialog field and
 * closeDialog clears it after dismissing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

public class ActionDialog {
    public final Activity activity;
    public Dialog dialog;
    public ActionCallback callback;

    public static ActionDialog create(Activity activity) {
        return new ActionDialog(activity);
    }

    public ActionDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses only when a dialog exists and is showing, then drops the reference, so a second
     * call does nothing and showing again needs a fresh initDialog.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public ActionDialog initDialog(String title) {
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_action);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A null or empty title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(title)) {
            TextView textView = dialog.findViewById(R.id.action_title);
            textView.setText(title);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.action_close:
                        closeDialog();
                        break;
                    // The callback runs before the dialog closes, so setCallback must have been
                    // called before this control can be pressed.
                    case R.id.get_vcode:
                        callback.onConfirm();
                        closeDialog();
                        break;
                }
            }
        };
        TextView close = dialog.findViewById(R.id.action_close);
        TextView submit = dialog.findViewById(R.id.get_vcode);
        close.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
        return this;
    }

    public ActionDialog setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public interface ActionCallback {
        void onConfirm();
    }
}
