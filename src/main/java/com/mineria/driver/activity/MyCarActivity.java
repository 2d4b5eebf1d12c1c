/*
 * Shows the current user's cars or ships, chosen by the "identity" extra: "3" means cars, "4"
 * means ships, and "2" loads cars but heads them with the user's own tenant. Records are fetched
 * by phone number on every onResume. The first record fills the header, and the full list replaces
 * the adapter's contents. A non-200 code or an empty result swaps the list for the empty view. The
 * header action opens a binding screen (the manager car screen for "2", BindActivity otherwise)
 * and finishes this one.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.UserSession;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatHistoryBean;
import com.mineria.driver.bean.CarHistoryBean;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.TitleLayout;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Note 车辆、船舶管理
 */
public class MyCarActivity extends BaseActivity implements View.OnClickListener {

    public TitleLayout titleLayout;
    public TextView tenantText;
    public TextView postText;
    public TextView carTypeText;
    public TextView customerText;
    public TextView listTitle;
    public NoDataView emptyView;
    public RecyclerView listView;
    public LinearLayoutManager layoutManager;
    public HistoryAdapter adapter;

    public UserInfoBean.DataBean userInfo;
    /**
     * Holds "2", "3" or "4" when set; when it is null, no recycler is created and nothing loads.
     */
    public String identity;
    /**
     * Cleared and refilled on each successful load, so a reload replaces the list instead of
     * adding to it.
     */
    public List<CarHistoryBean.DataBean> carHistory = new ArrayList<>();
    public List<BoatHistoryBean.DataBean> boatHistory = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        userInfo = UserSession.getUserInfo();
        identity = getIntent().getStringExtra("identity");
        titleLayout = findViewById(R.id.layout_title);
        tenantText = findViewById(R.id.my_car_tenant_text);
        postText = findViewById(R.id.post_text);
        listTitle = findViewById(R.id.list_title);
        customerText = findViewById(R.id.customer_text);
        carTypeText = findViewById(R.id.car_type_text);
        findViewById(R.id.header_right_text).setOnClickListener(this);

        // With no identity the recycler is never created and onResume skips loading.
        if (identity == null) {
            return;
        }
        // "2" keeps the layout's titles but still gets a recycler, because onResume loads cars for
        // it.
        switch (identity) {
            case "3":
                titleLayout.setText("我的车辆");
                listTitle.setText("所有车辆");
                break;
            case "4":
                titleLayout.setText("我的船舶");
                listTitle.setText("所有船舶");
                break;
        }
        // The load callbacks started in onResume use emptyView, listView and adapter, which exist
        // only after this call.
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (identity == null) {
            return;
        }
        // "2" and "3" both load cars, "4" loads ships, and any other value loads nothing.
        switch (identity) {
            case "2":
            case "3":
                loadCarHistory();
                break;
            case "4":
                loadBoatHistory();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_right_text) {
            // Identity "2" goes to the manager car binding screen; every other identity is passed
            // on to BindActivity.
            if (identity.equals("2")) {
                ManagerBindCarActivity.start(MyCarActivity.this);
            } else {
                BindActivity.start(MyCarActivity.this, identity);
            }
            // Finishing here means that after a successful bind, which starts a new MyCarActivity,
            // this instance is not left behind it.
            finish();
        }
    }

    public final void loadBoatHistory() {
        ApiManager.getService()
                .getBoatHistory(UserSession.getUserInfo().getPhone())
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatHistoryBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BoatHistoryBean bean) {
                        // Success needs code 200 and a non-empty list; anything else falls through
                        // to the empty view.
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            // Swapped only when the empty view is showing, so repeated loads with
                            // data change nothing here.
                            if (emptyView.getVisibility() == View.VISIBLE) {
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                            // The header shows the first record only, while the adapter gets all
                            // records.
                            BoatHistoryBean.DataBean boatInfo = bean.getData().get(0);
                            // For "2" the header shows the user's tenant and post; otherwise it
                            // shows the first ship's name and that record's post.
                            if (identity.equals("2")) {
                                tenantText.setText(userInfo.getTenantName());
                                postText.setText(String.format("我的职位：%s", userInfo.getPostName()));
                            } else {
                                tenantText.setText(boatInfo.getShipname());
                                postText.setText(String.format("我的职位：%s", boatInfo.getPostName()));
                            }
                            boatHistory.clear();
                            boatHistory.addAll(bean.getData());
                            adapter.setBoatList(boatHistory);
                        } else {
                            // The list is hidden only if currently visible, so the initial state
                            // is whatever the layout declares.
                            if (listView.getVisibility() == View.VISIBLE) {
                                listView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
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

    public final void loadCarHistory() {
        ApiManager.getService()
                .getCarHistory(userInfo.getPhone())
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CarHistoryBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CarHistoryBean bean) {
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            if (emptyView.getVisibility() == View.VISIBLE) {
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                            CarHistoryBean.DataBean carInfo = bean.getData().get(0);
                            // Unlike the ship load, the post always comes from the user's info,
                            // not from the record.
                            postText.setText(String.format("我的职位：%s", userInfo.getPostName()));
                            if (identity.equals("2")) {
                                tenantText.setText(userInfo.getTenantName());
                            } else {
                                // Example: identity "3" shows the first record's plate number
                                // where "2" would show the tenant name.
                                tenantText.setText(carInfo.getCarnum());
                            }
                            customerText.setText(carInfo.getCustomername());
                            // Codes "1", "2" and "3" map to their labels and any other code blanks
                            // the field; a null code would throw, as a switch on a null String
                            // does.
                            switch (carInfo.getCartype()) {
                                case "1":
                                    carTypeText.setText("自有车辆");
                                    break;
                                case "2":
                                    carTypeText.setText("外协车辆");
                                    break;
                                case "3":
                                    carTypeText.setText("挂靠车辆");
                                    break;
                                default:
                                    carTypeText.setText("");
                                    break;
                            }
                            carHistory.clear();
                            carHistory.addAll(bean.getData());
                            adapter.setCarList(carHistory);

                        } else {
                            if (listView.getVisibility() == View.VISIBLE) {
                                listView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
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
     * Must run before any load, and only when identity is set; the loads write into these views
     * and this adapter.
     */
    public final void initRecycler() {
        emptyView = findViewById(R.id.my_car_empty_view);
        listView = findViewById(R.id.my_car_list);
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new HistoryAdapter(this, identity);
        listView.setAdapter(adapter);
    }

    /**
     * @param type 身份
     */
    public static void start(Context context, String type) {
        // The type is stored as the "identity" extra, which initViews and onResume read to choose
        // titles and which records to load.
        Intent intent = new Intent(context, MyCarActivity.class);
        intent.putExtra("identity", type);
        context.startActivity(intent);
    }
}
