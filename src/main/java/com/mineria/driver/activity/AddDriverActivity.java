/*
 * Lets the user assign one or more drivers to the arrangement record passed in the intent, each
 * driver with up to two box numbers, and then sends them all in one request. The activity keeps
 * driverItems in step with the sections inflated into driverContainer. Each DriverItem keeps its
 * own BoxItem list in step with its boxContainer. Tapping plate, driver or phone opens
 * ChooseDriverActivity, and onActivityResult writes the chosen car into the section at
 * selectedIndex. Submitting goes through a confirm dialog, checks every driver, builds an
 * AddDriverBean and posts it, and a response code of 200 closes the screen.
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
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.AddDriverBean;
import com.mineria.driver.bean.ArrangeCarDetailBean;
import com.mineria.driver.bean.BoxTypeBean;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.popwindow.BoxTypePop;
import com.mineria.driver.popwindow.ChoosePop;
import com.mineria.driver.widget.ObservableScrollView;

import app.adapter.BoxTypeAdapter;
import app.dialog.ActionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.ValidationUtils;
import ext.lib.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 安排司机
 */
public class AddDriverActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds one inflated item_driver view per entry of driverItems, in the same order.
     */
    private LinearLayout driverContainer;

    private ObservableScrollView scrollView;

    private List<DriverItem> driverItems = new ArrayList<>();//司机、箱号等信息
    private ArrangeCarDetailBean.DataBean arrangeDetailBean;//安排车辆详情
    private int selectedIndex = 0;//点击选择车牌、司机时在driverItems中所在角标

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The "dataBean" extra that launch puts in is required, because later code calls its
        // getters directly.
        arrangeDetailBean = (ArrangeCarDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        scrollView = findViewById(R.id.scrollView);
        driverContainer = findViewById(R.id.driverContainer);
        View addDriver = findViewById(R.id.addDriver);//添加驾驶员
        addDriver.setOnClickListener(this);
        // The screen starts with one driver section, so driverItems is not empty from the start.
        addDriverItem();
        View submitDriver = findViewById(R.id.submitDriver);//提交
        submitDriver.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is RESULT_OK and carries request code 100.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            CarBean.DataBean carBean = (CarBean.DataBean) data.getSerializableExtra("carBean");
            // selectedIndex was set just before the chooser opened, so the result goes to the
            // section that was tapped.
            DriverItem driverItem = driverItems.get(selectedIndex);
            driverItem.getPlateView().setText(carBean.getCarnum());
            driverItem.getDriverNameView().setText(carBean.getDriver());
            driverItem.getPhoneView().setText(carBean.getPhone());
            // Car type and category are not shown on screen; they are stored on the item only so
            // submitDrivers can send them.
            driverItem.setCarType(carBean.getCartype());
            driverItem.setCategory(carBean.getCategory());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addDriver:
                addDriverItem();
                // Scrolls to a fixed vertical offset, not to the section that was just added.
                scrollView.scrollTo(0, 130);
                break;
            case R.id.submitDriver:
                // Nothing is sent until the user confirms in this dialog.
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

    /**
     * 添加司机
     */
    private void addDriverItem() {
        LayoutInflater from = LayoutInflater.from(this);
        View view = from.inflate(R.layout.item_driver, null, false);
        driverContainer.addView(view);
        DriverItem driverItem = new DriverItem(view);
        driverItems.add(driverItem);
        // The number in the title is the list size after adding, so a third section gets "(3)".
        driverItem.getTitleView().setText("安排司机（" + driverItems.size() + "）");
        // With two or more sections every remove button is shown. With one, it is hidden, and an
        // INVISIBLE view takes no clicks, so the last section cannot be removed.
        if (driverItems.size() > 1) {
            for (int i = 0; i < driverItems.size(); i++) {
                driverItems.get(i).getRemoveButton().setVisibility(View.VISIBLE);
            }
        } else {
            driverItems.get(0).getRemoveButton().setVisibility(View.INVISIBLE);
        }
        // One listener serves all five views of this section. It captures driverItem and view, so
        // it always acts on its own section, whatever its position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.plateColl://车牌号
                    case R.id.driverNameColl://司机姓名
                    case R.id.phoneColl:
                        // The index is looked up at click time because removals shift positions:
                        // after section 1 is removed, the former section 2 sits at index 0.
                        selectedIndex = driverItems.indexOf(driverItem);
                        ChooseDriverActivity.start(AddDriverActivity.this, arrangeDetailBean.getToCustomerid());
                        break;
                    case R.id.boxTypeColl:
                        // The popup is built on the first tap and then reused, so each section has
                        // its own box-type popup, and a pick writes the name into this section's
                        // field.
                        if (driverItem.getBoxTypePop() == null) {
                            BoxTypeAdapter adapter = new BoxTypeAdapter();
                            adapter.setOnItemClickListener(new BoxTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BoxTypeBean.DataBean boxTypeName) {
                                    driverItem.getBoxTypeView().setText(boxTypeName.getName());
                                }
                            });
                            driverItem.setBoxTypePop(new BoxTypePop(AddDriverActivity.this, "选择箱型", adapter));
                            driverItem.getBoxTypePop().setPopupGravity(Gravity.BOTTOM);
                        }
                        driverItem.getBoxTypePop().showPopupWindow();
                        break;
                    case R.id.removeColl:
                        // The view and its helper are removed together so the two lists stay
                        // aligned. The loop then renumbers the titles, so sections 1, 2, 3 with 2
                        // removed become 1 and 2.
                        driverContainer.removeView(view);
                        driverItems.remove(driverItem);
                        for (int i = 0; i < driverItems.size(); i++) {
                            driverItems.get(i).getTitleView().setText("安排司机（" + (i + 1) + "）");
                            driverItems.get(i).getRemoveButton().setVisibility(driverItems.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                        }
                        break;
                }
            }
        };
        driverItem.getPlateView().setOnClickListener(listener);
        driverItem.getDriverNameView().setOnClickListener(listener);
        driverItem.getPhoneView().setOnClickListener(listener);
        driverItem.getBoxTypeView().setOnClickListener(listener);
        driverItem.getRemoveButton().setOnClickListener(listener);
    }

    /**
     * 提交
     */
    private void submitDrivers() {
        // The request header fields are copied unchanged from the arrangement detail.
        AddDriverBean addDriverBean = new AddDriverBean();
        addDriverBean.setCarId(arrangeDetailBean.getCarId());
        addDriverBean.setCustomerId(arrangeDetailBean.getToCustomerid());
        addDriverBean.setPrintorderid(arrangeDetailBean.getId());
        addDriverBean.setRecordid(arrangeDetailBean.getRecordId());
        addDriverBean.setToStamp(arrangeDetailBean.isToStamp());
        addDriverBean.setTostampTime(arrangeDetailBean.getTostampTime());
        List<AddDriverBean.DriversBean> driversBeans = new ArrayList<>();
        for (int i = 0; i < driverItems.size(); i++) {
            DriverItem driverItem = driverItems.get(i);
            AddDriverBean.DriversBean bean = new AddDriverBean.DriversBean();
            bean.setCarId(arrangeDetailBean.getCarId());
            bean.setCartype(driverItem.getCarType());
            bean.setCategory(driverItem.getCategory());
            String plate = driverItem.getPlateView().getText().toString();
            String name = driverItem.getDriverNameView().getText().toString();
            String phone = driverItem.getPhoneView().getText().toString();
            // Drivers are checked in list order. At the first empty field, a toast names it and
            // the method returns before any request, and the entries already built are dropped.
            if (plate.isEmpty()) {
                ToastUtils.show("请选择车牌号");
                return;
            } else if (name.isEmpty()) {
                ToastUtils.show("请选择司机名称");
                return;
            } else if (phone.isEmpty()) {
                ToastUtils.show("请选择手机号码");
                return;
            }
            bean.setDrivername(name);
            bean.setDriverphone(phone);
            bean.setDriverplateno(plate);
            bean.setWorderId(arrangeDetailBean.getWorderId());
            List<AddDriverBean.DriversBean.CarboxBean> carboxBeans = new ArrayList<>();
            for (int j = 0; j < driverItems.get(i).getBoxes().size(); j++) {
                DriverItem.BoxItem boxItem = driverItems.get(i).getBoxes().get(j);
                AddDriverBean.DriversBean.CarboxBean carboxBean = new AddDriverBean.DriversBean.CarboxBean();
                // The box value in every carbox entry is this section's single box-type text, so
                // two boxes share it and differ only by number.
                String boxNum = driverItem.getBoxTypeView().getText().toString();
                String boxNo = boxItem.getBoxNoEdit().getText().toString().trim();
                // Collection stops at the first box whose type or number is empty, and the later
                // boxes are skipped. For example, with no box type chosen the driver is sent with
                // an empty carbox list.
                if (boxNum.isEmpty() || boxNo.isEmpty()) break;
                carboxBean.setBoxNum(boxNum);
                carboxBean.setBoxNo(boxNo);
                carboxBean.setCarId(arrangeDetailBean.getCarId());
                carboxBean.setWorderId(arrangeDetailBean.getWorderId());
                carboxBeans.add(carboxBean);
            }
            bean.setCarbox(carboxBeans);
            driversBeans.add(bean);
        }
        addDriverBean.setDrivers(driversBeans);
        ApiManager.getService().assignPrintDriver(addDriverBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new ProgressObserver<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read as JSON with "code" and "msg". A missing key
                            // throws, lands in the catch, only prints the trace, and leaves the
                            // screen open.
                            JSONObject object = new JSONObject(responseBody.string());
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Code 200 closes the screen. Any other code shows the server's msg
                            // and keeps the form for editing.
                            if (code == 200) {
                                AddDriverActivity.this.finish();
                            } else {
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 每个司机信息
     */
    class DriverItem {

        /**
         * Kept in step with the children of boxContainer; addBox and the remove listener change
         * both.
         */
        private List<BoxItem> boxes = new ArrayList<>();
        private LinearLayout boxContainer;
        private TextView titleView;
        private TextView removeButton;
        private BoxTypePop boxTypePop;
        private TextView boxTypeView;
        private TextView plateView;
        private TextView driverNameView;
        private TextView phoneView;
        /**
         * Filled only from the chooser result, so it stays null until a car has been chosen for
         * this section.
         */
        private String carType;
        private String category;

        /**
         * Binds the views of one inflated item_driver layout and adds the first box row. That row
         * means boxes is never empty, which updateBoxVisibility needs for boxes.get(0).
         */
        public DriverItem(View itemView) {
            boxContainer = itemView.findViewById(R.id.boxContainer);
            titleView = itemView.findViewById(R.id.driverTitle);
            removeButton = itemView.findViewById(R.id.removeColl);
            plateView = itemView.findViewById(R.id.plateColl);
            driverNameView = itemView.findViewById(R.id.driverNameColl);
            phoneView = itemView.findViewById(R.id.phoneColl);
            boxTypeView = itemView.findViewById(R.id.boxTypeColl);
            addBox();
        }

        /**
         * Inflates one item_box row, attaches it and records it, then wires its add and remove
         * buttons to this DriverItem's own list.
         */
        private void addBox() {
            LayoutInflater from = LayoutInflater.from(AddDriverActivity.this);
            View view = from.inflate(R.layout.item_box, null, false);
            boxContainer.addView(view);
            BoxItem boxItem = new BoxItem(view);
            boxes.add(boxItem);
            updateBoxVisibility();
            boxItem.getAddButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is allowed only while fewer than two rows exist, so a section never
                    // has more than two boxes.
                    if (boxes.size() < 2) {
                        addBox();
                    } else {
                        ToastUtils.show("最多添加两个箱号");
                    }
                }
            });
            boxItem.getRemoveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button is GONE while only one row exists, so a removal always leaves at
                    // least one row.
                    boxes.remove(boxItem);
                    boxContainer.removeView(view);
                    updateBoxVisibility();
                }
            });
        }

        /**
         * Only the last row shows the add button, and remove buttons appear only when there are
         * two rows. For example, with two rows row 0 shows only remove and row 1 shows both
         * buttons; with one row it shows only add.
         */
        private void updateBoxVisibility() {
            if (boxes.size() > 1) {
                for (int i = 0; i < boxes.size(); i++) {
                    boxes.get(i).getAddButton().setVisibility(i == boxes.size() - 1 ? View.VISIBLE : View.GONE);
                    boxes.get(i).getRemoveButton().setVisibility(View.VISIBLE);
                }
            } else {
                boxes.get(0).getAddButton().setVisibility(View.VISIBLE);
                boxes.get(0).getRemoveButton().setVisibility(View.GONE);
            }
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getRemoveButton() {
            return removeButton;
        }

        public List<BoxItem> getBoxes() {
            return boxes;
        }

        public BoxTypePop getBoxTypePop() {
            return boxTypePop;
        }

        public void setBoxTypePop(BoxTypePop boxTypePop) {
            this.boxTypePop = boxTypePop;
        }

        public TextView getBoxTypeView() {
            return boxTypeView;
        }

        public TextView getPlateView() {
            return plateView;
        }

        public TextView getDriverNameView() {
            return driverNameView;
        }

        public TextView getPhoneView() {
            return phoneView;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * 每个箱号信息
         */
        class BoxItem {
            private EditText boxNoEdit;
            private ImageView addButton;
            private ImageView removeButton;
            private ChoosePop choosePop;

            /**
             * Binds one item_box row and picks the input mode from the arrangement's box numbers.
             */
            public BoxItem(View itemView) {
                boxNoEdit = itemView.findViewById(R.id.boxNumColl);
                // When the arrangement carries box numbers, the field cannot be typed in and is
                // filled from a popup of the comma-split values, so "A,B" offers two choices.
                // Otherwise the field stays free text.
                String boxNo = arrangeDetailBean.getBoxNo();
                if (ValidationUtils.isStringNotBlank(boxNo)) {
                    boxNoEdit.setFocusable(false);
                    boxNoEdit.setFocusableInTouchMode(false);
                    boxNoEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is built on the first tap and reused for this row. A
                            // choice replaces the field text.
                            if (choosePop == null) {
                                choosePop = new ChoosePop(AddDriverActivity.this, "选择箱号", boxNo.split(","));
                                choosePop.setPopupGravity(Gravity.BOTTOM);
                                choosePop.setOnChooseListener(new ChoosePop.ChooseListener() {
                                    @Override
                                    public void onChoose(String boxNo) {
                                        boxNoEdit.setText(boxNo);
                                    }
                                });
                            }
                            choosePop.showPopupWindow();
                        }
                    });
                }
                addButton = itemView.findViewById(R.id.addBoxIv);
                removeButton = itemView.findViewById(R.id.removeBoxIv);
            }

            public ImageView getAddButton() {
                return addButton;
            }

            public ImageView getRemoveButton() {
                return removeButton;
            }

            public EditText getBoxNoEdit() {
                return boxNoEdit;
            }
        }
    }

    /**
     * Starts the screen; dataBean must be non-null and serializable, because it is stored as the
     * "dataBean" extra that initViews reads back.
     */
    public static void launch(Context context, ArrangeCarDetailBean.DataBean dataBean) {
        Intent intent = new Intent(context, AddDriverActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }
}
