/*
 * Builds the "mine" profile page: a header with avatar, name, tenant tag and real-name prompt,
 * plus entries that open other screens. loadUserInfo runs on both visibility callbacks and on
 * pull-to-refresh. A reply with code 200 is saved to the key-value store, and showUserInfo then
 * fills the header from UserSession. showUserInfo also sets category and approveStatus, which
 * onClick uses to gate entries and to pick the bind and my-vehicle screens, so clicks act on
 * whatever the last successful load left. Until that load, approveStatus is 0.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.ChangeCompanyActivity;
import com.mineria.driver.activity.FeedbackActivity;
import com.mineria.driver.activity.HelpCenterActivity;
import com.mineria.driver.activity.ManagerBindCarActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.PersonalInfoActivity;
import com.mineria.driver.activity.RealNameActivity;
import com.mineria.driver.activity.RealNameInfoActivity;
import com.mineria.driver.activity.ResetPwdActivity;
import com.mineria.driver.activity.SettingActivity;
import com.mineria.driver.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import ext.lib.toast.ToastUtils;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.StatusBarUtils;
import app.util.TokenRefresher;
import app.util.UserSession;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 我的页面
 */
public class MineFragment extends BaseLazyFragment implements View.OnClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * 头像
     */
    public CircleImageView ce_avatar;

    /**
     * 绑定车辆、我的车辆
     */
    public TextView tv_bind, tv_my_car;

    /**
     * 认证的提示文字
     */
    public TextView tv_apply_info;

    /**
     * 去认证
     */
    public TextView tv_go_apply;

    /**
     * 头部布局
     */
    public LinearLayout mine_head_ll;

    /**
     * 下拉刷新
     */
    public SmartRefreshLayout refresh_layout;

    /**
     * 姓名、公司名、标签
     */
    public TextView tv_name, tv_company, tv_tag1;

    /**
     * 用户信息
     */
    public UserInfoBean.DataBean mData;

    /**
     * 用户类型
     */
    public String category;

    /**
     * 实名认证状态
     */
    public int approveStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        //我的（头部背景换色）
        mine_head_ll = view.findViewById(R.id.mine_head_ll);
        // Pushes the header's content down by the status bar height so that it starts below the
        // status bar.
        mine_head_ll.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        //标题 通知
        view.findViewById(R.id.iv_notify).setOnClickListener(this);

        //个人信息
        view.findViewById(R.id.ll_portrait).setOnClickListener(this);

        //头像
        ce_avatar = view.findViewById(R.id.ce_avatar);

        //绑定、我的车
        tv_bind = view.findViewById(R.id.tv_bind);
        tv_bind.setOnClickListener(this);
        tv_my_car = view.findViewById(R.id.tv_my_car);
        tv_my_car.setOnClickListener(this);

        //实名认证
        view.findViewById(R.id.tv_certify).setOnClickListener(this);

        //认证提示、去认证
        tv_apply_info = view.findViewById(R.id.tv_apply_info);
        tv_go_apply = view.findViewById(R.id.tv_go_apply);
        tv_go_apply.setOnClickListener(this);

        //切换服务公司
        view.findViewById(R.id.ll_change_company).setOnClickListener(this);

        //重置密码
        view.findViewById(R.id.ll_reset_password).setOnClickListener(this);

        //帮助中心
        view.findViewById(R.id.ll_help_center).setOnClickListener(this);

        //意见反馈
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);

        //设置
        view.findViewById(R.id.ll_setting).setOnClickListener(this);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        // Only pull-down refresh is wanted, so loading more is turned off, both automatic and
        // manual.
        refresh_layout.setEnableAutoLoadMore(false);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(this);

        //姓名、标签、所属公司
        tv_name = view.findViewById(R.id.tv_name);
        tv_company = view.findViewById(R.id.tv_company);
        tv_tag1 = view.findViewById(R.id.tv_tag1);
    }

    @Override
    public void onFirstVisible() {
        //当前fragment首次执行可见生命周期回调方法
        super.onFirstVisible();
        // Both visibility callbacks load the profile and call TokenRefresher.refreshUserToken,
        // while pull-to-refresh reloads only the profile.
        loadUserInfo();
        TokenRefresher.refreshUserToken();
    }

    @Override
    public void onVisible() {
        //当前fragment可见生命周期回调方法
        super.onVisible();
        loadUserInfo();
        TokenRefresher.refreshUserToken();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The spinner started by this pull is stopped in the observer's onComplete or onError.
        loadUserInfo();
    }

    /**
     * 用户信息
     */
    public final void loadUserInfo() {
        // The request is keyed by the phone number of the user already held in UserSession and by
        // the current tenant id.
        String phone = UserSession.getUserInfo().getPhone();
        String tenantId = UserSession.getTenantId();
        ApiManager.getService().getUserInfo(phone, tenantId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<UserInfoBean>() {
                    // Bound to the fragment's lifecycle, as in ArrangeCarFragment2, so a reply
                    // that comes after the fragment has gone is dropped; onVisible loads again.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UserInfoBean userInfoBeanBeanResult) {
                        UserInfoBean.DataBean dataBean = userInfoBeanBeanResult.getData();
                        // The reply's own code decides the outcome. Code 200 stores the data as
                        // JSON under "userInfoBean" and then calls showUserInfo, which takes its
                        // values from UserSession.getUserInfo() rather than from this reply. Any
                        // other code toasts the message from the data part and leaves the page
                        // unchanged.
                        switch (userInfoBeanBeanResult.getCode()) {
                            case 200:
                                KvStore.getMmkv().putString("userInfoBean", GsonUtils.toJson(dataBean));
                                showUserInfo();
                                break;
                            default:
                                ToastUtils.show(dataBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error and completion both stop the refresh spinner, so a pull-down ends
                        // however the request turns out; finishLoadMore is called too, even though
                        // loading more is off.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        //除重置密码、帮助中心、意见反馈、设置、实名认证外，其余入口需先完成实名认证
        boolean enterSpecificConditions = v.getId() != R.id.ll_reset_password
                && v.getId() != R.id.ll_help_center
                && v.getId() != R.id.ll_feedback
                && v.getId() != R.id.ll_setting
                && v.getId() != R.id.tv_go_apply
                && v.getId() != R.id.tv_certify;

        /*
         * 实名认证状态
         * 0 未认证
         * 1 认证中
         * 2 认证完成
         */
        if (approveStatus == 0) {
            if (enterSpecificConditions) {
                ToastUtils.show("请先完成实名认证");
                return;
            }
        } else if (approveStatus == 1) {
            if (enterSpecificConditions) {
                ToastUtils.show("认证中");
                return;
            }
        }

        switch (v.getId()) {
            //通知消息
            case R.id.iv_notify:
                NoticeActivity.start(getActivity());
                break;
            //绑定车辆
            case R.id.tv_bind:
                String tenantId = category;
                // The bind screen depends on the category set by showUserInfo: "2" opens
                // ManagerBindCarActivity, "3" and "6" open BindActivity with "3", and "4" opens it
                // with "4". Any other category does nothing.
                switch (tenantId) {
                    case "2":
                        ManagerBindCarActivity.start(getActivity());
                        break;
                    case "3":
                    case "6":
                        BindActivity.start(getActivity(), "3");
                        break;
                    case "4":
                        BindActivity.start(getActivity(), "4");
                        break;
                }
                break;
            //我的车辆
            case R.id.tv_my_car:
                String tenantId2 = category;
                // Categories "2", "3" and "6" all open MyCarActivity with "3", and "4" opens it
                // with "4". Any other category does nothing.
                switch (tenantId2) {
                    case "2":
                        MyCarActivity.start(getActivity(), "3");
                        break;
                    case "3":
                    case "6":
                        MyCarActivity.start(getActivity(), "3");
                        break;
                    case "4":
                        MyCarActivity.start(getActivity(), "4");
                        break;
                }
                break;
            //切换服务公司
            case R.id.ll_change_company:
                ChangeCompanyActivity.start(getActivity());
                break;
            //帮助中心
            case R.id.ll_help_center:
                HelpCenterActivity.start(getActivity());
                break;
            //意见反馈
            case R.id.ll_feedback:
                FeedbackActivity.start(getActivity());
                break;
            //设置
            case R.id.ll_setting:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            //实名认证
            case R.id.tv_certify:
            case R.id.tv_go_apply:
                // The certify entries branch on status here: 1 only shows a toast, 2 opens
                // RealNameInfoActivity, and 0 or any other value opens RealNameActivity.
                if (approveStatus == 1) {
                    ToastUtils.show("认证中");
                } else if (approveStatus == 2) {
                    RealNameInfoActivity.launch(getActivity(), "3");
                } else {
                    RealNameActivity.launch(getActivity(), "3");
                }
                break;
            //重置密码
            case R.id.ll_reset_password:
                ResetPwdActivity.launch(getActivity());
                break;
            //修改用户头像，姓名
            case R.id.ll_portrait:
                PersonalInfoActivity.start(getActivity());
                break;
        }
    }

    /**
     * 展示用户信息
     */
    public final void showUserInfo() {
        // Reads the user from UserSession rather than from the reply, then copies its category and
        // authstate into the fields that onClick checks.
        mData = UserSession.getUserInfo();
        // The avatar is loaded only while the fragment is attached to an activity, because
        // Glide.with is given that activity; the placeholder shows until the image arrives.
        if (getActivity() != null) {
            RequestBuilder<Drawable> options = Glide.with(getActivity())
                    .load(mData.getAvatar())
                    .placeholder(R.mipmap.bg_default_user_icon);
            options
                    .into(ce_avatar);
        }
        category = mData.getCategory();
        approveStatus = mData.getAuthstate();
        tv_name.setText(mData.getReal_name());
        //所属公司标签
        if (category.equals("1")) {
            tv_company.setTextColor(getResources().getColor(R.color.color_67d13d));
            tv_company.setBackgroundResource(R.drawable.fillet5_no_authentication);
            tv_company.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_no_certification), null, null, null);
            tv_company.setText("未认证");
        } else {
            tv_company.setTextColor(getResources().getColor(R.color.color_318AFF));
            tv_company.setBackgroundResource(R.drawable.fillet5_authenticated);
            tv_company.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_authenticated), null, null, null);
            tv_company.setText(mData.getTenantName());
        }
        // Statuses 0 and 1 share the same hint text, but status 1 makes the button read "认证中" and
        // sets it unclickable. Any value other than 0 or 1 is treated as complete and shows "查看".
        if (approveStatus == 0) {
            //0:未认证
            tv_apply_info.setText("完成实名认证，才可以录入动态哦~");
            tv_go_apply.setText("去认证");
            tv_go_apply.setClickable(true);
        } else if (approveStatus == 1) {
            //1:认证中
            tv_apply_info.setText("完成实名认证，才可以录入动态哦~");
            tv_go_apply.setText("认证中");
            tv_go_apply.setClickable(false);
        } else {
            //认证完成
            tv_apply_info.setText("您的实名认证信息已完成");
            tv_go_apply.setText("查看");
            tv_go_apply.setClickable(true);
        }
        //绑定车辆/绑定船舶
        String tenantId2 = category;
        // Category "4" renames both entries for vessels and hides the tag. "3" and "6" show
        // vehicle entries with an internal or outside driver tag, and any other category shows
        // vehicle entries with no tag.
        switch (tenantId2) {
            case "4":
                //船舶
                tv_bind.setText("绑定船舶");
                tv_my_car.setText("我的船舶");
                tv_tag1.setVisibility(View.GONE);
                break;
            case "6":
                //外协司机
                tv_bind.setText("绑定车辆");
                tv_my_car.setText("我的车辆");
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_outside_company), null, null, null);
                tv_tag1.setText("外协司机");
                break;
            case "3":
                //内部司机
                tv_bind.setText("绑定车辆");
                tv_my_car.setText("我的车辆");
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_internal_driver), null, null, null);
                tv_tag1.setText("内部司机");
                break;
            default:
                tv_bind.setText("绑定车辆");
                tv_my_car.setText("我的车辆");
                tv_tag1.setVisibility(View.GONE);
                break;
        }

    }
}
