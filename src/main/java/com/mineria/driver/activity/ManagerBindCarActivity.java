/*
 * Lets a fleet manager bind a car, by plate number, to a fleet. The fleet name and the customer
 * and tenant ids start from the session's user info, and a result from SearchActivity (opened with
 * identity "3") can replace all three. The header action checks that both ids are set and that the
 * plate is not blank, then posts the phone, the user id, the customer id as "ownerteam", the
 * tenant id and the trimmed plate. After a server reply it opens MyCarActivity with "3" on code
 * 200, shows the message otherwise, and closes either way.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.UserSession;

import com.mineria.driver.R;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UserInfoBean;

import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Note 车队管理员绑定车辆
 */
public class ManagerBindCarActivity extends BaseActivity implements View.OnClickListener {

    public TextView tenantText;
    public EditText carNumEdit;

    /**
     * Seeded from the session in initViews and overwritten by a search result; both ids must be
     * non-null before a bind is sent.
     */
    public String customerId;
    public String tenantId;
    /**
     * Set only by a search result; the session's tenant name is written straight to the view
     * instead.
     */
    public String tenantName;

    public UserInfoBean.DataBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_bind_car;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The session user info is read once here and reused by bindCar for the phone and user id.
        userInfo = UserSession.getUserInfo();
        tenantText = findViewById(R.id.tenant_text);
        tenantText.setOnClickListener(this);
        tenantText.setText(userInfo.getTenantName());
        customerId = userInfo.getCustomerid();
        tenantId = userInfo.getTenant_id();
        carNumEdit = findViewById(R.id.car_num_edit);
        findViewById(R.id.header_right_tv).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A result with request code 1 overwrites all three fleet values from its extras; a
            // missing extra becomes null, which the submit check then rejects.
            if (requestCode == 1) {
                tenantName = data.getStringExtra("tenantName");
                tenantId = data.getStringExtra("tenantId");
                customerId = data.getStringExtra("customerId");
                String tempTenant = tenantText.getText().toString();
                tenantText.setText(tenantName);
                tempTenant.equals(tenantName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tenant_text:
                SearchActivity.startWithIdentity(ManagerBindCarActivity.this, "3");
                break;
            case R.id.header_right_tv:
                // Either id being null blocks the request, whether it came from the session or
                // from a search result.
                if (customerId == null || tenantId == null) {
                    ToastUtils.show("请选择车队");
                } else {
                    // Trimmed first, so a plate of only spaces counts as empty.
                    if (carNumEdit.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("请输入车牌号");
                    } else {
                        bindCar();
                    }
                }
                break;
        }
    }

    public final void bindCar() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", userInfo.getPhone());
        params.put("userid", userInfo.getUser_id());
        params.put("ownerteam", customerId);
        params.put("tenantId", tenantId);
        // The same trimmed text checked in onClick is sent, under the key "carNums".
        params.put("carNums", carNumEdit.getText().toString().trim());
        ApiManager.getService()
                .bindCar(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {

                    @Override
                    public void onSuccess(SmsBean bean) {
                        if (bean.getCode() == 200) {
                            MyCarActivity.start(ManagerBindCarActivity.this, "3");
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                        // Called after any server reply, so a non-200 code closes the screen once
                        // the toast is shown.
                        finish();
                    }

                    // This override adds nothing, and finish is not called, so after a failed
                    // request the screen stays open for another try.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Plain launch with no request code; this screen returns no result to its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ManagerBindCarActivity.class));
    }
}
