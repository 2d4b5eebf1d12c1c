/*
 * Runs the screen where the signed-in user creates or edits a binding to a vehicle team or a ship,
 * with one form that switches between the two modes. The form starts from the session's tenant and
 * post, and in edit mode a detail request then overwrites those values. The location comes back
 * from SearchActivity through onActivityResult. The post comes from a server list filtered by
 * tenant, and the state and dates come from local pickers. Submit goes to one of four methods,
 * chosen by edit mode and vehicle mode. Each method checks the fields in a fixed order, stops at
 * the first missing one with a toast, and then posts the collected map. The id fields (tenantId,
 * customerId, shipId, postId) are shared state that session defaults, search results, detail loads
 * and the post popup all write to, so the last writer wins.
 */
package com.mineria.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatDetailsBean;
import com.mineria.driver.bean.CarDetailsBean;
import com.mineria.driver.bean.JobBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.popwindow.ChoosePop;
import com.mineria.driver.popwindow.JobPop;
import com.mineria.driver.widget.TitleLayout;

import app.dialog.DateUtils2;
import app.dialog.PositionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.UserSession;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds all form state in fields rather than in a model object, so every write to an id field must
 * be paired with the matching TextView update or submit will send stale ids.
 */
public class BindActivity extends BaseActivity implements View.OnClickListener {
    private TitleLayout titleLayout;
    private TextView titleText;
    private TextView labelText;
    private TextView locationText;//所在车队或船舶
    private TextView postText;//职位
    private TextView stateText;//在岗状态
    private LinearLayout carLayout;//车队
    private EditText carNumInput;//车牌号
    private LinearLayout boatLayout;//船舶
    private TextView startDateText;//开始日期
    private TextView endDateText;//结束日期

    //弹窗
    private ChoosePop choosePop;
    //数据
    private String[] carStates = {"在岗", "离岗"};
    /**
     * The first entry of whichever array applies is the initial state text, and submit maps the
     * text back to jobstate "0" for the first entry and "1" for the second.
     */
    private String[] boatStates = {"在船", "离船"};
    private TimePickerView startDatePicker, endDatePicker;
    /**
     * recordId is non-null only in edit mode. The startDate and endDate fields are only mirrors,
     * because submit reads the date TextViews instead.
     */
    private String identity, jobState, startDate, endDate, recordId, locationName;
    /**
     * shipId is never set from the session, only by a ship search result or the boat detail load.
     */
    private String customerId, postId, tenantId, shipId;

    /**
     * Fixed once in initViews, and decides the titles, which layout shows, the state options and
     * which submit and load methods run.
     */
    private boolean isCar;
    /**
     * The boat record id from the detail response, sent as "id" by updateBoat; updateCar sends
     * recordId instead.
     */
    private String boatRecordId;
    private UserInfoBean.DataBean userInfo;

    /**
     * 新增绑定
     */
    public static void start(Context context, String identity) {
        // No "teamId" extra, so recordId stays null and submit takes the create path.
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }

    /**
     * 修改绑定
     */
    public static void start(Context context, String identity, String teamId) {
        // The "teamId" extra becomes recordId, which switches the screen to edit mode and triggers
        // a detail load.
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        userInfo = UserSession.getUserInfo();
        identity = getIntent().getStringExtra("identity");
        // Identity "3" or "6" selects the vehicle path; any other value, including null, selects
        // the ship path.
        isCar = "3".equals(identity) || "6".equals(identity);
        titleLayout = findViewById(R.id.titleLayout);
        titleText = findViewById(R.id.titleText);
        labelText = findViewById(R.id.labelText);
        locationText = findViewById(R.id.locationText);
        locationText.setOnClickListener(this);
        // Session values are the defaults for a new binding, so a user who keeps them can submit
        // without searching (vehicle mode only, since the ship path also needs shipId).
        locationText.setText(userInfo.getTenantName());
        customerId = userInfo.getCustomerid();
        tenantId = userInfo.getTenant_id();
        postText = findViewById(R.id.postText);
        postText.setOnClickListener(this);
        postText.setText(userInfo.getPostName());
        postId = userInfo.getPost_id();
        stateText = findViewById(R.id.stateText);
        stateText.setOnClickListener(this);
        // Starts in the first state, for example "在船" in ship mode, which also matches the boat
        // layout being visible below.
        stateText.setText(isCar ? carStates[0] : boatStates[0]);
        carLayout = findViewById(R.id.carLayout);
        carNumInput = findViewById(R.id.carNumInput);
        boatLayout = findViewById(R.id.boatLayout);
        startDateText = findViewById(R.id.startDateText);
        startDateText.setOnClickListener(this);
        endDateText = findViewById(R.id.endDateText);
        endDateText.setOnClickListener(this);

        findViewById(R.id.submitBtn).setOnClickListener(this);
        if (isCar) {
            titleLayout.setText("绑定车辆");
            titleText.setText("绑定车辆信息");
            labelText.setText("所在车队");
            locationText.setHint("请选择所在车队");
            carLayout.setVisibility(View.VISIBLE);
            boatLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setText("绑定船舶");
            titleText.setText("绑定船舶信息");
            labelText.setText("所在船舶");
            locationText.setHint("请选择所在船舶");
            carLayout.setVisibility(View.GONE);
            boatLayout.setVisibility(View.VISIBLE);
        }
        //如果传了记录ID则切换为修改操作
        recordId = getIntent().getStringExtra("teamId");
        // The detail request is asynchronous, so until it returns the form shows session defaults,
        // which it then overwrites field by field.
        if (recordId != null) {
            if (isCar) {
                loadCarDetails();
            } else {
                loadBoatDetails();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the current location, ids and post untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://车队
            case 2://返回船舶
                // Code 1 carries a vehicle team result and code 2 a ship result; only the ship
                // result supplies shipId.
                if (requestCode == 1) {
                    locationName = data.getStringExtra("tenantName");
                    tenantId = data.getStringExtra("tenantId");
                    customerId = data.getStringExtra("customerId");
                } else {
                    locationName = data.getStringExtra("shipName");
                    tenantId = data.getStringExtra("tenantId");
                    shipId = data.getStringExtra("shipId");
                    customerId = data.getStringExtra("customerId");
                }
                // Read the old text before overwriting it so a change can be detected. For
                // example, going from team "A" to "B" clears the post, but picking "A" again keeps
                // it.
                String location = locationText.getText().toString();
                locationText.setText(locationName);
                //如果切换车队或船舶则清空职位信息
                if (!location.equals(locationName)) {
                    postText.setText("");
                    // An empty postId makes every submit method stop with "请选择职位" until a new post
                    // is picked.
                    postId = "";
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locationText://所在船舶、所在车队
                // The search screen receives the identity so it can return a team or a ship; its
                // answer arrives in onActivityResult.
                SearchActivity.startWithIdentity(this, identity);
                break;
            case R.id.postText://职位
                // The post list is fetched per tenantId, so a location must be chosen first; the
                // check uses the visible text, not the id.
                if (locationText.getText().toString().isEmpty()) {
                    if (isCar) {
                        ToastUtils.show("请先选择所在车队");
                    } else {
                        ToastUtils.show("请先选择所在船舶");
                    }
                    return;
                }
                showJobPicker();
                break;
            case R.id.stateText://在岗状态
                // Built once and reused, so its option list is fixed by isCar at first use.
                if (choosePop == null) {
                    choosePop = new ChoosePop(this, "所在状态", isCar ? carStates : boatStates);
                    choosePop.setPopupGravity(Gravity.BOTTOM);
                    choosePop.setOnChooseListener(new ChoosePop.ChooseListener() {
                        @Override
                        public void onChoose(String state) {
                            stateText.setText(state);
                            // Only the ship states toggle the date section; the vehicle states
                            // match neither branch and leave the layout alone.
                            if (("在船").equals(state)) {
                                boatLayout.setVisibility(View.VISIBLE);
                            } else if (("离船").equals(state)) {
                                boatLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                choosePop.showPopupWindow();
                break;
            case R.id.startDateText:
                // Created lazily on first tap and reused, so a later tap reopens the same picker.
                if (startDatePicker == null) {
                    startDatePicker = DateUtils2.createDatePicker(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            startDate = DateUtils2.formatDate(date);
                            startDateText.setText(startDate);
                        }
                    });
                }
                startDatePicker.show();
                break;
            case R.id.endDateText:
                if (endDatePicker == null) {
                    endDatePicker = DateUtils2.createDatePicker(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endDate = DateUtils2.formatDate(date);
                            endDateText.setText(endDate);
                        }
                    });
                }
                endDatePicker.show();
                break;
            case R.id.submitBtn:
                // recordId null means create, otherwise update; within each, isCar picks vehicle
                // or ship.
                if (recordId == null) {//新增记录
                    if (isCar) {
                        bindCar();
                    } else {
                        bindBoat();
                    }
                } else {//修改记录信息
                    if (isCar) {
                        updateCar();
                    } else {
                        updateBoat();
                    }
                }
                break;
        }
    }

    /**
     * Kept as a pair: the dialog is built once and later opens only retitle it through
     * positionDialog.
     */
    private PositionDialog positionDialog;
    private Dialog dialog;

    /**
     * 显示职位选择窗口
     */
    private void showJobPicker() {
        // Asks the server for the posts of the current tenantId and identity and, on success,
        // shows either a choosing popup or the empty-list dialog.
        ApiManager.getService()
                .getPostByTenant(tenantId, identity)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<JobBean>(this) {
                    @Override
                    public void onSuccess(JobBean jobBean) {
                        // A non-200 code or null data shows nothing at all.
                        if (jobBean.getCode() == 200 && jobBean.getData() != null) {
                            if (jobBean.getData().size() > 0) {
                                // A new popup is made on every call, titled with the current
                                // location name and tenant.
                                JobPop jobPop = new JobPop(BindActivity.this, locationName, tenantId);
                                jobPop.setPopupGravity(Gravity.BOTTOM);
                                jobPop.setOnChooseListener(new JobPop.JobChooseListener() {
                                    @Override
                                    public void onChoose(JobBean.DataBean data) {
                                        // Both the shown name and the id that submit sends are
                                        // updated together.
                                        postText.setText(data.getPostName());
                                        postId = data.getId();
                                    }
                                });
                                jobPop.setJobs(jobBean.getData());
                                jobPop.showPopupWindow();
                            } else {
                                // An empty list opens the position dialog instead. The first time
                                // creates it, and later calls reuse it with the current location
                                // and tenant.
                                if (dialog == null) {
                                    positionDialog = new PositionDialog();
                                    dialog = positionDialog.createDialog(BindActivity.this, locationName, tenantId);
                                } else {
                                    positionDialog.updateTitle(locationName, tenantId);
                                }
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 绑定船舶
     */
    private void bindBoat() {
        // The value map is typed Object because "shipids" holds a nested map.
        Map<String, Object> params = new HashMap<>();
        Map<String, String> shipids = new HashMap<>();
        // The ship is sent as a map from ship ID to customer ID, holding one entry. shipId is set
        // only by a ship search result or by the detail load. With the session defaults alone it
        // is null, and the submit stops until a ship is picked.
        if (locationText.getText().toString().isEmpty() || shipId == null) {
            ToastUtils.show("请选择所在船舶");
            return;
        }
        shipids.put(shipId, customerId);
        params.put("shipids", shipids);
        // The checks run in order: location and shipId, post, state, then dates. The first failure
        // shows its toast and sends nothing.
        if (postId == null || postId.equals("")) {
            ToastUtils.show("请选择职位");
            return;
        }
        params.put("postId", postId);
        params.put("postName", postText.getText().toString());
        // Maps the state text to the server flag, for example "在船" to "0" and "离船" to "1"; any
        // other text stops the submit.
        if (("在船").equals(stateText.getText().toString())) {
            jobState = "0";
        } else if (("离船").equals(stateText.getText().toString())) {
            jobState = "1";
        } else {
            ToastUtils.show("请选择所在状态");
            return;
        }
        params.put("jobstate", jobState);
        // Dates are required and sent only when on the ship ("0"); for "1" neither key is added.
        if (jobState.equals("0")) {
            String startDate = startDateText.getText().toString();
            String endDate = endDateText.getText().toString();
            if (startDate.isEmpty() || endDate.isEmpty()) {
                ToastUtils.show("请选择在船期限");
                return;
            }
            params.put("startdate", startDate);
            params.put("enddate", endDate);
        }
        // The phone number always comes from the session, whatever location was chosen.
        params.put("phone", userInfo.getPhone());
        ApiManager.getService()
                .bindBoat(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("绑定失败");
                    }

                    @Override
                    public void onSuccess(SmsBean o) {
                        // On 200 the user is sent to MyCarActivity with "4"; on any other code the
                        // server message is shown.
                        if (o.getCode() == 200) {
                            MyCarActivity.start(BindActivity.this, "4");
                        } else {
                            ToastUtils.show(o.getMsg());
                        }
                        // Closes the screen after any server reply, even a rejected one, so the
                        // user re-enters the form to retry.
                        finish();
                    }
                });
    }

    /**
     * 绑定车辆
     */
    private void bindCar() {
        // Checks location, post, plate and state in that order, returning at the first gap.
        Map<String, Object> params = new HashMap<>();
        if (locationText.getText().toString().isEmpty()) {
            ToastUtils.show("请选择所在车队");
            return;
        }
        // The team is sent as customerId under "ownerteam" together with tenantId; both come from
        // the session, search or detail load.
        params.put("ownerteam", customerId);
        params.put("tenantId", tenantId);
        if (postId == null || postId.equals("")) {
            ToastUtils.show("请选择职位");
            return;
        }
        params.put("postId", postId);
        // The plate is trimmed, so input of only spaces counts as empty and is rejected.
        if (carNumInput.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入车牌号");
            return;
        }
        params.put("carNums", carNumInput.getText().toString().trim());
        // Same mapping as the ship form, but with "在岗"/"离岗", for example "离岗" to "1".
        if (("在岗").equals(stateText.getText().toString())) {
            jobState = "0";
        } else if (("离岗").equals(stateText.getText().toString())) {
            jobState = "1";
        } else {
            ToastUtils.show("请选择所在状态");
            return;
        }
        params.put("jobstate", jobState);
        // Unlike the ship form, no phone or dates are sent.
        ApiManager.getService()
                .bindCar(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("绑定失败");
                    }

                    @Override
                    public void onSuccess(SmsBean o) {
                        if (o.getCode() == 200) {
                            // On success the user is sent to MyCarActivity with "3" instead of the
                            // ship form's "4".
                            MyCarActivity.start(BindActivity.this, "3");
                        } else {
                            ToastUtils.show(o.getMsg());
                        }
                        // As with ship binding, the screen closes after any reply.
                        finish();
                    }
                });
    }

    /**
     * 修改船舶信息
     */
    private void updateBoat() {
        // Uses a flat String map because the edit request sends one "shipid" rather than the
        // create request's nested map.
        Map<String, String> params = new HashMap<>();
        // Only the location text is checked here; shipId is normally set by the detail load or a
        // later ship search.
        if (locationText.getText().toString().isEmpty()) {
            ToastUtils.show("请选择所在船舶");
            return;
        }
        params.put("shipid", shipId);
        if (postId == null || postId.equals("")) {
            ToastUtils.show("请选择职位");
            return;
        }
        params.put("postId", postId);
        params.put("postName", postText.getText().toString());
        if (("在船").equals(stateText.getText().toString())) {
            jobState = "0";
        } else if (("离船").equals(stateText.getText().toString())) {
            jobState = "1";
        } else {
            ToastUtils.show("请选择所在状态");
            return;
        }
        params.put("jobstate", jobState);
        if (jobState.equals("0")) {
            String startDate = startDateText.getText().toString();
            String endDate = endDateText.getText().toString();
            if (startDate.isEmpty() || endDate.isEmpty()) {
                ToastUtils.show("请选择在船期限");
                return;
            }
            params.put("startdate", startDate);
            params.put("enddate", endDate);
        }
        params.put("phone", userInfo.getPhone());
        // The row id is the one returned by the detail load, not recordId from the intent, so this
        // relies on loadBoatDetails having finished.
        params.put("id", boatRecordId);
        ApiManager.getService()
                .updateBoatBinding(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("修改失败");
                    }

                    @Override
                    public void onSuccess(SmsBean o) {
                        // Edits close the screen only on success; a rejected edit stays open with
                        // the message so the user can correct it.
                        if (o.getCode() == 200) {
                            finish();
                        } else {
                            ToastUtils.show(o.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改车辆信息
     */
    private void updateCar() {
        Map<String, String> params = new HashMap<>();
        // Put before validation so the map always carries the record being edited, which is
        // recordId from the intent.
        params.put("id", recordId);
        if (locationText.getText().toString().isEmpty()) {
            ToastUtils.show("请选择所在车队");
            return;
        }
        // The edit sends the team as "customerid", while the create request uses "ownerteam" plus
        // "tenantId".
        params.put("customerid", customerId);
        if (postId == null || postId.equals("")) {
            ToastUtils.show("请选择职位");
            return;
        }
        params.put("postId", postId);
        if (carNumInput.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入车牌号");
            return;
        }
        // The plate key is "carNum" here, not the "carNums" used when binding.
        params.put("carNum", carNumInput.getText().toString().trim());
        if (("在岗").equals(stateText.getText().toString())) {
            jobState = "0";
        } else if (("离岗").equals(stateText.getText().toString())) {
            jobState = "1";
        } else {
            ToastUtils.show("请选择所在状态");
            return;
        }
        params.put("jobstate", jobState);
        // Only a 200 reply closes the screen, matching updateBoat.
        ApiManager.getService()
                .updateCar(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.show("修改失败");
                    }

                    @Override
                    public void onSuccess(SmsBean o) {
                        if (o.getCode() == 200) {
                            finish();
                        } else {
                            ToastUtils.show(o.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载船舶详情
     */
    private void loadBoatDetails() {
        // These loaders use a plain Observer with no progress dialog. Non-200 codes leave the
        // session defaults on screen; a request error closes the screen.
        ApiManager.getService()
                .getBoatDetail(recordId)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatDetailsBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BoatDetailsBean detailsBean) {
                        if (detailsBean.getCode() == 200) {
                            if (detailsBean.getData() != null) {
                                // If any getter or setter throws, the fields written before it
                                // keep their new values and the rest keep the defaults; the
                                // exception is only printed.
                                try {
                                    BoatDetailsBean.DataBean data = detailsBean.getData();
                                    tenantId = data.getTenantId();
                                    locationName = data.getShipname();
                                    boatRecordId = data.getId();
                                    locationText.setText(locationName);
                                    shipId = data.getShipid();
                                    postText.setText(data.getPostName());
                                    postId = data.getPostId();
                                    // Jobstate 0 shows "在船" with the date section; any other value
                                    // shows "离船" and hides it.
                                    if (data.getJobstate() == 0) {
                                        stateText.setText("在船");
                                        boatLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        stateText.setText("离船");
                                        boatLayout.setVisibility(View.GONE);
                                    }
                                    // Stores the string form, for example 0 becomes "0", though
                                    // submit recomputes it from the state text anyway.
                                    jobState = data.getJobstate() + "";
                                    // The dates go straight into the TextViews, which are what
                                    // updateBoat reads and checks.
                                    startDateText.setText(data.getStartdate());
                                    endDateText.setText(data.getEnddate());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("加载失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载车辆详情
     */
    private void loadCarDetails() {
        // Fills the vehicle form the same way the boat loader does, with no progress dialog, and
        // non-200 replies keep the defaults.
        ApiManager.getService()
                .getCarDetail(recordId)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CarDetailsBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CarDetailsBean detailsBean) {
                        if (detailsBean.getCode() == 200) {
                            if (detailsBean.getData() != null) {
                                try {
                                    CarDetailsBean.DataBean data = detailsBean.getData();
                                    // Replaces the session tenant and team with the record's own
                                    // values, so an edit submits the stored team unless the user
                                    // searches again.
                                    tenantId = data.getTenantId();
                                    locationName = data.getCustomername();
                                    locationText.setText(locationName);
                                    customerId = data.getCustomerid();
                                    postText.setText(data.getPostName());
                                    postId = data.getPostId();
                                    carNumInput.setText(data.getCarnum());
                                    // Jobstate 0 shows "在岗", anything else "离岗"; unlike the boat
                                    // loader, no layout visibility changes.
                                    stateText.setText(data.getJobstate() == 0 ? "在岗" : "离岗");
                                    jobState = data.getJobstate() + "";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed detail request closes the screen, because editing without the
                        // record's values would submit defaults.
                        ToastUtils.show("加载失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
