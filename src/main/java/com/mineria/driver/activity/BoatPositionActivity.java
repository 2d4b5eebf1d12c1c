/*
 * Queries and shows one vessel's reported position. The user picks a ship through a search screen
 * or a stored history list, which sets tenantName and shipId. The query and refresh buttons save
 * that pick into a two-entry history and call loadBoatPosition. A successful response fills the
 * detail panel and stores callsign, mmsi and lasttime. showMarker then centers the map on one
 * marker, whose popup getInfoWindow builds from those fields. The MapView receives the activity's
 * create, pause, resume, save and destroy calls, and the zoom buttons step one shared zoomLevel
 * within a fixed range.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mineria.driver.R;
import com.mineria.driver.bean.BoatPositionBean;
import com.mineria.driver.bean.ChooseBoatBean;

import app.adapter.ChooseBoatAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.GsonUtils;
import app.util.KvStore;
import ext.lib.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoatPositionActivity extends BaseActivity
        implements View.OnClickListener, ChooseBoatAdapter.OnBoatChosenListener, AMap.InfoWindowAdapter {

    private MapView mapView;
    private AMap aMap;
    /**
     * Shared zoom level used for the initial camera, for each showMarker and for the plus and
     * minus buttons, so a new query keeps the level the user last chose.
     */
    private float zoomLevel = 6f;

    /**
     * Marker bitmap made once in initMap and recycled in onDestroy.
     */
    private BitmapDescriptor icon;
    /**
     * A single options object is reused for every marker; showMarker overwrites its position, icon
     * and rotation on each call.
     */
    private MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Popup view inflated on first use in getInfoWindow and reused for later markers.
     */
    private View infoWindow;
    private TextView infoName, infoCallsign, infoMmsi, infoTime;

    private LinearLayout hintLayout, contentLayout, panelLayout;
    private TextView etName, tvName, tvNav, tvTime, tvMmsi, tvHdg, tvDraught, tvSpd, tvDest, tvEta;

    /**
     * callsign, mmsi and lasttime hold the last successful result for the popup; tenantName and
     * shipId hold the current selection and are sent as the query parameters.
     */
    private String callsign, mmsi, lasttime, tenantName, shipId;

    /**
     * Last successful result, handed to the detail screen by the news button; it stays null until
     * a query succeeds.
     */
    private BoatPositionBean.DataBean boatData;

    /**
     * Starts the activity with no extras; the ship is chosen on screen afterwards.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BoatPositionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boat_position;
    }

    private RecyclerView rvHistory;
    /**
     * Backing list for the history adapter; it is rebuilt on each query with the current ship
     * first.
     */
    private List<ChooseBoatBean> historyBoats = new ArrayList<>();
    private ChooseBoatAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.iv_close_panel).setOnClickListener(this);
        findViewById(R.id.tv_query).setOnClickListener(this);
        findViewById(R.id.tv_news).setOnClickListener(this);
        findViewById(R.id.iv_close_content).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        findViewById(R.id.iv_plus).setOnClickListener(this);
        findViewById(R.id.iv_sub).setOnClickListener(this);

        hintLayout = findViewById(R.id.layout_hint);
        contentLayout = findViewById(R.id.layout_content);
        panelLayout = findViewById(R.id.layout_panel);

        etName = findViewById(R.id.et_name);
        etName.setOnClickListener(this);

        tvName = findViewById(R.id.tv_boat_name);
        tvNav = findViewById(R.id.tv_nav_stat);
        tvTime = findViewById(R.id.tv_report_time);
        tvMmsi = findViewById(R.id.tv_mmsi);
        tvHdg = findViewById(R.id.tv_hdg);
        tvDraught = findViewById(R.id.tv_draught);
        tvSpd = findViewById(R.id.tv_spd);
        tvDest = findViewById(R.id.tv_destination);
        tvEta = findViewById(R.id.tv_eta);

        rvHistory = findViewById(R.id.rv_history);
        layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        adapter = new ChooseBoatAdapter(historyBoats);
        adapter.setOnChooseListener(this);
        rvHistory.setAdapter(adapter);
        // History is kept as a JSON array under the key "history", and only a non-empty parsed
        // list replaces the adapter's contents.
        String chooseBoats = KvStore.getMmkv().getString("history", "");
        List<ChooseBoatBean> list = GsonUtils.fromJsonArray(chooseBoats, ChooseBoatBean.class);
        if (list.size() != 0) {
            adapter.setChooseBoats(list);
        }

        // Map setup runs last and receives the saved state so the MapView can restore itself.
        initMap(savedInstanceState);
    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        // MapView.onCreate must receive the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        // The null check keeps the settings, the popup adapter and the icon from being set up
        // twice if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Built-in zoom controls are hidden because iv_plus and iv_sub drive zoom through
            // zoomLevel.
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // Registering this activity makes the map call getInfoWindow for each marker's popup.
            aMap.setInfoWindowAdapter(this);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            icon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.marker);
        }
    }

    /**
     * Sends shipid and shipname from the current selection. Only code 200 with data counts as
     * success. Any other code shows the server's message, and a transport error shows a generic
     * failure; in both cases the panel and map stay as they were.
     */
    private void loadBoatPosition() {
        Map<String, String> params = new HashMap<>();
        params.put("shipid", shipId);
        params.put("shipname", tenantName);
        ApiManager.getService().getBoatPosition(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<BoatPositionBean>(this) {
                    @Override
                    public void onSuccess(BoatPositionBean baseResponse) {
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            // The server sends coordinates as strings; a missing or non-numeric
                            // value is reported as a failed query before anything is changed.
                            double lat;
                            double lon;
                            try {
                                lat = Double.parseDouble(baseResponse.getData().getLat());
                                lon = Double.parseDouble(baseResponse.getData().getLon());
                            } catch (NumberFormatException e) {
                                ToastUtils.show("查询失败");
                                return;
                            }
                            boatData = baseResponse.getData();
                            hintLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            String name = boatData.getName();
                            String lasttime = boatData.getLasttime();
                            String mmsi = boatData.getMmsi();
                            tvName.setText(name);
                            // The navigation status code picks the label and the badge. Codes 0
                            // and 8 use the online background, while 1 to 7 and any other value
                            // use the offline one; for example, 9 falls to the default label on an
                            // offline badge.
                            switch (boatData.getNavistat()) {
                                case 0:
                                    tvNav.setText("在航(主机推动)");
                                    tvNav.setBackgroundResource(R.drawable.shape_online);
                                    break;
                                case 1:
                                    tvNav.setText("锚泊");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 2:
                                    tvNav.setText("失控");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 3:
                                    tvNav.setText("操纵受限");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 4:
                                    tvNav.setText("吃水受限");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 5:
                                    tvNav.setText("靠泊");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 6:
                                    tvNav.setText("搁浅");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 7:
                                    tvNav.setText("捕捞作业");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                                case 8:
                                    tvNav.setText("靠帆船提供动力");
                                    tvNav.setBackgroundResource(R.drawable.shape_online);
                                    break;
                                default:
                                    tvNav.setText("异常");
                                    tvNav.setBackgroundResource(R.drawable.shape_offline);
                                    break;
                            }
                            tvTime.setText(lasttime);
                            tvMmsi.setText(mmsi);
                            // Heading, draught and speed are inserted with %s followed by a unit,
                            // so the bean's value is shown as it comes.
                            tvHdg.setText(/* 航向 */String.format("%s度",boatData.getHdg()));
                            tvDraught.setText(/* 吃水 */String.format("%s米", boatData.getDraught()));
                            tvSpd.setText(/* 航速 */String.format("%s节",boatData.getSog()));
                            tvDest.setText(/* 目的地 */boatData.getDestStd());
                            tvEta.setText(/* ETA */boatData.getEtaStd());

                            // These fields are set before showMarker because its showInfoWindow
                            // call builds the popup from them through getInfoWindow. The local
                            // lasttime and mmsi shadow the fields, hence the explicit qualifier.
                            callsign = boatData.getCallsign();
                            BoatPositionActivity.this.mmsi = mmsi;
                            BoatPositionActivity.this.lasttime = lasttime;
                            // The heading is passed as 0, so the marker icon is drawn unrotated.
                            showMarker(lat, lon, 0);
                        } else {
                            ToastUtils.show(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.show("查询失败");
                    }
                });
    }

    /**
     * Clears every overlay first, so the map shows only the latest ship. The heading is negated
     * for rotateAngle, and the camera jumps to the point at the current zoomLevel rather than
     * animating.
     */
    private void showMarker(double lat, double lng, float hdg) {
        aMap.clear();
        LatLng latLng = new LatLng(lat, lng);
        markerOptions.position(latLng)
                .zIndex(10)
                .icon(icon)
                .rotateAngle(-hdg)
                .draggable(false);
        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel));
    }

    /**
     * Changes only the zoom and keeps the current center.
     */
    private void zoomMap(float zoom) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * MapView must get the activity's pause and resume calls to pause and resume together with it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The icon was created in initMap, which runs from initViews, and is recycled here after the
     * MapView is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        icon.recycle();
    }

    /**
     * Only a successful result with request code 2 is taken. It fills the selection from the
     * shipName and shipId extras but does not start a query.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            tenantName = data.getStringExtra("shipName");
            shipId = data.getStringExtra("shipId");
            etName.setText(tenantName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_panel:
                panelLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_query:
            case R.id.tv_refresh:
                // tenantName and shipId are set only by a search result or a history pick, so this
                // check rejects a query before any ship was chosen.
                if (tenantName == null || shipId == null || tenantName.isEmpty() || shipId.isEmpty()) {
                    ToastUtils.show("请输入船舶名称");
                    return;
                }
                // The current ship goes first, stored entries with the same shipId are dropped,
                // and at most one other entry remains. For example, stored [B, C] with current A
                // gives [A, B], and stored [A, B] with current A also gives [A, B].
                historyBoats.clear();
                ChooseBoatBean chooseBoat = new ChooseBoatBean();
                chooseBoat.setTenantName(tenantName);
                chooseBoat.setShipId(shipId);
                historyBoats.add(chooseBoat);
                String chooseBoats = KvStore.getMmkv().getString("history", "");
                List<ChooseBoatBean> list = GsonUtils.fromJsonArray(chooseBoats, ChooseBoatBean.class);
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getShipId().equals(shipId)) {
                            list.remove(i);
                        }
                    }
                    // history holds the current ship plus at most one earlier entry
                    if (list.size() > 1) {
                        list = list.subList(0, 1);
                    }
                    historyBoats.addAll(list);
                }
                // The new history is saved before the request, so it is kept even if the query
                // fails.
                KvStore.getMmkv().putString("history", GsonUtils.toJson(historyBoats));
                adapter.setChooseBoats(historyBoats);
                loadBoatPosition();
                break;
            // The name field opens the search screen instead of taking typed text; the pick comes
            // back through onActivityResult.
            case R.id.et_name:
                SearchActivity.startWithIdentity(this, "4");
                break;
            // Closing the content only swaps the panels back; boatData and the marker stay.
            case R.id.iv_close_content:
                contentLayout.setVisibility(View.GONE);
                hintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_news:
                BoatInfoActivity.launch(this, boatData);
                break;
            // Each tap moves one level, clamped to the range 4 to 21; from 4, minus gives 3, which
            // is reset to 4.
            case R.id.iv_sub:
                zoomLevel--;
                if (zoomLevel < 4) {
                    zoomLevel = 4f;
                }
                zoomMap(zoomLevel);
                break;
            case R.id.iv_plus:
                zoomLevel++;
                if (zoomLevel > 21) {
                    zoomLevel = 21f;
                }
                zoomMap(zoomLevel);
                break;
            default:
                break;
        }
    }

    /**
     * Picking a history entry only fills the selection; the user still has to press query.
     */
    @Override
    public void onBoatChosen(ChooseBoatBean boat) {
        tenantName = boat.getTenantName();
        shipId = boat.getShipId();
        etName.setText(tenantName);
    }

    /**
     * Returning a full view makes the map use it as the whole popup. Its texts are refreshed from
     * the activity's fields on every call, and the name shown is tenantName from the selection.
     */
    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.layout_info_window, null);
            infoName = infoWindow.findViewById(R.id.tv_info_name);
            infoCallsign = infoWindow.findViewById(R.id.tv_info_callsign);
            infoMmsi = infoWindow.findViewById(R.id.tv_info_mmsi);
            infoTime = infoWindow.findViewById(R.id.tv_info_time);
        }
        infoName.setText(tenantName);
        infoCallsign.setText("呼号：" + callsign);
        infoMmsi.setText("MMSI：" + mmsi);
        infoTime.setText("时间：" + lasttime);
        return infoWindow;
    }

    /**
     * Returning null leaves the view from getInfoWindow in charge of the popup.
     */
    @Nullable
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
