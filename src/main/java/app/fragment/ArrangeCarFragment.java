/*
 * Shows a paged, pull-to-refresh list of dispatch records for one status passed in through the
 * fragment arguments. The first time the fragment becomes visible it loads page 1. Pull-to-refresh
 * resets to page 1, load-more advances the page, and each later return to visibility re-fetches
 * everything loaded so far in one request. Every path fills the shared records list, hands it to
 * the adapter, and swaps between the list and the no-data view as it fills or empties. When a row
 * is confirmed, it is removed locally and the host activity reloads its counts.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ArrangeCarAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.activity.ArrangeCarActivity;
import com.mineria.driver.bean.ArrangeCarBean;
import com.mineria.driver.widget.NoDataView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangeCarFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, ArrangeCarAdapter.OnConfirmListener {
    private static final String STATUS = "status";
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataView noDataView;
    public LinearLayoutManager layoutManager;
    public List<ArrangeCarBean.DataBean.RecordsBean> records = new ArrayList<>();
    public ArrangeCarAdapter adapter;
    /**
     * page is the last page requested, starting at 1, and pageSize is the number of records per
     * page; together they size the request in reloadAllPages.
     */
    public int page = 1, pageSize = 5;
    /**
     * status comes from the arguments in initView; keyword defaults to empty and is sent with
     * every request.
     */
    public String status, keyword = "";

    public static ArrangeCarFragment newInstance(String status) {
        ArrangeCarFragment fragment = new ArrangeCarFragment();
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_arrange_car;
    }

    @Override
    public void initView(View rootView) {
        // The arguments must carry the status, which newInstance supplies.
        status = getArguments().getString(STATUS);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        noDataView = rootView.findViewById(R.id.noDataView);
        noDataView.setTipsText("暂无派车单");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArrangeCarAdapter(getActivity());
        adapter.setOnConfirmedListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // A later showing re-fetches every loaded page rather than only page 1, so the list keeps
        // its current length.
        reloadAllPages();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page 1 response clears the list before adding, so records are not duplicated.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request; onError rolls it back so that a failed load-more
        // retries the same page.
        page += 1;
        loadData();
    }

    public final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("current", page);
        map.put("size", pageSize);
        map.put("keyword", keyword);
        ApiManager.getService().getArrangeCarList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<ArrangeCarBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ArrangeCarBean arrangeCarBean) {
                        // A non-empty page is appended, and the list is cleared first only when it
                        // is page 1. An empty page after the first means the end was reached, so
                        // load-more is closed with no more data.
                        if (arrangeCarBean.getData() != null
                                && ValidationUtils.isListNotEmpty(arrangeCarBean.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(arrangeCarBean.getData().getRecords());
                            adapter.setRecords(records);
                        } else if (page == 1) {
                            records.clear();
                            adapter.setRecords(records);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Undoes the increment from onLoadMore so that page still names the last
                        // page that actually loaded; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both are finished because the same request serves refresh and load-more,
                        // so either indicator may be the one running.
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

    public final void reloadAllPages() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("current", 1);
        // Fetches pages 1 through page as a single page of page * pageSize records. For example,
        // after three pages of 5 it asks for 15 records from current 1.
        map.put("size", page * pageSize);
        map.put("keyword", keyword);
        ApiManager.getService().getArrangeCarList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<ArrangeCarBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ArrangeCarBean arrangeCarBean) {
                        if (arrangeCarBean.getData() != null
                                && ValidationUtils.isListNotEmpty(arrangeCarBean.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            // The list is replaced rather than appended because this one response
                            // already holds every loaded page.
                            records.clear();
                            records.addAll(arrangeCarBean.getData().getRecords());
                            adapter.setRecords(records);
                        } else {
                            // This request covers every loaded page, so an empty response means
                            // there are no records at all.
                            records.clear();
                            adapter.setRecords(records);
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Unlike loadData, page is left alone on error, because this request never
                    // changed it.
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

    @Override
    public void onConfirmed(int position) {
        ((ArrangeCarActivity) getActivity()).loadOrderCounts();
        // position must be a valid index into records. page is not changed here, so the next
        // reload still asks for page * pageSize records.
        records.remove(position);
        adapter.setRecords(records);
        // Removing the last row switches to the no-data view here, since no response arrives to do
        // it.
        if (records.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
