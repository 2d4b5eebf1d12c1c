/*
 * Shows a tab listing vehicles waiting to be arranged, but only for a driver whose real-name
 * status, passed in at creation, is 2. newInstance stores that status in the arguments. initView
 * reads it back and, for any other status, replaces the list and title with the empty view and a
 * status tip. With status 2, onResume calls loadCarList on every resume, and the reply decides
 * whether the list or the empty view shows.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ArrangeCarAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import com.mineria.driver.R;
import com.mineria.driver.bean.ArrangeCarBean;
import com.mineria.driver.widget.NoDataView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab：待安排车辆
 */
public class ArrangeCarFragment2 extends BaseLazyFragment {

    /**
     * 标题
     */
    public TextView tv_title;

    /**
     * 列表
     */
    public RecyclerView recyclerView;

    /**
     * 布局管理
     */
    public LinearLayoutManager linearLayoutManager;

    /**
     * 待安排的车辆列表
     */
    public List<ArrangeCarBean.DataBean.RecordsBean> records;

    /**
     * 适配器
     */
    public ArrangeCarAdapter arrangeCarAdapter;

    /**
     * 实际认证状态
     * 0 表示：不展示列表，需先完成实名认证
     * 1 表示：不展示列表，认证中
     * 2 表示：认证通过，请求列表数据，完成列表展示
     */
    public int approveStatus;

    /**
     * 空布局
     */
    public NoDataView mNoData;

    /**
     * 创建新的 Fragment 实例
     *
     * @return Fragment 实例
     */
    public static ArrangeCarFragment2 newInstance(int position) {
        ArrangeCarFragment2 fragment = new ArrangeCarFragment2();
        Bundle args = new Bundle();
        // The parameter is named position, but it is stored as the real-name status under
        // "approveStatus", which initView reads back with 0 as its default.
        args.putInt("approveStatus", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_arrange_car2;
    }

    @Override
    public void initView(View view) {
        //认证状态
        approveStatus = getArguments().getInt("approveStatus", 0);
        //标题
        tv_title = view.findViewById(R.id.tv_title);
        //列表
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        //布局管理
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        //初始化适配器
        arrangeCarAdapter = new ArrangeCarAdapter(getActivity());
        recyclerView.setAdapter(arrangeCarAdapter);
        //空布局
        mNoData = view.findViewById(R.id.no_data);
        // Any status other than 2 blocks the list. For example, status 0 hides the list and title,
        // shows the empty view and sets the "未认证" tip, while status 1 also calls showTips and sets
        // "认证中".
        if (approveStatus != 2) {
            // The swap runs only while the list is still visible, so views that are already hidden
            // are left as they are.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                //列表隐藏，title隐藏
                recyclerView.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                //无数据显示
                mNoData.setVisibility(View.VISIBLE);
            }
            if (approveStatus == 1) {
                mNoData.showTips();
                mNoData.setTipsText("认证中");
            } else {
                mNoData.setTipsText("未认证");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status comes only from the arguments, so a fragment with any status other than 2
        // never requests data. A status-2 fragment fetches again on every resume and replaces what
        // the adapter shows.
        if (approveStatus != 2) {
            return;
        }
        loadCarList();
    }

    /**
     * 请求待安排车辆列表
     */
    public final void loadCarList() {
        Map<String, Object> requestMap = new HashMap<>();
        //状态
        requestMap.put("status", "");
        // The query is fixed: page 1, size 5, and empty status and keyword filters, so only the
        // first page of five is requested.
        requestMap.put("current", 1);
        requestMap.put("size", 5);
        requestMap.put("keyword", "");
        ApiManager.getService().getArrangeCarList(requestMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<ArrangeCarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrangeCarBean orderListBeanBaseResult) {
                        // A null getData() shows the empty view. A non-empty result shows the list and
                        // title; an empty one shows the empty view.
                        if (orderListBeanBaseResult.getData() != null
                                && ValidationUtils.isListNotEmpty(orderListBeanBaseResult.getData().getRecords())) {
                            //展示列表，有数据也是展示标头
                            recyclerView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                            tv_title.setVisibility(View.VISIBLE);
                            records = orderListBeanBaseResult.getData().getRecords();
                            // The reply's list is kept in records, and the same list is handed to
                            // the adapter.
                            arrangeCarAdapter.setRecords(records);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                            tv_title.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the empty view and leaves its current tip text
                        // unchanged.
                        recyclerView.setVisibility(View.GONE);
                        tv_title.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
