/*
 * Runs a keyword search for tenants or boat teams and hands the row the user picks back to the
 * calling activity as a result. The "identity" extra picks the search: null or "3" queries tenants
 * by name, "4" queries the boat list, and it also sets the title and hint. Every non-empty edit
 * and every pull-to-refresh re-runs that request with the current keyword. Each response replaces
 * the matching list, pushes it into the shared TenantAdapter and switches between the list and the
 * empty view. Picking a row calls back into this activity, which sets RESULT_OK with the chosen
 * ids and finishes.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.bean.BoatTeamBean;
import com.mineria.driver.bean.TenantBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.TitleLayout;

import app.adapter.TenantAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import ext.lib.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the refresh listener for the pull gesture and the chooser callback that
 * TenantAdapter calls when a row is picked.
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener,
        TenantAdapter.OnTenantChosenListener {

    /**
     * Null when started through startDefault, since that intent carries no extra; every branch
     * below treats null like "3".
     */
    public String identity;
    public TitleLayout titleLayout;
    public EditText searchEditText;
    public SmartRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TenantAdapter adapter;
    /**
     * Filled only by requestTenants; it is cleared and refilled in place and the same instance
     * goes to the adapter each time.
     */
    public List<TenantBean.DataBean> tenantList = new ArrayList<>();
    public List<BoatTeamBean.DataBean> boatTeamList = new ArrayList<>();
    /**
     * Starts empty, so a pull-to-refresh before any typing only shows the "enter a keyword" toast.
     */
    public String keyword = "";

    /**
     * The calling activity gets request code 1 back with the result when identity is "3", and 2
     * for any other identity, including null.
     */
    public static void startWithIdentity(Activity activity, String identity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("identity", identity);
        if ("3".equals(identity)) {
            activity.startActivityForResult(intent, 1);
        } else {
            activity.startActivityForResult(intent, 2);
        }
    }

    /**
     * No identity extra is set, so the screen runs the tenant search; the caller sees request code
     * 3.
     */
    public static void startDefault(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        identity = getIntent().getStringExtra("identity");
        titleLayout = findViewById(R.id.title_layout);
        searchEditText = findViewById(R.id.search_edit_text);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text updates keyword and searches, so each keystroke sends a
                // request: typing "ab" asks for "a" and then "ab". Deleting back to "" sends
                // nothing and leaves keyword at "a", which a later refresh reuses.
                if (s.length() > 0) {
                    keyword = s.toString();
                    if (identity == null) {
                        requestTenants();
                    } else {
                        // Identities other than "3" and "4" match no case, so typing starts no
                        // request.
                        switch (identity) {
                            case "3":
                                requestTenants();
                                break;
                            case "4":
                                requestBoatTeams();
                                break;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same identity switch as the text watcher picks the title and hint; an unmatched
        // identity leaves the layout's own text in place.
        if (identity == null) {
            titleLayout.setText("搜索公司");
            searchEditText.setHint("请输入公司关键字");
        } else {
            switch (identity) {
                case "3":
                    titleLayout.setText("查询车队");
                    searchEditText.setHint("请输入车队关键字");
                    break;
                case "4":
                    titleLayout.setText("查询船舶");
                    searchEditText.setHint("请输入船舶关键字");
                    break;
            }
        }

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        noDataView = findViewById(R.id.no_data_view);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // One adapter serves both searches; this activity is registered so that a chosen row
        // arrives in onTenantChosen or onBoatTeamChosen.
        adapter = new TenantAdapter(this);
        adapter.setOnChooseListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With an empty keyword no request is sent, so both refresh indicators are stopped here or
        // the header would keep spinning.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        } else {
            if (identity == null) {
                requestTenants();
            } else {
                switch (identity) {
                    case "3":
                        requestTenants();
                        break;
                    case "4":
                        requestBoatTeams();
                        break;
                }
            }
        }
    }

    @Override
    public void onTenantChosen(String name, String customerId, String tenantId) {
        Intent intent = new Intent();
        intent.putExtra("tenantName", name);
        intent.putExtra("customerId", customerId);
        intent.putExtra("tenantId", tenantId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBoatTeamChosen(String shipName, String shipId, String tenantId, String customerId) {
        Intent intent = new Intent();
        intent.putExtra("shipName", shipName);
        intent.putExtra("shipId", shipId);
        intent.putExtra("tenantId", tenantId);
        intent.putExtra("customerId", customerId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fetches boats matching keyword; the response replaces boatTeamList wholesale, since this
     * search has no paging.
     */
    public final void requestBoatTeams() {
        ApiManager.getService().getBoatList(keyword)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatTeamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BoatTeamBean boatTeamBean) {
                        // A non-200 code, null data or an empty list empties boatTeamList, so the
                        // empty view shows, and the refresh layout stops loading more.
                        if (boatTeamBean.getCode() != 200 ||
                                boatTeamBean.getData() == null ||
                                boatTeamBean.getData().size() == 0) {
                            boatTeamList.clear();
                            adapter.setBoatTeams(boatTeamList);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            boatTeamList.clear();
                            boatTeamList.addAll(boatTeamBean.getData());
                            adapter.setBoatTeams(boatTeamList);
                        }

                        // The views switch only when the result changes between empty and
                        // non-empty, so repeated empty results leave them as they are.
                        if (boatTeamList.size() == 0) {
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                noDataView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            if (noDataView.getVisibility() == View.VISIBLE) {
                                noDataView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Fetches tenants matching keyword through the same steps as requestBoatTeams, but fills
     * tenantList and calls setTenants.
     */
    public final void requestTenants() {
        ApiManager.getService().getTenantsByName(keyword)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TenantBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull TenantBean tenantBean) {
                        // Same rule as the boat team search: a failed or empty answer empties
                        // tenantList.
                        if (tenantBean.getCode() != 200 ||
                                tenantBean.getData() == null ||
                                tenantBean.getData().size() == 0) {
                            tenantList.clear();
                            adapter.setTenants(tenantList);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            tenantList.clear();
                            tenantList.addAll(tenantBean.getData());
                            adapter.setTenants(tenantList);
                        }

                        // Shows the empty view when the tenant result is empty and the list
                        // otherwise, switching only on a change of state.
                        if (tenantList.size() == 0) {
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                noDataView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            if (noDataView.getVisibility() == View.VISIBLE) {
                                noDataView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

}
