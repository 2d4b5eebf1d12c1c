/*
 * Builds confirmation dialogs from app layouts in two ways: a static one-off message dialog, and
 * an instance dialog with an optional title and hint whose submit control runs a ConfirmCallback.
 * Instance use is create, configure, setCallback, then show. configure builds the Dialog that show
 * and closeDialog work on, and closeDialog nulls it again, so each new showing needs configure
 * first.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

public class ConfirmDialog {

    public final Activity activity;
    public Dialog dialog;
    public ConfirmCallback callback;

    public static ConfirmDialog create(Activity activity) {
        return new ConfirmDialog(activity);
    }

    /**
     * Needs no instance: the dialog is shown at once and returned so the caller can dismiss it,
     * and an empty message keeps the layout's default text.
     */
    public static Dialog showMessage(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_confirm_message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = dialog.findViewById(R.id.msg);
            textView.setText(message);
        }
        dialog.show();
        return dialog;
    }

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialog configure(String title, String hint) {
        buildDialog(title, hint);
        return this;
    }

    public ConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public final void buildDialog(String title, String hint) {
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = dialog.findViewById(R.id.confirm_title);
            textView.setText(title);
        }
        TextView tipsTextView = dialog.findViewById(R.id.content);
        // With no hint, the content view is set to GONE rather than left blank, so the dialog
        // shrinks to the title and buttons.
        if (!TextUtils.isEmpty(hint)) tipsTextView.setText(hint);
        else tipsTextView.setVisibility(View.GONE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_close:
                        closeDialog();
                        break;
                    // The callback fires before closeDialog, so it must be set by the time submit
                    // is pressed.
                    case R.id.submit_dialog:
                        callback.onConfirm();
                        closeDialog();
                        break;
                }
            }
        };
        TextView close = dialog.findViewById(R.id.confirm_close);
        TextView submit = dialog.findViewById(R.id.submit_dialog);
        close.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
    }

    public final void closeDialog() {
        // The null and showing checks let this run repeatedly, or before configure, without
        // effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
