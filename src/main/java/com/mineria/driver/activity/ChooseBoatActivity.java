/*
 * Lets the user search boats by keyword and tick some of them, then returns the ticked boats to
 * the calling activity. Pressing the search key stores the keyword and triggers a refresh;
 * onRefresh calls loadBoats when the keyword is non-empty. The response fills teamBeans with the
 * full records and shipNames with the names shown. Names of boats the caller passed in as already
 * chosen are hidden from the results. Ticking and unticking names adds or removes ChooseBoatBean
 * entries in selectedBoats, which the confirm button returns as the result.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mineria.driver.R;
import com.mineria.driver.bean.BoatTeamBean;
import com.mineria.driver.bean.ChooseBoatBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.SearchInputView;

import ext.lib.toast.ToastUtils;
import app.adapter.CheckAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseBoatActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, CheckAdapter.OnChooseListener {

    public SearchInputView searchInputView;
    public EditText searchEditText;
    public SmartRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CheckAdapter boatAdapter;
    /**
     * Names shown by the adapter. They follow teamBeans in order until the already-chosen names
     * are removed.
     */
    public List<String> shipNames = new ArrayList<>();
    /**
     * Full records from the latest successful response. onChoose looks boats up here by ship name.
     */
    public List<BoatTeamBean.DataBean> teamBeans = new ArrayList<>();

    public List<ChooseBoatBean> selectedBoats = new ArrayList<>();
    /**
     * Scratch copy used while removing entries from selectedBoats.
     */
    public List<ChooseBoatBean> tempBoats = new ArrayList<>();
    /**
     * Boats the caller already had. This is null when the screen is started through start(), since
     * no list extra is set then.
     */
    public List<ChooseBoatBean> initialBoats = new ArrayList<>();

    public String keyword = "";

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ChooseBoatActivity.class);
        // Both entry points use request code 6, so the caller cannot tell them apart by code.
        activity.startActivityForResult(starter, 6);
    }

    public static void startWithSelected(Activity activity, List<ChooseBoatBean> boatBeanList) {
        Intent starter = new Intent(activity, ChooseBoatActivity.class);
        starter.putExtra("list", (Serializable) boatBeanList);
        activity.startActivityForResult(starter, 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_boat;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initialBoats = (List<ChooseBoatBean>) getIntent().getSerializableExtra("list");
        findViewById(R.id.confirmText).setOnClickListener(this);
        searchInputView = findViewById(R.id.searchInputView);
        searchEditText = searchInputView.getEditText();
        searchEditText = findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed, so an all-blank entry becomes empty and onRefresh
                    // rejects it.
                    keyword = v.getText().toString().trim();
                    // autoRefresh shows the refresh indicator and ends in onRefresh, which
                    // performs the actual load.
                    refreshLayout.autoRefresh();
                    hideKeyboard();
                }
                // Returning false lets the editor's default action handling continue.
                return false;
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        boatAdapter = new CheckAdapter(shipNames);
        boatAdapter.setOnChooseListener(this);
        recyclerView.setAdapter(boatAdapter);
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK. Only the boats ticked on this screen are returned, not the
        // ones the caller passed in.
        if (v.getId() == R.id.confirmText) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) selectedBoats);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Also reached by pull-to-refresh. When there is no keyword, the indicator started by the
        // refresh is stopped here; otherwise it would keep spinning.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        } else {
            loadBoats();
        }
    }

    public final void loadBoats() {
        ApiManager
                .getService()
                .getBoatList(keyword)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatTeamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BoatTeamBean boatTeamBean) {
                        // A non-200 or empty response empties the names, so the visibility
                        // below shows the no-data view instead of the previous search's boats.
                        if (boatTeamBean.getCode() == 200 && boatTeamBean.getData() != null && boatTeamBean.getData().size() != 0) {
                            shipNames.clear();
                            teamBeans.clear();
                            teamBeans.addAll(boatTeamBean.getData());
                            // Names are taken in response order, one per record.
                            for (int i = 0; i < boatTeamBean.getData().size(); i++) {
                                shipNames.add(boatTeamBean.getData().get(i).getShipname());
                            }
                            // Removes names the caller already chose. For example, shipNames [A,
                            // B, C] with initial boats [B] leaves [A, C]; remove(Object) drops
                            // only the first match on each call.
                            if (initialBoats != null) {
                                for (int i = 0; i < initialBoats.size(); i++) {
                                    for (int j = 0; j < shipNames.size(); j++) {
                                        if (initialBoats.get(i).getTenantName().equals(shipNames.get(j))) {
                                            shipNames.remove(initialBoats.get(i).getTenantName());
                                        }
                                    }
                                }
                            }
                            boatAdapter.setItems(shipNames);
                        } else {
                            shipNames.clear();
                            teamBeans.clear();
                            boatAdapter.setItems(shipNames);
                        }
                        // The views switch only when their current visibility is the wrong one for
                        // the result.
                        if (shipNames.size() == 0) {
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
                        // Stops the refresh indicator whether the request fails or completes.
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

    @Override
    public void onChoose(String name, boolean isSelected) {
        // A tick matches every record with that ship name, so boats that share a name each add a
        // bean. Whether a bean counts as already present depends on ChooseBoatBean's equals.
        if (isSelected) {
            for (int k = 0; k < teamBeans.size(); k++) {
                BoatTeamBean.DataBean dataBean = teamBeans.get(k);
                if (dataBean.getShipname().equals(name)) {
                    ChooseBoatBean boatBean = new ChooseBoatBean();
                    boatBean.setTenantName(dataBean.getShipname());
                    boatBean.setTenantId(dataBean.getTenantid());
                    boatBean.setShipId(dataBean.getShipid());
                    boatBean.setCustomerId(dataBean.getCustomerid());
                    if (!selectedBoats.contains(boatBean)) {
                        selectedBoats.add(boatBean);
                    }
                }
            }
        } else {
            // Loops over a copy so that removing from selectedBoats does not shift the loop's
            // indices. Every bean with the unticked name is removed.
            tempBoats.clear();
            tempBoats.addAll(selectedBoats);
            for (int m = 0; m < tempBoats.size(); m++) {
                String s = tempBoats.get(m).getTenantName();
                if (s.equals(name)) {
                    selectedBoats.remove(tempBoats.get(m));
                }
            }
        }
    }
}
