/*
 * Shows a bottom-anchored dialog where the user types a position name and submits it through
 * savePost for the stored tenant. createDialog builds the dialog and stores the context, views and
 * tenant id in fields that updateTitle and addPosition later read, so it must be called first.
 * updateTitle lets one dialog be reused for a different tenant without rebuilding it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.UserSession;

import com.mineria.driver.R;
import com.mineria.driver.bean.SmsBean;

import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PositionDialog {

    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public EditText nameInput;
    public String tenantId;

    public Dialog createDialog(Context context, String title, String tenantId) {
        this.context = context;
        this.tenantId = tenantId;
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_position_action);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        titleView = dialog.findViewById(R.id.title);
        titleView.setText(title);
        nameInput = dialog.findViewById(R.id.name_input);
        dialog.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.submit_position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPosition();
            }
        });
        // Full width, wrapped height and bottom gravity make the dialog sit along the bottom edge
        // of the screen instead of in a centred box.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    public void updateTitle(String title, String tenantId) {
        titleView.setText(title);
        this.tenantId = tenantId;
    }

    public final void addPosition() {
        String postName = nameInput.getText().toString().trim();
        // The input is trimmed first, so a name made only of whitespace is rejected with a prompt
        // and no request is sent.
        if (postName.isEmpty()) {
            ToastUtils.show("请输入职位名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The category comes from the logged-in user's info, and tenantId is whatever createDialog
        // or updateTitle stored last.
        map.put("category", UserSession.getUserInfo().getCategory());
        map.put("postName", postName);
        map.put("tenantId", tenantId);
        ApiManager.getService().savePost(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(context) {
                    @Override
                    public void onSuccess(SmsBean bean) {
                        // Only a response code of 200 closes the dialog. Any other code or a
                        // request failure shows a failure toast and leaves the dialog open with
                        // the typed name, so the user can submit again.
                        if (bean.getCode() == 200) {
                            dialog.dismiss();
                            ToastUtils.show("添加成功，请选择职位");
                        } else ToastUtils.show("添加失败");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("添加失败");
                    }
                });
    }
}
