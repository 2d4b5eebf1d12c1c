/*
 * Shows the companies linked to the signed-in user's phone number in a vertical list. initViews
 * builds the list view and adapter. afterInit starts one request, and its response replaces the
 * contents of companyList, the same list that was handed to the adapter, then passes that list to
 * the adapter again.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CompanyAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.UserSession;
import app.util.ValidationUtils;

import com.mineria.driver.R;
import com.mineria.driver.bean.CompanyBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChangeCompanyActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CompanyAdapter adapter;
    /**
     * Shared with the adapter: it is given to the adapter at construction and again after each
     * successful load.
     */
    public List<CompanyBean.DataBean> companyList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeCompanyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_company;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CompanyAdapter(this, companyList, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        loadCompanyList();
    }

    /**
     * Requests the companies for the session user's phone number. Results come back through the
     * shared schedulers and are bound to this activity's lifecycle.
     */
    public final void loadCompanyList() {
        ApiManager.getService().getCompanyByPhone(UserSession.getUserInfo().getPhone())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        // A missing or empty data list leaves the current entries untouched
                        // instead of clearing them. Errors are ignored as well, so a failed load
                        // keeps whatever was shown before.
                        if (ValidationUtils.isListNotEmpty(companyBean.getData())) {
                            // Clearing and then calling addAll replaces the entries rather than
                            // appending them, so repeated loads never duplicate companies.
                            companyList.clear();
                            companyList.addAll(companyBean.getData());
                            adapter.setCompanies(companyList);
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
}
