/*
 * Shows a pull-to-refresh, pageable list of notices. initView binds the views, hands the shared
 * records list to the adapter and loads page 1 at once. The refresh and load-more gestures only
 * set page before calling loadNotices. That request's observer then replaces or extends records,
 * switches between the list and the empty view, and closes the refresh/load-more indicators. page
 * is the only state kept between requests, and the response handlers read it to decide between
 * replacing rows and appending them.
 */
package app.fragment;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.bean.NoticeBean;
import com.mineria.driver.widget.NoDataView;

import app.adapter.NoticeAdapter2;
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

public class NoticeListFragment extends BaseLazyFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private SmartRefreshLayout refreshLayout;
    private NoticeAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter gets this same list at construction, and every later change is made in place
     * with clear and addAll before setRecords is called.
     */
    private List<NoticeBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * One-based page index, sent as "current". Each page holds pageSize rows, so page 3 covers
     * rows 21–30.
     */
    private int page = 1;
    private int pageSize = 10;

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public @LayoutRes int getLayoutId() {
        return R.layout.fragment_help_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        noDataView = view.findViewById(R.id.layout_no_data);
        recyclerView = view.findViewById(R.id.rv_help_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter2(getActivity(), records);
        recyclerView.setAdapter(adapter);

        // The first page is requested as soon as the views are bound, without waiting for the
        // lazy-visibility callbacks of the base class.
        loadNotices();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page 1 response clears and replaces the rows, so a failed refresh leaves the old
        // rows in place.
        page = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // page is decremented if the request fails, so the failed page is asked for again on the
        // next load-more.
        page++;
        loadNotices();
    }

    private void loadNotices() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", page); // 当前页
        params.put("size", pageSize); // 条数
        params.put("type", 2);
        ApiManager.getService().getNoticeList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NoticeBean o) {
                        // A null data object and an empty record list both take the else branch.
                        if (o.getData() != null
                                && ValidationUtils.isListNotEmpty(o.getData().getRecords())) {
                            // The two views are only switched when the list is hidden, so
                            // noDataView always changes together with recyclerView.
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the rows and later pages append. For example, a
                            // second load-more (page 3) adds rows 21–30 after the 20 already
                            // shown.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(o.getData().getRecords());
                            adapter.setRecords(records);
                        } else {
                            if (page == 1) {
                                records.clear();
                                adapter.setRecords(records);
                                if (recyclerView.getVisibility() == View.VISIBLE) {
                                    recyclerView.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty later page marks the end of the list. page keeps the
                                // value it was incremented to.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The guard keeps page at 1 or above, so a failed refresh or first load
                        // stays on page 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished because the same observer serves the
                        // initial load, refresh and load-more.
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
