/*
 * Looks up one vehicle's current position by plate and shows it on an AMap map, with a detail
 * panel and a marker info window. One tab takes a free-text plate. The other builds the plate from
 * a province and city picked in two radio groups plus a typed suffix, with a plate type chosen by
 * two buttons. searchCar assembles and checks the plate, and queryPosition sends it. A successful
 * reply fills the panel, stores status, speed and time in fields, and then calls updateMarker,
 * whose info window reads those fields.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mineria.driver.R;
import com.mineria.driver.bean.CarPositionBean;
import com.mineria.driver.widget.MultiLineRadioGroup;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import ext.lib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆位置查询页面
 */
public class CarPositionActivity extends BaseActivity implements View.OnClickListener, MultiLineRadioGroup.OnCheckedChangeListener, AMap.InfoWindowAdapter {
    private View tabOneIndicator;
    private TextView tabTwoText;
    private View tabTwoIndicator;
    private EditText plateInput;
    private LinearLayout plateInputLayout;
    private TextView typeOneView;
    private TextView typeTwoView;
    private View provincePanel;
    private TextView provinceView;
    private EditText plateSuffixInput;
    private MultiLineRadioGroup provinceGroup;
    private MultiLineRadioGroup cityGroup;
    private RelativeLayout cityPanel;

    private TextView tabOneText;
    private LinearLayout hintLayout;
    private LinearLayout routeLayout;
    private LinearLayout detailLayout;
    private MapView mapView;
    private AMap map;

    private TextView statusView;
    private TextView plateView;
    private TextView timeView;
    private TextView addressView;
    private TextView speedView;
    private TextView mileageView;

    private View infoWindow;
    private TextView infoPlateView;
    private TextView infoStatusView;
    private TextView infoSpeedView;
    private TextView infoTimeView;

    private BitmapDescriptor markerIcon;

    /**
     * Plate as typed or assembled by searchCar; the info window shows this value rather than the
     * plate that comes back in the reply.
     */
    private String plateNo;
    /**
     * status, speed and time copy the last successful reply so that getInfoWindow can read them
     * whenever the marker's window is shown.
     */
    private String status;
    private String speed;
    private String time;
    /**
     * Current zoom, shared by initMap, the zoom buttons and updateMarker; the buttons keep it
     * within 4 to 21.
     */
    private float zoomLevel = 13f;

    /**
     * A single options object is reused for every marker, and updateMarker overwrites its
     * position, icon and angle each time.
     */
    private MarkerOptions markerOptions = new MarkerOptions();
    /**
     * True while the first tab is selected; it decides how searchCar builds the plate and whether
     * queryPosition sends the colour code.
     */
    private boolean isPlateMode = true;
    /**
     * Plate colour code sent as "vco". It is set by the two type buttons, and queryPosition sends
     * "" instead in free-text plate mode.
     */
    private String colorCode = "2";
    /**
     * province is set when the first group changes. city then holds province plus the picked city,
     * and that text becomes provinceView's label.
     */
    private String province;
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_position;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CarPositionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.btn_clean).setOnClickListener(this);
        findViewById(R.id.btn_plate_tab).setOnClickListener(this);
        findViewById(R.id.btn_chassis_tab).setOnClickListener(this);
        //hint
        hintLayout = findViewById(R.id.layout_hint);
        routeLayout = findViewById(R.id.car_route_layout);
        detailLayout = findViewById(R.id.layout_map_car_detail);
        //tab bar
        tabOneText = findViewById(R.id.tab_one_text);
        tabOneIndicator = findViewById(R.id.tab_one_indicator);
        tabTwoText = findViewById(R.id.tab_two_text);
        tabTwoIndicator = findViewById(R.id.tab_two_indicator);
        //车牌号或者车架号
        plateInput = findViewById(R.id.et_plate_or_chassis);
        plateInputLayout = findViewById(R.id.layout_chassis);
        findViewById(R.id.btn_type_two).setOnClickListener(this);
        findViewById(R.id.btn_type_one).setOnClickListener(this);
        //车牌类型选择
        typeOneView = findViewById(R.id.tv_type_1);
        typeTwoView = findViewById(R.id.tv_type_2);
        findViewById(R.id.btn_cancel_pop).setOnClickListener(this);
        //省份
        provinceView = findViewById(R.id.btn_province);
        provinceView.setOnClickListener(this);
        plateSuffixInput = findViewById(R.id.et_plate_suffix);
        provincePanel = findViewById(R.id.layout_line_options);
        //城市
        cityPanel = findViewById(R.id.layout_cities_bar);
        cityPanel.setOnClickListener(this);

        provinceGroup = findViewById(R.id.cities_group);
        cityGroup = findViewById(R.id.city_group);
        // Both groups report to onCheckedChanged, which tells them apart by the group's id.
        provinceGroup.setOnCheckedChangeListener(this);
        cityGroup.setOnCheckedChangeListener(this);
        //监听
        findViewById(R.id.btn_confirm_pop).setOnClickListener(this);
        //车辆详情
        plateView = findViewById(R.id.tv_plate);
        statusView = findViewById(R.id.tv_status);
        timeView = findViewById(R.id.tv_time1);
        addressView = findViewById(R.id.tv_address);
        speedView = findViewById(R.id.tv_speed1);
        mileageView = findViewById(R.id.tv_mileage);
        //放大，缩小
        findViewById(R.id.btn_max).setOnClickListener(this);
        findViewById(R.id.btn_min).setOnClickListener(this);
        findViewById(R.id.btn_back1).setOnClickListener(this);
        findViewById(R.id.btn_search1).setOnClickListener(this);

        // Passes the saved bundle on so that a recreated activity restores the map state.
        initMap(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_pop: //隐藏省份选择栏
                provincePanel.setVisibility(View.GONE);
                break;
            // The popup's confirm button runs the same search as the search button; this case does
            // not hide the province panel.
            case R.id.btn_confirm_pop:
            case R.id.btn_search1: //查询
                searchCar();
                break;
            case R.id.btn_back1: //返回
                detailLayout.setVisibility(View.GONE);
                routeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_clean: //关闭提示
                hintLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_chassis_tab:
                // Clicking the tab that is already selected returns at once; the visible indicator
                // is what records which tab is current.
                if (tabTwoIndicator.getVisibility() == View.VISIBLE) {
                    return;
                }
                // This tab hides the free-text field and shows the province-and-suffix layout, so
                // searchCar builds the plate from those.
                isPlateMode = false;
                tabOneText.setTextColor(getResources().getColor(R.color.color_6B7280));
                tabOneIndicator.setVisibility(View.GONE);
                tabTwoText.setTextColor(getResources().getColor(R.color.color_2563EB));
                tabTwoIndicator.setVisibility(View.VISIBLE);
                plateInput.setVisibility(View.GONE);
                plateInputLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_plate_tab:
                if (tabOneIndicator.getVisibility() == View.VISIBLE) {
                    return;
                }
                isPlateMode = true;
                tabOneText.setTextColor(getResources().getColor(R.color.color_2563EB));
                tabOneIndicator.setVisibility(View.VISIBLE);
                tabTwoText.setTextColor(getResources().getColor(R.color.color_6B7280));
                tabTwoIndicator.setVisibility(View.GONE);
                plateInput.setVisibility(View.VISIBLE);
                plateInputLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_min: //缩小
                // Each press moves one level and stops at the edge, so a zoom-out press at 4 stays
                // at 4 and the camera is moved to that same level.
                --zoomLevel;
                if (zoomLevel < 4) {
                    zoomLevel = 4;
                }
                setZoom(zoomLevel);
                break;
            case R.id.btn_max: //放大
                // Likewise, a zoom-in press at 21 stays at 21.
                ++zoomLevel;
                if (zoomLevel > 21) {
                    zoomLevel = 21;
                }
                setZoom(zoomLevel);
                break;
            case R.id.btn_type_one:
                // The chosen type is dimmed to alpha 0.5 and the other is shown at full opacity;
                // colorCode is sent only when the first tab is not selected.
                colorCode = "1";
                typeOneView.setAlpha(0.5f);
                typeTwoView.setAlpha(1f);
                break;
            case R.id.btn_type_two:
                colorCode = "2";
                typeOneView.setAlpha(1f);
                typeTwoView.setAlpha(0.5f);
                break;
            case R.id.btn_province: //显示省份选择栏
                provincePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_cities_bar: //返回至省份选择栏
                cityPanel.setVisibility(View.GONE);
                cityGroup.setVisibility(View.GONE);
                provinceGroup.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        // Map settings, the info window adapter, the starting zoom and the marker icon are applied
        // only on the first call, while map is still null.
        if (map == null) {
            map = mapView.getMap();
            // Built-in zoom controls are off; zooming goes through btn_max and btn_min, which keep
            // zoomLevel in step with the camera.
            map.getUiSettings().setZoomControlsEnabled(false);
            // Registers this activity, so getInfoWindow supplies the view for every marker window
            // on this map.
            map.setInfoWindowAdapter(this);
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            // The icon is created once and reused for every marker until onDestroy recycles it.
            markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_head);
        }
    }

    /**
     * 省份与城市选择
     */
    @Override
    public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.cities_group:
                // The checked button's text becomes the province. If reading it throws, for
                // instance when no view has checkedId, the province falls back to "京".
                try {
                    province = ((TextView) findViewById(checkedId)).getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    province = "京";
                }
                // Picking a province swaps the province group for the city group and shows the bar
                // that leads back.
                provinceGroup.setVisibility(View.GONE);
                cityGroup.setVisibility(View.VISIBLE);
                cityPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.city_group:
                city = ((TextView) findViewById(checkedId)).getText().toString();
                // The city text is appended to the province, so province 苏 and city A give 苏A,
                // which becomes the button label and later the start of the plate.
                city = province + city;
                provinceView.setText(city);
                provincePanel.setVisibility(View.GONE);
                break;
        }
    }

    private void searchCar() {
        if (isPlateMode) {
            plateNo = plateInput.getText().toString().trim();
            // In plate mode the colour code is sent as "" while the selected type is kept for
            // the other mode.
        } else {
            // The second tab joins the province button's label with the trimmed suffix, so 苏A and
            // 12345 give 苏A12345.
            plateNo = provinceView.getText().toString() + plateSuffixInput.getText().toString().trim();
        }
        // Fewer than three characters stops the search: the hint panel is shown again if it was
        // closed and a toast asks for the plate. A bare label such as 苏A is rejected.
        if (plateNo.length() < 3) {
            if (hintLayout.getVisibility() == View.GONE) {
                hintLayout.setVisibility(View.VISIBLE);
            }
            ToastUtils.show("请输入车牌号");
            return;
        }
        queryPosition();
    }

    /**
     * 查询车辆位置
     */
    private void queryPosition() {
        // Sends vno and vco through the shared API service; the ProgressObserver, built with this
        // activity, reports the outcome through onFailure or onSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("vno", plateNo);
        params.put("vco", isPlateMode ? "" : colorCode);
        ApiManager.getService().getCarPosition(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<CarPositionBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only shows a toast; the panels, the marker and the stored
                        // fields keep their previous values.
                        ToastUtils.show("查询失败");
                    }

                    @Override
                    public void onSuccess(CarPositionBean carPositionBean) {
                        // Only code 200 updates the page; any other code shows the server's
                        // message instead.
                        if (carPositionBean.getCode() == 200) {
                            CarPositionBean.DataBean dataBean = carPositionBean.getData();
                            //详情列表 可见
                            routeLayout.setVisibility(View.GONE);
                            detailLayout.setVisibility(View.VISIBLE);
                            //基础信息
                            double latitude = dataBean.getLat();
                            double longitude = dataBean.getLon();
                            String number = dataBean.getVno();
                            // This local shadows the status field and is copied into it below,
                            // once the views are filled.
                            String status;
                            if (dataBean.isDriving()) {
                                statusView.setBackgroundResource(R.drawable.icon_driving);
                                status = "行驶";
                            } else {
                                statusView.setBackgroundResource(R.drawable.icon_stop_running);
                                status = "停驶";
                            }

                            String time = dataBean.getUtc();
                            // Speed is shown with a km/h suffix, so 60 becomes 60km/h.
                            String speed = String.format("%skm/h",dataBean.getSpd());
                            plateView.setText(number);
                            statusView.setText(status);
                            timeView.setText(time);
                            addressView.setText(dataBean.getAdr());
                            speedView.setText(speed);
                            // Mileage arrives as a string that is parsed and divided by 10, so
                            // 1234 shows as 123.4km; a value that does not parse as a number
                            // throws NumberFormatException here.
                            mileageView.setText(String.format("%skm", Double.parseDouble(dataBean.getMil()) / 10));
                            //图标详情 (set before the marker, whose info window reads them when it shows)
                            CarPositionActivity.this.status = status;
                            CarPositionActivity.this.speed = speed;
                            CarPositionActivity.this.time = time;
                            //更新地图 图标
                            updateMarker(latitude, longitude, dataBean.getDrc());
                        } else {
                            ToastUtils.show(carPositionBean.getMsg());
                        }
                    }
                });
    }

    private void updateMarker(double latitude, double longitude, float drive) {
        // Clearing the map first removes the previous marker, so each search leaves one vehicle
        // marker on the map.
        map.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        // The heading from the reply is negated before it becomes the marker's rotation: a heading
        // of 90 gives a rotateAngle of -90.
        markerOptions.position(latLng).zIndex(10).icon(markerIcon).rotateAngle(-drive).draggable(false);
        // The window opens at once rather than waiting for a tap on the marker.
        map.addMarker(markerOptions).showInfoWindow();
        // The camera centres on the vehicle at the current zoomLevel, so a zoom chosen with the
        // buttons carries over to later searches.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
    }

    /**
     * 改变缩放级别
     *
     * @param zoom 缩放级别[4,21]
     */
    private void setZoom(float zoom) {
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // The window view is inflated and its text views are looked up only once; later calls just
        // refresh the text.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.view_map_info, null);
            infoPlateView = infoWindow.findViewById(R.id.tv_plate);
            infoStatusView = infoWindow.findViewById(R.id.tv_status);
            infoSpeedView = infoWindow.findViewById(R.id.tv_speed);
            infoTimeView = infoWindow.findViewById(R.id.tv_time);
        }
        // Values come from fields rather than from the marker, so the window always reflects the
        // latest successful reply.
        infoPlateView.setText(plateNo);
        infoStatusView.setText("状态：" + status);
        infoSpeedView.setText("速度：" + speed);
        infoTimeView.setText("时间：" + time);

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow returns a view on every call, so the map takes that view for the whole
        // window and these contents are not used.
        return null;
    }

    /**
     * 多次调用,onResume()-onPause()
     */
    @Override
    public void onResume() {
        super.onResume();
        //Mapview管理地图控件生命周期
        mapView.onResume();
    }


    /**
     * 多次调用,onResume()-onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        //Mapview管理地图控件生命周期
        mapView.onPause();
    }


    /**
     * 回收onCreate还没回收的资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //Mapview管理地图控件生命周期
        mapView.onDestroy();
        // The shared marker icon is released after the map view has been destroyed.
        markerIcon.recycle();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved map state is what initMap hands to mapView.onCreate when the page is
        // recreated.
        mapView.onSaveInstanceState(outState);
    }

}
