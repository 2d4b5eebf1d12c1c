/*
 * Displays one order's route on an AMap map. The order's start and end addresses are geocoded,
 * each result is marked on the map, and once both points are known a driving route is requested
 * and drawn. The order bean arrives as an intent extra and must be read before initMap, which uses
 * its addresses. The two geocode callbacks share startPoint and endPoint, and whichever finishes
 * second calls searchRoute, which also sets routeBounds for the whole-route button. A bottom popup
 * passes the geocoded destination to one of three external navigation apps, and the map view
 * receives this activity's lifecycle calls.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mineria.driver.R;
import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.popwindow.ChoosePop;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import map.CoordinateConverter;
import map.DriveRouteOverlay;
import map.MapNavigator;
import map.MapStyleLoader;
import app.util.BitmapUtil;
import app.util.ClipboardUtils;
import app.util.DensityUtils;
import app.util.StatusBarUtils;

import java.util.List;

public class CheckLineActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    public RelativeLayout topLayout;
    public TextView orderNoText;
    public TextView expandText;

    public LinearLayout detailLayout;
    public LinearLayout sideLayoutLeft;
    public LinearLayout sideLayoutRight;

    public TextView startAddressText;
    public TextView endAddressText;
    public TextView destinationText;
    /**
     * Read from the intent in initViews. Every address label and the order-number label below read
     * from it.
     */
    public OrderDetailBean.DataBean orderBean;

    // 地图相关
    public MapView mapView;
    public AMap aMap;

    /**
     * Null until searchRoute runs, so the whole-route button does nothing before both addresses
     * have been geocoded.
     */
    public LatLngBounds routeBounds; // 路线的边界
    public MarkerOptions startMarkerOptions; // 起点图标

    public MarkerOptions endMarkerOptions; // 目的地图标
    /**
     * Set by the start geocode callback. A route is searched only once both this point and
     * endPoint are non-null.
     */
    public LatLonPoint startPoint; // 起点
    /**
     * Set by the end geocode callback. The navigation popup checks it before launching any app, so
     * navigation stays inert until the destination has been geocoded.
     */
    public LatLonPoint endPoint; // 终点
    public GeocodeSearch startGeocodeSearch; // 起点的地址解析
    public GeocodeSearch endGeocodeSearch; // 终点的地址解析
    public RouteSearch routeSearch; // 路线规划

    public ChoosePop mapChoosePop;
    /**
     * Order matters: onChoose compares the chosen name against index 0 and index 1, and any other
     * name falls through to the third navigator.
     */
    public String[] mapNames = {"百度地图", "高德地图", "腾讯地图"};

    /**
     * A null bean is dropped here because initViews dereferences the bean without a check.
     */
    public static void start(Context context, OrderDetailBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        Intent starter = new Intent(context, CheckLineActivity.class);
        starter.putExtra("dataBean", dataBean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_line;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must come before initMap, which reads the start and end addresses from this bean.
        orderBean = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        initMap(savedInstanceState);
        topLayout = findViewById(R.id.topLayout);
        findViewById(R.id.goBackImage).setOnClickListener(this);
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 11dp. The top margin is the status-bar height plus 10dp, so the bar
        // sits below the system status bar; for example, with a 72px status bar the top margin is
        // 72px plus whatever 10dp converts to.
        topLayoutParams.setMargins(DensityUtils.dp2px(11), StatusBarUtils.getStatusBarHeight(CheckLineActivity.this) + DensityUtils.dp2px(10), 0, 0);
        topLayout.setLayoutParams(topLayoutParams);
        expandText = findViewById(R.id.expandText);
        expandText.setOnClickListener(this);
        detailLayout = findViewById(R.id.detailLayout);
        sideLayoutLeft = findViewById(R.id.sideLayoutLeft);
        sideLayoutRight = findViewById(R.id.sideLayoutRight);

        orderNoText = findViewById(R.id.orderNoText);
        orderNoText.setOnClickListener(this);
        orderNoText.setText("运单号：" + orderBean.getDriverNo());
        startAddressText = findViewById(R.id.startAddressText);
        startAddressText.setText(orderBean.getStartaddress());
        endAddressText = findViewById(R.id.endAddressText);
        endAddressText.setText(orderBean.getEndaddress());

        destinationText = findViewById(R.id.destinationText);
        destinationText.setText("前往：" + orderBean.getEndaddress());

        findViewById(R.id.allRouteImage).setOnClickListener(this);
        findViewById(R.id.mapNavigationImage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.goBackImage:
                finish();
                break;
            case R.id.orderNoText:
                // Copies the raw order number, without the label prefix shown in the text view.
                ClipboardUtils.copyText(orderBean.getDriverNo(), CheckLineActivity.this);
                break;
            case R.id.expandText:
                // Toggles the detail block. The arrow icon, the label, and the quarter-versus-full
                // side backgrounds switch with it, so the collapsed and expanded looks stay in
                // step.
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    detailLayout.setVisibility(View.GONE);
                    expandText.setText("展开");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.comdown), null);
                    sideLayoutLeft.setBackgroundResource(R.mipmap.gray_left_quarter);
                    sideLayoutRight.setBackgroundResource(R.mipmap.orange_right_quarter);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    expandText.setText("收起");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.comup), null);
                    sideLayoutLeft.setBackgroundResource(R.mipmap.gray_left);
                    sideLayoutRight.setBackgroundResource(R.mipmap.orange_right);
                }
                break;
            case R.id.allRouteImage: // 全程
                if (routeBounds != null) {
                    // 300 is the padding around the bounds, in pixels, which keeps both markers
                    // clear of the screen edges.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 300));
                }
                break;
            case R.id.mapNavigationImage: // 地图导航
                // The popup is created once and reused. Its listener reads endPoint when a choice
                // is made, so a popup built before geocoding finished still uses the point set
                // later.
                if (mapChoosePop == null) {
                    mapChoosePop = new ChoosePop(CheckLineActivity.this, "请选择地图", mapNames);
                    mapChoosePop.setPopupGravity(Gravity.BOTTOM);
                    mapChoosePop.setOnChooseListener(new ChoosePop.ChooseListener() {
                        @Override
                        public void onChoose(String name) {
                            // If the destination has not been geocoded, or geocoding found
                            // nothing, the choice is ignored.
                            if (endPoint == null) {
                                return;
                            }
                            if (mapNames[0].equals(name)) { // 百度
                                // Only the destination address and its latitude and longitude are
                                // filled in; the other string arguments are passed empty. The
                                // doubles are turned into strings by concatenation, so 31.2304
                                // becomes "31.2304".
                                MapNavigator.navigateWithBaidu(CheckLineActivity.this, "", orderBean.getEndaddress(), "", "",
                                        "" + endPoint.getLatitude(), "" + endPoint.getLongitude());
                            } else if (mapNames[1].equals(name)) { // 高德
                                MapNavigator.navigateWithAmap(CheckLineActivity.this, "", orderBean.getEndaddress(), "", "",
                                        "" + endPoint.getLatitude(), "" + endPoint.getLongitude());
                            } else { // 腾讯
                                MapNavigator.navigateWithTencent(CheckLineActivity.this, "", orderBean.getEndaddress(), "", "",
                                        "" + endPoint.getLatitude(), "" + endPoint.getLongitude());
                            }
                        }
                    });
                }
                mapChoosePop.showPopupWindow();
                break;
        }
    }

    /**
     * AMap's MapView has to be forwarded the activity's destroy, pause, resume and save-state
     * calls, and these four overrides do that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public final void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        // onCreate must run with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        // Fetches the map, applies the style and creates both reusable marker options only on the
        // first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            MapStyleLoader.applyMapStyle(this, aMap);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            startMarkerOptions = new MarkerOptions();
            endMarkerOptions = new MarkerOptions();
        }
        try {
            // Start and end geocoding run as two independent asynchronous queries, and the order
            // in which they complete is not fixed.
            startGeocodeSearch = new GeocodeSearch(CheckLineActivity.this);
            final String startAddress = orderBean.getStartaddress();
            // The marker bitmap is built up front from the address text. The second argument is 0
            // here and 1 for the end marker.
            final BitmapDescriptor startIcon = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(CheckLineActivity.this, 0, startAddress));
            startGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // 逆地码
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    // A null result or an empty address list leaves startPoint null, so no route
                    // search is started from this side.
                    if (geocodeResult == null) {
                        return;
                    }
                    List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                    if (addressList == null || addressList.isEmpty()) {
                        return;
                    }
                    // Only the first geocoding candidate is used.
                    startPoint = addressList.get(0).getLatLonPoint();
                    // An anchor of (0.5, 0.95) places the marker's horizontal centre, at a point
                    // near its bottom edge, on the coordinate. A zIndex of 10 keeps the marker
                    // above lower layers.
                    startMarkerOptions.icon(startIcon)
                            .position(CoordinateConverter.toLatLng(startPoint)).zIndex(10)
                            .anchor(0.5f, 0.95f).draggable(false);
                    aMap.addMarker(startMarkerOptions);
                    // Whichever geocode finishes second finds both points set and starts the route
                    // search. The one that finishes first returns while the other point is still
                    // null.
                    if (startPoint != null && endPoint != null) {
                        searchRoute(startPoint, endPoint);
                    }
                }
            });
            // A null city leaves the query unrestricted by city.
            GeocodeQuery startQuery = new GeocodeQuery(startAddress, null);
            startGeocodeSearch.getFromLocationNameAsyn(startQuery);

            endGeocodeSearch = new GeocodeSearch(CheckLineActivity.this);
            final String endAddress = orderBean.getEndaddress();
            final BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(CheckLineActivity.this, 1, endAddress));
            endGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    if (geocodeResult == null) {
                        return;
                    }
                    List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                    if (addressList == null || addressList.isEmpty()) {
                        return;
                    }
                    // Handled the same way as the start callback, but it fills endPoint, which the
                    // navigation popup also relies on.
                    endPoint = addressList.get(0).getLatLonPoint();
                    endMarkerOptions.icon(descriptor1)
                            .position(CoordinateConverter.toLatLng(endPoint)).zIndex(10)
                            .anchor(0.5f, 0.95f).draggable(false);
                    aMap.addMarker(endMarkerOptions);
                    if (startPoint != null && endPoint != null) {
                        searchRoute(startPoint, endPoint);
                    }
                }
            });
            GeocodeQuery endQuery = new GeocodeQuery(endAddress, null);
            endGeocodeSearch.getFromLocationNameAsyn(endQuery);
            // Created last in this block. If a constructor above throws AMapException, execution
            // jumps to the catch and routeSearch stays null.
            routeSearch = new RouteSearch(CheckLineActivity.this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The route result arrives later in onDriveRouteSearched. Meanwhile the camera is fitted
        // to the two endpoints.
        routeSearch.calculateDriveRouteAsyn(query);
        // The bounds cover only the start and end points, and the whole-route button reuses them.
        routeBounds = new LatLngBounds.Builder()
                .include(CoordinateConverter.toLatLng(startPoint))
                .include(CoordinateConverter.toLatLng(endPoint))
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 300));
    }

    /**
     * Only driving routes are requested, so the walk, bus and ride callbacks are left empty.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // 1000 is the AMap services' success code; any other code draws nothing.
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && driveRouteResult.getPaths().size() > 0) {
                // Only the first returned path is drawn.
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                        CheckLineActivity.this, aMap, drivePath,
                        driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null, null, 1);
                // Hides the node icons along the path and draws the route line in multiple
                // colours.
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setColorfulLine(true);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
