/*
 * Shows one transport order's details, with an extra receiving-customer and driver section when
 * the logged-in user's category is "2". The order id and driver number come in through the
 * launching intent. initViews binds the views and builds the dynamic-list adapter, and every
 * onResume fetches the detail again through loadOrderDetail. That fetch sets the status header,
 * which sections are visible, and the action button's text from driverNoState. onClick reads that
 * text back to choose between withdrawing, confirming or adding a dynamic entry, and the withdraw
 * and confirm requests reload the detail when the server answers code 200.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.widget.NoDataView;

import ext.lib.toast.ToastUtils;
import app.adapter.TransportAdapter;
import app.dialog.ActionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.ClipboardUtils;
import app.util.UserSession;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 运输详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both values come from the launching intent and are sent with the detail request. They are
     * also handed to the adapter and to AddCarDynamicActivity.
     */
    public String orderId;
    public String driverNo;
    public TextView statusText;
    public TextView sendTimeText;
    public TextView startAddressText;
    public TextView loadTimeText;
    public TextView loadTimeFactText;
    public TextView endAddressText;
    public TextView unloadTimeFactText;
    public TextView expandButton;
    public TextView driverNoText;
    public TextView boxNumText;
    public TextView boxNoText;
    /**
     * The state switch in loadOrderDetail sets this visibility, and the expand button toggles it.
     * onClick reads the current visibility to decide which way to toggle.
     */
    public LinearLayout detailLayout;
    /**
     * customerLayout, toCustomerText, driverNameText, driverPhoneText and driverPlateText are
     * bound only when category is "2". Otherwise they stay null, so every use of them sits behind
     * the same category check.
     */
    public LinearLayout customerLayout;
    public TextView loadUserText;
    public TextView unloadUserText;
    public TextView attentionIdText;
    public TextView remarkText;
    public TextView toCustomerText;
    public TextView driverNameText;
    public TextView driverPhoneText;
    public TextView driverPlateText;
    public NoDataView noDataView;
    public LinearLayout dynamicLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TransportAdapter adapter;
    /**
     * initViews hands this same list instance to the adapter. loadOrderDetail clears and refills
     * it in place rather than replacing it, so the adapter keeps pointing at the current entries.
     */
    public List<OrderDetailBean.DataBean.TransportDynamicListBean> dynamicList = new ArrayList<>();
    public TextView dynamicToggleButton;
    public LinearLayout actionLayout;
    public TextView actionButton;
    /**
     * Stays null until the first response with code 200. The check-line and print-path buttons
     * pass it on as it is, even while it is still null.
     */
    public OrderDetailBean.DataBean orderData;
    /**
     * Taken from the last loaded detail and used as the id for both the withdraw and the confirm
     * requests, so neither request has an id before a successful load.
     */
    public String driverOrderId;
    /**
     * Starts true. Each tap on dynamicToggleButton flips it and passes the new value to
     * adapter.setShowPlaceholder.
     */
    public boolean dynamicExpanded = true;
    /**
     * Read once, when the activity instance is created. Later changes to the session are not seen
     * by this instance, and the value "2" selects the customer-side layout and actions.
     */
    public String category = UserSession.getUserInfo().getCategory();

    /**
     * The extra keys written here must match the keys initViews reads back.
     */
    public static void start(Context context, String orderId, String driverNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("printorderid", orderId);
        intent.putExtra("driverNo", driverNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The extras are read as given, and null values are passed on unchanged to the adapter and
        // the detail request.
        orderId = getIntent().getStringExtra("printorderid");
        driverNo = getIntent().getStringExtra("driverNo");
        // 头部信息
        statusText = findViewById(R.id.tv_order_status_desc);
        sendTimeText = findViewById(R.id.tv_order_send_time);
        startAddressText = findViewById(R.id.tv_start_address);
        loadTimeText = findViewById(R.id.tv_order_load_time);
        loadTimeFactText = findViewById(R.id.tv_order_load_time_fact);
        endAddressText = findViewById(R.id.tv_end_address);
        unloadTimeFactText = findViewById(R.id.tv_order_unload_time_fact);
        expandButton = findViewById(R.id.tv_order_expand);
        expandButton.setOnClickListener(this);
        // 详情信息
        driverNoText = findViewById(R.id.tv_order_driver_no);
        driverNoText.setOnClickListener(this);
        boxNumText = findViewById(R.id.tv_order_box_num);
        boxNoText = findViewById(R.id.tv_order_box_no);
        detailLayout = findViewById(R.id.llt_order_more);
        loadUserText = findViewById(R.id.tv_order_load_user);
        unloadUserText = findViewById(R.id.tv_order_unload_user);
        attentionIdText = findViewById(R.id.tv_order_car_card);
        remarkText = findViewById(R.id.tv_order_remark);
        // The customer section is looked up and made visible only for category "2". For other
        // categories it keeps whatever visibility the layout gives it.
        if ("2".equals(category)) {
            customerLayout = findViewById(R.id.llt_order_customer);
            customerLayout.setVisibility(View.VISIBLE);
            toCustomerText = findViewById(R.id.tv_order_to_customer);
            driverNameText = findViewById(R.id.tv_order_driver_name);
            driverPhoneText = findViewById(R.id.tv_order_phone);
            driverPlateText = findViewById(R.id.tv_order_truck_plate);
            driverPlateText.setOnClickListener(this);
        }
        // 动态信息
        noDataView = findViewById(R.id.noDataView);
        dynamicLayout = findViewById(R.id.llt_order_dynamic);
        recyclerView = findViewById(R.id.rv_transport_dynamic);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the ids and the shared dynamicList, so later in-place changes to
        // that list are what it displays.
        adapter = new TransportAdapter(this, orderId, driverNo, dynamicList);
        recyclerView.setAdapter(adapter);
        dynamicToggleButton = findViewById(R.id.tv_check_dynamic);
        dynamicToggleButton.setOnClickListener(this);
        // 底部操作栏
        actionLayout = findViewById(R.id.llt_order_actions);
        actionButton = findViewById(R.id.tv_order_action_update);
        actionButton.setOnClickListener(this);
        findViewById(R.id.tv_order_action_check_line).setOnClickListener(this);
        findViewById(R.id.tv_order_action_print_trans_path).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so coming back from AddCarDynamicActivity or
        // another screen shows the current state. The first load also happens here, not in
        // initViews.
        loadOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_expand:
                // The toggle is driven by the current visibility. A visible layout is hidden and
                // the label becomes "展开" with a down arrow; a hidden one is shown and the label
                // becomes "收起" with an up arrow.
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    detailLayout.setVisibility(View.GONE);
                    expandButton.setText("展开");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.mipmap.arrow_down_1), null);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    expandButton.setText("收起");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.mipmap.arrow_up_1), null);
                }
                break;
            case R.id.tv_order_driver_no:
                // Copies the driver number exactly as displayed, which is the value from the last
                // successful load.
                ClipboardUtils.copyText(driverNoText.getText().toString(), this);
                break;
            case R.id.tv_check_dynamic:
                // Starting from true, the first tap sets false, shows "收起动态信息" with the up arrow
                // and passes false to the adapter. The second tap restores true and "查看更多动态信息"
                // with the down arrow.
                if (dynamicExpanded) {
                    dynamicExpanded = false;
                    dynamicToggleButton.setText("收起动态信息");
                    dynamicToggleButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.mipmap.arrow_up_dark), null);
                } else {
                    dynamicExpanded = true;
                    dynamicToggleButton.setText("查看更多动态信息");
                    dynamicToggleButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.mipmap.arrow_down_1), null);
                }
                adapter.setShowPlaceholder(dynamicExpanded);
                break;
            case R.id.tv_order_action_check_line:
                // orderData is passed without a null check, so a tap before the first successful
                // load passes null.
                CheckLineActivity.start(this, orderData);
                break;
            case R.id.tv_order_action_print_trans_path:
                TransPathActivity.launch(this, orderData);
                break;
            case R.id.tv_order_action_update:
                // 按钮文字决定当前操作
                String action = actionButton.getText().toString();
                switch (action) {
                    case "撤回": {
                        ActionDialog dialog = ActionDialog.create(this);
                        dialog.initDialog("是否撤回该运单？");
                        dialog.setCallback(new ActionDialog.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                // The withdraw request is sent only after the user confirms in the
                                // dialog; dismissing the dialog sends nothing.
                                cancelOrder();
                            }
                        });
                        dialog.show();
                        break;
                    }
                    case "确认运单": {
                        ActionDialog dialog = ActionDialog.create(this);
                        dialog.initDialog("是否确认该运单？");
                        dialog.setCallback(new ActionDialog.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                // 1 is the only confirmType passed from this screen.
                                confirmOrder(1);
                            }
                        });
                        dialog.show();
                        break;
                    }
                    case "添加动态信息":
                        AddCarDynamicActivity.launch(this, orderId, driverNo);
                        break;
                }
                break;
            case R.id.tv_order_truck_plate:
                // This listener is registered only for category "2", which is the only case where
                // driverPlateText is bound.
                ClipboardUtils.copyText(driverPlateText.getText().toString(), this);
                break;
        }
    }

    /**
     * Requests the detail for orderId and driverNo and redraws the whole screen from the response.
     * Besides onResume, it is also called after a successful withdraw or confirm.
     */
    public final void loadOrderDetail() {
        ApiManager.getService()
                .getPrintOrderDetail(orderId, driverNo)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<OrderDetailBean>() {
                    // onSubscribe, onError and onComplete are empty, so a failed request leaves
                    // the screen as last drawn and shows no message.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // Only code 200 updates the views. Any other code shows the server's msg
                        // as a toast and keeps the previous content.
                        if (bean.getCode() == 200) {
                            orderData = bean.getData();
                            driverOrderId = orderData.getDriverOrderId();
                            int driverNoState = orderData.getDriverNoState();
                            // States 0 to 4 each set the status label, icon and section
                            // visibility. An unknown value hits default, which leaves every
                            // visibility as it was but still fills in the text fields below.
                            switch (driverNoState) {
                                case 0:
                                    statusText.setText("待接单");
                                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.waiting_confirm),
                                            null, null, null);
                                    // In state 0 the full detail is shown without the collapse
                                    // button, the dynamic section is hidden and the action bar is
                                    // visible.
                                    detailLayout.setVisibility(View.VISIBLE);
                                    expandButton.setVisibility(View.GONE);
                                    dynamicLayout.setVisibility(View.GONE);
                                    actionLayout.setVisibility(View.VISIBLE);
                                    if ("2".equals(category)) {
                                        actionButton.setBackgroundResource(R.drawable.btn_rollback);
                                        actionButton.setText("撤回");
                                        actionButton.setTextColor(getResources().getColor(R.color.textFillColor));
                                    } else {
                                        actionButton.setText("确认运单");
                                    }
                                    break;
                                case 1:
                                    statusText.setText("待运输");
                                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.waiting_trans),
                                            null, null, null);
                                    // States 1, 2 and 3 collapse the detail on every reload and
                                    // reset the expand label to "展开". A detail the user expanded
                                    // before leaving the screen is therefore collapsed again on
                                    // return.
                                    detailLayout.setVisibility(View.GONE);
                                    expandButton.setVisibility(View.VISIBLE);
                                    expandButton.setText("展开");
                                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                                            null, null, getResources().getDrawable(R.mipmap.arrow_down_1), null);
                                    dynamicLayout.setVisibility(View.VISIBLE);
                                    // For category "2" the action bar is hidden here, so a "撤回"
                                    // left from a previous state-0 response is not kept on screen.
                                    if (!"2".equals(category)) {
                                        actionLayout.setVisibility(View.VISIBLE);
                                        actionButton.setText("添加动态信息");
                                    } else {
                                        actionLayout.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2:
                                    statusText.setText("运单在途中");
                                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.waiting_trans),
                                            null, null, null);
                                    detailLayout.setVisibility(View.GONE);
                                    expandButton.setVisibility(View.VISIBLE);
                                    expandButton.setText("展开");
                                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                                            null, null, getResources().getDrawable(R.mipmap.arrow_down_1), null);
                                    dynamicLayout.setVisibility(View.VISIBLE);
                                    if (!"2".equals(category)) {
                                        actionLayout.setVisibility(View.VISIBLE);
                                        actionButton.setText("添加动态信息");
                                    } else {
                                        actionLayout.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3:
                                    statusText.setText("运单已完成");
                                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.finished_trans),
                                            null, null, null);
                                    detailLayout.setVisibility(View.GONE);
                                    expandButton.setVisibility(View.VISIBLE);
                                    expandButton.setText("展开");
                                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                                            null, null, getResources().getDrawable(R.mipmap.arrow_down_1), null);
                                    dynamicLayout.setVisibility(View.VISIBLE);
                                    if (!"2".equals(category)) {
                                        actionLayout.setVisibility(View.VISIBLE);
                                        actionButton.setText("添加动态信息");
                                    } else {
                                        actionLayout.setVisibility(View.GONE);
                                    }
                                    break;
                                case 4:
                                    statusText.setText("运单已取消");
                                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(R.mipmap.cancel_trans),
                                            null, null, null);
                                    // In state 4 only the detail stays visible; the expand button,
                                    // the dynamic section and the action bar are all hidden.
                                    detailLayout.setVisibility(View.VISIBLE);
                                    expandButton.setVisibility(View.GONE);
                                    dynamicLayout.setVisibility(View.GONE);
                                    actionLayout.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            // 重要时间
                            String orderSendTime = orderData.getOrderSendTime();
                            if (!orderSendTime.isEmpty()) {
                                sendTimeText.setText(
                                        orderSendTime.substring(0, orderSendTime.lastIndexOf(":")) + " 派发");
                            }
                            startAddressText.setText(orderData.getStartaddress());
                            // The text is set only when the value is not blank. Otherwise the view
                            // keeps its previous text, which can come from an earlier load.
                            if (ValidationUtils.isStringNotBlank(orderData.getLoadTime())) {
                                loadTimeText.setText(orderData.getLoadTime() + " 装货");
                            }
                            if (ValidationUtils.isStringNotBlank(orderData.getLoadTimeFact())) {
                                // This view is made visible here but never hidden in this method,
                                // so once shown it stays visible for the life of the activity.
                                loadTimeFactText.setVisibility(View.VISIBLE);
                                loadTimeFactText.setText(orderData.getLoadTimeFact() + " 实际");
                            }
                            endAddressText.setText(orderData.getEndaddress());
                            if (ValidationUtils.isStringNotBlank(orderData.getUnloadTimeFact())) {
                                unloadTimeFactText.setText(orderData.getUnloadTimeFact() + " 实际");
                            }
                            // 运输信息
                            driverNoText.setText(orderData.getDriverNo());
                            boxNumText.setText(orderData.getBoxNum());
                            boxNoText.setText(orderData.getBoxNo());
                            // Java string concatenation turns a null name or phone into the text
                            // "null".
                            loadUserText.setText(orderData.getLoadUsername() + " " + orderData.getLoadUserPhone());
                            unloadUserText.setText(orderData.getUnloadUsername() + " " + orderData.getUnloadUserPhone());
                            attentionIdText.setText(orderData.getAttentionId());
                            remarkText.setText(orderData.getRemark());
                            // 收货方及司机信息
                            if ("2".equals(category)) {
                                toCustomerText.setText(orderData.getToCustomername());
                                driverNameText.setText(orderData.getDrivername());
                                driverPhoneText.setText(orderData.getDriverphone());
                                driverPlateText.setText(orderData.getDriverplateno());
                            }
                            // 运输动态
                            if (dynamicLayout.getVisibility() == View.VISIBLE) {
                                if (ValidationUtils.isListNotEmpty(orderData.getTransportDynamicList())) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataView.setVisibility(View.GONE);
                                    dynamicToggleButton.setVisibility(View.VISIBLE);
                                    // Clears and refills the list the adapter already holds, then
                                    // passes driverNoState along with it so the adapter also knows
                                    // the order state.
                                    dynamicList.clear();
                                    dynamicList.addAll(orderData.getTransportDynamicList());
                                    adapter.setData(driverNoState, dynamicList);
                                } else {
                                    // With an empty or missing list, the RecyclerView and the
                                    // toggle button are hidden and the no-data view is shown in
                                    // their place.
                                    recyclerView.setVisibility(View.GONE);
                                    dynamicToggleButton.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.show(bean.getMsg());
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
     * Withdraws the order using driverOrderId from the last load and reloads the detail when the
     * server answers code 200.
     */
    public final void cancelOrder() {
        ApiManager.getService()
                .rollbackDriverOrder(driverOrderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            // The raw body is parsed as JSON. msg is read before code is checked,
                            // so a response without msg throws JSONException, is caught and
                            // printed, and skips the reload even when code is 200.
                            JSONObject root = new JSONObject(body.string());
                            int code = root.getInt("code");
                            String msg = root.getString("msg");
                            if (code == 200) {
                                loadOrderDetail();
                            } else {
                                // A non-200 code leaves the screen unchanged apart from the toast.
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport failure is ignored here, and the screen stays as it was.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Sends the accept request with the given confirmType and the current driverOrderId. The
     * response is handled the same way as in cancelOrder: reload on code 200, toast msg otherwise.
     */
    public final void confirmOrder(int confirmType) {
        ApiManager.getService()
                .acceptOrder(confirmType, driverOrderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            // The same rule applies as in cancelOrder: a response without msg
                            // throws JSONException and is caught, and no reload happens even for
                            // code 200.
                            JSONObject root = new JSONObject(body.string());
                            int code = root.getInt("code");
                            String msg = root.getString("msg");
                            if (code == 200) {
                                loadOrderDetail();
                            } else {
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport failure is ignored here, so the order's state on screen stays
                    // unchanged.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
