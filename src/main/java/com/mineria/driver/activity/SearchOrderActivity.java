/*
 * Searches orders by keyword with paging, using pull-to-refresh for the first page and load-more
 * for each later page. The "type" extra picks which server path the query is sent to and is also
 * passed to the adapter. Pressing the keyboard's search action stores the trimmed keyword and
 * starts a refresh. onRefresh and onLoadMore set the page counter and then call loadOrders, which
 * sends the page, size and keyword. Its response either appends records, replaces them on page 1,
 * shows the empty view, or marks that no more data is left.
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
import com.mineria.driver.bean.OrderBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.SearchInputView;

import app.adapter.OrderAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;
import ext.lib.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public SearchInputView searchInputView;
    public EditText editText;
    public SmartRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public OrderAdapter adapter;
    /**
     * The type extra from startWithType; "2" selects the driver order list path, "3" or "6" the
     * by-driver order path, and any other value leaves apiUrl null.
     */
    public String type;
    public String apiUrl;
    public List<OrderBean.DataBean.RecordsBean> recordList = new ArrayList<>();
    /**
     * The 1-based page sent as "current"; with pageSize 5, page 3 asks for records 11 to 15.
     */
    public int page = 1;
    public int pageSize = 5;
    public String keyword = "";
    /**
     * Sent as the "type" query parameter; nothing shown here changes it from empty.
     */
    public String orderType = "";

    /**
     * Opens the screen without asking for a result; the type extra must be set, because initViews
     * switches on it.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "2":
                apiUrl = "blade-workorder/printCarOrderApp/getOrderDriverListAPP";
                break;
            case "3":
            case "6":
                apiUrl = "blade-workorder/printCarOrderApp/getOrderInfoByDriver";
                break;
        }

        searchInputView = findViewById(R.id.search_input_view);
        editText = searchInputView.getEditText();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is handled; returning false lets the keyboard's default
                // handling for the action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    // Trimming first means input made only of spaces counts as empty and gives the
                    // toast instead of a search.
                    if (keyword.isEmpty()) {
                        ToastUtils.show("请输入关键字或者运单号");
                    } else {
                        // The search goes through the refresh layout, so onRefresh() runs and resets the
                        // list and the page before loading.
                        refreshLayout.autoRefresh();
                        hideKeyboard();
                    }
                }
                return false;
            }
        });

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        noDataView = findViewById(R.id.no_data_view);

        recyclerView = findViewById(R.id.rv_order);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderAdapter(this, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset to 1 before loading, and the page 1 response clears the list, so a new
        // keyword never appends to old results.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the request and rolled back on error, not on an empty result;
        // after a failure the next pull asks for the same page.
        page++;
        loadOrders();
    }

    /**
     * Builds the query map from the current page, size, keyword and orderType, and posts it to
     * apiUrl.
     */
    public final void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", orderType);
        params.put("current", page);
        params.put("size", pageSize);
        params.put("keyword", keyword);
        ApiManager.getService().getOrderList(apiUrl, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull OrderBean orderBean) {
                        // A page with records shows the list again if it was hidden; page 1
                        // replaces the old records and later pages append, so the adapter always
                        // gets the full list so far.
                        if (orderBean.getData() != null
                                && ValidationUtils.isListNotEmpty(orderBean.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            if (page == 1) {
                                recordList.clear();
                            }
                            recordList.addAll(orderBean.getData().getRecords());
                            adapter.setOrders(recordList);
                        } else if (page == 1) {
                            recordList.clear();
                            adapter.setOrders(recordList);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a failed load-more rolls the page back; a failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    // Both indicators are stopped because the same method serves refresh and
                    // load-more, and which one started it is not tracked.
                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
