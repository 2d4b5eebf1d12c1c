/*
 * Shows one tab of a driver's order list, built through newInstance with an order type and a
 * real-name status. initView reads both back, passes the type to OrderAdapter, and for any status
 * other than 2 shows the empty view with a status tip instead of the list. On each resume with
 * status 2, onResume picks the endpoint path from the type and calls loadOrders, whose reply
 * switches between the list and the empty view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import com.mineria.driver.R;
import com.mineria.driver.bean.OrderBean;
import com.mineria.driver.widget.NoDataView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 * <p>
 * 根据type和approveStatus，决定展示数据
 */
public class OrderListFragment extends BaseLazyFragment {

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
     * 订单列表
     */
    public List<OrderBean.DataBean.RecordsBean> orders = new ArrayList<>();

    /**
     * 适配器
     */
    public OrderAdapter orderAdapter;

    /**
     * 实际认证状态，只有认证状态才能向接口发请求
     * 0 表示：不展示列表，需先完成实名认证
     * 1 表示：不展示列表，认证中
     * 2 表示：认证通过，请求列表数据，完成列表展示
     */
    public int approveStatus;

    /**
     * 订单类型
     */
    public String type;

    /**
     * 空布局
     */
    public NoDataView mNoData;

    /**
     * 订单列表接口路径
     */
    public String apiPath;

    /**
     * 创建新的 Fragment 实例
     */
    public static OrderListFragment newInstance(String type, int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        // The parameter named position is stored as the real-name status.
        args.putInt("approveStatus", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        //订单类型
        type = getArguments().getString("type");
        //认证状态
        approveStatus = getArguments().getInt("approveStatus", 0);
        //标题
        tv_title = view.findViewById(R.id.tv_title);
        //列表
        recyclerView = view.findViewById(R.id.rv_order);
        recyclerView.setNestedScrollingEnabled(false);
        //布局管理
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        //初始化适配器
        orderAdapter = new OrderAdapter(getActivity(), type);
        recyclerView.setAdapter(orderAdapter);
        //空布局
        mNoData = view.findViewById(R.id.no_data);
        // Status 1 calls showTips and sets the "认证中" tip, while 0 or any other value except 2 sets
        // "未认证". The list and title are hidden only if the list is still visible.
        if (approveStatus != 2) {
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
        //认证通过才能请求
        if (approveStatus != 2) {
            return;
        }
        // The type picks the endpoint: "3" and "6" use the by-driver order path, and "2" uses the
        // driver list path. For example, type "5" sends no request and leaves apiPath as it was.
        switch (type) {
            case "3":
            case "6":
                apiPath = "blade-workorder/printCarOrderApp/getOrderInfoByDriver";
                // apiPath must be set before this call, since loadOrders passes the field straight
                // to getOrderList.
                loadOrders();
                break;
            case "2":
                apiPath = "blade-workorder/printCarOrderApp/getOrderDriverListAPP";
                loadOrders();
                break;
        }
    }

    /**
     * 请求订单列表
     */
    public final void loadOrders() {
        Map<String, Object> requestMap = new HashMap<>();
        //状态
        requestMap.put("type", "");
        // The query is fixed: page 1, size 5 and an empty type filter, so only the first page of
        // five is requested.
        requestMap.put("current", 1);
        requestMap.put("size", 5);
        ApiManager.getService().getOrderList(apiPath, requestMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderBean orderListBeanBaseResult) {
                        if (orderListBeanBaseResult.getData() != null
                                && ValidationUtils.isListNotEmpty(orderListBeanBaseResult.getData().getRecords())) {
                            // Visibility changes only when the list is in the opposite state. For
                            // example, a second non-empty reply keeps the views as they are and
                            // only swaps the adapter's data.
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_title.setVisibility(View.VISIBLE);
                                //无数据隐藏
                                mNoData.setVisibility(View.GONE);
                            }
                            // The reply's list replaces the field's initial empty list and is also
                            // handed to the adapter.
                            orders = orderListBeanBaseResult.getData().getRecords();
                            orderAdapter.setOrders(orders);
                        }
                        else {
                            // The "暂无数据" tip is set only when switching away from a visible list;
                            // if the empty view is already showing, its current tip stays.
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                tv_title.setVisibility(View.GONE);
                                //无数据显示
                                mNoData.setVisibility(View.VISIBLE);
                                mNoData.setTipsText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the empty view without changing its tip text.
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
