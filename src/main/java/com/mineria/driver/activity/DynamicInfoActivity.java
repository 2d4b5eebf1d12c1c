/*
 * Shows one transport status record, either for a road vehicle (identity "3") or for identity "4",
 * which uses the boat endpoint. start packs the identity, record id and optional type into the
 * Intent, and initViews reads them back, binds the views and shows the plate or voyage section by
 * identity. onResume then calls loadDynamicInfo or loadBoatInfo. Their onNext callbacks store the
 * response in dynamicData or boatData and fill the shared text views and the horizontal file list.
 * For identity "4", onClick hands the stored boatData to the edit, oil and water screens, so those
 * clicks do nothing until a boat response has arrived.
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
import com.mineria.driver.bean.BoatUnitBean;
import com.mineria.driver.bean.DynamicUnitBean;

import click.DebouncedClickListener;
import app.adapter.MediaAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态信息
 */

public class DynamicInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last vehicle response body, replaced on every successful loadDynamicInfo.
     */
    public DynamicUnitBean.DataBean dynamicData;
    /**
     * Last boat response body; onClick returns early while it is null and passes it to the next
     * screen otherwise.
     */
    public BoatUnitBean.DataBean boatData;
    public String dynamicId;
    /**
     * Stays null when start was called without a type, and is sent to getBoatDynamic as it is.
     */
    public String type;
    public String identity;
    /**
     * Paths shown by fileAdapter; each load clears and refills it rather than appending, so
     * reloads do not duplicate entries.
     */
    public List<String> fileList = new ArrayList<>();

    public TextView headerTitleView;
    public TextView labelView;
    public TextView titleView;
    public TextView typeNameView; //动态类型
    public TextView boxNameView;
    public TextView boxNoView;
    public TextView dateView;
    public TextView infoView;
    public TextView fullNameView;
    public TextView createTimeView;
    /**
     * Looked up only in the identity "4" branch of initViews; for identity "3" this and
     * waterButton stay null.
     */
    public TextView oilWearButton;
    public TextView waterButton;
    public LinearLayout plateLayout;
    public LinearLayout navLayout;
    public RecyclerView fileRecyclerView;
    public LinearLayoutManager layoutManager;
    public MediaAdapter fileAdapter;

    /**
     * identity and dynamicId are always put as extras, while type is added only when non-null, so
     * getStringExtra later returns null for it otherwise.
     */
    public static void start(Context context, String identity, String dynamicId, String type) {
        Intent intent = new Intent(context, DynamicInfoActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("dynamicId", dynamicId);
        if (type != null) {
            intent.putExtra("type", type);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dynamicId = getIntent().getStringExtra("dynamicId");
        identity = getIntent().getStringExtra("identity");
        type = getIntent().getStringExtra("type");

        headerTitleView = findViewById(R.id.tv_header_title);
        labelView = findViewById(R.id.tv_label);
        titleView = findViewById(R.id.tv_title);
        typeNameView = findViewById(R.id.tv_type_name);
        boxNameView = findViewById(R.id.tv_box_name);
        boxNoView = findViewById(R.id.tv_box_no);
        dateView = findViewById(R.id.tv_status);
        infoView = findViewById(R.id.tv_info);
        fullNameView = findViewById(R.id.tv_full_name);
        createTimeView = findViewById(R.id.tv_create_time);
        plateLayout = findViewById(R.id.ll_plate_layout);
        navLayout = findViewById(R.id.ll_nav_layout);
        fileRecyclerView = findViewById(R.id.rv_file_list);
        // Horizontal so attachments scroll sideways; the adapter starts with an empty list and is
        // filled by the load callbacks.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileRecyclerView.setLayoutManager(layoutManager);
        fileAdapter = new MediaAdapter(this, new ArrayList<>());
        fileRecyclerView.setAdapter(fileAdapter);

        // Identity "3" shows the plate row and hides the voyage row, and "4" does the reverse and
        // routes the edit, oil and water clicks to onClick; any other value changes neither.
        switch (identity) {
            case "3": //车辆
                headerTitleView.setText("汽运动态信息");
                labelView.setText("车牌号");
                plateLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.GONE);
                break;
            case "4":
                labelView.setText("航次类型");
                plateLayout.setVisibility(View.GONE);
                navLayout.setVisibility(View.VISIBLE);

                findViewById(R.id.ll_info_edit).setOnClickListener(this);

                oilWearButton = findViewById(R.id.tv_oil_wear);
                oilWearButton.setOnClickListener(this);
                waterButton = findViewById(R.id.tv_water);
                waterButton.setOnClickListener(this);
                break;
        }
        findViewById(R.id.tv_save).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                switch (identity) {
                    case "3": //车辆
                        break;
                    case "4":

                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initViews fetches the record again each time the screen
        // comes back into view, including after returning from the screens onClick opens.
        switch (identity) {
            case "3": //车辆
                loadDynamicInfo();
                break;
            case "4":
                loadBoatInfo();
                break;
        }
    }

    public final void loadDynamicInfo() {
        // Without a record id no request is made and the views keep their layout defaults.
        if (dynamicId == null) return;
        ApiManager.getService().getCarDynamic(dynamicId)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DynamicUnitBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DynamicUnitBean bean) {
                        dynamicData = bean.getData();
                        titleView.setText(dynamicData.getDriverplateno());
                        typeNameView.setText(dynamicData.getStatusname());
                        StringBuilder boxName = new StringBuilder();
                        StringBuilder boxNo = new StringBuilder();
                        // With an empty or missing carbox list the box names and numbers stay
                        // empty; the other fields are still filled in.
                        if (!ValidationUtils.isListEmpty(dynamicData.getCarbox())) {
                            for (int i = 0; i < dynamicData.getCarbox().size(); i++) {
                                boxName.append(dynamicData.getCarbox().get(i).getBoxName());
                                boxNo.append(dynamicData.getCarbox().get(i).getBoxNo());
                                // Names and numbers are joined in list order with "、" only between
                                // entries, so boxes (A, 01) and (B, 02) give "A、B" and "01、02",
                                // and a single box gets no separator.
                                if (i < dynamicData.getCarbox().size() - 1) {
                                    boxName.append("、");
                                    boxNo.append("、");
                                }
                            }
                        }
                        boxNameView.setText(boxName.toString());
                        boxNoView.setText(boxNo.toString());
                        dateView.setText(dynamicData.getTransportTime());
                        infoView.setText(dynamicData.getContent());
                        fullNameView.setText(dynamicData.getUsername());
                        createTimeView.setText(dynamicData.getCreateTime());

                        // The list is cleared first so a reload replaces the entries; splitting on
                        // commas turns "a.jpg,b.jpg" into two entries.
                        fileList.clear();
                        String[] fileArray = dynamicData.getFilepath().split(",");
                        fileList.addAll(Arrays.asList(fileArray));
                        fileAdapter.setImages(fileList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadBoatInfo() {
        ApiManager.getService().getBoatDynamic(dynamicId, type)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatUnitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BoatUnitBean boatUnitBean) {
                        boatData = boatUnitBean.getData();
                        // Starts empty so a type other than 1 or 2 fails the length check below
                        // and leaves the previous files in place.
                        String[] fileArray = new String[0];
                        // Type 1 reads operationdynamicVO and reveals the oil and water buttons;
                        // type 2 reads operationperiodicityVO and leaves their visibility as it
                        // was.
                        switch (boatData.getType()) {
                            case 1: //节点动态，单航次
                                BoatUnitBean.DataBean.OperationdynamicVOBean operationdynamicVO = boatData.getOperationdynamicVO();
                                titleView.setText("节点动态(单航次)");
                                oilWearButton.setVisibility(View.VISIBLE);
                                waterButton.setVisibility(View.VISIBLE);

                                typeNameView.setText(operationdynamicVO.getTypename());
                                dateView.setText(operationdynamicVO.getDynamicdate());
                                infoView.setText(operationdynamicVO.getDynamicinfo());
                                fullNameView.setText(operationdynamicVO.getFullname());
                                createTimeView.setText(operationdynamicVO.getCreatetime());

                                fileArray = operationdynamicVO.getFilepath().split(",");
                                break;
                            case 2: //时段动态，期租船
                                BoatUnitBean.DataBean.OperationperiodicityVOBean operationperiodicityVO = boatData.getOperationperiodicityVO();
                                titleView.setText("时段动态(期租船)");

                                typeNameView.setText(operationperiodicityVO.getTypename());
                                // Commas in the period date become line breaks, so "x,y" is shown
                                // as x and y on two lines.
                                dateView.setText(operationperiodicityVO.getPeriodicitydate().replace(",", "\n"));
                                infoView.setText(operationperiodicityVO.getPeriodicityinfo());
                                fullNameView.setText(operationperiodicityVO.getFullname());
                                createTimeView.setText(operationperiodicityVO.getCreatetime());

                                fileArray = operationperiodicityVO.getFilepath().split(",");
                                break;
                        }

                        // Java's split returns [""] for an empty filepath, so checking the first
                        // element keeps an empty path from replacing the current list with one
                        // blank entry.
                        if (fileArray.length != 0 && !fileArray[0].isEmpty()) {
                            fileList.clear();
                            fileList.addAll(Arrays.asList(fileArray));
                            fileAdapter.setImages(fileList);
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

    @Override
    public void onClick(View v) {
        // Each target screen receives boatData, so clicks made before the first boat response are
        // ignored.
        if (boatData == null) return;
        switch (v.getId()) {
            case R.id.ll_info_edit:
                CourseInfoActivity.start(this, boatData);
                break;
            case R.id.tv_oil_wear:
                OilWearInfoActivity.start(this, boatData);
                break;
            case R.id.tv_water:
                WaterInfoActivity.start(this, boatData);
                break;
        }
    }
}
