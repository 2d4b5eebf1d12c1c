/*
 * Signs a driver in with an account and password, or hands off to the WeChat SDK for
 * authorization. initViews finds the views and wires the account clear icon and the WeChat entry;
 * initData wires the toggle, register and login buttons. A login click validates both fields
 * before login() posts the credentials. A successful reply is stored in KvStore as the session:
 * user JSON, tenant, user ID, refresh token and the combined authorization token.
 * ChooseCompanyActivity then opens with the returned phone. onClick dispatches by view ID for
 * every view that registered this activity as its listener.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.mineria.driver.R;
import click.DebouncedClickListener;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.Md5Utils;
import com.mineria.driver.app.wxapi.WxApiFactory;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * @desc 账号密码登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Trimmed before login. Its text length also drives clearIcon visibility through the watcher
     * attached in initViews.
     */
    public EditText accountEdit;       // 账号输入框
    public ClearEditText passwordEdit; // 密码输入框
    public ImageView clearIcon;        // 清空图标
    public ImageView passwordToggle;   // 切换密码可见性
    /**
     * Changed only in onClick, where it takes the value that togglePasswordVisibility returns, so
     * it matches the icon that method set.
     */
    public boolean passwordVisible = false; // 密码是否可见标志
    public TextView registerText;      // 注册按钮
    public Button loginButton;         // 登录按钮

    /**
     * 启动登录界面的静态方法
     *
     * @param context 上下文对象
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // 初始化控件
        loginButton = findViewById(R.id.btn_login);
        accountEdit = findViewById(R.id.et_account);
        // Shows clearIcon once the account field has any text and hides it again when the field
        // becomes empty. The visibility checks skip setVisibility calls that would change nothing.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        passwordEdit = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.iv_toggle_pwd);
        registerText = findViewById(R.id.tv_register);
        clearIcon = findViewById(R.id.iv_clear);
        // This activity handles these clicks itself. See onClick for the dispatch by view ID.
        clearIcon.setOnClickListener(this);
        findViewById(R.id.tv_sms_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);

        // 设置微信登录点击事件
        findViewById(R.id.ll_login_type).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 创建微信API实例
                IWXAPI api = WxApiFactory.createApi(LoginActivity.this);
                // 检查微信是否安装
                if (!api.isWXAppInstalled()) {
                    ToastUtils.show("您的设备未安装微信客户端");
                } else {
                    // 创建登录请求
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests the user-info scope. Nothing in this class receives the
                    // authorization reply; sendReq only hands the request to the installed WeChat
                    // client.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // 设置密码切换点击事件
        passwordToggle.setOnClickListener(this);
        // 设置注册按钮点击事件
        registerText.setOnClickListener(this);
        // 设置登录按钮点击事件
        loginButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both values are trimmed, so input made only of spaces counts as empty, and a
                // password typed as " abc " is hashed as "abc".
                String account = accountEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();

                // The account is checked first, so when both fields are empty only the account
                // message appears.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("账号不能为空");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("密码不能为空");
                    return;
                }

                login(account, password);
            }
        });
    }

    /**
     * 切换密码可见性
     *
     * @param visible 是否可见
     * @return 切换后的可见性状态
     */
    public final boolean togglePasswordVisibility(boolean visible) {
        // Returns the state it applied so the caller can store it. Moving the selection to
        // passwordEdit.length() keeps the cursor after the last character once the transformation
        // method is swapped.
        if (visible) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordToggle.setImageResource(R.mipmap.ic_pwd_show);
            passwordEdit.setSelection(passwordEdit.length());
            return true;
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordToggle.setImageResource(R.mipmap.ic_pwd_hide);
            passwordEdit.setSelection(passwordEdit.length());
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toggle_pwd:
                // 切换密码可见性
                passwordVisible = togglePasswordVisibility(!passwordVisible);
                break;
            case R.id.tv_register:
                // 启动注册界面
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.iv_clear:
                // 清空账号输入框
                accountEdit.setText("");
                clearIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_sms_login:
                // 启动短信登录界面
                startActivity(new Intent(LoginActivity.this, LoginBySmsActivity.class));
                break;
            case R.id.tv_forget_password:
                // 启动重置密码界面
                ResetPwdActivity.launch(this);
                break;
            default:
                break;
        }
    }

    /**
     * 登录请求
     *
     * @param account  账号
     * @param password 密码
     */
    public void login(String account, String password) {
        // Builds the password-grant form. The password is only ever sent as Md5Utils.md5 of the
        // trimmed input, with grant_type phone_pwd and scope all.
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", Md5Utils.md5(password));
        params.put("grant_type", "phone_pwd");
        params.put("scope", "all");

        // 调用API进行登录请求
        ApiManager.getService().login(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                    @Override
                    public void onFailure(Throwable t) {
                        // Every failure on this path is reported as a wrong account or password,
                        // whatever its cause.
                        ToastUtils.show("账号或密码错误");
                    }

                    @Override
                    public void onSuccess(UserInfoBean.DataBean response) {
                        // A non-null code in the body marks a rejected login. Its msg is shown and
                        // nothing is stored.
                        if (response.getCode() != null) {
                            ToastUtils.show(response.getMsg());
                            return;
                        }

                        // 保存用户信息
                        KvStore.getMmkv().putString("userInfoBean", GsonUtils.toJson(response));
                        // These are the same keys LoginBySmsActivity writes, so either login path
                        // leaves the same session entries.
                        KvStore.getMmkv().putString("tenantID", response.getTenant_id());
                        KvStore.getMmkv().putString("userID", response.getUser_id());
                        KvStore.getMmkv().putString("refreshToken", response.getRefresh_token());
                        // Joins token type and access token with one space. For example, type
                        // "bearer" and token "abc" give "bearer abc", stored under userToken.
                        String userToken = response.getToken_type() + " " + response.getAccess_token();
                        KvStore.getMmkv().putString("userToken", userToken);

                        // 启动选择公司界面
                        ChooseCompanyActivity.start(LoginActivity.this, response.getPhone());
                    }
                });
    }
}
