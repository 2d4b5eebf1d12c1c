/*
 * Shows a popup where the user picks start and end times for one vessel's track, then queries the
 * track and opens the track page. The constructor inflates the layout, and initView fills both
 * time fields and their calendars from the times passed in. Tapping a time field hides the popup
 * and shows a picker; the popup comes back when the picker closes. The query button checks that
 * the start comes before the end and that the range is at most 30 whole days. queryBoatPath then
 * sends a single request. If it returns two or more points, it hands them to the application
 * object and launches the track page.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mineria.driver.R;
import com.mineria.driver.activity.BoatPathActivity;
import com.mineria.driver.app.MyApp;
import com.mineria.driver.bean.BoatPathBean;
import com.mineria.driver.bean.DynamicBean;

import ext.lib.toast.ToastUtils;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.dialog.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 船舶轨迹 pop
 */
public class BoatPathPop extends BasePopupWindow implements View.OnClickListener {

    public TextView titleView, startTimeView, endTimeView;
    /**
     * One day in milliseconds (86,400,000). It pushes an equal end time a day forward and turns a
     * range into whole days.
     */
    public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public String startTime, endTime, startTimeText, endTimeText;//时间段-起止时间,选择框缺省时间
    public Calendar startCalendar, endCalendar;//选择时间序列起止

    public TimePickerView startTimePicker, endTimePicker;//时间控件：开始与结束
    public DynamicBean.DataBean.RecordsBean record;//点击监控船舶
    /**
     * Both field texts must match this pattern; otherwise ParseException cuts short the step in
     * progress.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //region 构造

    /**
     * BoatPathPop 构造
     *
     * @param context        上下文
     * @param record         点击监控船舶bean
     * @param title          弹出框标头titleView
     * @param startTimeText  轨迹数据开始时间
     * @param endTimeText,   轨迹数据结束时间
     */
    public BoatPathPop(Context context, DynamicBean.DataBean.RecordsBean record, String title, String startTimeText, String endTimeText) {
        // setContentView inflates the content view through onCreateContentView, so
        // findViewById works in initView right after it.
        super(context);
        setContentView(onCreateContentView());
        // initView reads startTimeText and endTimeText, so both must be assigned before it runs.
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
        titleView.setText(title); //标题头：设置船舶名称

        findViewById(R.id.flow_pop_close).setOnClickListener(this); //关闭
        findViewById(R.id.select_time).setOnClickListener(this); //查询
        startTimeView = findViewById(R.id.star_time);
        startTimeView.setOnClickListener(this);//起始时间选择
        endTimeView = findViewById(R.id.end_time);
        endTimeView.setOnClickListener(this);//终止时间选择

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        try {
            // When start and end are the same text, the end moves one day later so the default
            // range is not empty: 10:00 to 10:00 becomes 10:00 to 10:00 the next day.
            if (endTimeText.equals(startTimeText)) {
                endTimeText = dateFormat.format(new Date(dateFormat.parse(endTimeText).getTime() + ONE_DAY_MILLIS));
            }
            startTimeView.setText(startTimeText); //起始时间选择为上一页查询时间
            endTimeView.setText(endTimeText);//终止时间选择为上一页查询时间
            // The calendars bound the range pickers. They are set only here; later picks change
            // only the field text.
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
                // The field texts are copied into fields at query time because queryBoatPath sends
                // them from there.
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
                    //时间检验
                    long startMillis = dateFormat.parse(startTime).getTime();
                    long endMillis = dateFormat.parse(endTime).getTime();
                    long timeInterval = endMillis - startMillis;// 计算时间间隔

                    // An end equal to or before the start is refused.
                    if (timeInterval <= 0) {
                        ToastUtils.show("请输入有效起止日期");
                        return;
                    }

                    // 时间检验:时间间隔30天内
                    long daysInterval = timeInterval / ONE_DAY_MILLIS;// 计算天数差
                    if (daysInterval > 30) {
                        ToastUtils.show("时间间隔不能超过30天");
                        return;
                    }
                    queryBoatPath();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.star_time://弹出日期选择器
                // The picker is built once and reused. Its dismiss listener re-shows this popup,
                // so the two swap places on screen.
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
                // The popup is hidden first, and the picker's dismiss listener brings it back.
                dismiss();//先关闭当前弹窗
                startTimePicker.show();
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
                // Same swap as the start picker: hide the popup, show the picker, re-show on
                // dismiss.
                dismiss();
                endTimePicker.show();
                break;
        }
    }
    //endregion

    //1.查询轨迹数据,2. MyApp 静态变量赋值,3.跳转船舶轨迹页面
    public final void queryBoatPath() {
        // qryBtm and qryEtm carry the field texts as they stand; shipid and shipname come from the
        // clicked record.
        Map<String, String> map = new HashMap<>();
        map.put("qryBtm", startTime);
        map.put("qryEtm", endTime);
        map.put("shipid", record.getShipid());
        map.put("shipname", record.getShipname());
        // On failure only a toast is shown and the popup stays open, so another range can be
        // tried.
        ApiManager.getService().getBoatTrack(map).compose(RxSchedulers.<BoatPathBean>applySchedulers()).subscribe(new ProgressObserver<BoatPathBean>(getContext()) {

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.show("查询失败");
            }

            @Override
            public void onSuccess(BoatPathBean bean) {
                // A track needs at least two points; a 200 code with fewer points, or any other
                // code, shows the no-track toast. The list is handed over through the application
                // object before launch, not through the intent.
                if (bean.getCode() == 200 && bean.getData().size() >= 2) {
                    // 静态变量赋值
                    MyApp.instance.setBoatPathList(bean.getData());
                    // 跳转船舶轨迹页面
                    BoatPathActivity.launch(getContext(), record);
                    dismiss(); //关闭弹窗
                } else {
                    ToastUtils.show("查无轨迹");
                }
            }
        });

    }
}
