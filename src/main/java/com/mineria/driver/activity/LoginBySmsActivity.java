/*
 * Logs a driver in with a phone number and an SMS code. Tapping the send text requests a code. On
 * a 200 reply, a 60-second countdown starts that keeps the text unclickable, and the returned code
 * is kept in smsCode. smsLogin then sends the phone and the typed code as a phone_sms grant,
 * passing smsCode alongside. On success it stores the same KvStore session entries as the password
 * login and opens ChooseCompanyActivity. onDestroy cancels the countdown.
 */
package com.mineria.driver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineria.driver.R;
import click.DebouncedClickListener;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.GsonUtils;
import app.util.KvStore;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UserInfoBean;

import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 短信验证码登录界面
 */
public class LoginBySmsActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit, codeEdit;
    public ImageView clearIcon;
    public TextView sendCodeText;
    /**
     * Runs 60,000 ms with 1,000 ms ticks. It is an inner class, so its callbacks reach this
     * activity's sendCodeText. It starts only after a successful send request.
     */
    public SmsCountDownTimer countDownTimer =
            new SmsCountDownTimer(60000L, 1000L);
    /**
     * Holds the code from the last successful send response, overwritten on each new send. It is
     * passed as the first argument of loginWithSmsCode.
     */
    public String smsCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        phoneEdit = findViewById(R.id.et_phone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the account field on the password screen: clearIcon is visible only
                // while the phone field has text.
                if (s.length() > 0) {
                    if (clearIcon.getVisibility() == View.INVISIBLE) {
                        clearIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clearIcon.getVisibility() == View.VISIBLE) {
                        clearIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit = findViewById(R.id.et_code);
        sendCodeText = findViewById(R.id.tv_send_code);
        // Sending goes through requestSmsCode, which rejects an empty phone before any request is
        // made.
        sendCodeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestSmsCode();
            }
        });
        clearIcon = findViewById(R.id.iv_clear);
        // Handled in onClick, whose only case clears the phone field.
        clearIcon.setOnClickListener(this);

        findViewById(R.id.btn_login).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                smsLogin();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // 清空手机号输入框
                phoneEdit.setText("");
                clearIcon.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 验证码倒计时60秒
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called once per second during the countdown. Keeping the text unclickable prevents a
            // second send from starting until onFinish.
            sendCodeText.setClickable(false);
            // Shows whole seconds left by integer division. For example, 42,600 ms shows 重新发送(42).
            sendCodeText.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            sendCodeText.setTextColor(getResources().getColor(R.color.color_b5b7be));
        }

        @Override
        public void onFinish() {
            // Restores the clickable text and the theme colour so a new code can be requested.
            sendCodeText.setClickable(true);
            sendCodeText.setText("重新发送");
            sendCodeText.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before destruction stops further ticks from touching the views of a finished
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 请求发送验证码
     */
    public final void requestSmsCode() {
        // The phone is used as typed, without trimming, both here and in smsLogin.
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
                    public void onSuccess(SmsBean response) {
                        // Only code 200 starts the countdown and stores the code. Any other code
                        // shows the data object's message and leaves the text clickable.
                        if (response.getCode() == 200) {
                            countDownTimer.start();
                            smsCode = response.getData().getCode();
                        } else {
                            ToastUtils.show(response.getData().getResMsg());
                        }
                    }

                    // Failures end here with no message and no countdown, so the send text stays
                    // clickable for another try.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * 发送登录请求
     */
    public final void smsLogin() {
        String phone = phoneEdit.getText().toString();
        // Only the SMS code is trimmed. An empty phone is rejected before the code is checked.
        String sms = codeEdit.getText().toString().trim();
        // 检查输入
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        } else if (TextUtils.isEmpty(sms)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // Form for the SMS grant: the phone, the typed code, grant_type phone_sms and scope all.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", sms);
        params.put("grant_type", "phone_sms");
        params.put("scope", "all");
        ApiManager.getService().loginWithSmsCode(smsCode, params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.show("登录失败");
                    }

                    @Override
                    public void onSuccess(UserInfoBean.DataBean response) {
                        // A non-null code in the body means the server refused the login. Its
                        // message is shown and nothing is saved.
                        if (response.getCode() != null) {
                            ToastUtils.show(response.getMsg());
                            return;
                        }

                        // Writes the same session keys as LoginActivity.login, including userToken
                        // built from the token type, a space and the access token.
                        KvStore.getMmkv().putString("userInfoBean", GsonUtils.toJson(response));
                        KvStore.getMmkv().putString("tenantID", response.getTenant_id());
                        KvStore.getMmkv().putString("userID", response.getUser_id());
                        KvStore.getMmkv().putString("refreshToken", response.getRefresh_token());
                        String userToken = response.getToken_type() + " " + response.getAccess_token();
                        KvStore.getMmkv().putString("userToken", userToken);
                        ChooseCompanyActivity.start(LoginBySmsActivity.this, response.getPhone());
                    }
                });
    }
}
