/*
 * Runs a keyword search and shows the matching records in a paged list with pull to refresh and
 * load more. A search action on the keyboard stores the keyword and starts a refresh. onRefresh
 * resets to page 1 and onLoadMore moves to the next page, and both then call loadData, which sends
 * status, page, size and keyword. The response either replaces the list, appends to it, switches
 * to the empty view, or marks that no more data exists. pageNum and records are shared across
 * these callbacks and must stay in step.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.bean.ArrangeCarBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.SearchInputView;

import ext.lib.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.adapter.ArrangeCarAdapter;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>安排车辆 搜索</p>
 */
public class ArrangeSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public LinearLayoutManager layoutManager;
    public SearchInputView searchInputView;
    public EditText editText;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataView noDataView;//空视图
    public ArrangeCarAdapter adapter;

    /**
     * Holds every page loaded so far. The adapter is handed this same list after each change.
     */
    public List<ArrangeCarBean.DataBean.RecordsBean> records = new ArrayList<>();//记录
    public int pageNum = 1;//当前页号
    /**
     * Five records are requested per page.
     */
    public int pageSize = 5;//每页记录数
    public String keyword = "";
    public String status = "";//状态


    public static void start(Context context) {
        Intent intent = new Intent(context, ArrangeSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_arrange_car;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        searchInputView = findViewById(R.id.searchInputView);

        editText = searchInputView.getEditText();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A keyword that is blank after trimming shows
                // a hint and sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    if (keyword.isEmpty()) {
                        ToastUtils.show("请输入关键字或者运单号");
                    } else {
                        // autoRefresh goes through onRefresh, so a new search always restarts at
                        // page 1. refreshLayout is only assigned further down, which works because
                        // this listener runs after initViews has finished.
                        refreshLayout.autoRefresh();
                        hideKeyboard();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        noDataView = findViewById(R.id.noDataView);

        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArrangeCarAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * <p>刷新</p>
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page 1 response clears the results, so a new search never appends to a previous
        // keyword's list.
        pageNum = 1;

        loadData();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves forward before the request is sent, and onError steps it back if
        // the request fails.
        pageNum++;

        loadData();
    }

    public final void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("keyword", keyword);

        ApiManager.getService().getArrangeCarList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(ArrangeSearchActivity.this))
                .subscribe(new Observer<ArrangeCarBean>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ArrangeCarBean arrangeCarBean) {
                        // There are three outcomes: records present, page 1 with no records, or a
                        // later page with no records.
                        if (arrangeCarBean.getData() != null
                                && ValidationUtils.isListNotEmpty(arrangeCarBean.getData().getRecords())) {
                            // Visibility is switched only when the current state differs, so
                            // repeated results leave the views alone.
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            if (pageNum == 1) {
                                records.clear();
                            }
                            records.addAll(arrangeCarBean.getData().getRecords());
                            adapter.setRecords(records);
                        } else if (pageNum == 1) {
                            records.clear();
                            adapter.setRecords(records);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A later page with no records means the list is complete. Load more
                            // is turned off here instead of showing the empty view over records
                            // already listed.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // For example, load more moves pageNum from 2 to 3 and the call fails, so
                        // pageNum returns to 2 and the next load more asks for page 3 again. Page
                        // 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                        // Both indicators are finished because the same loadData serves both
                        // refresh and load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }
}
