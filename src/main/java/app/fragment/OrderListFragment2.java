/*
 * Lists one category of orders with paging, pull-to-refresh and removal of confirmed rows.
 * newInstance stores type and status as arguments. initView turns type into the endpoint path kept
 * in url, and later requests send status, page and pageSize to it. loadOrders fetches one page and
 * either replaces or appends rows, depending on page. searchOrders re-fetches every page loaded so
 * far in a single request each time the fragment becomes visible. records is shared with the
 * adapter and changed in place by both loaders and by onOrderConfirmed.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.activity.OrderActivity;
import com.mineria.driver.bean.OrderBean;
import com.mineria.driver.widget.NoDataView;

import app.adapter.OrderAdapter;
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

public class OrderListFragment2 extends BaseLazyFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, OrderAdapter.OnOrderConfirmedListener {
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private SmartRefreshLayout refreshLayout;
    private OrderAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<OrderBean.DataBean.RecordsBean> records = new ArrayList<>();
    private int page = 1;
    /**
     * Five rows per page. searchOrders multiplies this by page to size its single request.
     */
    private int pageSize = 5;
    private String keyword = "";
    private String type;
    /**
     * Stays null for any type that the switch in initView does not list.
     */
    private String url; //订单列表接口
    private String status;

    /**
     * Both values travel in the argument bundle, so they are read back in initView rather than
     * kept in fields set here.
     */
    public static OrderListFragment2 newInstance(String type, String status) {
        OrderListFragment2 fragment = new OrderListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @LayoutRes int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        // The arguments must hold a non-null type, because a switch on a null String throws
        // NullPointerException.
        type = getArguments().getString("type");
        status = getArguments().getString("status");

        // Types "3" and "6" share one endpoint, and "2" uses another. The adapter still gets the
        // raw type so it can tell them apart.
        switch (type) {
            case "2":
                url = "blade-workorder/printCarOrderApp/getOrderDriverListAPP";
                break;

            case "3":
            case "6":
                url = "blade-workorder/printCarOrderApp/getOrderInfoByDriver";
                break;
        }

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        noDataView = view.findViewById(R.id.layout_no_data);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is not given records here. Rows reach it only through setOrders.
        adapter = new OrderAdapter(getActivity(), type);
        adapter.setOnConfirmedListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The initial page load is deferred until the fragment is first shown.
        loadOrders();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, every loaded page is reloaded, so rows changed
        // elsewhere are picked up without resetting page.
        searchOrders();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page 1 response clears and replaces the rows, so the old rows stay on screen until
        // then.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // page is incremented before the request and rolled back on error, so a failed load-more
        // retries that page next time.
        page++;
        loadOrders();
    }

    private void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        // status, not type, is sent as the "type" query value. type only chose the endpoint.
        params.put("type", status);
        params.put("current", page);
        params.put("size", pageSize);
        ApiManager.getService().getOrderList(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull OrderBean o) {
                        // An empty page, or no data at all, is handled by the else branch.
                        if (o.getData() != null
                                && ValidationUtils.isListNotEmpty(o.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the rows and later pages append to them.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(o.getData().getRecords());
                            adapter.setOrders(records);
                        } else {
                            if (page == 1) {
                                records.clear();
                                adapter.setOrders(records);
                                if (recyclerView.getVisibility() == View.VISIBLE) {
                                    recyclerView.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty later page shows the no-more-data state. page keeps its
                                // incremented value.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Rolling back only above 1 keeps page from falling below its first value.
                        if (page > 1) {
                            page--;
                        }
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

    private void searchOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", status);
        // Rows from page 1 through the current page are requested at once. With page 3 and
        // pageSize 5 the request asks for current=1, size=15, and page is left unchanged, so the
        // next load-more asks for page 4 of size 5, which is rows 16–20.
        params.put("current", 1);
        params.put("size", page * pageSize);
        params.put("keyword", keyword);
        ApiManager.getService().getOrderList(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull OrderBean o) {
                        if (o.getData() != null
                                && ValidationUtils.isListNotEmpty(o.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            // The response covers all loaded pages, so it replaces the rows
                            // instead of being appended.
                            records.clear();
                            records.addAll(o.getData().getRecords());
                            adapter.setOrders(records);
                        } else {
                            // This request covers every loaded page, so an empty response means
                            // there are no orders at all.
                            records.clear();
                            adapter.setOrders(records);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No page rollback is needed here, because this request does not change
                        // page.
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
    public void onOrderConfirmed(int position) {
        ((OrderActivity)getActivity()).loadOrderCounts();
        // position must be a valid index into records. The row is removed locally without another
        // request.
        records.remove(position);
        adapter.setOrders(records);
        // When the last row is removed, the empty view is shown directly, without the visibility
        // checks used by the loaders.
        if (records.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
