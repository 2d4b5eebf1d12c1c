/*
 * Lets a fleet manager gather ships chosen on another screen and bind them all in one request.
 * Results that come back with request code 6 are appended to boatBeans, which the adapter shows;
 * the first time anything arrives, the empty placeholder is swapped for the list. Pressing the
 * header action rebuilds shipIdMap from boatBeans and posts it nested under "shipids". On a server
 * reply the screen closes, first opening MyCarActivity with identity "4" when the code is 200; a
 * failed request only shows a toast and keeps the screen open.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BoatAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;

import com.mineria.driver.R;
import com.mineria.driver.bean.ChooseBoatBean;
import com.mineria.driver.bean.SmsBean;

import ext.lib.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Note 船队管理员绑定船舶
 */
public class ManagerBindBoatActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout emptyBoatLayout;
    public RecyclerView boatList;
    public LinearLayoutManager layoutManager;
    public BoatAdapter boatAdapter;
    /**
     * The adapter is given this same list instance; it is appended to and never cleared, so
     * choosing ships twice accumulates both batches, repeats included.
     */
    public List<ChooseBoatBean> boatBeans = new ArrayList<>();
    /**
     * Keyed by ship id with the customer id as value, so repeated ships collapse: two entries with
     * ship id "A" give one key, holding the later entry's customer id.
     */
    public Map<String, Object> shipIdMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_bind_boat;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.header_right_tv).setOnClickListener(this);
        emptyBoatLayout = findViewById(R.id.empty_boat_layout);
        emptyBoatLayout.setOnClickListener(this);
        boatList = findViewById(R.id.boat_list);
        layoutManager = new LinearLayoutManager(this);
        boatList.setLayoutManager(layoutManager);
        boatAdapter = new BoatAdapter(this, boatBeans);
        boatList.setAdapter(boatAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_boat_layout:
                //选择船舶
                ChooseBoatActivity.start(ManagerBindBoatActivity.this);
                break;
            case R.id.header_right_tv:
                //完成
                shipIdMap.clear();
                for (int i = 0; i < boatBeans.size(); i++) {
                    shipIdMap.put(boatBeans.get(i).getShipId(), boatBeans.get(i).getCustomerId());
                }
                // Every put adds at least one key, so the map is empty only when boatBeans is
                // empty.
                if (shipIdMap.size() == 0) {
                    ToastUtils.show("请选择船舶");
                } else {
                    bindBoats();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                // Precondition: the result intent is non-null and carries a serializable list
                // under "list"; the cast is unchecked.
                List<ChooseBoatBean> chooseBoatList = (List<ChooseBoatBean>) data.getSerializableExtra("list");
                // A null or empty selection returns early, leaving the list and both views as they
                // were.
                if (chooseBoatList == null || chooseBoatList.size() == 0) {
                    return;
                }
                boatBeans.addAll(chooseBoatList);
                // The adapter receives the same list it already holds, after the new items have
                // been added to it.
                boatAdapter.setBoats(boatBeans);
                // The swap happens only while the list is still GONE, so later additions leave
                // visibility alone.
                if (boatList.getVisibility() == View.GONE) {
                    emptyBoatLayout.setVisibility(View.GONE);
                    boatList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sends the shipIdMap filled by onClick, so it must run after that rebuild.
     */
    public final void bindBoats() {
        Map<String, Object> params = new HashMap<>();
        params.put("shipids", shipIdMap);
        ApiManager.getService()
                .bindBoat(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {

                    @Override
                    public void onSuccess(SmsBean bean) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (bean.getCode() == 200) {
                            MyCarActivity.start(ManagerBindBoatActivity.this, "4");
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                        // Runs in both branches, so a non-200 reply also closes the screen after
                        // its toast.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("绑定失败");
                    }
                });
    }
}
