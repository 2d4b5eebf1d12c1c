/*
 * Hosts the two main tabs in a pager with custom bottom tab views, and feeds the city from the
 * AMap location client into the home page. Location starts at once when the permissions in
 * StoragePaths.LOCATION_PERMISSIONS are already held; otherwise it starts only after every
 * requested one is granted. Each onResume restarts location and checks the server for a newer
 * version, which may open the update dialog. Download progress from that dialog comes back as
 * messages to updateHandler. onDestroy tears the location client down, and back presses exit only
 * when ClickUtils.isFastClick reports true.
 */
package com.mineria.driver.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.mineria.driver.R;
import app.fragment.HomeFragment;
import app.fragment.MineFragment;
import map.LocationOptionsConfig;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.storage.StoragePaths;
import app.util.AppUpdater;
import app.util.ActivityTracker;
import app.util.ClickUtils;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.PermissionDeniedHandler;
import com.mineria.driver.bean.VersionBean;
import com.mineria.driver.widget.NoScrollViewPager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import ext.lib.permissions.OnPermissionCallback;
import ext.lib.permissions.Permissions;

import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 * @desc 主页Activity，包含首页和我的
 */
public class MainActivity extends BaseActivity implements AMapLocationListener {

    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Created in initLocation, possibly only after a permission grant, so it can still be null in
     * onResume and onDestroy.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public ProgressDialog progressDialog;
    /**
     * Indexed by tab position, like the two icon arrays below. Each needs one entry per fragment,
     * which is two here.
     */
    public String[] tabTitles = {"首页", "我的"};
    /**
     * Not per tab: index 0 is the selected colour and index 1 the unselected colour, for every
     * tab.
     */
    public int[] tabSelectedColors = {R.color.theme_color, R.color.color_awake};
    public int[] tabSelectedIcons = {R.mipmap.ic_tab_home_selected, R.mipmap.ic_tab_mine_selected};
    public int[] tabUnselectedIcons = {R.mipmap.ic_tab_home_unselected, R.mipmap.ic_tab_mine_unselected};
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initViewPager by a restored HomeFragment when the fragment manager already holds
     * one, so onLocationChanged writes into the instance actually shown.
     */
    public HomeFragment homeFragment = new HomeFragment();
    public MineFragment mineFragment = new MineFragment();
    /**
     * Set from each version response. An empty value stops the update with a toast.
     */
    public String downloadUrl = ""; // 下载地址
    /**
     * Runs on the main looper and drives progressDialog from messages sent through
     * AppUpdater.showUpdateDialog. what 0 shows the dialog with arg1 as both size and max; for
     * example, 25 gives the title 安装包大小：25MB and a max of 25. what 1 sets progress to arg1, and
     * what 2 dismisses the dialog.
     */
    @SuppressLint("HandlerLeak")
    public Handler updateHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressDialog.setTitle("安装包大小：" + msg.arg1 + "MB");
                    progressDialog.setMax(msg.arg1);
                    progressDialog.show();
                    break;
                case 1:
                    progressDialog.setProgress(msg.arg1);
                    break;
                case 2:
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 启动主页Activity
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        // Queries the push alias with sequence number 1 before opening the activity. The result is
        // delivered by JPush asynchronously, not here.
        JPushInterface.getAlias(context, 1);
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 获取布局资源 ID
     *
     * @return 布局资源 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The pager is set up first, so homeFragment is final before any location update can write
        // to it.
        initViewPager();

        String[] locationPermissions = StoragePaths.LOCATION_PERMISSIONS;
        // With permissions held, location starts at once. Otherwise initLocation runs only when
        // all requested permissions are granted; a partial grant leaves locationClient null.
        if (Permissions.isGranted(this, locationPermissions)) {
            initLocation();
        } else {
            // 动态申请所需权限
            Permissions.with(this)
                    .permission(locationPermissions)
                    .interceptor(new PermissionDeniedHandler())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (!allGranted) {
                                return;
                            }

                            initLocation();
                        }
                    });
        }

        // 初始化进度条
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so it stays up until updateHandler receives what 2. The horizontal style
        // is what shows setMax and setProgress as a bar.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    public void onBackPressed() {
        // When isFastClick reports true, the task goes to the background and every activity
        // tracked by ActivityTracker finishes. Otherwise only the quit hint is shown.
        if (ClickUtils.isFastClick()) {
            moveTaskToBack(false); // 退到后台
            ActivityTracker.getInstance().finishAll(); // 结束所有活动
        } else {
            ToastUtils.show(R.string.quit_hint); // 提示重复点击退出
        }
    }

    /**
     * 在销毁活动前执行的操作
     */
    @Override
    public void onDestroy() {
        // Stops updates, removes this listener, then releases the client. Clearing the field
        // afterwards keeps onResume from restarting a destroyed client.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
        }
        locationClient = null;

        super.onDestroy();
    }

    /**
     * 位置变化时的回调方法
     *
     * @param loc 异步返回的位置
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        // A null location is ignored. Otherwise the city name is logged and written into the home
        // page's cityText.
        if (loc == null) {
            return;
        }

        String cityName = loc.getCity();
        LogUtils.logError("location", cityName);
        homeFragment.cityText.setText(cityName);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != locationClient) {
            // Restarts location on every resume once the client exists.
            locationClient.startLocation();
        }

        // Runs on every resume. The closeTime check in checkUpdate limits how soon a non-forced
        // dialog can reappear.
        checkUpdate(); // 检查更新
    }

    /**
     * 创建视图
     *
     * @param position   位置
     * @param selectedId 选中的位置
     * @return 视图
     */
    public final View createTabView(int position, int selectedId) {
        // Builds one custom tab view: title from tabTitles, the selected colour when position
        // equals selectedId, and that position's icon from the selected or unselected array. For
        // example, createTabView(1, 0) gives the 我的 title in the unselected colour with the
        // unselected icon.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_main_bottom_item, null);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(tabTitles[position]);
        titleText.setTextColor(
                getResources().getColor(position == selectedId ? tabSelectedColors[0] : tabSelectedColors[1]));
        iconView.setImageResource(
                position == selectedId ? tabSelectedIcons[position] : tabUnselectedIcons[position]);
        return view;
    }

    /**
     * 检查应用程序是否需要更新版本。
     */
    public final void checkUpdate() {
        // 从API获取最新版本信息
        ApiManager.getService().getLatestVersion(0)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VersionBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionBean response) {
                        // Non-200 responses and a missing versionCode end the check silently.
                        // onError does nothing, so a failed request shows nothing either.
                        if (response.getCode() != 200) {
                            return;
                        }

                        if (response.getData().getVersionCode() == null) {
                            return;
                        }

                        try {
                            // 获取服务端版本与当前应用程序的版本
                            VersionBean.DataBean dataBean = response.getData();
                            // The server sends versionCode as a string. A non-numeric value throws
                            // here, is caught below, and skips the update.
                            long version1 = Long.parseLong(dataBean.getVersionCode());
                            long version2 = AppUpdater.getVersionCode(MainActivity.this);

                            String versionName = dataBean.getVersionName();
                            String describe = dataBean.getDescribe();
                            boolean isForcedUpdate = dataBean.isForcedUpdate();
                            downloadUrl = dataBean.getUrl();

                            // 判断更新时间间隔
                            long currentTime = System.currentTimeMillis();
                            long lastTime = KvStore.getMmkv().getLong("closeTime", 0);
                            // Whole hours since closeTime, truncated. For example, a close 30
                            // minutes ago gives 1,800,000 / 3,600,000 = 0.
                            long intervalTime = (currentTime - lastTime) / (1000 * 60 * 60);

                            // 如果更新类型为非强制更新且距上次关闭时间不足1小时，则直接返回，不执行更新操作
                            if (!isForcedUpdate && lastTime != 0 && intervalTime < 1) {
                                return;
                            }

                            // 检查新版本是否需要更新
                            if (version1 > version2) {
                                if ("".equals(downloadUrl)) {
                                    ToastUtils.show("数据异常，更新失败");
                                    return;
                                }

                                AppUpdater.showUpdateDialog(MainActivity.this, versionName, describe, isForcedUpdate, downloadUrl, updateHandler);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化定位。
     */
    public final void initLocation() {
        // Any exception during setup is caught and printed, and location then stays off.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            LocationOptionsConfig.configure(locationOption);
            if (null != locationClient) {
                locationClient.setLocationOption(locationOption);
                // Stopping and then starting makes the client run with the options just applied.
                locationClient.stopLocation();
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图分页器。
     */
    public final void initViewPager() {
        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tl_bottom_item);
        viewPager.setHasScrollAnim(false);

        // 重建后复用已恢复的首页 Fragment
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // After recreation the fragment manager already holds the previous HomeFragment.
            // Reusing it keeps homeFragment pointing at the attached instance rather than at a new
            // one that is never shown.
            if (restored instanceof HomeFragment) {
                homeFragment = (HomeFragment) restored;
            }
        }

        fragments.add(homeFragment);
        fragments.add(mineFragment);

        // Pages come straight from fragments. getPageTitle supplies the titles that
        // setupWithViewPager copies into the tabs before the custom views replace them.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Keeps every page alive off screen, so neither fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);

        // 遍历 tabLayout 的所有标签，并设置默认的标签样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Custom views are built with tab 0 selected, matching setCurrentItem(0).
                tab.setCustomView(createTabView(i, 0));
            }
        }

        // 添加标签选择监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 标签被选中时，更新标签样式为选中状态
                View view = tab.getCustomView();
                // Selecting and unselecting both restyle through updateTabItem. Reselecting the
                // current tab changes nothing.
                updateTabItem(view, tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 标签被取消选中时，更新标签样式为未选中状态
                View view = tab.getCustomView();
                updateTabItem(view, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 更新标签项的视图样式。
     *
     * @param view      标签项的根视图
     * @param position  标签项的位置
     * @param isChecked 标签项是否被选中
     */
    public final void updateTabItem(View view, int position, boolean isChecked) {
        // Restyles only when the custom view's root is a RelativeLayout and leaves other views
        // untouched. Text is set to 11sp in both states, and colours follow the same two-entry
        // rule as createTabView.
        if (view instanceof RelativeLayout) { // 如果 view 是 RelativeLayout 类型
            // 查找标签项中的文本视图和图标视图
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            // 设置文本大小和颜色
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvTitle.setTextColor(ContextCompat.getColor(this, isChecked ? tabSelectedColors[0] : tabSelectedColors[1]));
            // 设置图标
            ivIcon.setImageResource(isChecked ? tabSelectedIcons[position] : tabUnselectedIcons[position]);
        }
    }
}
