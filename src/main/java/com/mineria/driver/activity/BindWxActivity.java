/*
 * Links an oauthId, passed in through launch, to a phone number confirmed by an SMS code.
 * sendSmsCode asks for a code for the typed phone. On a 200 reply it stores the returned code as
 * verifyToken and starts a 60-second countdown that locks the send view. doBind then posts
 * oauthId, phone and the typed code together with verifyToken; on a 200 reply it opens company
 * selection and closes this screen. A text watcher keeps the clear icon shown only while the phone
 * field has text.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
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
import com.mineria.driver.bean.SmsBean;

import click.DebouncedClickListener;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.LogUtils;
import ext.lib.toast.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:绑定微信
 */
public class BindWxActivity extends BaseActivity implements View.OnClickListener {
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView sendCodeView;
    public ImageView clearView;
    /**
     * Runs 60 s in 1 s ticks; start() is called only after a successful send, and onDestroy
     * cancels it.
     */
    public SmsCountDownTimer countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
    /**
     * Filled from the send-code reply and passed as the first argument of bindWechat; it keeps its
     * initial value until a send succeeds.
     */
    public String verifyToken = "";
    public String oauthId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    public static void launch(Context context, String oauthId) {
        Intent intent = new Intent(context, BindWxActivity.class);
        intent.putExtra("oauthId", oauthId);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read under the same key that launch writes; getStringExtra gives null when the activity
        // is started without that extra.
        oauthId = getIntent().getStringExtra("oauthId");
        phoneEdit = findViewById(R.id.edit_phone);
        // The watcher uses clearView, which is assigned further down; this works only because
        // nothing changes the phone text between here and that assignment.
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility only switches between VISIBLE and INVISIBLE, so an icon set to GONE
                // would not be shown again by typing.
                if (s.length() > 0) {
                    if (clearView.getVisibility() == View.INVISIBLE) {
                        clearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clearView.getVisibility() == View.VISIBLE) {
                        clearView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit = findViewById(R.id.edit_sms_code);
        sendCodeView = findViewById(R.id.tv_send);
        sendCodeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                sendSmsCode();
            }
        });

        clearView = findViewById(R.id.tv_clear);
        clearView.setOnClickListener(this);

        findViewById(R.id.btn_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                doBind();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Emptying the text also fires the watcher, which hides the icon; the next line
                // sets the same state directly.
                phoneEdit.setText("");
                clearView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops pending ticks from writing to sendCodeView after the
        // screen is torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public final void doBind() {
        // The phone is read untrimmed while the code is trimmed, so a phone of only spaces passes
        // the empty check. The phone is checked first, and only the first failing check shows a
        // message.
        String phone = phoneEdit.getText().toString();
        String sms = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("oauthId", oauthId);
        params.put("phone", phone);
        params.put("smscode", sms);
        // verifyToken is sent as its own argument, apart from the form map of oauthId, phone and
        // smscode.
        ApiManager.getService().bindWechat(verifyToken, params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        try {
                            // The body is read first: only a code of 200 moves on to company
                            // selection; any other code shows the server's message.
                            String result = data.string();
                            LogUtils.logError("bindWx", result);
                            JSONObject root = new JSONObject(result);
                            if (root.getInt("code") != 200) {
                                ToastUtils.show(root.getString("msg"));
                                return;
                            }
                            ChooseCompanyActivity.start(BindWxActivity.this, phone);
                            finish();
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public final void sendSmsCode() {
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
                        // Only code 200 starts the countdown and stores data.getData().getCode()
                        // as the token; any other code shows the reply's resMsg and leaves the
                        // send view clickable.
                        if (data.getCode() == 200) {
                            countDownTimer.start();
                            verifyToken = data.getData().getCode();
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
     * Inner, non-static class, so the callbacks can reach sendCodeView and the activity's
     * resources.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While ticking, the send view ignores taps and shows the remaining seconds.
            sendCodeView.setClickable(false);
            // Integer division drops the fraction, e.g. 45,300 ms left shows 45.
            sendCodeView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            sendCodeView.setTextColor(getResources().getColor(R.color.color_4AB7FF));
        }

        @Override
        public void onFinish() {
            // Runs once the full 60 s has passed, making the view tappable again for another send.
            sendCodeView.setClickable(true);
            sendCodeView.setText("重新发送");
            sendCodeView.setTextColor(getResources().getColor(R.color.color_FF2B2B));
        }
    }
}
