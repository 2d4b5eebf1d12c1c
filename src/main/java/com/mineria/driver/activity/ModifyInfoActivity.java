/*
 * Edits the current user's email or phone, chosen by the "type" extra. The type sets the title and
 * hint, and it is also the request key and the result key: "email" sends {"id": user id, "email":
 * value} and returns the value under "email". On code 200 the value goes back to the caller
 * through setResult and the screen closes; start opens it for a result with request code 2.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import click.DebouncedClickListener;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.UserSession;

import com.mineria.driver.R;
import com.mineria.driver.bean.SmsBean;

import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Note 修改邮箱或手机
 */
public class ModifyInfoActivity extends BaseActivity {

    public TextView titleText;
    public EditText inputEdit;

    /**
     * Holds the raw extra; it is used unchanged as the request parameter name and as the result
     * extra key.
     */
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be present: a switch on a null String throws NullPointerException. Any value other
        // than "email" or "phone" keeps the layout's title and hint but is still sent as a key.
        type = getIntent().getStringExtra("type");
        titleText = findViewById(R.id.modify_title_text);
        inputEdit = findViewById(R.id.input_edit);
        switch (type) {
            case "email":
                titleText.setText("修改邮箱");
                inputEdit.setHint("请输入邮箱号码");
                break;
            case "phone":
                titleText.setText("修改手机号码");
                inputEdit.setHint("请输入手机号码");
                break;
        }

        findViewById(R.id.modify_confirm_text).setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // Whitespace-only input is rejected before any request is made.
                if (inputEdit.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入修改内容");
                } else {
                    confirmModify();
                }
            }
        });
    }

    public final void confirmModify() {
        Map<String, String> params = new HashMap<>();
        params.put("id", UserSession.getUserId());
        // The parameter name is the type itself, so the server receives either "email" or "phone".
        params.put(type, inputEdit.getText().toString().trim());
        ApiManager.getService()
                .updateUser(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SmsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SmsBean bean) {
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent();
                            // The caller reads the new value under the same key it passed as type.
                            intent.putExtra(type, inputEdit.getText().toString().trim());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // A non-200 code keeps the screen open with a fixed message; the
                            // server's text is not shown.
                            ToastUtils.show("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Launched for a result so the caller's onActivityResult gets the edited value with request
     * code 2.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, ModifyInfoActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2);
    }
}
