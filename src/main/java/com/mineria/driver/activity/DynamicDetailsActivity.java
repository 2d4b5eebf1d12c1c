/*
 * Shows the detail page for one transport record, picking a road or a ship flow from whether the
 * passed record has a customer name. initViews binds the views, applies the launch type to the
 * floating and bottom controls, and installs a drag handler on the floating button that saves its
 * left and top margins when the finger lifts. Each onResume restores those margins and reloads
 * details from the server. The loaded list feeds the adapter and sets the start and end dates,
 * which the track button passes into a lazily built path popup. Scrolling past a fixed offset
 * shows the title bar text.
 */
package com.mineria.driver.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatDynamicDetailsBean;
import com.mineria.driver.bean.DynamicBean;
import com.mineria.driver.bean.DynamicDetailsBean;
import com.mineria.driver.popwindow.BoatPathPop;
import com.mineria.driver.popwindow.CarPathPop;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.ObservableScrollView;
import com.mineria.driver.widget.TitleLayout;

import app.adapter.DynamicDetailAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ClipboardUtils;
import app.util.DensityUtils;
import app.util.KvStore;
import app.util.UserSession;
import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks on the expand, copy, track, bottom bar and floating button views, and listens to
 * the content scroll view to toggle the title.
 */
public class DynamicDetailsActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.OnScrollChangedListener {

    /**
     * Intent record that drives everything; a non-null customer name selects the road branch, and
     * its ids or operation number key the detail request.
     */
    public DynamicBean.DataBean.RecordsBean record;
    public TitleLayout titleLayout;
    public ObservableScrollView scrollView;
    public TextView titleStatusText;

    public TextView shipNameText;
    public TextView startPortText;
    public TextView destinationPortText;
    public TextView startLabel;
    public TextView endLabel;
    public TextView operationNumberText;

    public TextView expandButton;
    public LinearLayout expandableLayout;

    /**
     * Decided once in initViews and read by onResume, onClick and the loaders to choose between
     * the road and ship requests, lists and popups.
     */
    public boolean isCarRecord;

    public RelativeLayout bottomLayout;
    public CarPathPop carPathPop;
    public BoatPathPop boatPathPop;

    public RelativeLayout contentLayout;
    public NoDataView noDataView;
    public RecyclerView recyclerView;
    public DynamicDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Refilled on each successful load with only the items whose sort or dynamic type is non-zero;
     * the adapter is handed the same list instance.
     */
    public List<DynamicDetailsBean.DataBean> carList = new ArrayList<>();
    public List<BoatDynamicDetailsBean.DataBean> boatList = new ArrayList<>();

    public TextView floatButton;
    /**
     * Saved floating button margins read in onResume; -1 means no stored value, which makes the
     * touch handler seed margins from the button's current position.
     */
    public int savedMarginL;
    public int savedMarginT;

    public DisplayMetrics displayMetrics;
    /**
     * Screen size less the button size, taken in initViews; the drag code subtracts the button
     * size again to get its clamp limits.
     */
    public int maxX, maxY;
    /**
     * Raw screen position of the previous touch event, so each move applies only the change since
     * the last event.
     */
    public int touchStartX, touchStartY;
    /**
     * One params object shared by the touch handler and onResume, so the margins restored on
     * resume are the ones a drag continues from.
     */
    public RelativeLayout.LayoutParams buttonParams;
    public int[] location = new int[2];

    /**
     * Derived from the oldest and newest kept items of the last load and passed to a path popup
     * only when that popup is first built.
     */
    public String startDate;
    public String endDate;

    /**
     * Item the floating and bottom buttons require; clicks on them return early while the matching
     * field is still null.
     */
    public DynamicDetailsBean.DataBean carDetail;
    public BoatDynamicDetailsBean.DataBean boatDetail;

    /**
     * Launch mode from the intent, defaulting to 1 when absent.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Type 1 shows both controls with the location icon, 2 hides the bottom bar and uses the
        // path icon, 0 hides both; any other value leaves both visible with the layout's own
        // background.
        type = getIntent().getIntExtra("type", 1);
        record = (DynamicBean.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        // A record without a customer name is treated as a ship record.
        if (record.getCustomername() != null) {
            isCarRecord = true;
        } else {
            isCarRecord = false;
        }

        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTextColor(getResources().getColor(R.color.white));
        titleLayout.setTitleVisible(false);
        titleStatusText = findViewById(R.id.title_state);

        scrollView = findViewById(R.id.sv_content);
        scrollView.setOnScrollChangedListener(this);

        shipNameText = findViewById(R.id.tv_ship_name);

        expandButton = findViewById(R.id.tv_expand);
        expandButton.setOnClickListener(this);
        expandableLayout = findViewById(R.id.ll_expand);

        startPortText = findViewById(R.id.tv_start_port);
        destinationPortText = findViewById(R.id.tv_destination_port);
        startLabel = findViewById(R.id.tv_start_label);
        endLabel = findViewById(R.id.tv_end_label);

        operationNumberText = findViewById(R.id.tv_operation_number);
        bottomLayout = findViewById(R.id.rl_bottom_layout);
        bottomLayout.setOnClickListener(this);
        findViewById(R.id.btn_copy).setOnClickListener(this);
        findViewById(R.id.btn_track).setOnClickListener(this);
        floatButton = findViewById(R.id.btn_failt_button);
        floatButton.setOnClickListener(this);

        switch (type) {
            case 1:
                floatButton.setBackgroundResource(R.drawable.icb_location);
                break;
            case 2:
                bottomLayout.setVisibility(View.GONE);
                floatButton.setBackgroundResource(R.drawable.icb_path);
                break;
            case 0:
                floatButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
        }

        displayMetrics = getResources().getDisplayMetrics();
        // Read at setup, so the result depends on whatever size the button has been measured to by
        // then.
        maxX = displayMetrics.widthPixels - floatButton.getMeasuredWidth();
        maxY = displayMetrics.heightPixels - floatButton.getMeasuredHeight();
        buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Lets the floating button be dragged around; the final position is remembered
        floatButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A position of -1/-1 means nothing was restored in onResume. When a touch
                // starts, the margins are seeded from the button's current place in its parent so
                // that dragging starts where the button is drawn. Once a saved position exists,
                // the margins set in onResume are used as they are.
                if (event.getAction() == MotionEvent.ACTION_DOWN && savedMarginL == -1 && savedMarginT == -1) {
                    buttonParams.leftMargin = floatButton.getLeft();
                    buttonParams.rightMargin = maxX - floatButton.getLeft() - floatButton.getWidth();
                    buttonParams.topMargin = floatButton.getTop();
                    buttonParams.bottomMargin = maxY - floatButton.getTop() - floatButton.getHeight();
                }

                // The handler returns false for every event, so the button's click listener still
                // gets the touch sequence and fires onClick on a tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = (int) event.getRawX();
                        touchStartY = (int) event.getRawY();
                        break;

                    // Example: margins left 100 and right 200 with the finger moving from raw x
                    // 300 to 320 give delta 20, so left becomes 120 and right 180 before clamping.
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = (int) event.getRawX() - touchStartX;
                        int deltaY = (int) event.getRawY() - touchStartY;

                        int leftMargin = buttonParams.leftMargin + deltaX;
                        int rightMargin = buttonParams.rightMargin - deltaX;
                        int topMargin = buttonParams.topMargin + deltaY;
                        int bottomMargin = buttonParams.bottomMargin - deltaY;

                        // Each margin is clamped to the range from zero to the screen size minus
                        // twice the button size, keeping the button on screen.
                        int maxX = DynamicDetailsActivity.this.maxX - floatButton.getWidth();
                        if (leftMargin < 0) {
                            leftMargin = 0;
                        } else if (leftMargin > maxX) {
                            leftMargin = maxX;
                        }
                        if (rightMargin < 0) {
                            rightMargin = 0;
                        } else if (rightMargin > maxX) {
                            rightMargin = maxX;
                        }
                        int maxY = DynamicDetailsActivity.this.maxY - floatButton.getHeight();
                        if (topMargin < 0) {
                            topMargin = 0;
                        } else if (topMargin > maxY) {
                            topMargin = maxY;
                        }
                        if (bottomMargin < 0) {
                            bottomMargin = 0;
                        } else if (bottomMargin > maxY) {
                            bottomMargin = maxY;
                        }

                        buttonParams.leftMargin = leftMargin;
                        buttonParams.rightMargin = rightMargin;
                        buttonParams.topMargin = topMargin;
                        buttonParams.bottomMargin = bottomMargin;

                        floatButton.setLayoutParams(buttonParams);

                        // Resetting the start point after every move keeps deltas incremental;
                        // without it each move would add the whole distance since the finger went
                        // down.
                        touchStartX = (int) event.getRawX();
                        touchStartY = (int) event.getRawY();
                        break;
                    // Only left and top are stored, which matches onResume restoring them with
                    // zero right and bottom margins.
                    case MotionEvent.ACTION_UP:
                        KvStore.getMmkv().putInt("marginL", buttonParams.leftMargin);
                        KvStore.getMmkv().putInt("marginT", buttonParams.topMargin);
                        break;
                }
                return false;
            }
        });

        contentLayout = findViewById(R.id.rl_content_layout);
        noDataView = findViewById(R.id.ndv_no_data);
        recyclerView = findViewById(R.id.rv_dynamic);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicDetailAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so margins saved by a drag are picked up the next time the page
        // comes to the foreground.
        savedMarginL = KvStore.getMmkv().decodeInt("marginL", -1);
        savedMarginT = KvStore.getMmkv().decodeInt("marginT", -1);

        if (savedMarginL != -1 && savedMarginT != -1) {
            buttonParams.setMargins(savedMarginL, savedMarginT, 0, 0);
            floatButton.setLayoutParams(buttonParams);
        }

        // Details are requested again on each resume, replacing the lists and dates from the
        // previous load.
        if (isCarRecord) {
            loadCarDetails();
        } else {
            loadBoatDetails();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // The threshold is 63 dp in pixels, so on a density of 2 the title appears once the scroll
        // offset passes 126 px.
        if (t > DensityUtils.dp2px(63.0F)) {
            titleLayout.setTitleVisible(true);
        } else {
            titleLayout.setTitleVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_expand:
                // Toggles the extra section and swaps the button text and its right-side arrow
                // icon to match the new state.
                if (expandableLayout.getVisibility() == View.VISIBLE) {
                    expandableLayout.setVisibility(View.GONE);
                    expandButton.setText("展开");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icb_expansion), null);
                } else {
                    expandableLayout.setVisibility(View.VISIBLE);
                    expandButton.setText("收起");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icb_retract), null);
                }
                break;
            case R.id.btn_copy:
                // Copies whatever the operation number view shows, which stays empty until a load
                // fills it.
                ClipboardUtils.copyText(operationNumberText.getText().toString(), this);
                break;
            case R.id.rl_bottom_layout:
            // Both views share one handler that only checks that the detail for the current record
            // type has loaded.
            case R.id.btn_failt_button:
                if (isCarRecord) {
                    if (carDetail == null){
                        return;
                    }
                } else {
                    if (boatDetail == null){
                        return;
                    }
                }
                break;
            case R.id.btn_track:
                // Only users whose category is the string "2" may open the track popup; anyone
                // else gets a toast and nothing opens.
                if (!"2".equals(UserSession.getUserInfo().getCategory())) {
                    ToastUtils.show("暂无权限");
                    return;
                }
                if (isCarRecord) {
                    // The popup is built once and reused, so it keeps the dates known at its first
                    // opening even if a later reload changes them.
                    if (carPathPop == null) {
                        carPathPop = new CarPathPop(this, "车辆轨迹", record, startDate, endDate);
                        carPathPop.setPopupGravity(Gravity.BOTTOM);
                    }
                    carPathPop.showPopupWindow();
                } else {
                    if (boatPathPop == null) {
                        boatPathPop = new BoatPathPop(this, record, "船舶轨迹", startDate, endDate);
                        boatPathPop.setPopupGravity(Gravity.BOTTOM);
                    }
                    boatPathPop.showPopupWindow();
                }
                break;
        }
    }

    /**
     * Requests road transport details by record id and work order id, then fills the list, the
     * date range and the header views.
     */
    public final void loadCarDetails() {
        if (record == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", record.getId());
        map.put("worderId", record.getWorderId());
        // The lifecycle binding ties the request to this activity, and applySchedulers sets the
        // threads the request and the callbacks run on; onError does nothing, so a failed request
        // leaves the screen as it was.
        ApiManager.getService()
                .getEntrustOrderInfo(map)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DynamicDetailsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DynamicDetailsBean dynamicDetailsBean) {
                        // A non-200 code, a null list or an empty list hides the content and shows
                        // the empty view, leaving earlier data and dates untouched.
                        if (dynamicDetailsBean.getCode() != 200 || dynamicDetailsBean.getData() == null || dynamicDetailsBean.getData().size() == 0) {
                            contentLayout.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Items whose sort is zero are dropped from the timeline shown in the
                        // list.
                        carList.clear();
                        for (int i = 0; i < dynamicDetailsBean.getData().size(); i++) {
                            DynamicDetailsBean.DataBean bean = dynamicDetailsBean.getData().get(i);
                            if (bean.getSort() != 0) {
                                carList.add(bean);
                            }
                        }

                        // If every item had sort zero, visibility, the adapter and the dates are
                        // left unchanged and only the first raw item becomes the detail.
                        if (carList.size() != 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                            adapter.setDynamicList(carList);
                            // The last kept item gives the start date and the first the end date;
                            // with items A, B, C, C is the start and A the end.
                            startDate = carList.get(carList.size() - 1).getTransportTime();
                            endDate = carList.get(0).getTransportTime();
                            carDetail = carList.get(0);
                        }else {
                            carDetail = dynamicDetailsBean.getData().get(0);
                        }
                        // Header fields always come from the first item of the unfiltered
                        // response, even if the filter dropped it.
                        DynamicDetailsBean.DataBean info = dynamicDetailsBean.getData().get(0);
                        // Status 0 and 1 set the title text; any other status leaves the previous
                        // title.
                        switch (info.getStatus()) {
                            case 0:
                                titleLayout.setText("汽运在途中");
                                titleStatusText.setText("汽运在途中");
                                break;
                            case 1:
                                titleLayout.setText("汽运已完成");
                                titleStatusText.setText("汽运已完成");
                                break;
                        }
                        shipNameText.setText(String.format("%s %s", info.getCustomername(), info.getDriverplateno()));
                        startPortText.setText(info.getStartaddress());
                        destinationPortText.setText(info.getEndaddress());
                        startLabel.setText(info.getEntrustDate());
                        endLabel.setText(info.getEdfactoryTime());
                        operationNumberText.setText(info.getWorderNo());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests ship details by the record's operation number and fills the same views as the road
     * flow, with ship-specific fields.
     */
    public final void loadBoatDetails() {
        if (record == null) {
            return;
        }
        // Same thread and lifecycle handling as the road request, and an error is also ignored.
        ApiManager.getService()
                .getBoatOrderDetail(record.getOperationnumber())
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatDynamicDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BoatDynamicDetailsBean boatDynamicDetailsBean) {
                        // Failure and empty responses are handled as in the road flow: content
                        // hidden and empty view shown.
                        if (boatDynamicDetailsBean.getCode() != 200 || boatDynamicDetailsBean.getData() == null || boatDynamicDetailsBean.getData().size() == 0) {
                            contentLayout.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Items with a dynamic type of zero are left out of the list.
                        boatList.clear();
                        for (int i = 0; i < boatDynamicDetailsBean.getData().size(); i++) {
                            BoatDynamicDetailsBean.DataBean bean = boatDynamicDetailsBean.getData().get(i);
                            if (bean.getDynamictype() != 0) {
                                boatList.add(bean);
                            }
                        }

                        if (boatList.size() != 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                            adapter.setBoatList(boatList);
                            // Dates come from the last and first kept items, as in the road flow,
                            // before any comma trimming.
                            startDate = boatList.get(boatList.size() - 1).getDynamicdate();
                            endDate = boatList.get(0).getDynamicdate();

                            // A start date holding a comma keeps only the text before the first
                            // comma, and an end date keeps only the text after it; for "a,b" the
                            // start becomes "a" and the end "b".
                            if (startDate.contains(",")) {
                                startDate = startDate.substring(0, startDate.indexOf(","));
                            }
                            if (endDate.contains(",")) {
                                endDate = endDate.substring(endDate.indexOf(",") + 1);
                            }

                            boatDetail = boatList.get(0);
                        } else {
                            boatDetail = boatDynamicDetailsBean.getData().get(0);
                        }
                        // Ship name, voyage number, ports and operation number come from the first
                        // raw item, regardless of filtering.
                        BoatDynamicDetailsBean.DataBean info = boatDynamicDetailsBean.getData().get(0);
                        switch (info.getStatus()) {
                            case 0:
                                titleLayout.setText("航运在途中");
                                titleStatusText.setText("航运在途中");
                                break;
                            case 1:
                                titleLayout.setText("航运已完成");
                                titleStatusText.setText("航运已完成");
                                break;
                        }
                        shipNameText.setText(info.getShipname() + " 航次号 " + info.getVoyageno());
                        startPortText.setText(info.getStartingportname());
                        destinationPortText.setText(info.getDestinationportname());
                        // For ships the two labels are fixed texts, whereas the road flow shows
                        // the entrust and factory dates in them.
                        startLabel.setText("发运港");
                        endLabel.setText("目的港");
                        operationNumberText.setText(info.getOperationnumber());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
