/*
 * Asks for a reason and sends a request to void the given order. The confirm button runs
 * submitInvalidation, which rejects an empty reason with a toast. Otherwise it calls
 * invalidatePrintOrder with the stored orderId and the text, then parses the JSON reply: code 200
 * closes the popup, and any other code shows the server's msg. Cancel just dismisses.
 */
package com.mineria.driver.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mineria.driver.R;

import ext.lib.toast.ToastUtils;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class InvalidConfirmPop extends BasePopupWindow implements View.OnClickListener {

    public EditText reasonInput;

    public TextView confirmButton,cancelButton;

    public String orderId;

    /**
     * Views are looked up after setContentView, which builds the content view; orderId is kept to
     * name the order sent to the server.
     */
    public InvalidConfirmPop(Activity activity, String orderId) {
        super(activity);
        setContentView(onCreateContentView());
        this.orderId = orderId;
        reasonInput = findViewById(R.id.reason);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_invalid_confirm);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.confirm:
                submitInvalidation();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * 提交作废申请
     */
    public final void submitInvalidation() {
        String remark = reasonInput.getText().toString();
        // Only the empty string is rejected; the text is not trimmed, so a reason made only of
        // spaces is sent as is.
        if (remark.isEmpty()){
            ToastUtils.show("请输入申请作废原因");
            return;
        }
        // The request is asynchronous: submitInvalidation returns at once, and the popup stays
        // open until onSuccess sees code 200.
        ApiManager.getService().invalidatePrintOrder(orderId,remark)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<ResponseBody>(getContext()) {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            // getInt and getString throw if "code" or "msg" is absent, so a reply
                            // lacking msg lands in the catch even when code is 200; the catch only
                            // prints the trace and the popup stays open.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200){
                                // The qualified this names the enclosing popup explicitly from
                                // inside the anonymous observer.
                                InvalidConfirmPop.this.dismiss();
                            } else {
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
