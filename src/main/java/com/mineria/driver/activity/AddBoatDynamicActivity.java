/*
 * Lets the user create or edit one voyage record of either of two kinds, a dynamic entry with a
 * single date and many extra voyage and fuel fields, or a plan entry with a start-and-end period
 * and extra cargo fields, attach up to three photos, and post it to the server. initViews starts
 * location updates, reads two intent extras, binds the views, fills the form from whichever extra
 * is present and loads the matching type list. onClick moves through the steps and opens the
 * pickers and popups. On the last step it validates the form and calls uploadPhotosAndSave, which
 * uploads any local photos and then calls saveDynamic. Shared state includes simpleMode and step
 * for navigation, photoPaths and selectedMedia for photos, and latitude and longitude written by
 * the location callback.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import app.adapter.DynamicTypeAdapter;
import app.adapter.MediaAdapter;
import app.dialog.DateUtils2;
import app.image.PictureSelectorHelper;
import map.LocationOptionsConfig;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.LogUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import ext.lib.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.R;
import com.mineria.driver.bean.BoatDynamicDetailsBean;
import com.mineria.driver.bean.BoatDynamicTypeBean;
import com.mineria.driver.bean.BoatUnitBean;
import com.mineria.driver.bean.DynamicTypeBean;
import com.mineria.driver.bean.OilStationBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UploadFileBean;
import com.mineria.driver.popwindow.OilStationPop;
import com.mineria.driver.popwindow.UploadPicturePop;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as its own listener for view clicks, type taps in the adapter, AMap location updates and
 * the photo-source popup, so all input arrives in the methods below.
 */
public class AddBoatDynamicActivity extends BaseActivity implements View.OnClickListener, DynamicTypeAdapter.OnTypeClickListener, AMapLocationListener, UploadPicturePop.PickListener {
    /**
     * 单步 多步
     */
    private TextView singleStepTab;
    private TextView multiStepTab;

    /**
     * 单步布局文件
     */
    private LinearLayout singleStepPanel;
    private TextView dynamicDateText;
    private TextView startTimeText;
    private TextView endTimeText;

    /**
     * 多步布局文件
     */
    private LinearLayout multiStepPanel;

    /**
     * 上一步 下一步
     */
    private TextView backButton;
    private TextView nextButton;

    //记录当前是多步 还是单步
    private boolean simpleMode = true;

    /**
     * 步骤
     */
    private int step = 1;
    /**
     * Holds the value simpleMode had when initViews finished. loadDynamicTypes compares it with
     * the current simpleMode: if they match, the saved typeId is preselected; if the user has
     * since switched tabs, the list only scrolls to its start.
     */
    private boolean initialSimpleMode;
    private NestedScrollView stepOnePanel;
    private NestedScrollView stepTwoPanel;
    private NestedScrollView stepThreePanel;
    private NestedScrollView stepFourPanel;
    private NestedScrollView stepFivePanel;

    /**
     * Holds all five step panels so that showStepPanel can hide every panel except the one to
     * show. Panels one to four make up the dynamic flow, and panel five is the second step of the
     * plan flow.
     */
    private List<NestedScrollView> stepViews = new ArrayList<>();
    //航次号
    private TextView voyageNoText;
    //动态类型列表
    private RecyclerView typeRecyclerView;
    private LinearLayoutManager typeLayoutManager;
    /**
     * Holds the server's type entries from the last successful load. The adapter items are built
     * from this list in the same order, so an index found here also selects the matching adapter
     * row.
     */
    private List<BoatDynamicTypeBean.DataBean> typeList = new ArrayList<>();
    private DynamicTypeAdapter typeAdapter;

    //上传的动态或者计划类型
    private int typeId = 1;
    //动态描述
    private EditText dynamicInfoEdit;
    //照片数量
    private TextView photoCountText;
    //照片
    private RecyclerView photoRecyclerView;
    private LinearLayoutManager photoLayoutManager;
    private MediaAdapter photoAdapter;

    //到港
    private TextView atTimeText;
    //靠泊
    private TextView etbTimeText;
    private EditText psnEdit;
    private EditText zhuanshuEdit;
    private EditText vEdit;
    private EditText cEdit;
    private EditText wEdit;
    private EditText qixiangEdit;
    private EditText hslEdit;
    private EditText haikuangEdit;
    private EditText zyhcEdit;
    private EditText dstnEdit;
    private EditText hxsjEdit;
    private EditText ljhxsjEdit;
    private EditText zjhyfoEdit;
    private EditText zjhydoEdit;
    private EditText fjhyfoEdit;
    private EditText fjhydoEdit;
    private EditText glhyfoEdit;
    private EditText glhydoEdit;
    private EditText robAddFoEdit;
    private EditText robAddFoPriceEdit;
    private EditText robAddDoEdit;
    private EditText robAddDoPriceEdit;
    private EditText robFoEdit;
    private EditText robDoEdit;
    private TextView foOilStationText;
    private TextView doOilStationText;


    private EditText fwhlEdit;
    private EditText robAddFwEdit;
    private EditText robFwEdit;

    private EditText dftfEdit;
    private EditText dftaEdit;
    private EditText anchorEdit;
    private EditText weatherEdit;
    private EditText etaChangjiangEdit;
    private EditText etaMudigangEdit;
    private EditText remarksEdit;
    //计划补充信息
    private TextView examineTimeText;
    private EditText weatherConditionEdit;
    private TextView loadStartTimeText;
    private TextView expectedFinishTimeText;
    private TextView voyageStartText;
    private TextView voyageEndText;
    private EditText startBerthCountEdit;
    private EditText endBerthCountEdit;
    private TextView weatherStopText;
    private EditText hugsunEdit;
    private EditText huochaEdit;
    private EditText tuolunCountEdit;
    private EditText fuelSupplierEdit;

    //日期时间选择器
    private TimePickerView dynamicDatePicker;
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    private TimePickerView atTimePicker;
    private TimePickerView etbTimePicker;
    private TimePickerView examineTimePicker;
    private TimePickerView loadStartTimePicker;
    private TimePickerView unloadExpectedTimePicker;
    private TimePickerView voyageStartTimePicker;
    private TimePickerView voyageEndTimePicker;
    private TimePickerView weatherStopTimePicker;

    //传入的动态详情和单位信息
    private BoatDynamicDetailsBean.DataBean detailsBean;
    private BoatUnitBean.DataBean unitBean;

    //上传文件
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds the photos on display, both stored server paths (those containing "http") and
     * compressed local paths of new picks. onActivityResult keeps it at three or fewer, and
     * uploadPhotosAndSave splits it by the "http" test into paths to resend and files to upload.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Rebuilt on every save attempt from the local entries of photoPaths. It feeds the multipart
     * parts.
     */
    private List<File> photoFiles = new ArrayList<>();
    //Multipart 上传参数列表
    private List<MultipartBody.Part> uploadParts = new ArrayList<>();
    //选择图片弹窗
    private UploadPicturePop uploadPicturePop;
    //提交地址
    private String submitUrl;
    //保存服务器返回的地址信息
    private String filePaths = "";

    //经纬度
    private double latitude;
    private double longitude;

    /**
     * Both popups are created on first use in onClick and reused afterwards.
     */
    private OilStationPop foOilStationPop;
    private OilStationPop doOilStationPop;

    /**
     * Holds the station ids sent in the save payload. The views only show the station names. They
     * start as empty strings, so an empty id is sent if no station was restored or chosen.
     */
    private String foOilStationId = "";
    private String doOilStationId = "";

    /**
     * Stays at -1 until onTypeSelected parses a tapped type. saveDynamic sends this value, not
     * typeId, as the selected type.
     */
    private int dynamicType = -1;

    /**
     * Copied from whichever extra filled the form and echoed back unchanged at both levels of the
     * save payload.
     */
    private String operationNumber;

    /**
     * Created in initViews and released in onDestroy, which stops it, unregisters this listener
     * and destroys it.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Sets up the screen: it starts location, binds every view, then fills the form from
     * detailsBean or unitBean, and finally records the starting mode and requests the type list.
     * Every exit that loads types also sets initialSimpleMode first.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Any exception during location setup is printed and the screen still loads. In that case
        // latitude and longitude stay 0.0 unless a later callback sets them.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);

            locationOption = new AMapLocationClientOption();
            LocationOptionsConfig.configure(locationOption);

            // The option is applied before the restart, so the configured options are in force
            // when locating begins.
            if (null != locationClient) {
                locationClient.setLocationOption(locationOption);
                locationClient.stopLocation();
                //启动定位
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These two extras choose the save path later: with detailsBean present, saveDynamic posts
        // to the add URL; otherwise it posts to the update URL and sends an id taken from
        // unitBean.
        detailsBean = (BoatDynamicDetailsBean.DataBean) getIntent().getSerializableExtra("detailsBean");
        unitBean = (BoatUnitBean.DataBean) getIntent().getSerializableExtra("unitBean");

        // The two tabs switch between the dynamic form and the plan form. Both are turned off
        // further down when the form is filled from unitBean.
        singleStepTab = findViewById(R.id.id_single_step);
        singleStepTab.setOnClickListener(this);
        multiStepTab = findViewById(R.id.id_multi_step);
        multiStepTab.setOnClickListener(this);

        // Of these two panels, layout1 holds the dynamic date and layout2 holds the plan start and
        // end times. applyFullMode and applySimpleMode show one and hide the other.
        singleStepPanel = findViewById(R.id.layout1);
        dynamicDateText = findViewById(R.id.id_dynamic_date);
        dynamicDateText.setOnClickListener(this);
        multiStepPanel = findViewById(R.id.layout2);
        startTimeText = findViewById(R.id.id_start_time);
        startTimeText.setOnClickListener(this);
        endTimeText = findViewById(R.id.id_end_time);
        endTimeText.setOnClickListener(this);

        backButton = findViewById(R.id.id_btn_back);
        backButton.setOnClickListener(this);
        nextButton = findViewById(R.id.id_btn_next);
        nextButton.setOnClickListener(this);

        // These five step panels are shown one at a time through showStepPanel. Which one is
        // visible depends on step and on the mode.
        stepOnePanel = findViewById(R.id.layout_step_one);
        stepTwoPanel = findViewById(R.id.layout_step_two);
        stepThreePanel = findViewById(R.id.layout_step_three);
        stepFourPanel = findViewById(R.id.layout_step_four);
        stepFivePanel = findViewById(R.id.layout_step_five);

        // The order of adding sets only the order in which showStepPanel visits the panels. It
        // finds its target by reference, not by position.
        stepViews.add(stepOnePanel);
        stepViews.add(stepTwoPanel);
        stepViews.add(stepThreePanel);
        stepViews.add(stepFourPanel);
        stepViews.add(stepFivePanel);

        voyageNoText = findViewById(R.id.id_voyage_no);
        typeRecyclerView = findViewById(R.id.id_rv);
        // The type list scrolls horizontally and starts with no items. loadDynamicTypes fills it
        // by calling updateData.
        typeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        typeAdapter = new DynamicTypeAdapter(this, new ArrayList<>());
        typeAdapter.setOnItemClickListener(this);
        typeRecyclerView.setAdapter(typeAdapter);

        dynamicInfoEdit = findViewById(R.id.id_dynamic_info);
        photoCountText = findViewById(R.id.id_photo_count);
        findViewById(R.id.id_add_photo).setOnClickListener(this);

        photoRecyclerView = findViewById(R.id.id_photo_rv);
        // The photo strip is also horizontal. Its adapter is fed by passing the whole photoPaths
        // list to setImages after each change.
        photoLayoutManager = new LinearLayoutManager(this);
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecyclerView.setLayoutManager(photoLayoutManager);
        photoAdapter = new MediaAdapter(this, new ArrayList<>());
        photoRecyclerView.setAdapter(photoAdapter);

        atTimeText = findViewById(R.id.id_dynamic_at_time);
        atTimeText.setOnClickListener(this);
        etbTimeText = findViewById(R.id.id_dynamic_etb_time);
        etbTimeText.setOnClickListener(this);

        // The edit fields below only hold text. saveDynamic reads them back, trimmed, into the
        // payload map nested under the dynamic or plan record.
        psnEdit = findViewById(R.id.id_dynamic_info_psn);
        zhuanshuEdit = findViewById(R.id.id_dynamic_info_zhuanshu);
        vEdit = findViewById(R.id.id_dynamic_info_v);
        cEdit = findViewById(R.id.id_dynamic_info_c);
        wEdit = findViewById(R.id.id_dynamic_info_w);
        qixiangEdit = findViewById(R.id.id_dynamic_info_qixiang);
        hslEdit = findViewById(R.id.id_dynamic_info_hsl);
        haikuangEdit = findViewById(R.id.id_dynamic_info_haikuang);
        zyhcEdit = findViewById(R.id.id_dynamic_info_zyhc);
        dstnEdit = findViewById(R.id.id_dynamic_info_dstn);
        hxsjEdit = findViewById(R.id.id_dynamic_info_hxsj);
        ljhxsjEdit = findViewById(R.id.id_dynamic_info_ljhxsj);
        zjhyfoEdit = findViewById(R.id.id_dynamic_info_zjhyfo);
        zjhydoEdit = findViewById(R.id.id_dynamic_info_zjhydo);
        fjhyfoEdit = findViewById(R.id.id_dynamic_info_fjhyfo);
        fjhydoEdit = findViewById(R.id.id_dynamic_info_fjhydo);
        glhyfoEdit = findViewById(R.id.id_dynamic_info_glhyfo);
        glhydoEdit = findViewById(R.id.id_dynamic_info_glhydo);
        robAddFoEdit = findViewById(R.id.id_dynamic_info_rob_add_fo);
        robAddDoEdit = findViewById(R.id.id_dynamic_info_rob_add_do);
        robFoEdit = findViewById(R.id.id_dynamic_info_rob_fo);
        robDoEdit = findViewById(R.id.id_dynamic_info_rob_do);

        // The station views open selection popups instead of taking typed text. The chosen id goes
        // into the fields foOilStationId and doOilStationId.
        foOilStationText = findViewById(R.id.id_fo_oil_station);
        foOilStationText.setOnClickListener(this);
        doOilStationText = findViewById(R.id.id_do_oil_station);
        doOilStationText.setOnClickListener(this);
        robAddFoPriceEdit = findViewById(R.id.id_dynamic_info_rob_add_fo_price);
        robAddDoPriceEdit = findViewById(R.id.id_dynamic_info_rob_add_do_price);

        fwhlEdit = findViewById(R.id.id_dynamic_info_fwhl);
        robAddFwEdit = findViewById(R.id.id_dynamic_info_rob_add_fw);
        robFwEdit = findViewById(R.id.id_dynamic_info_rob_fw);
        dftfEdit = findViewById(R.id.id_dynamic_info_dftf);
        dftaEdit = findViewById(R.id.id_dynamic_info_dfta);
        anchorEdit = findViewById(R.id.id_dynamic_info_anchor);
        weatherEdit = findViewById(R.id.id_dynamic_info_weather);
        etaChangjiangEdit = findViewById(R.id.id_dynamic_info_eta_changjiang);
        etaMudigangEdit = findViewById(R.id.id_dynamic_info_eta_mudigang);
        remarksEdit = findViewById(R.id.id_dynamic_info_remarks);

        // The plan extra fields mix time views, which open pickers when clicked, with plain edit
        // fields.
        examineTimeText = findViewById(R.id.id_dynamic_info_kaoboshijian);
        examineTimeText.setOnClickListener(this);
        weatherConditionEdit = findViewById(R.id.id_dynamic_info_tianqiqiangkuang);
        loadStartTimeText = findViewById(R.id.id_dynamic_info_kaishishijian);
        loadStartTimeText.setOnClickListener(this);
        expectedFinishTimeText = findViewById(R.id.id_dynamic_info_yujiwanhuoshijian);
        expectedFinishTimeText.setOnClickListener(this);
        voyageStartText = findViewById(R.id.id_dynamic_info_kaishishijian_c);
        voyageStartText.setOnClickListener(this);
        voyageEndText = findViewById(R.id.id_dynamic_info_jieshushijian);
        voyageEndText.setOnClickListener(this);
        startBerthCountEdit = findViewById(R.id.id_dynamic_info_kaishidunshu);
        endBerthCountEdit = findViewById(R.id.id_dynamic_info_jieshudunshu);
        weatherStopText = findViewById(R.id.id_dynamic_info_tianqitingzhishijian);
        weatherStopText.setOnClickListener(this);
        hugsunEdit = findViewById(R.id.id_dynamic_info_huosun);
        huochaEdit = findViewById(R.id.id_dynamic_info_huocha);
        tuolunCountEdit = findViewById(R.id.id_dynamic_info_tuolunshuliang);
        fuelSupplierEdit = findViewById(R.id.id_dynamic_info_ranliaogongying);

        //加载类型列表时的模式：1—动态，2—计划
        int typeMode = 2;
        // With detailsBean present, a comma in dynamicdate marks the record as a plan, because
        // saveDynamic writes plan periods as start and end joined by a comma. Example: "a,b"
        // selects plan mode and keeps typeMode at 2, while "a" selects the dynamic form and sets
        // typeMode to 1. Only the voyage number, the type and the operation number are copied, and
        // typeId is set one higher than the stored type.
        if (detailsBean != null) {   //绑定单位填过的动态或计划
            voyageNoText.setText(detailsBean.getVoyageno());
            typeId = (detailsBean.getDynamictype() + 1);
            operationNumber = detailsBean.getOperationnumber();
            if (detailsBean.getDynamicdate().contains(",")) {   //绑定计划
                applySimpleMode();
            } else {//绑定动态
                applyFullMode();
                typeMode = 1;
            }
        } else {   //绑定单位填过的动态或计划
            // With neither extra present, the method returns before initialSimpleMode is set and
            // before any type list is requested, so the type list stays empty.
            if (unitBean == null) {
                return;
            }
            // When the form is filled from unitBean, the tabs stop responding to clicks, so the
            // record stays the kind it was stored as. In the detailsBean branch they stay
            // clickable.
            singleStepTab.setClickable(false);
            multiStepTab.setClickable(false);

            // A dynamic VO with a non-null createid marks a dynamic record; anything else falls to
            // the plan branch. saveDynamic uses the same test to choose which id it sends.
            if (unitBean.getOperationdynamicVO() != null && unitBean.getOperationdynamicVO().getCreateid() != null) { // 动态
                BoatUnitBean.DataBean.OperationdynamicVOBean operationdynamicVO = unitBean.getOperationdynamicVO();
                voyageNoText.setText(operationdynamicVO.getVoyageno());
                applyFullMode();
                // Here the stored type is used as it is. loadDynamicTypes later matches typeId
                // against each entry's typeid to choose the selected row.
                typeId = (operationdynamicVO.getDynamictype());
                operationNumber = operationdynamicVO.getOperationnumber();
                dynamicDateText.setText(operationdynamicVO.getDynamicdate());
                dynamicInfoEdit.setText(operationdynamicVO.getDynamicinfo());

                // The stored file paths come as a comma-separated string. As in the plan branch,
                // an empty string is filtered, so it adds no empty entry.
                String[] split = operationdynamicVO.getFilepath().split(",");
                // Splitting an empty string gives one empty entry, which is why only index 0 is
                // tested. Example: "p,q" adds two stored paths, and both count toward the
                // three-photo limit in onActivityResult.
                if (!"".equals(split[0])) {
                    photoPaths.addAll(Arrays.asList(split));
                }
                // The label shows how many photos photoPaths holds, against a fixed limit of 3.
                photoCountText.setText("\u73b0\u573a\u7167\u7247(\u4e0a\u4f20" + photoPaths.size() + "/3)");
                photoAdapter.setImages(photoPaths);

                // This nested object carries every extra dynamic field. From here on each view is
                // filled directly from its matching getter.
                BoatUnitBean.DataBean.OperationdynamicVOBean.OperationdynamicmoreBean operationdynamicmore = unitBean.getOperationdynamicVO().getOperationdynamicmore();
                // Without the extra details object, initialization ends here, after initialSimpleMode
                // is set and the type list is loaded.
                if (operationdynamicmore == null) {
                    initialSimpleMode = simpleMode;
                    loadDynamicTypes(1);
                    return;
                }
                // Stored times are shown as text only. The picker fields are not set to these
                // values.
                atTimeText.setText(operationdynamicmore.getAtatime());
                etbTimeText.setText(operationdynamicmore.getEtbtime());

                psnEdit.setText(operationdynamicmore.getPsn());
                zhuanshuEdit.setText(operationdynamicmore.getZhuanshu());
                vEdit.setText(operationdynamicmore.getV());
                cEdit.setText(operationdynamicmore.getC());
                wEdit.setText(operationdynamicmore.getW());
                qixiangEdit.setText(operationdynamicmore.getQixiang());
                hslEdit.setText(operationdynamicmore.getHsl());
                haikuangEdit.setText(operationdynamicmore.getHaikuang());
                zyhcEdit.setText(operationdynamicmore.getZyhc());
                dstnEdit.setText(operationdynamicmore.getDstn());
                hxsjEdit.setText(operationdynamicmore.getHxsj());
                ljhxsjEdit.setText(operationdynamicmore.getLjhxsj());
                zjhyfoEdit.setText(operationdynamicmore.getZjhyfo());
                zjhydoEdit.setText(operationdynamicmore.getZjhydo());
                fjhyfoEdit.setText(operationdynamicmore.getFjhyfo());
                fjhydoEdit.setText(operationdynamicmore.getFjhydo());
                glhyfoEdit.setText(operationdynamicmore.getGlhyfo());
                glhydoEdit.setText(operationdynamicmore.getGlhydo());
                robAddFoEdit.setText(operationdynamicmore.getRobaddfo());
                robAddFoPriceEdit.setText(operationdynamicmore.getRobaddfoprice());
                robAddDoEdit.setText(operationdynamicmore.getRobadddo());
                robAddDoPriceEdit.setText(operationdynamicmore.getRobadddoprice());
                robFoEdit.setText(operationdynamicmore.getRobfo());
                robDoEdit.setText(operationdynamicmore.getRobdo());

                // The views show only the station names. The ids are restored separately below so
                // that a resubmit without a new choice still sends them.
                foOilStationText.setText(operationdynamicmore.getAddfooilstationname());
                doOilStationText.setText(operationdynamicmore.getAdddooilstationname());

                // These ids overwrite the empty defaults and become the values sent unless the
                // user picks another station.
                foOilStationId = operationdynamicmore.getAddfooilstation();
                doOilStationId = operationdynamicmore.getAdddooilstation();

                fwhlEdit.setText(operationdynamicmore.getFwhl());
                robAddFwEdit.setText(operationdynamicmore.getRobaddfw());
                robFwEdit.setText(operationdynamicmore.getRobfw());
                dftfEdit.setText(operationdynamicmore.getDftf());
                dftaEdit.setText(operationdynamicmore.getDfta());
                anchorEdit.setText(operationdynamicmore.getAnchor());
                weatherEdit.setText(operationdynamicmore.getTianqi());
                etaChangjiangEdit.setText(operationdynamicmore.getEtachangjiang());
                etaMudigangEdit.setText(operationdynamicmore.getEtamudigang());
                remarksEdit.setText(operationdynamicmore.getRemarks());
                // Type mode 1 asks the server for the dynamic type list, which matches the form
                // just filled.
                typeMode = 1;

            } else { //计划
                // This is the plan branch. It is also taken when the dynamic VO exists but its
                // createid is null.
                BoatUnitBean.DataBean.OperationperiodicityVOBean operationperiodicityVO = unitBean.getOperationperiodicityVO();
                // A missing plan VO also ends initialization early, after the type list is loaded.
                if (operationperiodicityVO == null) {
                    initialSimpleMode = simpleMode;
                    loadDynamicTypes(typeMode);
                    return;
                }
                // applySimpleMode shows the plan panel and sets simpleMode false, so saveDynamic
                // later builds the plan payload.
                voyageNoText.setText(operationperiodicityVO.getVoyageno());
                applySimpleMode();
                // The plan type becomes typeId for preselection in loadDynamicTypes, in the same
                // way as in the dynamic branch.
                typeId = (operationperiodicityVO.getPeriodicitytype());
                operationNumber = operationperiodicityVO.getOperationnumber();

                // The period is stored as start and end joined by a comma. Example: "a,b" fills
                // the start with a and the end with b. With fewer than two parts, both views stay
                // empty and submitting is blocked until the user picks the times.
                String[] split = operationperiodicityVO.getPeriodicitydate().split(",");
                if (split.length >= 2) {
                    startTimeText.setText(split[0]);
                    endTimeText.setText(split[1]);
                }

                // The plan text goes into the same description field that the dynamic form uses.
                // saveDynamic reads it back as periodicityinfo.
                dynamicInfoEdit.setText(operationperiodicityVO.getPeriodicityinfo());

                // Stored photo paths are handled as in the dynamic branch: a leading empty entry
                // means there are none.
                String[] split1 = operationperiodicityVO.getFilepath().split(",");
                if (!"".equals(split1[0])) {
                    photoPaths.addAll(Arrays.asList(split1));
                }
                photoCountText.setText("\u73b0\u573a\u7167\u7247(\u4e0a\u4f20" + photoPaths.size() + "/3)");
                photoAdapter.setImages(photoPaths);

                //附带的信息
                BoatUnitBean.DataBean.OperationperiodicityVOBean.OperationperiodicitymoreBean operationperiodicitymore = unitBean.getOperationperiodicityVO().getOperationperiodicitymore();
                // Without the extra plan object, the early exit still records the mode and loads
                // type mode 2, since typeMode was not changed on this path.
                if (operationperiodicitymore == null) {
                    initialSimpleMode = simpleMode;
                    loadDynamicTypes(typeMode);
                    return;
                }

                // The stored plan times are placed straight into the time views that the pickers
                // would otherwise fill.
                examineTimeText.setText(operationperiodicitymore.getKaoboshijian());
                weatherConditionEdit.setText(operationperiodicitymore.getTianqiqingkuang());
                loadStartTimeText.setText(operationperiodicitymore.getKaishizhuangxieshijian());
                expectedFinishTimeText.setText(operationperiodicitymore.getYujiwanhuoshijian());
                voyageStartText.setText(operationperiodicitymore.getKaishishijian());
                voyageEndText.setText(operationperiodicitymore.getJieshushijian());
                startBerthCountEdit.setText(operationperiodicitymore.getKaishidunshu());
                endBerthCountEdit.setText(operationperiodicitymore.getJieshudunshu());
                weatherStopText.setText(operationperiodicitymore.getTianqitingzhishijian());
                hugsunEdit.setText(operationperiodicitymore.getHuosun());
                huochaEdit.setText(operationperiodicitymore.getHuocha());
                tuolunCountEdit.setText(operationperiodicitymore.getTuolunshuliang());
                fuelSupplierEdit.setText(operationperiodicitymore.getRanliaogongying());
            }
        }

        // This is the normal end of setup: the mode is recorded and the type list matching
        // typeMode is requested.
        initialSimpleMode = simpleMode;
        loadDynamicTypes(typeMode);

    }

    /**
     * Returns the layout resource that the base class inflates. initViews finds its views by id
     * inside it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_boat_dynamic;
    }

    /**
     * The type id arrives as the string that loadDynamicTypes built from an int with
     * String.valueOf, so parsing it back gives that same int.
     */
    @Override
    public void onTypeSelected(DynamicTypeBean.DataBean data) {
        dynamicType = Integer.parseInt(data.getTypeId());
    }

    /**
     * Merges photos returned by the picture selector into selectedMedia and photoPaths, keeping
     * three or fewer, then refreshes the label and the strip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Both request codes come back from the picture selector, one per source; they differ
            // only in how the result joins the earlier picks (below).
            if (requestCode == 188 || requestCode == 909) {
                // This list holds only the media returned now. Earlier picks stay in selectedMedia
                // until they are merged below.
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                // The earlier picks' paths are taken out here and put back from selectedMedia
                // below, so photoPaths then holds only the stored paths.
                for (LocalMedia media : selectedMedia) {
                    // Removal works by compressed path, so a stored path that matches no pick is
                    // kept.
                    photoPaths.remove(media.getCompressPath());
                }
                // The gallery opens with the earlier picks preselected and returns the whole
                // selection, so its result replaces them. A camera shot is added to them, up to
                // three picks; one beyond that is dropped.
                if (requestCode == 188) {
                    // Clearing here makes the gallery result the full set of picks.
                    selectedMedia.clear();
                }
                // The loop stops once selectedMedia reaches three. Example: two earlier picks plus
                // one camera result gives three; another shot then adds nothing, because the
                // condition fails at i = 0.
                for (int i = 0; i < localMediaList.size() && selectedMedia.size() < 3; i++) {
                    selectedMedia.add(localMediaList.get(i));
                }
                // When the picks and the stored paths come to more than three, the stored paths
                // are dropped and the list is rebuilt from the picks. Example: two stored paths
                // plus two picks gives 4 > 3, so the stored two are cleared.
                if (selectedMedia.size() + photoPaths.size() > 3) {
                    photoPaths.clear();
                }
                // The loop runs over all of selectedMedia, not only the new result; a path already
                // in photoPaths is skipped to avoid duplicates.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    // The compressed path is what gets displayed and later uploaded. Entries
                    // without "http" become local files in uploadPhotosAndSave.
                    String compressPath = selectedMedia.get(i).getCompressPath();
                    //去除重复
                    if (!photoPaths.contains(compressPath)) {
                        photoPaths.add(compressPath);
                    }
                }
                // The label and the strip are refreshed from photoPaths, so they always match what
                // a save would send.
                photoCountText.setText("\u73b0\u573a\u7167\u7247(\u4e0a\u4f20" + photoPaths.size() + "/3)");
                photoAdapter.setImages(photoPaths);
            }
        }
    }

    /**
     * Sends each clickable view to its action: popups, date pickers, tab switches and step
     * navigation. The final next click validates the form and starts saving.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add_photo:  //添加照片
                // The source popup is built once, with this activity as its listener, so the
                // user's choice arrives in onSourceSelected.
                if (uploadPicturePop == null) {
                    uploadPicturePop = new UploadPicturePop(this);
                    uploadPicturePop.setHint("\u73b0\u573a\u7167\u7247");
                    uploadPicturePop.setPopupGravity(Gravity.BOTTOM);
                    uploadPicturePop.setOnFilePopClickListener(this);
                }
                uploadPicturePop.showPopupWindow();
                break;
            // Going back lowers step by one and shows the previous panel. From step 1 it closes
            // the screen without saving.
            case R.id.id_btn_back:  //返回上一步
                // In the dynamic flow, steps 4 to 2 step back one panel at a time. In the plan
                // flow only step 2 occurs here, and it returns to panel one while showStepPanel
                // hides panel five.
                switch (step) {
                    case 4:
                        step = 3;
                        showStepPanel(stepThreePanel);

                        nextButton.setText("\u4e0b\u4e00\u6b65\uff083/4\uff09");
                        break;
                    case 3:
                        step = 2;
                        showStepPanel(stepTwoPanel);
                        nextButton.setText("\u4e0b\u4e00\u6b65\uff082/4\uff09");
                        break;
                    case 2:
                        step = 1;
                        showStepPanel(stepOnePanel);
                        // The first-step label depends on the mode: 1/4 for the dynamic flow and
                        // 1/2 for the plan flow, matching what applyFullMode and applySimpleMode
                        // set.
                        if (simpleMode) {
                            nextButton.setText("\u4e0b\u4e00\u6b65\uff081/4\uff09");
                        } else {
                            nextButton.setText("\u4e0b\u4e00\u6b65\uff081/2\uff09");
                        }
                        // The back button's label changes back to its first-step form, and
                        // pressing it again calls finish.
                        backButton.setText("\u53d6\u6d88");
                        break;
                    case 1:
                        // Leaving from step 1 discards everything entered, with no confirmation.
                        finish();
                        break;
                }
                break;
            case R.id.id_do_oil_station: //DO加油地点
                // The DO popup shares its class with the FO popup and differs only in its title
                // and in which fields its callback writes.
                if (doOilStationPop == null) {
                    doOilStationPop = new OilStationPop(this, "\u52a0\u6cb9\u5730\u70b9(DO)");
                    doOilStationPop.setPopupGravity(Gravity.BOTTOM);
                    doOilStationPop.setOnChooseListener(new OilStationPop.StationChooseListener() {
                        @Override
                        public void onChoose(OilStationBean.DataBean data) {
                            // The name is for display only. The wharf id stored next to it is what
                            // saveDynamic sends as adddooilstation.
                            doOilStationText.setText(data.getOilstation());
                            doOilStationId = data.getOilwharfid();
                        }
                    });
                }
                doOilStationPop.showPopupWindow();
                break;
            // Each time field opens a date-time picker through showTimePicker, and the chosen date
            // is written as formatted text into that field.
            case R.id.id_dynamic_at_time: //到港
                showTimePicker(atTimePicker, atTimeText);
                break;
            case R.id.id_dynamic_etb_time: //靠泊
                showTimePicker(etbTimePicker, etbTimeText);
                break;
            // Switching to the plan form reloads the plan types. If the screen opened as a dynamic
            // form, simpleMode now differs from initialSimpleMode, so the list only scrolls to its
            // start instead of preselecting typeId.
            case R.id.id_multi_step: //计划
                applySimpleMode();
                loadDynamicTypes(2);
                break;
            case R.id.id_dynamic_info_jieshushijian: //结束时间
                showTimePicker(voyageEndTimePicker, voyageEndText);
                break;
            case R.id.id_dynamic_info_kaishishijian_c: //开始时间
                showTimePicker(voyageStartTimePicker, voyageStartText);
                break;
            case R.id.id_dynamic_info_yujiwanhuoshijian: //预计完货时间
                showTimePicker(unloadExpectedTimePicker, expectedFinishTimeText);
                break;
            case R.id.id_dynamic_info_kaishishijian: //开始装卸时间
                showTimePicker(loadStartTimePicker, loadStartTimeText);
                break;
            case R.id.id_dynamic_info_kaoboshijian: //靠泊时间
                showTimePicker(examineTimePicker, examineTimeText);
                break;
            case R.id.id_dynamic_info_tianqitingzhishijian: //天气停止时间
                showTimePicker(weatherStopTimePicker, weatherStopText);
                break;
            case R.id.id_fo_oil_station: //FO加油地点
                if (foOilStationPop == null) {
                    foOilStationPop = new OilStationPop(this, "\u52a0\u6cb9\u5730\u70b9(FO)");
                    foOilStationPop.setPopupGravity(Gravity.BOTTOM);
                    foOilStationPop.setOnChooseListener(new OilStationPop.StationChooseListener() {
                        @Override
                        public void onChoose(OilStationBean.DataBean data) {
                            foOilStationText.setText(data.getOilstation());
                            foOilStationId = data.getOilwharfid();
                        }
                    });
                }
                foOilStationPop.showPopupWindow();
                break;
            case R.id.id_dynamic_date: //日期时间
                showTimePicker(dynamicDatePicker, dynamicDateText);
                break;
            case R.id.id_end_time: //结束时间
                showTimePicker(endTimePicker, endTimeText);
                break;
            // Switching to the dynamic form mirrors the plan tab: the panel changes, the next
            // label becomes 1/4, and the dynamic type list is reloaded.
            case R.id.id_single_step: //单步
                applyFullMode();
                loadDynamicTypes(1);
                break;
            case R.id.id_start_time://开始时间
                showTimePicker(startTimePicker, startTimeText);
                break;
            // The next button's meaning depends on the mode and on step. On the last step it
            // validates and saves instead of moving on.
            case R.id.id_btn_next: //下一步
                // The dynamic flow has four steps through panels one to four. On step 4 the button
                // shows the submit label.
                if (simpleMode) {
                    switch (step) {
                        case 1:
                            step = 2;
                            showStepPanel(stepTwoPanel);
                            nextButton.setText("\u4e0b\u4e00\u6b65\uff082/4\uff09");
                            backButton.setText("\u8fd4\u56de\u4e0a\u4e00\u6b65");
                            break;
                        case 2:
                            step = 3;
                            showStepPanel(stepThreePanel);
                            nextButton.setText("\u4e0b\u4e00\u6b65\uff083/4\uff09");
                            break;
                        case 3:
                            step = 4;
                            showStepPanel(stepFourPanel);
                            nextButton.setText("\u4fdd\u5b58\u63d0\u4ea4");
                            break;
                        case 4:
                            // Checks run in order: voyage number, date, then description. The
                            // first empty one shows a toast and returns, leaving step at 4.
                            if (voyageNoText.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u822a\u6b21\u53f7");
                                return;
                            }
                            if (dynamicDateText.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u65e5\u671f\u65f6\u95f4");
                                return;
                            }
                            if (dynamicInfoEdit.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u52a8\u6001\u5185\u5bb9");
                                return;
                            }
                            // uploadPhotosAndSave adds one more requirement, at least one photo,
                            // before anything is sent.
                            uploadPhotosAndSave();
                            break;
                    }
                } else {
                    // The plan flow has two steps: panel one, then panel five with the submit
                    // label.
                    switch (step) {
                        case 1:
                            step = 2;
                            // Panel five is the second and last panel of the plan flow. panel one
                            // is hidden by showStepPanel.
                            showStepPanel(stepFivePanel);
                            nextButton.setText("\u4fdd\u5b58\u63d0\u4ea4");
                            backButton.setText("\u8fd4\u56de\u4e0a\u4e00\u6b65");
                            break;
                        case 2:
                            // The plan checks are voyage number, start time, end time and
                            // description, in that order, each ending the click with a toast.
                            if (voyageNoText.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u822a\u6b21\u53f7");
                                return;
                            }
                            if (startTimeText.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u65e5\u671f\u65f6\u95f4\u8d77");
                                return;
                            }
                            if (endTimeText.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u65e5\u671f\u65f6\u95f4\u6b62");
                                return;
                            }
                            if (dynamicInfoEdit.getText().toString().isEmpty()) {
                                ToastUtils.show("\u8bf7\u8f93\u5165\u52a8\u6001\u5185\u5bb9");
                                return;
                            }
                            // Both flows lead to the same upload-then-save path. saveDynamic
                            // chooses the payload shape from simpleMode.
                            uploadPhotosAndSave();
                            break;
                    }
                }
                break;
        }

    }

    /**
     * 显示日期
     */
    private void showTimePicker(TimePickerView timePickerView, final TextView targetView) {
        // If the given picker is null, a new one is built through DateUtils2. Its callback formats
        // the chosen date and writes it into targetView. The new picker is kept only in this local
        // variable.
        TimePickerView pickerView = timePickerView;
        if (pickerView == null) {
            pickerView = DateUtils2.createDateTimePicker(this, (date, v) -> {
                targetView.setText(DateUtils2.formatDateTime(date));
            });
        }
        // Either the given picker or the one just built is shown. Selection results arrive later
        // through the callback.
        pickerView.show();
    }

    /**
     * Switches the screen to the plan form: the tab styles swap, the plan panel is shown, the next
     * label becomes 1/2, and simpleMode becomes false. step and the visible step panel are left as
     * they were.
     */
    private void applySimpleMode() {
        singleStepTab.setTextColor(getResources().getColor(R.color.text_color_green));
        singleStepTab.setBackgroundResource(R.drawable.bg_dynamic_white);

        multiStepTab.setTextColor(getResources().getColor(R.color.app_warning));
        multiStepTab.setBackgroundResource(R.drawable.bg_dynamic_green);

        // layout1 with the single date is hidden and layout2 with the start and end times is
        // shown, so validation and saveDynamic read the fields that are visible.
        singleStepPanel.setVisibility(View.GONE);
        multiStepPanel.setVisibility(View.VISIBLE);
        nextButton.setText("\u4e0b\u4e00\u6b65\uff081/2\uff09");

        // simpleMode false selects the plan payload and type 2 in saveDynamic, and the two-step
        // branch in onClick.
        simpleMode = false;
    }

    /**
     * Switches the screen to the dynamic form. It is the exact inverse of applySimpleMode, and it
     * likewise leaves step unchanged.
     */
    private void applyFullMode() {
        singleStepTab.setTextColor(getResources().getColor(R.color.app_warning));
        singleStepTab.setBackgroundResource(R.drawable.bg_dynamic_green);

        multiStepTab.setTextColor(getResources().getColor(R.color.text_color_green));
        multiStepTab.setBackgroundResource(R.drawable.bg_dynamic_white);

        singleStepPanel.setVisibility(View.VISIBLE);
        multiStepPanel.setVisibility(View.GONE);
        nextButton.setText("\u4e0b\u4e00\u6b65\uff081/4\uff09");

        simpleMode = true;
    }

    /**
     * Shows targetView and hides every other panel in stepViews that is currently visible. Panels
     * are compared by reference, so targetView must be one of the five listed.
     */
    private void showStepPanel(NestedScrollView targetView) {
        for (int i = 0; i < stepViews.size(); i++) {
            if (stepViews.get(i) == targetView) {
                targetView.setVisibility(View.VISIBLE);
            } else {
                // A panel that is already hidden is not touched, so only panels that are actually
                // showing change state.
                if (stepViews.get(i).getVisibility() == View.VISIBLE) {
                    stepViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requests the type list for the given mode, 1 for dynamic and 2 for plan, and fills the
     * adapter with it. Failures are ignored, and a non-200 code or an empty list leaves the
     * current items in place.
     */
    private void loadDynamicTypes(int mode) {
        // The request is tied to this activity's lifecycle and runs with the project's schedulers,
        // so onNext can update views directly.
        ApiManager.getService()
                .getBoatDynamicTypes(mode)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatDynamicTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BoatDynamicTypeBean bean) {
                        // Only a 200 code with a non-empty list replaces typeList. An empty result
                        // keeps the old one, so old and new indices never mismatch.
                        if (bean.getCode() == 200 && bean.getData().size() != 0) {
                            typeList.clear();
                            typeList.addAll(bean.getData());
                            // Each server type becomes an adapter item with its name and its int
                            // id as a string. onTypeSelected parses that string back.
                            List<DynamicTypeBean.DataBean> types = new ArrayList<>();
                            for (BoatDynamicTypeBean.DataBean boatType : typeList) {
                                DynamicTypeBean.DataBean type = new DynamicTypeBean.DataBean();
                                type.setName(boatType.getTypename());
                                type.setTypeId(String.valueOf(boatType.getTypeid()));
                                types.add(type);
                            }
                            // The first update selects index 0, so a row is highlighted even when
                            // typeId matches nothing.
                            typeAdapter.updateData(types, 0, true);

                            // After a tab switch the stored typeId belongs to the other list, so
                            // no match is attempted.
                            if (initialSimpleMode != simpleMode) { //单步 多步切换
                                typeRecyclerView.scrollToPosition(0);
                                return;
                            }
                            // The first entry whose typeid equals typeId is reselected and
                            // scrolled into view. Example: ids 3, 5, 7 with typeId 5 select and
                            // scroll to index 1. With no match, index 0 stays selected.
                            for (int i = 0; i < typeList.size(); i++) {
                                if (typeList.get(i).getTypeid() == typeId) {
                                    typeAdapter.updateData(types, i, true);
                                    typeRecyclerView.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    }

                    // Network errors are dropped, so the list keeps whatever it held before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads every local photo first, then builds the comma-separated filePaths from stored and
     * new server paths, and only then calls saveDynamic. When every photo is already stored, the
     * upload is skipped.
     */
    private void uploadPhotosAndSave() {
        // At least one photo is required. This check runs after the field checks in onClick.
        if (photoPaths.size() == 0) {
            ToastUtils.show("\u8bf7\u4e0a\u4f20\u73b0\u573a\u7167\u7247");
            return;
        }

        // Both lists are cleared first so that a repeated attempt does not keep files or parts
        // from an earlier one.
        photoFiles.clear();
        uploadParts.clear();
        for (int i = 0; i < photoPaths.size(); i++) {
            // The "http" substring is the only test that tells stored server paths from local
            // compressed paths.
            if (!photoPaths.get(i).contains("http")) {  //本地文件需要上传
                photoFiles.add(new File(photoPaths.get(i)));
            }
        }

        // When every photo is already stored, they are joined as they are. Example: stored paths p
        // and q give "p,q", and saving goes ahead without any upload.
        if (photoPaths.size() != 0 && photoFiles.size() == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < photoPaths.size(); i++) {
                stringBuilder.append(photoPaths.get(i));
                if (i < photoPaths.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            // filePaths is the shared field that saveDynamic reads. It must be set before that
            // call.
            filePaths = stringBuilder.toString();
            saveDynamic();
            return;
        }

        /**
         *    第一步 ： 上传照片
         */
        for (File file : photoFiles) {
            // Each local file becomes one part under the form field "files", named after the file.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file name is sent with each part. The server's returned paths, not these names,
            // end up in filePaths.
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            uploadParts.add(part);
        }
        // All parts go in a single request. Only a 200 response leads on to saveDynamic.
        ApiManager.getService()
                .uploadFiles(uploadParts)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UploadFileBean bean) {
                        // Stored paths come first, each followed by a comma, then the newly
                        // uploaded paths joined by commas. Example: stored s and uploads u1, u2
                        // give "s,u1,u2". The saved order can differ from the order on screen.
                        if (bean.getCode() == 200) {
                            StringBuilder stringBuilder = new StringBuilder();
                            //先添加原已存在的地址
                            for (int i = 0; i < photoPaths.size(); i++) {
                                // Stored paths are tested with the same "http" check, so they are
                                // exactly the entries left out of the upload.
                                if (photoPaths.get(i).contains("http")) {
                                    stringBuilder.append(photoPaths.get(i)).append(",");
                                }
                            }

                            //再添加新上传的地址
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Each returned file path is taken in response order, and only the
                                // last one has no trailing comma.
                                stringBuilder.append(bean.getData().get(i).getFilePath());
                                if (i < bean.getData().size() - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            // Saving is chained from here, so the record is posted only after the
                            // upload has succeeded.
                            filePaths = stringBuilder.toString();
                            saveDynamic();
                        } else {
                            // A non-200 upload shows a failure toast and stops; nothing is saved.
                            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
                        }
                    }

                    // A transport error also ends the attempt with a toast. The lists are rebuilt
                    // on the next try.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 选择图片来源
     * 0—相机，1—相册
     */
    @Override
    public void onSourceSelected(int source) {
        // Source 0 opens the camera. Its result is appended to earlier picks in onActivityResult.
        switch (source) {
            case 0://拍照
                PictureSelectorHelper.openCamera2(this);
                break;
            case 1://相册
                // The gallery opens with the earlier picks preselected when there are any, with a
                // limit of three in both cases. Its result replaces the earlier picks.
                if (selectedMedia.size() == 0) {
                    PictureSelectorHelper.openMediaGallery(this, 3);
                } else {
                    PictureSelectorHelper.openGalleryWithSelected(this, selectedMedia, 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request body as a nested map: top-level keys name the record kind and type, then
     * either a dynamic or a plan sub-map with its own "more" map. It posts the body to the chosen
     * URL and closes the screen on a 200 response.
     */
    private void saveDynamic() {
        Map<String, Object> items = new HashMap<>();
        items.put("voyageno", voyageNoText.getText().toString());
        // The type is 1 for the dynamic form and 2 for the plan form, the same values that
        // loadDynamicTypes receives for each mode.
        items.put("type", simpleMode ? 1 : 2);
        // dynamicType is -1 unless a type row was tapped, since only onTypeSelected changes it.
        items.put("typeid", dynamicType);
        items.put("operationnumber", operationNumber);
        // A detailsBean extra selects the add URL. Otherwise the update URL is used and an id is
        // required, which assumes unitBean is present.
        if (detailsBean != null) {
            submitUrl = "blade-workorder/tship/addShipDynamic";
        } else {
            submitUrl = "blade-workorder/tship/updateShipDynamic";
            // The id comes from whichever VO initViews used, chosen by the same createid test.
            String createId;
            if (unitBean.getOperationdynamicVO() != null && unitBean.getOperationdynamicVO().getCreateid() != null) {
                createId = unitBean.getOperationdynamicVO().getOperationdynamicid();
            } else {
                createId = unitBean.getOperationperiodicityVO().getOperationperiodicityid();
            }
            items.put("id", createId);
        }

        //航动态部分
        if (simpleMode) {
            // The dynamic sub-map holds the single date, the description, the photo paths, the
            // coordinates and the identifiers. The extra fields are nested under it below.
            Map<String, Object> dynamic = new HashMap<>();
            dynamic.put("dynamicdate", dynamicDateText.getText().toString());
            dynamic.put("dynamictype", dynamicType);
            dynamic.put("dynamicinfo", dynamicInfoEdit.getText().toString());
            dynamic.put("filepath", filePaths);
            // The coordinates are the last values written by onLocationChanged, or 0.0 if no fix
            // has arrived.
            dynamic.put("latitude", latitude);
            dynamic.put("longitude", longitude);
            dynamic.put("operationnumber", operationNumber);
            dynamic.put("voyageno", voyageNoText.getText().toString());

            //航动态补充部分
            Map<String, Object> more = new HashMap<>();
            // The two time fields are sent as they are, while the edit fields below are trimmed.
            more.put("atatime", atTimeText.getText().toString());
            more.put("etbtime", etbTimeText.getText().toString());
            more.put("psn", psnEdit.getText().toString().trim());
            more.put("zhuanshu", zhuanshuEdit.getText().toString().trim());
            more.put("v", vEdit.getText().toString().trim());
            more.put("c", cEdit.getText().toString().trim());
            more.put("w", wEdit.getText().toString().trim());
            more.put("qixiang", qixiangEdit.getText().toString().trim());
            more.put("hsl", hslEdit.getText().toString().trim());
            more.put("haikuang", haikuangEdit.getText().toString().trim());
            more.put("zyhc", zyhcEdit.getText().toString().trim());
            more.put("dstn", dstnEdit.getText().toString().trim());
            more.put("hxsj", hxsjEdit.getText().toString().trim());
            more.put("ljhxsj", ljhxsjEdit.getText().toString().trim());
            more.put("zjhyfo", zjhyfoEdit.getText().toString().trim());
            more.put("zjhydo", zjhydoEdit.getText().toString().trim());
            more.put("fjhyfo", fjhyfoEdit.getText().toString().trim());
            more.put("fjhydo", fjhydoEdit.getText().toString().trim());
            more.put("glhyfo", glhyfoEdit.getText().toString().trim());
            more.put("glhydo", glhydoEdit.getText().toString().trim());
            more.put("robaddfo", robAddFoEdit.getText().toString().trim());
            more.put("robadddo", robAddDoEdit.getText().toString().trim());
            more.put("robfo", robFoEdit.getText().toString().trim());
            more.put("robdo", robDoEdit.getText().toString().trim());
            // Station ids are sent instead of the names shown in the views.
            more.put("addfooilstation", foOilStationId);
            more.put("adddooilstation", doOilStationId);
            more.put("robaddfoprice", robAddFoPriceEdit.getText().toString().trim());
            more.put("robadddoprice", robAddDoPriceEdit.getText().toString().trim());
            more.put("fwhl", fwhlEdit.getText().toString().trim());
            more.put("robaddfw", robAddFwEdit.getText().toString().trim());
            more.put("robfw", robFwEdit.getText().toString().trim());
            more.put("dftf", dftfEdit.getText().toString().trim());
            more.put("dfta", dftaEdit.getText().toString().trim());
            more.put("anchor", anchorEdit.getText().toString().trim());
            more.put("tianqi", weatherEdit.getText().toString().trim());
            more.put("etachangjiang", etaChangjiangEdit.getText().toString().trim());
            more.put("etamudigang", etaMudigangEdit.getText().toString().trim());
            more.put("remarks", remarksEdit.getText().toString().trim());

            // The extras are nested inside the dynamic map, not placed at the top level, matching
            // how initViews reads them back from the VO.
            dynamic.put("operationdynamicmore", more);

            items.put("operationdynamicVO", dynamic);
        } else { //计划部分
            // The plan sub-map mirrors the dynamic one but uses period keys, and its type goes
            // into periodicitytype.
            Map<String, Object> periodicity = new HashMap<>();
            periodicity.put("filepath", filePaths);
            periodicity.put("latitude", latitude);
            periodicity.put("longitude", longitude);
            periodicity.put("operationnumber", operationNumber);
            // Start and end are joined by a comma. Example: "a" and "b" give "a,b", the form that
            // initViews splits again and whose comma it takes as the mark of a plan.
            periodicity.put("periodicitydate", startTimeText.getText().toString() + "," + endTimeText.getText().toString());
            periodicity.put("periodicityinfo", dynamicInfoEdit.getText().toString());
            periodicity.put("periodicitytype", dynamicType);
            periodicity.put("voyageno", voyageNoText.getText().toString());
            //航次计划补充部分
            Map<String, Object> more = new HashMap<>();
            // Time views and edit fields alike are read as text. All but the first are trimmed.
            more.put("kaoboshijian", examineTimeText.getText().toString());
            more.put("tianqiqingkuang", weatherConditionEdit.getText().toString().trim());
            more.put("kaishizhuangxieshijian", loadStartTimeText.getText().toString().trim());
            more.put("yujiwanhuoshijian", expectedFinishTimeText.getText().toString().trim());
            more.put("kaishishijian", voyageStartText.getText().toString().trim());
            more.put("jieshushijian", voyageEndText.getText().toString().trim());
            more.put("kaishidunshu", startBerthCountEdit.getText().toString().trim());
            more.put("jieshudunshu", endBerthCountEdit.getText().toString().trim());
            more.put("tianqitingzhishijian", weatherStopText.getText().toString().trim());
            more.put("huosun", hugsunEdit.getText().toString().trim());
            more.put("huocha", huochaEdit.getText().toString().trim());
            more.put("tuolunshuliang", tuolunCountEdit.getText().toString().trim());
            more.put("ranliaogongying", fuelSupplierEdit.getText().toString().trim());

            periodicity.put("operationperiodicitymore", more);

            // Only one of the two VO keys is ever present, depending on simpleMode.
            items.put("operationperiodicityVO", periodicity);
        }

        // The post runs through a ProgressObserver bound to this activity, separate from the
        // upload request.
        ApiManager.getService()
                .postForm(submitUrl, items)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onSuccess(SmsBean bean) {
                        // Only a 200 code closes the screen. Any other code shows the server's
                        // message and keeps the form open for another try.
                        if (bean.getCode() == 200) {
                            finish();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure shows a generic toast. Uploaded files already have
                        // server paths, but the form keeps its local paths, so the next save
                        // uploads them again.
                        ToastUtils.show("\u64cd\u4f5c\u5931\u8d25");
                    }
                });
    }

    /**
     * Releases the location client before the base class tears down, so no callback reaches the
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != locationClient) {
            // Location is stopped and this listener unregistered before the client is destroyed.
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
        }
        // The field is cleared even when it was already null, so the client cannot be used again
        // after destruction.
        locationClient = null;
        super.onDestroy();
    }

    /**
     * Every update overwrites both coordinates, so saveDynamic sends whichever fix arrived last.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null update is ignored and the previous coordinates are kept.
        if (null == amapLocation) {
            return;
        }
        longitude = amapLocation.getLongitude();
        latitude = amapLocation.getLatitude();

        // Each received fix is logged with longitude first, then latitude.
        LogUtils.logError("location", longitude + " / " + latitude);
    }
}
