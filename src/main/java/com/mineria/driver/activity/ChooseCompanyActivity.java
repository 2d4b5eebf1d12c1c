/*
 * Looks up the companies tied to a phone number and, when there is exactly one, selects it
 * automatically and moves on to the main screen. start passes the phone as an extra, and initViews
 * binds a CompanyAdapter to the companies list. afterInit then triggers loadCompanies once the
 * views exist. With several companies the list stays on screen, and tv_back simply closes it.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CompanyBean;

import app.adapter.CompanyAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.KvStore;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择公司的Activity
 */
public class ChooseCompanyActivity extends BaseActivity {
    public RecyclerView companyRecyclerView;
    public LinearLayoutManager layoutManager;
    public CompanyAdapter adapter;
    /**
     * Backing list for the adapter. Each non-empty load replaces its contents rather than
     * appending to them.
     */
    public List<CompanyBean.DataBean> companies = new ArrayList<>();
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        companyRecyclerView = findViewById(R.id.recycler_view_company);
        layoutManager = new LinearLayoutManager(this);
        companyRecyclerView.setLayoutManager(layoutManager);
        adapter = new CompanyAdapter(ChooseCompanyActivity.this, companies, false);
        companyRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Loading here rather than in initViews means phone and the adapter are already set when
        // the request starts.
        loadCompanies();
    }

    public final void loadCompanies() {
        ApiManager.getService().getCompanyByPhone(phone)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(ChooseCompanyActivity.this))
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CompanyBean bean) {
                        // An empty or missing data list leaves the current list untouched, and
                        // errors below are ignored as well.
                        if (ValidationUtils.isListNotEmpty(bean.getData())) {
                            companies.clear();
                            companies.addAll(bean.getData());
                            adapter.setCompanies(companies);
                            // With exactly one company, its tenantId is stored under "tenantID"
                            // and the loginExpired flag is cleared. MainActivity then opens in
                            // place of this screen, which finishes so that Back does not return
                            // here.
                            if (companies.size() == 1) {
                                KvStore.getMmkv().putString("tenantID", companies.get(0).getTenantId());
                                ApiManager.loginExpired = false;
                                MainActivity.launch(ChooseCompanyActivity.this);
                                finish();
                            }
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
     * Accepts any Context and uses startActivity, so no result comes back to the caller.
     */
    public static void start(Context activity, String phone) {
        Intent intent = new Intent(activity, ChooseCompanyActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }
}
