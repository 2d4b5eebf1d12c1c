/*
 * Shows a popup where the user picks start and end times for one vehicle's track, fetches the
 * track a day at a time, and opens the track page. The constructor inflates the layout, and
 * initView fills the time fields and calendars from the times passed in. Each time field swaps the
 * popup for a picker and back. The query button checks that the range is positive and at most
 * seven whole days, then splits it into day-long segments in dateRanges. queryPath requests those
 * segments one after another; each response removes the head segment and starts the next request.
 * Points from segments with two or more points gather in pathList, which goes to the application
 * object before the track page opens.
 */
package com.mineria.driver.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mineria.driver.R;
import com.mineria.driver.activity.CarPathActivity;
import com.mineria.driver.app.MyApp;
import com.mineria.driver.bean.DynamicBean;
import com.mineria.driver.bean.PathBean;

import ext.lib.toast.ToastUtils;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.dialog.DateUtils2;
import app.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 车辆轨迹 pop
 */
public class CarPathPop extends BasePopupWindow implements View.OnClickListener {

    public TextView titleView, startTimeView, endTimeView;
    /**
     * One day in milliseconds (86,400,000). It is used for the equal-time push, the day count and
     * the segment split.
     */
    public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public String startTime, endTime, startTimeText, endTimeText;//时间段-起止时间,选择框缺省时间
    public Calendar startCalendar, endCalendar;//选择时间序列起止

    public TimePickerView startTimePicker, endTimePicker;//时间控件：开始与结束
    public DynamicBean.DataBean.RecordsBean record;//点击监控车辆
    /**
     * Shown when a query starts and dismissed on each path that ends the request chain.
     */
    public Dialog loadingDialog;

    /**
     * Cleared before each query and filled across all of that query's segments.
     */
    public List<PathBean.DataBean> pathList = new ArrayList<>();//轨迹数据缓存
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Queue of segments still to fetch, each a map with startDate and endDate; queryPath always
     * works on index 0.
     */
    public List<Map<String, String>> dateRanges = new ArrayList<>();// 时间范围

    //region 构造

    /**
     * CarPathPop 构造
     *
     * @param context        上下文
     * @param title          弹出框标头titleView
     * @param record         点击监控车辆bean
     * @param startTimeText  轨迹数据开始时间
     * @param endTimeText,   轨迹数据结束时间
     */
    public CarPathPop(Context context, String title, DynamicBean.DataBean.RecordsBean record, String startTimeText, String endTimeText) {
        super(context);
        setContentView(onCreateContentView());
        // initView reads both time texts, so they are assigned before it runs.
        this.record = record;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        initView(title);
    }
    //endregion

    public View onCreateContentView() {
        return createPopupById(R.layout.layer_path_pop_time);
    }

    //region 初始化 View
    public final void initView(String title) {
        titleView = findViewById(R.id.title_view);
        titleView.setText(title); //标题头：设置标题

        findViewById(R.id.flow_pop_close).setOnClickListener(this); //关闭
        findViewById(R.id.select_time).setOnClickListener(this); //查询
        startTimeView = findViewById(R.id.star_time);
        startTimeView.setOnClickListener(this);//起始时间选择
        endTimeView = findViewById(R.id.end_time);
        endTimeView.setOnClickListener(this);//终止时间选择

        // Created up front so that onClick and queryPath can show and dismiss it.
        loadingDialog = LoadingDialog.create(getContext());
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        try {
            // When start and end are equal, the end moves one day later: 08:00 to 08:00 becomes
            // 08:00 to 08:00 the next day.
            if (endTimeText.equals(startTimeText)) {
                endTimeText = dateFormat.format(new Date(dateFormat.parse(endTimeText).getTime() + ONE_DAY_MILLIS));
            }
            startTimeView.setText(startTimeText); //起始时间选择为上一页查询时间
            endTimeView.setText(endTimeText);//终止时间选择为上一页查询时间
            startCalendar.setTime(dateFormat.parse(startTimeText));
            endCalendar.setTime(dateFormat.parse(endTimeText));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 按钮监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_pop_close://关闭当前 pop
                dismiss();
                break;
            case R.id.select_time: //查询按钮逻辑
                startTime = startTimeView.getText().toString();
                endTime = endTimeView.getText().toString();

                if (startTime.isEmpty()) {
                    ToastUtils.show("请输入日期时间起");
                    return;
                }
                if (endTime.isEmpty()) {
                    ToastUtils.show("请输入日期时间止");
                    return;
                }
                try {
                    // 时间检验
                    long startMillis = dateFormat.parse(startTime).getTime();
                    long endMillis = dateFormat.parse(endTime).getTime();
                    long timeInterval = endMillis - startMillis;// 计算时间间隔

                    // This copy of the start is moved forward a day at a time by the split below.
                    String startTime_S = dateFormat.format(new Date(startMillis));//起点时间备份

                    if (timeInterval <= 0) {
                        ToastUtils.show("请输入有效起止日期");
                        return;
                    }

                    // 时间检验:时间间隔7天内
                    long daysInterval = timeInterval / ONE_DAY_MILLIS;// 计算时间间隔天数
                    // Whole days by integer division: 7 days and 23 hours gives 7 and passes,
                    // while 8 days is refused.
                    if (daysInterval > 7) {
                        ToastUtils.show("时间间隔不能超过七天");
                        return;
                    }

                    /*
                    按天拆分查询时间段
                     */
                    int count = (int) daysInterval; //按天循环
                    // Clears segments left over from an earlier query that stopped on an error.
                    dateRanges.clear();
                    if (count >= 1) {
                        for (int i = 0; i < count; i++) {
                            Map<String, String> dateRange = new HashMap<>();
                            dateRange.put("startDate", startTime_S);
                            // DateFormat.format takes the millisecond number; each step parses the
                            // previous boundary and adds one day.
                            startTime_S = dateFormat.format(dateFormat.parse(startTime_S).getTime() + ONE_DAY_MILLIS);
                            dateRange.put("endDate", startTime_S);
                            dateRanges.add(dateRange);
                        }
                    }
                    // The last segment is always added, even for a range under a day, so
                    // dateRanges is never empty when queryPath starts.
                    Map<String, String> dateRange = new HashMap<>();
                    dateRange.put("startDate", startTime_S);//最后一段：到终止时间
                    dateRange.put("endDate", endTime);
                    dateRanges.add(dateRange);

                    //查询路径
                    loadingDialog.show();
                    // Clearing before the chain starts keeps points from an earlier query out of
                    // this one.
                    pathList.clear();
                    queryPath();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.star_time://弹出日期选择器
                if (startTimePicker == null) {
                    startTimePicker = DateUtils2.createDateRangePicker(getContext(), startCalendar, endCalendar, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            startTimeView.setText(DateUtils2.formatDateTime(date));
                        }
                    });
                    //取消监听
                    startTimePicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            showPopupWindow();//选择器关闭后重新显示弹窗
                        }
                    });
                }
                dismiss();//先关闭当前弹窗
                startTimePicker.show();
                // Dismissing the popup can leave a soft keyboard up; this closes it through the
                // content view's window token.
                hideKeyboard();//关闭键盘
                break;
            case R.id.end_time://弹出日期选择器
                if (endTimePicker == null) {
                    endTimePicker = DateUtils2.createDateRangePicker(getContext(), startCalendar, endCalendar, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endTimeView.setText(DateUtils2.formatDateTime(date));
                        }
                    });
                    //取消监听
                    endTimePicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            showPopupWindow();//选择器关闭后重新显示弹窗
                        }
                    });
                }
                dismiss();
                endTimePicker.show();
                hideKeyboard();//关闭键盘
                break;
        }
    }
    //endregion

    //region 查询轨迹数据
    public final void queryPath() {
        // Only the head segment is fetched here. onNext removes it and calls queryPath again, so
        // requests run strictly one after another.
        String startTime = dateRanges.get(0).get("startDate");
        String endTime = dateRanges.get(0).get("endDate");

        Map<String, String> map = new HashMap<>();
        map.put("vno", record.getDriverplateno());
        // vco is sent empty; the vehicle is identified by the record's driver plate number.
        map.put("vco", "");
        map.put("qryBtm", startTime);
        map.put("qryEtm", endTime);
        ApiManager.getService().getCarTrack(map).compose(RxSchedulers.<PathBean>applySchedulers()).subscribe(new Observer<PathBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PathBean bean) {
                // 当前时间段检索结束
                dateRanges.remove(0);

                // A segment with fewer than two points adds nothing, and the chain moves on to the
                // next segment. If it was the last one, the points already gathered are shown.
                if (bean.getCode() == 200 && (bean.getData().size() >= 2 || dateRanges.size() != 0)) {
                    // 累计轨迹数据
                    if (bean.getData().size() >= 2) {
                        pathList.addAll(bean.getData());
                    }

                    // An empty queue means this was the last segment, so the gathered points are
                    // handed over and the track page opens.
                    if (dateRanges.size() == 0) {//本周期时间序列完成
                        // 静态变量赋值
                        MyApp.instance.setPathList(pathList);
                        // 跳转车辆速度轨迹页面
                        CarPathActivity.start(getContext(), record);
                        loadingDialog.dismiss();
                        dismiss(); //关闭弹窗
                    } else {//本周期时间序列进行中
                        // 继续查询下一个时间段
                        queryPath();
                    }
                } else {
                    // Reached on a non-200 code, or when the last segment returned fewer than two
                    // points. Points already gathered are still shown; otherwise the no-data toast
                    // appears.
                    if (pathList.size() != 0) {
                        // 静态变量赋值
                        MyApp.instance.setPathList(pathList);
                        // 跳转车辆速度轨迹页面
                        CarPathActivity.start(getContext(), record);
                        loadingDialog.dismiss();
                        dismiss(); //关闭弹窗
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.show("暂无数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the chain, with the same outcome as above. Unfetched
                // segments stay in dateRanges until the next query clears them.
                if (pathList.size() != 0) {
                    // 静态变量赋值
                    MyApp.instance.setPathList(pathList);
                    // 跳转车辆速度轨迹页面
                    CarPathActivity.start(getContext(), record);
                    loadingDialog.dismiss();
                    dismiss(); //关闭弹窗
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.show("暂无数据");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    //endregion

    //region 关闭键盘
    public final void hideKeyboard() {
        // Without a content view or an input service, nothing happens.
        View view = getContentView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    //endregion

}
