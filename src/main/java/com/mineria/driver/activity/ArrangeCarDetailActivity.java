/*
 * Shows one dispatch order (派车单), fetched by the id passed to start(), and lets the user act on it
 * according to the order's status string. onResume calls loadOrderDetail, which picks which
 * sections are visible, fills the waybill fields and sets the footer button's label. onClick then
 * dispatches on that label to confirmDispatch, submitDrivers or the invalidation popup, and each
 * successful call reloads the detail. Driver rows are built at runtime as DriverRow objects.
 * selectedIndex links the row whose driver field was tapped to the car that onActivityResult later
 * writes back.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BoxTypeAdapter;
import app.adapter.DriverAdapter;
import app.dialog.ActionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.ClipboardUtils;
import app.util.ValidationUtils;

import com.mineria.driver.R;
import com.mineria.driver.bean.AddDriverBean;
import com.mineria.driver.bean.ArrangeCarDetailBean;
import com.mineria.driver.bean.BoxTypeBean;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.popwindow.BoxTypePop;
import com.mineria.driver.popwindow.ChoosePop;
import com.mineria.driver.popwindow.InvalidConfirmPop;
import com.mineria.driver.widget.ObservableScrollView;

import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 派车单详情页面：按状态展示运单信息、安排司机、确认派车单及申请作废。
 */
public class ArrangeCarDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "printorderid" extra in initViews and passed to the carrier adapter, both
     * order API calls and InvalidConfirmPop.
     */
    public String printOrderId;

    // ── 顶部状态 ──
    public TextView tvStatus;

    // ── 运单详情 ──
    public TextView tvOrderSendTime, tvStartAddress, tvLoadTime, tvLoadTimeFact;
    public TextView tvEndAddress, tvUnloadTimeFact;
    public TextView btnExpand;
    public LinearLayout layoutDetail;

    public TextView tvSendNo, tvBoxNum, tvBoxNo, tvPlateNo;
    public TextView tvFromCustomer, tvFromUser, tvLoadUser, tvUnloadUser;
    public TextView tvTruckFee, tvAttention, tvRemark;
    // 作废原因
    public LinearLayout layoutInvalidRemark;
    public TextView tvInvalidRemark;

    // ── 安排司机 ──
    public LinearLayout layoutDrivers;
    /**
     * Kept in the same order as the row views inside layoutDrivers; list positions drive the row
     * titles and selectedIndex.
     */
    public List<DriverRow> driverItems = new ArrayList<>();
    /**
     * Starts at 0, which matches the single row initViews creates; a tap on a row's plate, name or
     * phone field resets it just before the driver picker opens.
     */
    public int selectedIndex = 0;

    // ── 派车方 ──
    public RelativeLayout layoutCarriers;
    public TextView btnAddDriver;
    public RecyclerView rvCarriers;
    public LinearLayoutManager layoutManager;
    public DriverAdapter carrierAdapter;
    /**
     * The same list instance is handed to DriverAdapter and refilled in place (clear then addAll)
     * for statuses 3, 4 and 8.
     */
    public List<ArrangeCarDetailBean.DataBean.CarrierListBean> carriers = new ArrayList<>();

    // ── 盖章 ──
    public LinearLayout layoutActions;
    public TextView tvStampStatus;
    public TextView tvHasStamp;
    public RadioGroup radioGroup;
    public RadioButton radioSeal;
    public ImageView imgSeal;
    /**
     * Driven only by the radio group and sent as the stamp flag in submitDrivers; stays false
     * unless the seal option is chosen.
     */
    public boolean toStamp = false;

    // ── 底部按钮 ──
    public LinearLayout layoutFooter;
    public TextView btnAction;

    public ObservableScrollView scrollView;
    /**
     * Null until the first response with code 200; replaced on each later successful load.
     */
    public ArrangeCarDetailBean.DataBean orderData;
    /**
     * Created on the first "申请作废" tap and reused afterwards, so its dismiss listener is attached
     * only once.
     */
    public InvalidConfirmPop invalidPop;

    /**
     * Stores the id under "printorderid", the exact key initViews reads back.
     */
    public static void start(Context context, String printOrderId) {
        Intent intent = new Intent(context, ArrangeCarDetailActivity.class);
        intent.putExtra("printorderid", printOrderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_car_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be read before the DriverAdapter is built below, because the adapter receives this
        // id.
        printOrderId = getIntent().getStringExtra("printorderid");

        scrollView = findViewById(R.id.scrollView);

        // 状态
        tvStatus = findViewById(R.id.tv_status);

        // 运单信息
        tvOrderSendTime = findViewById(R.id.tv_order_send_time);
        tvStartAddress = findViewById(R.id.tv_start_address);
        tvLoadTime = findViewById(R.id.tv_load_time);
        tvLoadTimeFact = findViewById(R.id.tv_load_time_fact);
        tvEndAddress = findViewById(R.id.tv_end_address);
        tvUnloadTimeFact = findViewById(R.id.tv_unload_time_fact);

        btnExpand = findViewById(R.id.btn_expand);

        // Expand/collapse is handled in this activity's onClick, which toggles layoutDetail.
        btnExpand.setOnClickListener(this);

        tvSendNo = findViewById(R.id.tv_send_no);
        tvBoxNum = findViewById(R.id.tv_boxType);
        tvBoxNo = findViewById(R.id.tv_box_no);
        tvPlateNo = findViewById(R.id.tv_chooseNum);
        layoutDetail = findViewById(R.id.layout_detail);

        // Tapping the send number copies it to the clipboard through onClick.
        tvSendNo.setOnClickListener(this);

        tvFromCustomer = findViewById(R.id.tv_from_customer);
        tvFromUser = findViewById(R.id.tv_from_user);
        tvLoadUser = findViewById(R.id.tv_load_user);
        tvUnloadUser = findViewById(R.id.tv_unload_user);
        tvTruckFee = findViewById(R.id.tv_truck_fee);
        tvAttention = findViewById(R.id.tv_attention);
        tvRemark = findViewById(R.id.tv_remark);
        layoutInvalidRemark = findViewById(R.id.layout_invalid_remark);
        tvInvalidRemark = findViewById(R.id.tv_invalid_remark);

        // 安排司机：添加安排司机按钮
        layoutDrivers = findViewById(R.id.layout_drivers);
        findViewById(R.id.btn_add_cpation).setOnClickListener(this);
        // Runs after layoutDrivers is bound, so the page always starts with one driver row; the
        // row's first box row reads tvBoxNo before any order data has been loaded.
        addDriverRow();

        // 派车方
        layoutCarriers = findViewById(R.id.layout_carriers);
        btnAddDriver = findViewById(R.id.btn_add_driver);
        btnAddDriver.setOnClickListener(this);

        rvCarriers = findViewById(R.id.rv_carriers);
        // Turning off nested scrolling lets the carrier list move with the enclosing
        // ObservableScrollView instead of scrolling by itself.
        rvCarriers.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        rvCarriers.setLayoutManager(layoutManager);
        // The adapter shares the carriers list, so later in-place refills are what it displays.
        carrierAdapter = new DriverAdapter(this, printOrderId, carriers);
        rvCarriers.setAdapter(carrierAdapter);

        // 盖章
        tvHasStamp = findViewById(R.id.tv_has_stamp);
        imgSeal = findViewById(R.id.img_seal);
        layoutActions = findViewById(R.id.layout_actions);
        tvStampStatus = findViewById(R.id.tv_stamp_status);
        radioGroup = findViewById(R.id.radio_group);
        radioSeal = findViewById(R.id.radio_seal);

        // The seal option stays unclickable until loadOrderDetail sees status "2" with hasToStamp
        // "2".
        radioSeal.setClickable(false);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the two radio buttons leaves toStamp unchanged.
                switch (checkedId) {
                    case R.id.radio_nonseal:
                        toStamp = false;
                        break;
                    case R.id.radio_seal:
                        toStamp = true;
                        break;
                }
            }
        });

        // 底部
        layoutFooter = findViewById(R.id.layout_footer);
        btnAction = findViewById(R.id.btn_action);
        btnAction.setOnClickListener(this);
    }

    // ══════════════ 添加安排司机 ══════════════

    public final void addDriverRow() {
        // Inflating with a null parent means the row's root layout attributes are not applied by
        // the parent; addView then gives it default layout params.
        View row = LayoutInflater.from(this).inflate(R.layout.item_driver_arrange, null, false);
        layoutDrivers.addView(row);
        DriverRow item = new DriverRow(row);
        driverItems.add(item);
        // The number in the title is the list size after adding, so the third row added reads
        // "安排司机（3）".
        item.tvTitle.setText("安排司机（" + driverItems.size() + "）");
        // With several rows every remove button is shown; a lone row hides its button as
        // INVISIBLE, so it keeps its space and cannot be tapped.
        if (driverItems.size() > 1) {
            for (int i = 0; i < driverItems.size(); i++) {
                driverItems.get(i).btnRemoveDriver.setVisibility(View.VISIBLE);
            }
        } else {
            driverItems.get(0).btnRemoveDriver.setVisibility(View.INVISIBLE);
        }

        // One listener per row that captures that row's view and DriverRow, so each tap acts on
        // its own row even after other rows are removed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_remove_driver:
                        // After a removal the remaining titles are renumbered from 1: removing row
                        // 2 of 3 turns the old row 3 into "安排司机（2）". When only one row is left,
                        // its remove button becomes INVISIBLE.
                        layoutDrivers.removeView(row);
                        driverItems.remove(item);
                        for (int i = 0; i < driverItems.size(); i++) {
                            driverItems.get(i).tvTitle.setText("安排司机（" + (i + 1) + "）");
                            driverItems.get(i).btnRemoveDriver.setVisibility(
                                    driverItems.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                        }
                        break;
                    case R.id.tv_chooseName:
                    case R.id.tv_chooseNum:
                    case R.id.tv_chooseTel:
                        // The index is looked up at tap time rather than stored when the row is
                        // created, so it stays correct after earlier rows have been removed.
                        selectedIndex = driverItems.indexOf(item);
                        // Needs orderData to be loaded, because the customer id is read from it.
                        ChooseDriverActivity.start(ArrangeCarDetailActivity.this,
                                orderData.getToCustomerid());
                        break;
                    case R.id.tv_boxType:
                        // The box-type popup is built once per row and kept; a choice writes the
                        // type name into this row's tvBoxType only.
                        if (item.boxTypePop == null) {
                            BoxTypeAdapter boxTypeAdapter = new BoxTypeAdapter();
                            boxTypeAdapter.setOnItemClickListener(new BoxTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BoxTypeBean.DataBean boxTypeBean) {
                                    item.tvBoxType.setText(boxTypeBean.getName());
                                }
                            });
                            item.boxTypePop = new BoxTypePop(ArrangeCarDetailActivity.this, "选择箱型", boxTypeAdapter);
                            item.boxTypePop.setPopupGravity(Gravity.BOTTOM);
                        }
                        item.boxTypePop.showPopupWindow();
                        break;
                }
            }
        };
        item.tvPlateNo.setOnClickListener(listener);
        item.tvDriverName.setOnClickListener(listener);
        item.tvDriverPhone.setOnClickListener(listener);
        item.tvBoxType.setOnClickListener(listener);
        item.btnRemoveDriver.setOnClickListener(listener);
    }

    // ══════════════ 请求数据 ══════════════

    public final void loadOrderDetail() {
        // Results are delivered through RxSchedulers and bound to this activity's lifecycle;
        // onError and onComplete do nothing, so a failed request leaves the page as it was.
        ApiManager.getService().getArrangeCarDetail(printOrderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<ArrangeCarDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrangeCarDetailBean bean) {
                        // A non-200 code shows the server message and keeps the previous orderData
                        // and views unchanged.
                        if (bean.getCode() != 200) {
                            ToastUtils.show(bean.getMsg());
                            return;
                        }
                        orderData = bean.getData();

                        // 根据状态控制页面结构
                        String status = orderData.getStatus();
                        // Each status branch sets the visibility of the detail, drivers, stamp,
                        // carriers and footer sections itself. The labels given to btnAction here
                        // ("确认派车单", "提交", "申请作废") must match the strings onClick switches on, or
                        // the button does nothing.
                        switch (status) {
                            case "1":   // 待接单
                                tvStatus.setText("待接单");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_undispatched), null, null, null);
                                layoutDetail.setVisibility(View.VISIBLE);
                                btnExpand.setVisibility(View.GONE);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.VISIBLE);
                                btnAction.setText("确认派车单");
                                break;
                            // Status 2 collapses the detail behind the expand button and shows the
                            // editable driver rows, the stamp choice and the "提交" footer.
                            case "2":   // 待安排
                                tvStatus.setText("待安排");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_wait), null, null, null);
                                layoutDetail.setVisibility(View.GONE);
                                btnExpand.setVisibility(View.VISIBLE);
                                btnExpand.setText("展开");
                                btnExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_expand), null);
                                layoutDrivers.setVisibility(View.VISIBLE);
                                layoutActions.setVisibility(View.VISIBLE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.VISIBLE);
                                btnAction.setText("提交");
                                // Only hasToStamp "2" makes the seal option selectable; an unknown
                                // value leaves the stamp text as it was.
                                switch (orderData.getHasToStamp()) {
                                    case "0":
                                        tvStampStatus.setText("未上传印章");
                                        break;
                                    case "1":
                                        tvStampStatus.setText("印章审核中");
                                        break;
                                    case "2":
                                        tvStampStatus.setText("印章已审核");
                                        radioSeal.setClickable(true);
                                        break;
                                }
                                break;
                            case "3":
                            // Statuses 3 and 4 display the assigned carriers together with the
                            // stamp result, keep the add-driver entry visible and offer
                            // invalidation.
                            case "4":   // 已安排
                                tvStatus.setText("已安排");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_ship), null, null, null);
                                layoutDetail.setVisibility(View.GONE);
                                btnExpand.setVisibility(View.VISIBLE);
                                btnExpand.setText("展开");
                                btnExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_expand), null);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.VISIBLE);
                                btnAddDriver.setVisibility(View.VISIBLE);
                                layoutFooter.setVisibility(View.VISIBLE);
                                // Background and text color are set only in this branch and are
                                // not reset by the other statuses.
                                btnAction.setBackgroundResource(R.drawable.btn_instruction_btn_bg);
                                btnAction.setText("申请作废");
                                btnAction.setTextColor(getResources().getColor(R.color.white));
                                carriers.clear();
                                carriers.addAll(orderData.getCarrierList());
                                carrierAdapter.setCarriers(carriers);
                                // When the order was stamped, the seal image is loaded from
                                // toFilePath with Glide; otherwise the image is made INVISIBLE, so
                                // the layout keeps its space.
                                if (orderData.isToStamp()) {
                                    tvHasStamp.setText("是");
                                    imgSeal.setVisibility(View.VISIBLE);
                                    com.bumptech.glide.Glide.with(ArrangeCarDetailActivity.this)
                                            .load(orderData.getToFilePath())
                                            .into(imgSeal);
                                } else {
                                    tvHasStamp.setText("否");
                                    imgSeal.setVisibility(View.INVISIBLE);
                                }
                                break;
                            // Statuses 5, 6 and 7 and the default case hide the footer, so no
                            // action button is offered; the full detail is shown expanded.
                            case "5":   // 作废中
                                tvStatus.setText("作废中");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_wait), null, null, null);
                                layoutDetail.setVisibility(View.VISIBLE);
                                btnExpand.setVisibility(View.GONE);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                                break;
                            case "6":   // 已作废
                                tvStatus.setText("已作废");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_cancel), null, null, null);
                                layoutDetail.setVisibility(View.VISIBLE);
                                btnExpand.setVisibility(View.GONE);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                                break;
                            case "7":   // 已撤回
                                tvStatus.setText("已撤回");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_cancel), null, null, null);
                                layoutDetail.setVisibility(View.VISIBLE);
                                btnExpand.setVisibility(View.GONE);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                                break;
                            // Status 8 matches the "已安排" display but hides both the add-driver
                            // button and the footer, which makes it read-only.
                            case "8":   // 已完成
                                tvStatus.setText("已完成");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_ship), null, null, null);
                                layoutDetail.setVisibility(View.GONE);
                                btnExpand.setVisibility(View.VISIBLE);
                                btnExpand.setText("展开");
                                btnExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_expand), null);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.VISIBLE);
                                btnAddDriver.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                                carriers.clear();
                                carriers.addAll(orderData.getCarrierList());
                                carrierAdapter.setCarriers(carriers);
                                if (orderData.isToStamp()) {
                                    tvHasStamp.setText("是");
                                    imgSeal.setVisibility(View.VISIBLE);
                                    com.bumptech.glide.Glide.with(ArrangeCarDetailActivity.this)
                                            .load(orderData.getToFilePath())
                                            .into(imgSeal);
                                } else {
                                    tvHasStamp.setText("否");
                                    imgSeal.setVisibility(View.INVISIBLE);
                                }
                                break;
                            default:
                                tvStatus.setText("其他");
                                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_status_undispatched), null, null, null);
                                layoutDetail.setVisibility(View.VISIBLE);
                                btnExpand.setVisibility(View.GONE);
                                layoutDrivers.setVisibility(View.GONE);
                                layoutActions.setVisibility(View.GONE);
                                layoutCarriers.setVisibility(View.GONE);
                                layoutFooter.setVisibility(View.GONE);
                                break;
                        }

                        // 填充运单信息
                        String orderSendTime = orderData.getOrderSendTime();
                        if (!orderSendTime.isEmpty()) {
                            tvOrderSendTime.setText(orderSendTime.substring(0, orderSendTime.lastIndexOf(":")) + " 派发");
                        }

                        tvStartAddress.setText(orderData.getStartaddress());

                        // Load time is written only when it is non-blank; a blank value leaves the
                        // view's previous text in place.
                        if (ValidationUtils.isStringNotBlank(orderData.getLoadTime())) {
                            tvLoadTime.setText(orderData.getLoadTime() + " 装货");
                        }

                        // The actual load time view is made visible only when a value is present
                        // and is never hidden again by this method.
                        if (ValidationUtils.isStringNotBlank(orderData.getLoadTimeFact())) {
                            tvLoadTimeFact.setVisibility(View.VISIBLE);
                            tvLoadTimeFact.setText(orderData.getLoadTimeFact() + " 实际");
                        }

                        tvEndAddress.setText(orderData.getEndaddress());

                        if (ValidationUtils.isStringNotBlank(orderData.getUnloadTimeFact())) {
                            tvUnloadTimeFact.setText(orderData.getUnloadTimeFact() + " 实际");
                        }

                        tvSendNo.setText(orderData.getSendNo());
                        tvBoxNum.setText(orderData.getBoxNum());
                        tvBoxNo.setText(orderData.getBoxNo());
                        tvPlateNo.setText(orderData.getDriverplateno());
                        tvFromCustomer.setText(orderData.getFromCustomername());
                        tvFromUser.setText(orderData.getFromUserid());
                        // Contact name and phone are joined with one space.
                        tvLoadUser.setText(orderData.getLoadUsername() + " " + orderData.getLoadUserPhone());
                        tvUnloadUser.setText(orderData.getUnloadUsername() + " " + orderData.getUnloadUserPhone());
                        tvTruckFee.setText(orderData.getTruckFee());
                        tvAttention.setText(orderData.getAttentionId());
                        tvRemark.setText(orderData.getRemark());

                        // 作废原因 — 仅当后台返回 invalidRemark 时显示
                        String invalidRemark = orderData.getInvalidRemark();
                        // Unlike the optional time fields, this section is switched both ways, so
                        // a reload that drops the remark hides it again.
                        if (!invalidRemark.isEmpty()) {
                            layoutInvalidRemark.setVisibility(View.VISIBLE);
                            tvInvalidRemark.setText(invalidRemark);
                        } else {
                            layoutInvalidRemark.setVisibility(View.GONE);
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

    public final void submitDrivers() {
        // Order-level ids and the chosen stamp flag come from orderData and toStamp; orderData
        // must already be loaded.
        AddDriverBean addDriverBean = new AddDriverBean();
        addDriverBean.setCarId(orderData.getCarId());
        addDriverBean.setCustomerId(orderData.getToCustomerid());
        addDriverBean.setPrintorderid(orderData.getId());
        addDriverBean.setRecordid(orderData.getRecordId());
        addDriverBean.setToStamp(toStamp);
        addDriverBean.setTostampTime(orderData.getTostampTime());
        List<AddDriverBean.DriversBean> drivers = new ArrayList<>();
        // Validation stops at the first row with an empty plate, name or phone: a toast is shown
        // and nothing is sent.
        for (int i = 0; i < driverItems.size(); i++) {
            DriverRow item = driverItems.get(i);
            AddDriverBean.DriversBean driver = new AddDriverBean.DriversBean();
            driver.setCarId(orderData.getCarId());
            driver.setCartype(item.carType);
            driver.setCategory(item.category);
            String plate = item.tvPlateNo.getText().toString();
            String name = item.tvDriverName.getText().toString();
            String phone = item.tvDriverPhone.getText().toString();
            if (plate.isEmpty()) {
                ToastUtils.show("请选择车牌号");
                return;
            }
            if (name.isEmpty()) {
                ToastUtils.show("请选择司机名称");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.show("请选择手机号码");
                return;
            }
            driver.setDrivername(name);
            driver.setDriverphone(phone);
            driver.setDriverplateno(plate);
            driver.setWorderId(orderData.getWorderId());
            List<AddDriverBean.DriversBean.CarboxBean> carbox = new ArrayList<>();

            // Each box takes its type from the row-level tvBoxType, so every box in one row shares
            // the same type.
            for (int j = 0; j < driverItems.get(i).boxRows.size(); j++) {
                DriverRow.BoxRow boxRow = driverItems.get(i).boxRows.get(j);
                AddDriverBean.DriversBean.CarboxBean box = new AddDriverBean.DriversBean.CarboxBean();
                String boxType = item.tvBoxType.getText().toString();
                String boxNo = boxRow.etBoxNo.getText().toString().trim();
                // The loop stops at the first box row with an empty type or number: with two box
                // rows where only the second is filled, the row sends no boxes.
                if (boxType.isEmpty() || boxNo.isEmpty())
                    break; // 箱型或箱号为空时不再添加后面的箱号
                box.setBoxNum(boxType);
                box.setBoxNo(boxNo);
                box.setCarId(orderData.getCarId());
                box.setWorderId(orderData.getWorderId());
                carbox.add(box);
            }
            driver.setCarbox(carbox);
            drivers.add(driver);
        }
        addDriverBean.setDrivers(drivers);
        ApiManager.getService().assignPrintDriver(addDriverBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(ArrangeCarDetailActivity.this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The raw body is parsed as JSON; code 200 triggers a reload, any
                            // other code shows msg, and a parse failure is only printed.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                // The reload refreshes status and sections but leaves driverItems
                                // and their inputs as they were.
                                loadOrderDetail();
                            } else
                                ToastUtils.show(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    // ══════════════ 安排司机行数据类 ══════════════

    public class DriverRow {
        public LinearLayout layoutBoxes;
        public TextView tvTitle;
        public TextView btnRemoveDriver;
        public TextView tvPlateNo;
        public TextView tvDriverName;
        public TextView tvDriverPhone;
        public TextView tvBoxType;
        /**
         * Created the first time this row's box type field is tapped.
         */
        public BoxTypePop boxTypePop;
        /**
         * Both stay null until onActivityResult fills them from a chosen car; submitDrivers sends
         * them as they are.
         */
        public String carType;
        public String category;
        /**
         * Holds at most two entries because of the check in the add button's listener.
         */
        public List<BoxRow> boxRows = new ArrayList<>();

        public DriverRow(View row) {
            layoutBoxes = row.findViewById(R.id.layout_boxes);
            tvTitle = row.findViewById(R.id.tv_title);
            btnRemoveDriver = row.findViewById(R.id.btn_remove_driver);
            tvPlateNo = row.findViewById(R.id.tv_chooseNum);
            tvDriverName = row.findViewById(R.id.tv_chooseName);
            tvDriverPhone = row.findViewById(R.id.tv_chooseTel);
            tvBoxType = row.findViewById(R.id.tv_boxType);

            // Each driver row starts with exactly one box row, so refreshBoxButtons always has at
            // least one entry.
            addBoxRow();
        }

        /**
         * Does no limit check itself; the maximum of two is enforced only by the imgAdd listener
         * below.
         */
        public final void addBoxRow() {
            View boxRowView = LayoutInflater.from(ArrangeCarDetailActivity.this).inflate(R.layout.item_box_no_row, null, false);
            layoutBoxes.addView(boxRowView);
            BoxRow boxRow = new BoxRow(boxRowView);
            boxRows.add(boxRow);
            refreshBoxButtons();

            boxRow.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A third box row is refused with a toast.
                    if (boxRows.size() < 2) {
                        addBoxRow();
                    } else {
                        ToastUtils.show("最多添加两个箱号");
                    }
                }
            });

            boxRow.imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remove is visible only when two rows exist, so this never empties the list,
                    // which refreshBoxButtons relies on when it reads entry 0.
                    boxRows.remove(boxRow);
                    layoutBoxes.removeView(boxRowView);
                    refreshBoxButtons();
                }
            });
        }

        /**
         * Only the last row keeps its add button. With two rows, the first shows only remove and
         * the second shows add and remove; a single row shows only add.
         */
        public final void refreshBoxButtons() {
            if (boxRows.size() > 1) {
                for (int i = 0; i < boxRows.size(); i++) {
                    // 除最后一个外的加号按钮隐藏
                    boxRows.get(i).imgAdd.setVisibility(i == boxRows.size() - 1 ? View.VISIBLE : View.GONE);
                    boxRows.get(i).imgRemove.setVisibility(View.VISIBLE);
                }
            } else {
                // 只有一个时只显示加号
                boxRows.get(0).imgAdd.setVisibility(View.VISIBLE);
                boxRows.get(0).imgRemove.setVisibility(View.GONE);
            }
        }

        public class BoxRow {
            /**
             * Built on the first tap and kept, so its options stay the ones read when this box row
             * was constructed.
             */
            public ChoosePop boxPop;
            public EditText etBoxNo;
            public ImageView imgAdd;
            public ImageView imgRemove;

            public BoxRow(View boxRowView) {
                etBoxNo = boxRowView.findViewById(R.id.et_boxNo);
                // The outer activity's box-number text is read once, at construction. Rows built
                // before loadOrderDetail has filled tvBoxNo keep a typable field.
                String boxNos = tvBoxNo.getText().toString();
                // 运单已有箱号时只能从中选择
                if (ValidationUtils.isStringNotBlank(boxNos)) {
                    // With no focus the field opens no keyboard, so a tap goes to the click
                    // listener and the value can only come from the picker.
                    etBoxNo.setFocusable(false);
                    etBoxNo.setFocusableInTouchMode(false);
                    etBoxNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (boxPop == null) {
                                // Options come from splitting on commas, so "X,Y" offers two
                                // choices.
                                boxPop = new ChoosePop(ArrangeCarDetailActivity.this,
                                        "选择箱号", boxNos.split(","));
                                boxPop.setPopupGravity(Gravity.BOTTOM);
                                boxPop.setOnChooseListener(new ChoosePop.ChooseListener() {
                                    @Override
                                    public void onChoose(String choose) {
                                        etBoxNo.setText(choose);
                                    }
                                });
                            }
                            boxPop.showPopupWindow();
                        }
                    });
                }

                // The add and remove buttons are bound after the optional picker setup; their
                // listeners are attached by addBoxRow.
                imgAdd = boxRowView.findViewById(R.id.img_add_boxNo);
                imgRemove = boxRowView.findViewById(R.id.img_unadd_boxNo);
            }
        }
    }

    // ══════════════ 点击事件 ══════════════

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, including after returning from the driver picker
        // or AddDriverActivity; this refreshes the status sections without touching the driver
        // rows.
        loadOrderDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under request code 100 is handled; the "carBean" extra is cast to
        // CarBean.DataBean.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    CarBean.DataBean carBean = (CarBean.DataBean) data.getSerializableExtra("carBean");
                    // Writes into the row recorded in selectedIndex at tap time, filling plate,
                    // name and phone plus the hidden type and category used by submitDrivers.
                    DriverRow item = driverItems.get(selectedIndex);
                    item.tvPlateNo.setText(carBean.getCarnum());
                    item.tvDriverName.setText(carBean.getDriver());
                    item.tvDriverPhone.setText(carBean.getPhone());
                    item.carType = carBean.getCartype();
                    item.category = carBean.getCategory();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every shared click is routed here; the footer button is dispatched by its current label
        // text rather than by id.
        switch (view.getId()) {
            case R.id.tv_send_no:
                ClipboardUtils.copyText(tvSendNo.getText().toString(), this);
                break;
            case R.id.btn_add_cpation:
                addDriverRow();
                // The new row is appended at the bottom, so the page is scrolled down to it.
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.btn_add_driver:
                // Opening AddDriverActivity needs loaded order data, so the tap is ignored until a
                // load has succeeded.
                if (null != orderData) {
                    AddDriverActivity.launch(this, orderData);
                }
                break;
            case R.id.btn_action:
                String action = btnAction.getText().toString();
                switch (action) {
                    case "确认派车单": {
                        // Confirmation runs only after the user accepts the dialog.
                        ActionDialog dialog = ActionDialog.create(this);
                        dialog.initDialog("是否确认该派车单？");
                        dialog.setCallback(new ActionDialog.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                confirmDispatch();
                            }
                        });
                        dialog.show();
                        break;
                    }
                    case "申请作废":
                        if (null == invalidPop) {
                            invalidPop = new InvalidConfirmPop(ArrangeCarDetailActivity.this, printOrderId);
                            invalidPop.setPopupGravity(Gravity.CENTER);
                            // Whatever happened in the popup, dismissing it reloads the detail, so
                            // a successful invalidation shows up as the new status.
                            invalidPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    loadOrderDetail();
                                }
                            });
                        }
                        invalidPop.showPopupWindow();
                        break;
                    case "提交": {
                        ActionDialog dialog = ActionDialog.create(this);
                        dialog.initDialog("是否提交？");
                        dialog.setCallback(new ActionDialog.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                submitDrivers();
                            }
                        });
                        dialog.show();
                        break;
                    }
                }
                break;
            case R.id.btn_expand:
                // Toggles the collapsed detail and swaps the button text and arrow icon to match
                // the new state.
                if (layoutDetail.getVisibility() == View.VISIBLE) {
                    layoutDetail.setVisibility(View.GONE);
                    btnExpand.setText("展开");
                    btnExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_expand), null);
                } else {
                    layoutDetail.setVisibility(View.VISIBLE);
                    btnExpand.setText("收起");
                    btnExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_expand_up), null);
                }
                break;
        }
    }

    // ══════════════ 确认派车单（状态 1） ══════════════

    public final void confirmDispatch() {
        // Accepts the order for the status-1 "确认派车单" action; on code 200 the reload repaints the
        // page for whatever status the server now returns, and any other code shows the server
        // message.
        ApiManager.getService().receivePrintOrder(printOrderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(ArrangeCarDetailActivity.this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // Parse failures are only printed, and onFailure is empty, so neither
                            // produces a message to the user.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                loadOrderDetail();
                            } else
                                ToastUtils.show(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }
}
