/*
 * Base for the app's screens: it fixes the setup order in onCreate and adds shared behavior.
 * onCreate sets up the status bar, inflates the layout from getLayoutId, then calls initViews,
 * initData and afterInit, which subclasses override as needed. A tap on the content root hides the
 * soft keyboard, and finishing plays a fixed exit animation.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.mineria.driver.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * <p>基类</p>
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    //布局
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initLayout();
        // initViews runs after initLayout, so subclasses can look up their views there.
        initViews(savedInstanceState);
        initData();
        afterInit();
    }


    /**
     * <p>初始化状态栏</p>
     */
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish, so it replaces the default exit
        // animation for every screen that finishes through this method.
        super.finish();
        //动画
        overridePendingTransition(R.anim.keep, R.anim.right_out);
    }

    public void initData() {
    }

    /**
     * <p>初始化布局容器</p>
     */

    public void initLayout() {
        // A subclass returning 0 or less gets no content view and no root tap listener.
        if (getLayoutId() > 0) {
            this.setContentView(getLayoutId());
            setupRootClickListener();
        }
    }

    /**
     * <p>设置点击监听</p>
     */
    public void setupRootClickListener() {
        findRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起键盘
                hideKeyboard();
            }
        });
    }


    /**
     * <p>寻找根布局容器</p>
     */

    public ViewGroup findRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * <p>软件盘收起</p>
     */

    public void hideKeyboard() {
        // The keyboard is dismissed through the focused view's window token. With no focused view,
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * <p>初始化完成后</p>
     */

    public void afterInit() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back presses also pass through the overridden finish, so they get the same exit
        // transition.
        finish();
    }
}
