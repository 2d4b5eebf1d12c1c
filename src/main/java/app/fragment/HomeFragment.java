/*
 * Runs a home screen that shows a banner, a scrolling notice strip, shortcut panels that depend on
 * the user's category, and a pager of list pages. Whenever the screen first shows, becomes visible
 * again or is pulled to refresh, it reloads the user profile and the notice list and refreshes the
 * token. A successful profile load stores the profile, and applyCategory reads it back to choose
 * the panels. That call then runs queryAuthState to relabel the binding status and builds the
 * pager pages once. Every click goes through onClick, which checks the cached authstate before
 * dispatching by view id. The fields authstate, category, carBound and shipBound are shared
 * between the network callbacks and the click handler. authstate starts at 0, so most clicks are
 * refused until the first profile load.
 */
package app.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.activity.ArrangeCarActivity;
import com.mineria.driver.activity.ArrangeSearchActivity;
import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.BoatPositionActivity;
import com.mineria.driver.activity.CarPositionActivity;
import com.mineria.driver.activity.MyCarActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.OrderActivity;
import com.mineria.driver.activity.RealNameActivity;
import com.mineria.driver.activity.RealNameInfoActivity;
import com.mineria.driver.activity.SearchOrderActivity;
import com.mineria.driver.bean.BannerBean;
import com.mineria.driver.bean.NoticeBean;
import com.mineria.driver.bean.RealNameBean;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.widget.ScrollingTextView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import ext.lib.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter.FragmentPagerAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.CallUtil;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.StatusBarUtils;
import app.util.TokenRefresher;
import app.util.UserSession;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as both the click listener and the refresh listener, so every view wired in initView
 * ends up in onClick, and pull-to-refresh ends up in onRefresh.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    public SmartRefreshLayout refreshLayout;
    public UserInfoBean.DataBean userInfo;
    /**
     * Copied from the stored profile in applyCategory. The values "2", "3", "4" and "6" change
     * which panels show, and "1" to "4" change the binding labels. Only "2" adds the vehicle page
     * and opens the position screens.
     */
    public String category;
    public Banner banner;
    /**
     * Set only by queryAuthState from the binding flags in the response. They decide whether the
     * all-order shortcuts open the manage screen or the bind screen; until that response arrives
     * both stay false.
     */
    public Boolean carBound = false, shipBound = false;
    public TextView tvShipBind, tvNotice, tvCarBind, tvShipBinds, tvCarShipBind, tabCar, tabOrder;
    public RelativeLayout noticeLayout;
    public LinearLayout layoutCar, layoutShip, layoutOther;
    public ImageView ivAdd;
    public TextView cityText;

    public ViewPager2 viewPager;
    /**
     * True only while the pager shows the vehicle page, which exists only for category "2". It
     * decides which search screen the add icon opens.
     */
    public Boolean isCarMode = false;

    public ScrollingTextView scrollingTextView;

    /**
     * Filled once by addFragments. Because it is non-empty afterwards, later profile refreshes do
     * not rebuild the pager.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter adapter;
    /**
     * Read from the stored profile in applyCategory. onClick blocks only the values 0 and 1, so
     * any other value passes its gate.
     */
    public int authstate; //认证状态 0未认证 1认证中 2已认证
    @Override
    public void initView(View view) {
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used, although getUserInfo still calls finishLoadMore on both
        // of its end paths.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        this.banner = view.findViewById(R.id.banner);
        // Banner items come from a fixed local list and are bound by image resource id, so showing
        // the banner needs no network request.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(BannerBean.getHomeBanner()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                holder.imageView.setImageResource(data.imageRes);
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> {
                });

        this.tvShipBind = view.findViewById(R.id.tv_ship_bind2);
        this.cityText = view.findViewById(R.id.tv_city);

        view.findViewById(R.id.layout_person1).setOnClickListener(this);
        this.tvNotice = view.findViewById(R.id.tv_notice);
        tvNotice.setOnClickListener(this);
        this.scrollingTextView = view.findViewById(R.id.tv_announce);

        view.findViewById(R.id.iv_close).setOnClickListener(this);

        this.noticeLayout = view.findViewById(R.id.layout_announce);
        noticeLayout.setOnClickListener(this);

        this.layoutOther = view.findViewById(R.id.layout_person);
        this.tvCarBind = view.findViewById(R.id.tv_car_bind2);

        // These shortcuts all use the same handler. Only the ids listed in onClick's checkAuth
        // skip the real-name check.
        view.findViewById(R.id.layout_man_order).setOnClickListener(this);
        view.findViewById(R.id.layout_all_order).setOnClickListener(this);
        view.findViewById(R.id.layout_dire_car).setOnClickListener(this);
        view.findViewById(R.id.layout_dire_ship).setOnClickListener(this);


        this.layoutShip = view.findViewById(R.id.layout_ship);
        this.tvShipBinds = view.findViewById(R.id.tv_ship_bind);

        view.findViewById(R.id.layout_car6).setOnClickListener(this);
        view.findViewById(R.id.layout_all_order6).setOnClickListener(this);
        view.findViewById(R.id.layout_dire_car6).setOnClickListener(this);
        view.findViewById(R.id.layout_dire_ship6).setOnClickListener(this);

        this.layoutCar = view.findViewById(R.id.layout_car);
        this.tvCarShipBind = view.findViewById(R.id.tv_car_bind);

        view.findViewById(R.id.layout_car_sign).setOnClickListener(this);
        view.findViewById(R.id.layout_boat_receive).setOnClickListener(this);
        view.findViewById(R.id.layout_ship_location).setOnClickListener(this);
        view.findViewById(R.id.layout_car_location).setOnClickListener(this);

        tabCar = view.findViewById(R.id.tabCar);
        tabCar.setOnClickListener(this);
        tabOrder = view.findViewById(R.id.tabOrder);
        tabOrder.setOnClickListener(this);

        viewPager = view.findViewById(R.id.view_pager);
        // Keeps one page on each side of the current page alive, which covers both pages when
        // category "2" creates two.
        viewPager.setOffscreenPageLimit(1);
        // The adapter is created here but gets its pages, and is attached to the pager, only in
        // addFragments, after the category is known.
        adapter = new FragmentPagerAdapter(getActivity());
        ivAdd = view.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    /**
     * The same three loads run here, in onVisible and in onRefresh. The refresh indicator stops
     * only when getUserInfo finishes or fails.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        getUserInfo();
        queryNotice();
        TokenRefresher.refreshUserToken();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getUserInfo();
        queryNotice();
        TokenRefresher.refreshUserToken();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserInfo();
        queryNotice();
        TokenRefresher.refreshUserToken();
    }

    //查询公告
    public final void queryNotice() {
        // Requests page 1 with up to 10 records of type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 10);
        map.put("type", 1);
        ApiManager.getService().getNoticeList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NoticeBean noticeBean) {
                        if (noticeBean.getData() != null
                                && ValidationUtils.isListNotEmpty(noticeBean.getData().getRecords())) {
                            // Each record's content is followed by the ideographic comma, so
                            // records "A" and "B" produce "A、B、", including the trailing
                            // separator.
                            StringBuilder tempString = new StringBuilder();
                            for (int i = 0; i < noticeBean.getData().getRecords().size(); i++) {
                                String joiner = noticeBean.getData().getRecords().get(i).getContent();
                                tempString.append(joiner).append("\u3001");
                            }
                            noticeLayout.setVisibility(View.VISIBLE);
                            scrollingTextView.setText(tempString.toString());
                        } else {
                            // A null data block or an empty record list hides the whole strip.
                            noticeLayout.setVisibility(View.GONE);
                        }
                    }

                    // A failed request changes nothing, so the strip keeps its earlier text and
                    // visibility.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void getUserInfo() {
        // The request takes the phone number from the cached profile, so a profile must already be
        // stored before this runs. The tenant id comes from the session.
        UserInfoBean.DataBean userInfoBean = UserSession.getUserInfo();
        String phone = userInfoBean.getPhone();
        String tenantId = UserSession.getTenantId();
        ApiManager.getService().getUserInfo(phone, tenantId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull UserInfoBean userInfoBean) {
                        UserInfoBean.DataBean data = userInfoBean.getData();
                        // Only code 200 counts as success. The fresh profile is saved as JSON
                        // under the key userInfoBean before applyCategory, which reads its values
                        // from UserSession.getUserInfo rather than from this response.
                        if (userInfoBean.getCode() == 200) {
                            KvStore.getMmkv().putString("userInfoBean", GsonUtils.toJson(data));
                            applyCategory();
                        } else {
                            // On any other code, the message in the response's data is shown as a
                            // toast.
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onNext never stops the indicator. After a successful response it is
                        // stopped by onComplete, and after a failure by this method.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Fetches the vehicle and ship binding flags and relabels the bind texts for the current
     * category. category must already be set, because the switch reads it; addFragments calls this
     * method on every profile load.
     */
    public final void queryAuthState() {
        ApiManager.getService().getAuthRealName()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RealNameBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RealNameBean realNameBean) {
                        // A flag counts as bound only when it equals exactly 1; any other value
                        // leaves the field false.
                        carBound = realNameBean.getData().getIsbindingCar() == 1; //1-已绑定
                        shipBound = realNameBean.getData().getIsbindingShip() == 1; //1-已绑定

                        // Category "1" always shows the unbound labels, whatever the flags say.
                        // Categories "3" and "4" change their label only when bound, otherwise the
                        // layout's text stays. Other categories, such as "6", change no label.
                        switch (category) {
                            case "1":
                                tvCarBind.setText("未绑定车辆");
                                tvShipBinds.setText("未绑定船舶");
                                tvCarShipBind.setText("未绑定车辆/船舶");
                                break;
                            case "2":
                                // Example: car bound and ship unbound gives the car-only label.
                                // When neither is bound, the label is left as it was.
                                if (carBound && shipBound) {
                                    tvCarShipBind.setText("已绑定车辆/船舶");
                                } else {
                                    if (carBound) {
                                        tvCarShipBind.setText("已绑定车辆");
                                    } else if (shipBound) {
                                        tvCarShipBind.setText("已绑定船舶");
                                    }
                                }
                                break;
                            case "3":
                                if (carBound) {
                                    tvCarBind.setText("已绑定车辆");
                                }
                                break;
                            case "4":
                                if (shipBound) {
                                    tvShipBinds.setText("已绑定船舶");
                                }
                                break;
                            default:
                                break;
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
     * Returns early on a null profile, leaving the panels and the pager unchanged. Category "2"
     * shows only the car panel, "4" only the ship panel, and "3" or "6" only the other panel. Any
     * other category shows the other and car panels but leaves the ship panel's visibility
     * untouched.
     */
    public final void applyCategory() {
        userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        authstate = userInfo.getAuthstate();
        category = userInfo.getCategory();
        switch (category) {
            case "2":
                layoutOther.setVisibility(View.GONE);
                layoutShip.setVisibility(View.GONE);
                layoutCar.setVisibility(View.VISIBLE);
                break;
            case "4":
                layoutOther.setVisibility(View.GONE);
                layoutCar.setVisibility(View.GONE);
                layoutShip.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "6":
                layoutShip.setVisibility(View.GONE);
                layoutCar.setVisibility(View.GONE);
                layoutOther.setVisibility(View.VISIBLE);
                break;
            default:
                layoutOther.setVisibility(View.VISIBLE);
                layoutCar.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the panels are set, so the pager is built with the category just read.
        addFragments();
    }

    public final void addFragments() {
        // Runs on every call, even when the pages already exist, so the binding flags and labels
        // refresh on each profile load.
        queryAuthState();
        // Guards a one-time build, so a later change of category or authstate does not rebuild the
        // pages or replace the arguments passed to them.
        if (fragments.size() == 0) {
            // Category "2" gets two pages: the vehicle page at index 0 and the order list at 1.
            // Every other category gets only the order list, at index 0. This is why the
            // tab-to-index mapping depends on the category.
            if ("2".equals(category)) {
                tabCar.setVisibility(View.VISIBLE);
                ArrangeCarFragment2 carFragment = ArrangeCarFragment2.newInstance(authstate);
                fragments.add(carFragment);
            }
            tabOrder.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            OrderListFragment listFragment = OrderListFragment.newInstance(category, authstate);
            fragments.add(listFragment);

            adapter.setFragments(fragments);
            viewPager.setAdapter(adapter);
            // Maps the selected page back to tab styling and isCarMode. Index 0 means the vehicle
            // tab only for category "2"; otherwise it is the order tab.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    switch (position) {
                        case 0:
                            if ("2".equals(category)) {
                                switchTab(tabCar, 0);
                                isCarMode = true;
                            } else {
                                switchTab(tabOrder, 0);
                                isCarMode = false;
                            }
                            break;
                        case 1:
                            switchTab(tabOrder, 1);
                            isCarMode = false;
                            break;
                    }
                }
            });
        }
    }

    /**
     * Resets both tabs to 15sp normal text, then makes the chosen tab 17sp bold and moves the
     * pager to index type. tabCar is restyled even when it is hidden.
     */
    public final void switchTab(TextView textView, int type) {
        tabCar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabCar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        viewPager.setCurrentItem(type);
    }

    @Override
    public void onClick(View v) {
        //除以下按钮外，其余操作需先完成实名认证
        boolean checkAuth = v.getId() != R.id.layout_person1 && v.getId() != R.id.layout_man_order &&
                v.getId() != R.id.layout_car6 && v.getId() != R.id.layout_car_sign;
        // authstate 1 gives the in-review toast and 0 asks the user to complete real-name
        // verification first. Any other value, such as 2, falls through to the dispatch below.
        if (authstate == 1) {
            if (checkAuth) {
                ToastUtils.show("认证中");
                return;
            }
        } else if (authstate == 0) {
            if (checkAuth) {
                ToastUtils.show("请先完成实名认证");
                return;
            }
        }
        switch (v.getId()) {
            case R.id.layout_announce:
            case R.id.tv_notice:
                NoticeActivity.start(getActivity());
                break;
            // Hides the strip only until the next queryNotice finds records and shows it again.
            case R.id.iv_close:
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.tabCar:
                viewPager.setCurrentItem(0);
                break;
            // Order tab index follows the page layout built in addFragments: 1 for category "2", 0
            // otherwise.
            case R.id.tabOrder:
                if ("2".equals(category)) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.iv_add:
                // Opens the vehicle search while the vehicle page is showing; otherwise opens
                // order filtering for the current category.
                if (isCarMode) {
                    ArrangeSearchActivity.start(getActivity());
                } else {
                    //订单筛选
                    SearchOrderActivity.startWithType(getActivity(), category);
                }
                break;
            case R.id.layout_person1:
                CallUtil.callPhone(getActivity(), "10000000000");
                break;
            case R.id.layout_boat_receive:
                ArrangeCarActivity.start(getActivity());
                break;
            case R.id.layout_dire_car:
                OrderActivity.start(getActivity(), category);
                break;
            case R.id.layout_car_location:
                OrderActivity.start(getActivity(), category);
                break;
            // Each of the three real-name entries passes its own fixed type string to the same
            // pair of screens. It shows a toast when authstate is 1, opens the info screen when it
            // is 2, and opens the submit screen otherwise.
            case R.id.layout_man_order:
                if (authstate == 1) {
                    ToastUtils.show("认证中");
                } else if (authstate == 2) {
                    RealNameInfoActivity.launch(getActivity(), "3");
                } else {
                    RealNameActivity.launch(getActivity(), "3");
                }
                break;
            case R.id.layout_car6:
                if (authstate == 1) {
                    ToastUtils.show("认证中");
                } else if (authstate == 2) {
                    RealNameInfoActivity.launch(getActivity(), "4");
                } else {
                    RealNameActivity.launch(getActivity(), "4");
                }
                break;
            case R.id.layout_car_sign:
                if (authstate == 1) {
                    ToastUtils.show("认证中");
                } else if (authstate == 2) {
                    RealNameInfoActivity.launch(getActivity(), "2");
                } else {
                    RealNameActivity.launch(getActivity(), "2");
                }
                break;
            case R.id.layout_all_order:
                // carBound is still false before queryAuthState answers, so an early click opens
                // the bind screen.
                if (carBound) {
                    MyCarActivity.start(getActivity(), "3");
                } else {
                    //未绑定-绑定车辆
                    BindActivity.start(getActivity(), "3");
                }
                break;
            case R.id.layout_all_order6:
                // Same choice for ships: the manage screen when shipBound is true, otherwise the
                // bind screen, both with type "4".
                if (shipBound) {
                    MyCarActivity.start(getActivity(), "4");
                } else {
                    //未绑定-绑定船舶
                    BindActivity.start(getActivity(), "4");
                }
                break;
            case R.id.layout_dire_ship:
            case R.id.layout_ship_location:
                // Only category "2" may open the position screens; every other category gets a
                // no-permission toast. Both ids here open the vehicle position screen.
                if (category.equals("2")) {
                    CarPositionActivity.start(getActivity());
                } else {
                    ToastUtils.show("暂无权限");
                }
                break;
            case R.id.layout_dire_ship6:
                // Same category rule as above, but this id opens the boat position screen.
                if (category.equals("2")) {
                    BoatPositionActivity.start(getActivity());
                } else {
                    ToastUtils.show("暂无权限");
                }
                break;
        }
    }
}
