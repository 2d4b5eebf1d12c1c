/*
 * Drives a sign-up screen where the user enters a phone number, requests an SMS code, types a
 * password twice and submits. requestSmsCode sends the phone number to sendSmsCode and, on a reply
 * coded 200, starts the shared SmsCountDownTimer and keeps the code that reply carries in
 * verifyCode. register checks the four inputs in order and then passes verifyCode, the typed code
 * and a phone/password map to addUser. onClick handles the clear icon and the two eye toggles,
 * whose states live in the two visibility flags. onDestroy cancels the timer.
 */
package com.mineria.driver.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import click.DebouncedClickListener;
import app.dialog.ConfirmDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;

import com.mineria.driver.R;
import com.mineria.driver.bean.SmsBean;

import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
    public ImageView clearPhoneView, passwordToggle, confirmPasswordToggle;
    public TextView sendCodeView;
    public boolean passwordVisible = false;
    public boolean confirmPasswordVisible = false;
    /**
     * Created with the activity and reused for every request: it runs 60000 ms in total and ticks
     * every 1000 ms, and onTick keeps the send label disabled until onFinish.
     */
    public SmsCountDownTimer countDownTimer = new SmsCountDownTimer(60000, 1000);
    public Button registerButton;
    /**
     * Holds the code from the last successful sendSmsCode reply and starts empty, so register
     * sends whatever it holds at submit time.
     */
    public String verifyCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.tv_send_code);
        // Routed through DebouncedClickListener instead of this activity's onClick, like the
        // register button below.
        sendCodeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestSmsCode();
            }
        });

        clearPhoneView = findViewById(R.id.iv_clear);
        clearPhoneView.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon follows the text length, and INVISIBLE keeps its layout space so
                // the field does not shift while typing.
                if (charSequence.length() > 0) {
                    clearPhoneView.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordEdit = findViewById(R.id.et_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);
        passwordToggle = findViewById(R.id.password_toggle);
        passwordToggle.setOnClickListener(this);
        confirmPasswordToggle = findViewById(R.id.confirm_password_toggle);
        confirmPasswordToggle.setOnClickListener(this);
        registerButton = findViewById(R.id.bt_register);
        registerButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                register();
            }
        });
    }

    /**
     * Each toggle inverts its own flag and stores what togglePasswordVisibility returns, so the
     * flag always matches the field's current masking.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                phoneEdit.setText("");
                clearPhoneView.setVisibility(View.INVISIBLE);
                break;
            case R.id.password_toggle:
                passwordVisible = togglePasswordVisibility(passwordEdit, passwordToggle, !passwordVisible);
                break;
            case R.id.confirm_password_toggle:
                confirmPasswordVisible = togglePasswordVisibility(confirmPasswordEdit, confirmPasswordToggle, !confirmPasswordVisible);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops further ticks from writing to sendCodeView after the activity is gone.
        countDownTimer.cancel(); // 取消倒计时
        super.onDestroy();
    }

    /**
     * 切换密码可见性
     *
     * @param editText EditText对象
     * @param imageView ImageView对象
     * @param visible boolean对象
     * @return boolean对象
     */
    public final boolean togglePasswordVisibility(EditText editText, ImageView imageView, boolean visible) {
        // With visible true the field switches to HideReturnsTransformationMethod and shows plain
        // text; with false it goes back to dot masking. The icon is swapped to match, and the
        // given value is returned unchanged.
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_visible);
            // Puts the cursor after the last character so typing continues at the end after the
            // switch.
            editText.setSelection(editText.length());
            return true;
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_invisible);
            editText.setSelection(editText.length());
            return false;
        }
    }

    /**
     * 请求短信验证码
     */
    public final void requestSmsCode() {
        // The phone number is not trimmed or format-checked; only an empty field is rejected here.
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        ApiManager.getService().sendSmsCode(phone)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onSuccess(SmsBean data) {
                        // A 200 code starts the countdown and stores the returned code; any other
                        // code only shows the reply's resMsg, leaving verifyCode and the send
                        // label unchanged.
                        if (data.getCode() == 200) {
                            countDownTimer.start();
                            verifyCode = data.getData().getCode();
                        } else {
                            ToastUtils.show(data.getData().getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Validates phone, code, password and confirmation in that order, showing a toast and
     * returning at the first failure, so only one message appears per tap.
     */
    public final void register() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Both passwords are trimmed, so surrounding spaces are ignored in the checks and in what
        // is sent, while phone and code are used as typed.
        String pwd = passwordEdit.getText().toString().trim();
        String pwd2 = confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.show("请再次输入密码");
            return;
        }

        if (!pwd.equals(pwd2)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        // The map carries the phone and the trimmed password as typed; the stored verifyCode and
        // the typed code go to addUser as separate arguments.
        Map<String, String> singMap = new HashMap();
        singMap.put("phone", phone);
        singMap.put("password", pwd);

        ApiManager.getService().addUser(verifyCode, code, singMap)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onSuccess(SmsBean data) {
                        // Success is judged by isSuccess here, not by the 200 code that
                        // requestSmsCode checks.
                        if (data.isSuccess()) {
                            Dialog dialog = ConfirmDialog.showMessage(RegisterActivity.this, "注册完成");
                            // Shows the confirmation for 1500 ms, then dismisses it and finishes
                            // this activity, returning to the previous screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    finish();
                                }
                            }, 1500);
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * An inner, non-static class so its callbacks can reach sendCodeView and getResources of the
     * enclosing activity.
     */
    public class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeView.setClickable(false);
            // Integer division truncates the remainder, so 59400 ms remaining shows as 59.
            sendCodeView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            sendCodeView.setTextColor(getResources().getColor(R.color.light_red));
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores the primary color so a new code can be requested.
            sendCodeView.setClickable(true);
            sendCodeView.setText("重新发送");
            sendCodeView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }
}
