/*
 * Shows one transport order on an AMap map, with its route, its recorded transport points and a
 * satellite track. The order arrives as a serializable intent extra, fills the header and bottom
 * panels, and redrawMap then rebuilds the whole map. redrawMap clears all overlays, geocodes the
 * start and end addresses in two separate GeocodeSearch objects that share the startPoint/endPoint
 * fields, and requests a driving route once both are known; onDriveRouteSearched draws that route.
 * It also draws a polyline through the order's transport points, then fetches a track for the time
 * window those points span and, in state 2, the car's live position. The three toggles and the
 * refresh button all end in redrawMap, which needs initMap to have created aMap and the geocoders
 * first.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mineria.driver.R;
import com.mineria.driver.bean.CarPositionBean;
import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.bean.PathBean;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import map.CoordinateConverter;
import map.DriveRouteOverlay;
import map.MapStyleLoader;
import map.PathSimplifier;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.BitmapUtil;
import app.util.ClipboardUtils;
import app.util.DateFormats;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only driving results are handled among the route callbacks; ride, walk and bus callbacks are
 * left empty.
 */
public class TransPathActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    public MapView mapView;//地图View
    public TextView timeText;//时间
    public TextView mileageText;//里程
    public TextView speedText;//速度
    public TextView addressText;//地址
    public AMap aMap;//高德地图对象
    /**
     * The three marker option objects are built once in initMap and reused, so each redraw
     * overwrites their icon and position before adding a fresh marker.
     */
    public MarkerOptions startMarkerOptions;
    public MarkerOptions endMarkerOptions;
    public MarkerOptions carMarkerOptions;
    /**
     * Set by the geocode callbacks in redrawMap and never reset, so a later redraw starts with the
     * points found by the previous one.
     */
    public LatLonPoint startPoint;//起点经纬度
    public LatLonPoint endPoint;//终点经纬度
    /**
     * Two geocoders are kept so the start and end lookups each keep their own listener and can run
     * at the same time.
     */
    public GeocodeSearch startGeocoder;
    public GeocodeSearch endGeocoder;
    public RouteSearch routeSearch;
    public DriveRouteOverlay routeOverlay;//驾车路线覆盖物

    //运输动态路线
    public PolylineOptions routePolyline;

    public OrderDetailBean.DataBean orderBean;//订单详情
    public RelativeLayout headerLayout;//头部布局
    public TextView orderNoText;//运单号
    public TextView detailToggleText;//展开/收起布局开关
    public LinearLayout detailPanelOne;//详情布局(1)
    public LinearLayout detailPanelTwo;//详情布局(2)
    public LinearLayout detailPanelThree;//详情布局(3)
    public TextView plateText;//车牌号
    public TextView stateText;//车辆状态
    public TextView trafficToggle;//显示路况开关

    public TextView endIconToggle;//北斗轨迹纹理开关

    public TextView startIconToggle;//运输动态路线纹理开关

    public TextView expandText;//底部展开/收起布局开关
    public TextView startAddressText;//头部状态布局 - 仓储地点
    public TextView endAddressText;//头部状态布局 - 收货地点
    public TextView statusText;//状态
    public TextView sendTimeText;//派发时间

    public LinearLayout bottomPanel;//底部弹出布局
    public LinearLayout carPanel;//车辆布局
    public LinearLayout arrivedPanel;//已抵达布局
    public LinearLayout transitPanel;//在途布局
    public LinearLayout statsPanel;//统计数据

    public TextView startLocationText;//地址布局 - 仓储地点
    public TextView endLocationText;//地址布局 - 收货地点
    public TextView distanceText;//总公里数
    public TextView durationText;//总时效
    public LatLngBounds bounds;//地图边界

    /**
     * routeTextures and routeTextureIndexes run in parallel, one entry per segment: n points give
     * n-1 entries, and index i says segment i uses texture i.
     */
    public List<LatLng> routePoints = new ArrayList<>();//路线点

    public List<BitmapDescriptor> routeTextures = new ArrayList<>();//路线纹理

    public List<Integer> routeTextureIndexes = new ArrayList<>();//路线纹理包含的下标数据

    public List<LatLng> trackPoints = new ArrayList<>();//轨迹点

    public List<BitmapDescriptor> trackTextures = new ArrayList<>();//轨迹纹理

    public List<Integer> trackTextureIndexes = new ArrayList<>();//轨迹纹理包含的下标数据

    public BitmapDescriptor startIcon;//车辆图标

    public BitmapDescriptor endBitmap;//路况关闭时的路线纹理

    public BitmapDescriptor startBitmap;//路况开启时的路线纹理

    public PolylineOptions trackPolyline;//轨迹覆盖物

    /**
     * Taken from the oldest and newest transport entries in redrawMap and sent as the query window
     * in requestTrackPath.
     */
    public String startTime;//起始时间

    public String endTime;//结束时间

    /**
     * The three modes only switch between 3 (on, coloured) and 1 (off, gray); startColorMode is
     * also used directly as the route polyline's zIndex.
     */
    public int startColorMode = 3;//运输动态路线纹理模式

    public int endColorMode = 3;//北斗轨迹纹理模式

    public int trafficColorMode = 3;//路况模式

    /**
     * 轨迹回放
     */
    public final void requestTrackPath(){
        // If the order has no transport entries, redrawMap never sets startTime or endTime, so
        // they keep their earlier values, or null on the first draw.
        Map<String, String> params = new HashMap<>();
        params.put("vno", orderBean.getDriverplateno());
        params.put("vco", "");
        params.put("qryBtm", startTime);
        params.put("qryEtm", endTime);
        ApiManager.getService().getCarTrack(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<PathBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PathBean pathBean) {
                        // Nothing is drawn unless the code is 200 and there are at least two
                        // points, since one point makes no segment; a non-200 reply is ignored
                        // without a message.
                        if (pathBean.getCode() == 200 && pathBean.getData().size() >= 2) {
                            List<PathBean.DataBean> dataBeans = pathBean.getData();
                            trackPoints.clear();
                            for (int i = 0; i < pathBean.getData().size(); i++) {
                                trackPoints.add(new LatLng(dataBeans.get(i).getLat(), dataBeans.get(i).getLon()));
                            }
                            // The list is replaced by whatever PathSimplifier returns for argument
                            // 3, and the texture lists below are sized from that result, not from
                            // the raw server points.
                            trackPoints = PathSimplifier.simplify(trackPoints, 3);
                            trackTextures.clear();
                            trackTextureIndexes.clear();
                            // Adds one texture per segment and skips the last point; for 5 points
                            // this gives textures and indexes for 0 to 3. The texture is red while
                            // endColorMode is 3 and gray otherwise.
                            for (int i = 0; i < trackPoints.size(); i++) {
                                if (i != trackPoints.size() - 1) {
                                    if (endColorMode == 3) {
                                        trackTextures.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_red));
                                    }else{
                                        trackTextures.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_gray));
                                    }
                                    trackTextureIndexes.add(i);
                                }
                            }
                            // zIndex 2 sits between the route polyline's two possible zIndex
                            // values: the route (3) is drawn above this track when its toggle is
                            // on, and below it (1) when it is off.
                            trackPolyline = new PolylineOptions()
                                    .width(30)
                                    .zIndex(2)
                                    .setCustomTextureList(trackTextures)
                                    .setCustomTextureIndex(trackTextureIndexes)
                                    .addAll(trackPoints);
                            aMap.addPolyline(trackPolyline);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error only shows a toast; the track lists keep their
                        // previous contents.
                        ToastUtils.show("暂无北斗数据");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取车辆实时位置
     */
    public final void requestCarPosition() {
        // Unlike the track request, this one is bound to the activity lifecycle and runs through a
        // ProgressObserver created with this activity.
        Map<String, String> map = new HashMap<>();
        map.put("vno", orderBean.getDriverplateno());
        map.put("vco", "");
        ApiManager.getService().getCarPosition(map)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<CarPositionBean>(this) {
                    @Override
                    public void onSuccess(CarPositionBean bean) {
                        if (bean.getCode() == 200) {
                            CarPositionBean.DataBean data = bean.getData();
                            double bdLat = data.getLat();
                            double bdLon = data.getLon();
                            String vno = data.getVno();
                            String state;
                            // The tag background changes with the driving flag: green for driving,
                            // red for stopped.
                            if (data.isDriving()) {
                                state = "行驶";
                                stateText.setBackgroundResource(R.drawable.tag_car_green);
                            } else {
                                state = "停驶";
                                stateText.setBackgroundResource(R.drawable.tag_car_red);
                            }
                            String utc = data.getUtc();
                            String spd = String.format("%skm/h", data.getSpd());
                            plateText.setText(vno);
                            stateText.setText(state);
                            timeText.setText(utc);
                            addressText.setText(data.getAdr());
                            speedText.setText(spd);
                            // The mileage string is parsed and divided by 10, then shown with two
                            // decimals; for example "1234" becomes "123.40km".
                            mileageText.setText(String.format("%.2fkm", Double.parseDouble(data.getMil()) / 10));
                            // The text views are filled for any order state, but the car marker is
                            // placed only for state 2.
                            if (orderBean.getDriverNoState() == 2) {
                                drawCarMarker(bdLat,bdLon,data.getDrc());
                            }
                        } else {
                            // A non-200 reply shows the server's message and leaves the panel
                            // texts as they were.
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }



    /**
     * Backs the refresh button: replaces orderBean with the server copy, reapplies the state,
     * refills the header and redraws the map.
     */
    public final void requestOrderDetail() {
        ApiManager.getService().getPrintOrderDetail(orderBean.getId(), orderBean.getDriverNo())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        if (bean.getCode() == 200) {
                            // From here on every other method reads the refreshed bean, including
                            // the state check in redrawMap.
                            orderBean = bean.getData();
                            applyOrderState(orderBean.getDriverNoState());
                            orderNoText.setText("运单号：" + orderBean.getDriverNo());
                            startAddressText.setText(orderBean.getStartaddress());
                            endAddressText.setText(orderBean.getEndaddress());
                            String orderSendTime = orderBean.getOrderSendTime();
                            // Cuts the send time at its last colon, so "08:15:30" is shown as
                            // "08:15"; a value with no colon makes substring(0, -1) throw.
                            sendTimeText.setText("派发时间：" + orderSendTime.substring(0, orderSendTime.lastIndexOf(":")));
                            redrawMap();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    // Errors are dropped silently, so a failed refresh leaves the screen showing
                    // the old order.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The extra key "dataBean" must match the one read in initViews, and the bean must be
     * Serializable because it is read with getSerializableExtra.
     */
    public static void launch(Context context, OrderDetailBean.DataBean bean) {
        Intent intent = new Intent(context, TransPathActivity.class);
        intent.putExtra("dataBean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transportation_path;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // orderBean must be read before initMap, because initMap calls redrawMap, which reads the
        // order's addresses, state and transport list.
        orderBean = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        //初始化地图
        initMap(savedInstanceState);
        //调整头部距离
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the status bar height plus 10dp, which pushes the header below the
        // status bar.
        layoutParams.setMargins(DensityUtils.dp2px(11), StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(10), DensityUtils.dp2px(15), 0);
        headerLayout = findViewById(R.id.pathHeaderLayout);
        headerLayout.setLayoutParams(layoutParams);
        findViewById(R.id.pathBackImage).setOnClickListener(this);
        detailToggleText = findViewById(R.id.pathDetailToggleText);
        detailToggleText.setOnClickListener(this);
        detailPanelOne = findViewById(R.id.detailPanelOne);
        detailPanelTwo = findViewById(R.id.detailPanelTwo);
        detailPanelThree = findViewById(R.id.detailPanelThree);
        orderNoText = findViewById(R.id.pathOrderNoText);
        orderNoText.setOnClickListener(this);
        orderNoText.setText("运单号：" + orderBean.getDriverNo());
        startAddressText = findViewById(R.id.pathStartAddressText);
        startAddressText.setText(orderBean.getStartaddress());
        endAddressText = findViewById(R.id.pathEndAddressText);
        endAddressText.setText(orderBean.getEndaddress());
        statusText = findViewById(R.id.pathStatusText);
        sendTimeText = findViewById(R.id.pathSendTimeText);
        String orderSendTime = orderBean.getOrderSendTime();
        sendTimeText.setText("派发时间：" + orderSendTime.substring(0, orderSendTime.lastIndexOf(":")));
        findViewById(R.id.pathHeaderLocationImage).setOnClickListener(this);
        findViewById(R.id.pathRefreshImage).setOnClickListener(this);
        expandText = findViewById(R.id.pathExpandText);
        expandText.setOnClickListener(this);
        plateText = findViewById(R.id.pathPlateText);
        plateText.setText(orderBean.getDriverplateno());
        stateText = findViewById(R.id.pathCarStateText);
        startLocationText = findViewById(R.id.pathStartLocationText);
        endLocationText = findViewById(R.id.pathEndLocationText);
        distanceText = findViewById(R.id.pathDistanceText);
        durationText = findViewById(R.id.pathDurationText);
        // The transport list is read as newest first: the last entry is treated as the start and
        // entry 0 as the latest point. An empty list leaves the location, distance and duration
        // texts unset.
        List<OrderDetailBean.DataBean.TransportDynamicListBean> transportDynamicList = orderBean.getTransportDynamicList();
        if (transportDynamicList.size() != 0) {
            try {
                startLocationText.setText(transportDynamicList.get(transportDynamicList.size() - 1).getTransportLocation());
                endLocationText.setText(transportDynamicList.get(0).getTransportLocation());
                String startMileage = transportDynamicList.get(transportDynamicList.size() - 1).getMileage();
                String endMileage = transportDynamicList.get(0).getMileage();
                // The distance is shown only when both mileages are non-negative; for example
                // "20.5" and "120.5" give "100.0km". A mileage that is not a number throws a
                // NumberFormatException, which this catch does not handle.
                if (Double.parseDouble(endMileage) >= 0 && Double.parseDouble(startMileage) >= 0) {
                    distanceText.setText(String.format("%skm", Double.parseDouble(endMileage) - Double.parseDouble(startMileage)));
                }
                String startTransportTime = transportDynamicList.get(transportDynamicList.size() - 1).getTransportTime();
                String endTransportTime = transportDynamicList.get(0).getTransportTime();
                long startTime = DateFormats.minuteFormat.parse(startTransportTime).getTime();
                long endTime = DateFormats.minuteFormat.parse(endTransportTime).getTime();
                // Milliseconds are divided by 3 600 000 to give hours with one decimal, so a
                // 90-minute span is shown as "1.5h". A ParseException is only logged, and any
                // distance already set stays.
                durationText.setText(String.format("%.1fh", (endTime - startTime) / 3600000d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        speedText = findViewById(R.id.pathSpeedText);
        mileageText = findViewById(R.id.pathMileageText);
        timeText = findViewById(R.id.pathTimeText);
        addressText = findViewById(R.id.pathAddressText);
        bottomPanel = findViewById(R.id.pathBottomPanel);
        carPanel = findViewById(R.id.pathCarPanel);
        arrivedPanel = findViewById(R.id.pathArrivedPanel);
        transitPanel = findViewById(R.id.pathTransitPanel);
        statsPanel = findViewById(R.id.pathStatsPanel);
        // Must run after every panel and text view above has been found, because applyOrderState
        // changes their visibility; for state 2 it also starts a car position request.
        applyOrderState(orderBean.getDriverNoState());

        startIconToggle = findViewById(R.id.startIconToggleText);
        startIconToggle.setOnClickListener(this);

        endIconToggle = findViewById(R.id.endIconToggleText);
        endIconToggle.setOnClickListener(this);

        trafficToggle = findViewById(R.id.trafficToggleText);
        trafficToggle.setOnClickListener(this);
    }

    /**
     * 应用订单变更状态
     *
     * @param orderState 订单状态
     */
    public final void applyOrderState(int orderState) {
        // Handles states 1 to 4; any other value leaves every view as it was.
        switch (orderState) {
            // The waiting state (1) and the cancelled state (4) hide the bottom panel, its expand
            // toggle and the car state tag.
            case 1:   //待运输
                statusText.setText("待运输");
                statusText.setTextColor(getResources().getColor(R.color.colorAccent_gray));
                expandText.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                break;
            case 2:  //在途中
                // A position request starts as soon as the state is in transit, so refreshes and
                // the first load both update the car panel.
                requestCarPosition();
                statusText.setText("在途中");
                statusText.setTextColor(getResources().getColor(R.color.colorAccent));
                expandText.setVisibility(View.VISIBLE);
                expandText.setText("收起");
                expandText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.mipmap.v_icon_blackarrow_down), null);
                bottomPanel.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                carPanel.setVisibility(View.GONE);
                arrivedPanel.setVisibility(View.GONE);
                transitPanel.setVisibility(View.VISIBLE);
                statsPanel.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.VISIBLE);
                break;
            // The completed state swaps the transit and statistics panels for the car and arrived
            // panels, and hides the live address.
            case 3: //已完成
                statusText.setText("已完成");
                statusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                expandText.setVisibility(View.VISIBLE);
                expandText.setText("收起");
                expandText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.mipmap.v_icon_blackarrow_down), null);
                bottomPanel.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.GONE);
                carPanel.setVisibility(View.VISIBLE);
                arrivedPanel.setVisibility(View.VISIBLE);
                transitPanel.setVisibility(View.GONE);
                statsPanel.setVisibility(View.GONE);
                addressText.setVisibility(View.GONE);
                break;
            case 4: //已取消
                statusText.setText("已取消");
                statusText.setTextColor(getResources().getColor(R.color.colorAccent_red));
                expandText.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pathBackImage:
                finish();
                break;
            case R.id.pathDetailToggleText:
                // Collapsing hides panel one and gives panels two and three different backgrounds;
                // expanding restores both, so the two branches must stay symmetrical.
                if (detailPanelOne.getVisibility() == View.VISIBLE) {
                    detailPanelOne.setVisibility(View.GONE);
                    detailToggleText.setText("展开");
                    detailToggleText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.v_icon_whitearrow_down), null);
                    detailPanelTwo.setBackgroundResource(R.mipmap.v_panel_alpha_gray_1);
                    detailPanelThree.setBackgroundResource(R.mipmap.v_panel_alpha_gray_2);
                } else {
                    detailPanelOne.setVisibility(View.VISIBLE);
                    detailToggleText.setText("收起");
                    detailToggleText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.v_icon_whitearrow_up), null);
                    detailPanelTwo.setBackgroundResource(R.mipmap.v_panel_alpha_gray);
                    detailPanelThree.setBackgroundResource(R.mipmap.v_panel_alpha_gray_3);
                }
                break;
            case R.id.pathOrderNoText:
                ClipboardUtils.copyText(orderBean.getDriverNo(), this);
                break;
            case R.id.pathHeaderLocationImage:  //头部 - 地图定位
                // bounds stays null until drawRouteBetween has run once, so before that this
                // button does nothing. The value 300 is the padding in pixels around the two
                // endpoints.
                if (bounds != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
                }
                break;
            case R.id.pathRefreshImage: //头部 - 刷新
                requestOrderDetail();
                break;
            case R.id.pathExpandText:   //展开/收起
                // Only the bottom panel is toggled; which inner panels are visible stays as
                // applyOrderState set them.
                if (bottomPanel.getVisibility() == View.VISIBLE) {
                    bottomPanel.setVisibility(View.GONE);
                    expandText.setText("展开");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.v_icon_blackarrow_down), null);
                } else {
                    bottomPanel.setVisibility(View.VISIBLE);
                    expandText.setText("收起");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.v_icon_blackarrow_up), null);
                }
                break;
            case R.id.startIconToggleText:  //切换运输动态路线纹理
                // Any value other than 3 is set back to 3. A full redraw is needed because the
                // textures are fixed when the polyline options are built.
                if (startColorMode == 3) {
                    startColorMode = 1;
                    startIconToggle.setTextColor(getResources().getColor(R.color.colorAccent_gray));
                    startIconToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_start_gray), null, null);
                } else {
                    startColorMode = 3;
                    startIconToggle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    startIconToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_start_selected), null, null);
                }
                redrawMap();
                break;
            case R.id.endIconToggleText:  //切换北斗轨迹纹理
                // Switches the track between red and gray; the track request runs again inside
                // redrawMap.
                if (endColorMode == 3) {
                    endColorMode = 1;
                    endIconToggle.setTextColor(getResources().getColor(R.color.colorAccent_gray));
                    endIconToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_end_gray), null, null);
                } else {
                    endColorMode = 3;
                    endIconToggle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    endIconToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_end_selected), null, null);
                }
                redrawMap();
                break;
            case R.id.trafficToggleText:    //切换路况图标
                // The traffic mode takes effect only when the next driving route result arrives,
                // where it selects the overlay texture.
                if (trafficColorMode == 3) {
                    trafficColorMode = 1;
                    trafficToggle.setTextColor(getResources().getColor(R.color.colorAccent_gray));
                    trafficToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_traffic_close), null, null);
                } else {
                    trafficColorMode = 3;
                    trafficToggle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    trafficToggle.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_traffic_open), null, null);
                }
                redrawMap();
                break;
        }
    }

    /**
     * 初始化地图
     */
    public final void initMap(Bundle savedInstanceState) {
        // mapView.onCreate must receive the saved state before getMap is called.
        mapView = findViewById(R.id.pathMapView);
        //创建地图
        mapView.onCreate(savedInstanceState);
        // Guards against building the map objects twice, which would reset the markers,
        // descriptors and geocoders.
        if (aMap == null) {
            //设置地图
            aMap = mapView.getMap();

            //应用地图样式
            MapStyleLoader.applyMapStyle(this, aMap);

            //设置地图控制按钮不可见
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);

            startMarkerOptions = new MarkerOptions();
            endMarkerOptions = new MarkerOptions();
            carMarkerOptions = new MarkerOptions();
            //车辆图标
            startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_transport_current_position);
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_route);
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_red);
            //路况开启时的路线纹理
            startBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture);
            //路况关闭时的路线纹理
            endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_gray);
            // The GeocodeSearch and RouteSearch constructors can throw AMapException. If one does,
            // the first redrawMap is skipped and the objects not yet built stay null.
            try {
                startGeocoder = new GeocodeSearch(this);
                endGeocoder = new GeocodeSearch(this);
                //构造 RouteSearch 对象
                routeSearch = new RouteSearch(this);
                // 设置路线监听
                routeSearch.setRouteSearchListener(this);
                // The first draw happens here, so aMap, the geocoders and orderBean must already
                // be set at this point.
                redrawMap();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制路线
     */
    public void drawRouteBetween(LatLonPoint startPoint, LatLonPoint endPoint) {
        // The query passes the mode value 2 as is, no waypoints or avoid areas, and an empty avoid
        // road.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        //路径规划类型
        int drivingMode = 2;
        // 第一个参数表示路线起终点，第二个参数表示计算路线的模式
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, null, null, "");
        // 异步启动路线规划请求
        routeSearch.calculateDriveRouteAsyn(query);
        // The bounds cover only the two geocoded endpoints, not the track or the transport points.
        // The camera moves at once, before any route result arrives.
        bounds = new LatLngBounds.Builder()
                .include(CoordinateConverter.toLatLng(startPoint))
                .include(CoordinateConverter.toLatLng(endPoint))
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 路径规划结果
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only result code 1000 is handled; any other code, or an empty path list, leaves the map
        // without a route line.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                // Only the first returned path is drawn.
                DrivePath drivePath = result.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                // The texture follows trafficColorMode: 3 selects startBitmap, otherwise
                // endBitmap, and the mode itself is passed to the overlay as well.
                routeOverlay = new DriveRouteOverlay(this, aMap, drivePath, result.getStartPos(), result.getTargetPos(),
                        null, trafficColorMode == 3 ? startBitmap : endBitmap, trafficColorMode);
                routeOverlay.setNodeIconVisibility(false);//不显示默认起点终点图标
                routeOverlay.setThroughPointIconVisibility(false);
                // Called on the newly built overlay; routes drawn earlier are removed only by
                // aMap.clear() in redrawMap.
                routeOverlay.removeFromMap();
                routeOverlay.addToMap();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    //地图相关生命周期
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle as the activity.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // startIcon is the descriptor used by every car marker.
        startIcon.recycle();
    }

    /**
     * 标记车辆位置
     */
    public final void drawCarMarker(final double lat, final double lon, final float drc) {
        // Each call adds a new marker; older car markers disappear only when redrawMap clears the
        // map.
        LatLng carCoordinate = new LatLng(lat, lon);
        // The direction is negated before it is used as the rotate angle, so a drc of 90 becomes
        // -90.
        carMarkerOptions.position(carCoordinate).zIndex(10).icon(startIcon).rotateAngle(-drc).draggable(false);
        aMap.addMarker(carMarkerOptions);
    }

    /**
     * 重新绘制地图
     */
    public final void redrawMap() {
        //清除地图原有覆盖物
        aMap.clear();
        // The car marker is requested again after the clear, since aMap.clear() also removed the
        // earlier one.
        if (orderBean.getDriverNoState() == 2) {
            requestCarPosition();
        }

        //起点
        String startLocation = orderBean.getStartaddress();
        // The marker icon is built from the address text before geocoding starts, and the final
        // local lets the callback use it.
        final BitmapDescriptor start = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(this, 0, startLocation));
        //绘制起点
        startGeocoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                        || geocodeResult.getGeocodeAddressList().isEmpty()) {
                    return;
                }
                List<GeocodeAddress> startAddressList = geocodeResult.getGeocodeAddressList();
                GeocodeAddress startAddress = startAddressList.get(0);
                //起始点
                startPoint = startAddress.getLatLonPoint();
                startMarkerOptions.icon(start)
                        .position(CoordinateConverter.toLatLng(startPoint))
                        .zIndex(10)
                        .anchor(0.5f, 0.95f)
                        .draggable(false);
                aMap.addMarker(startMarkerOptions);
                // The route is requested only when both points are known. Because the points
                // persist across redraws, on later redraws the first callback to arrive may
                // already find the other point from the previous draw.
                if (startPoint != null && endPoint != null) {
                    //绘制路线
                    drawRouteBetween(startPoint, endPoint);
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            }
        });
        // The address is geocoded with no city given.
        GeocodeQuery startQuery = new GeocodeQuery(startLocation, null);
        startGeocoder.getFromLocationNameAsyn(startQuery);
        //终点
        String endLocation = orderBean.getEndaddress();
        final BitmapDescriptor end = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(this, 1, endLocation));
        //绘制终点
        endGeocoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                        || geocodeResult.getGeocodeAddressList().isEmpty()) {
                    return;
                }
                List<GeocodeAddress> endAddressList = geocodeResult.getGeocodeAddressList();
                GeocodeAddress endAddress = endAddressList.get(0);
                // Mirrors the start callback: it updates endPoint, adds the end marker and asks
                // for a route once both points exist.
                endPoint = endAddress.getLatLonPoint();
                endMarkerOptions.icon(end).position(CoordinateConverter.toLatLng(endPoint))
                        .zIndex(10)
                        .anchor(0.5f, 0.95f)
                        .draggable(false);
                aMap.addMarker(endMarkerOptions);
                if (startPoint != null && endPoint != null) {
                    //绘制路线
                    drawRouteBetween(startPoint, endPoint);
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }
        });
        GeocodeQuery endQuery = new GeocodeQuery(endLocation, null);
        endGeocoder.getFromLocationNameAsyn(endQuery);
        //运输动态路线，按时间先后排列
        routePoints.clear();
        routeTextures.clear();
        routeTextureIndexes.clear();
        // Walks the list backwards so routePoints runs oldest to newest: [C, B, A] becomes A, B,
        // C. startTime comes from the last entry and endTime from entry 0.
        for (int i = orderBean.getTransportDynamicList().size() - 1; i >= 0; i--) {
            OrderDetailBean.DataBean.TransportDynamicListBean transportDynamicListBean = orderBean.getTransportDynamicList().get(i);
            routePoints.add(new LatLng(transportDynamicListBean.getLatitude(), transportDynamicListBean.getLongitude()));
            if (i == orderBean.getTransportDynamicList().size() - 1) {
                startTime = transportDynamicListBean.getTransportTime();
            }
            if (i == 0) {
                endTime = transportDynamicListBean.getTransportTime();
            }
        }
        // Adds one texture per segment as in the track; the route texture is used while
        // startColorMode is 3, gray otherwise.
        for (int i = 0; i < routePoints.size(); i++) {
            if (i != routePoints.size() - 1) {
                if (startColorMode == 3) {
                    routeTextures.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_route));
                }else{
                    routeTextures.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_custtexture_gray));
                }
                routeTextureIndexes.add(i);
            }
        }
        // zIndex follows startColorMode, 3 or 1, which places this line above or below the track
        // at zIndex 2.
        routePolyline = new PolylineOptions()
                .zIndex(startColorMode)
                .width(30)
                .setCustomTextureList(routeTextures)
                .setCustomTextureIndex(routeTextureIndexes)
                .addAll(routePoints);
        // Drawn even when the list is empty or has one point, in which case no segment appears.
        aMap.addPolyline(routePolyline);
        //绘制北斗轨迹
        requestTrackPath();
    }
}
