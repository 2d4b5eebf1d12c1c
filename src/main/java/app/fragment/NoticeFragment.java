/*
 * Shows a paged, pull-to-refresh list of notices. The first page loads as soon as the view is set
 * up, refresh restarts at page 1, and load-more asks for the next page of 10. Each response goes
 * into the shared records list that also backs the adapter, and the list and no-data views swap as
 * it fills or empties. None of the base visibility hooks is overridden, so becoming visible again
 * does not reload.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NoticeAdapter2;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mineria.driver.R;
import com.mineria.driver.bean.NoticeBean;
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

public class NoticeFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataView noDataView;
    public LinearLayoutManager layoutManager;
    public List<NoticeBean.DataBean.RecordsBean> records = new ArrayList<>();
    public NoticeAdapter2 adapter;
    public int page = 1, pageSize = 10;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        noDataView = rootView.findViewById(R.id.noDataView);
        recyclerView = rootView.findViewById(R.id.noticeRecyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same records list that loadData later changes and passes back
        // through setRecords.
        adapter = new NoticeAdapter2(getActivity(), records);
        recyclerView.setAdapter(adapter);
        // Loading here instead of in onFirstVisible fetches as soon as the view is built, once per
        // fragment instance, since the base class inflates the view only once.
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1; that response replaces the existing records.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        loadData();
    }

    public final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", pageSize);
        // The type value is sent as a fixed filter on every request.
        map.put("type", 1);
        ApiManager.getService().getNoticeList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NoticeBean noticeBean) {
                        // Data is appended, with the list cleared first only for page 1. An empty
                        // page 1 empties the list and shows the no-data view, and an empty later
                        // page marks the end so load-more stops.
                        if (noticeBean.getData() != null
                                && ValidationUtils.isListNotEmpty(noticeBean.getData().getRecords())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(noticeBean.getData().getRecords());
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
                        // Rolls back the page that onLoadMore advanced, so the next load-more
                        // retries it; for example, a failed request for page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished because this one request serves both
                        // refresh and load-more.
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
