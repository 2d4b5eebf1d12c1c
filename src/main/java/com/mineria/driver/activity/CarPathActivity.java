/*
 * Shows a vehicle's recorded route on an AMap map, along with the order header and a list of
 * transport status entries fetched from the server. initViews reads the selected record from the
 * launching intent and the raw track from the application-wide path list, starts the detail
 * request and then builds the map. initMap thins the track, places start and end markers and
 * frames the camera on those two points. It builds the textured polyline on a worker thread, which
 * hands it to the main-thread handler for drawing. The activity passes its lifecycle and
 * state-saving calls on to the MapView.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.mineria.driver.R;
import com.mineria.driver.app.MyApp;
import com.mineria.driver.bean.DynamicBean;
import com.mineria.driver.bean.DynamicDetailsBean;
import com.mineria.driver.bean.PathBean;

import app.adapter.DynamicDetailAdapter;
import map.PathSimplifier;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.BitmapUtil;
import app.util.ClipboardUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轨迹回放页面
 */
public class CarPathActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record passed in by start(). When it is null, getDataFromServer sends nothing and the header
     * views keep whatever the layout gives them.
     */
    private DynamicBean.DataBean.RecordsBean recordsBean;
    private TextView titleView;
    private TextView routeToggleView;
    private LinearLayout routeLayout;
    private TextView startAddressView;
    private TextView endAddressView;
    private TextView entrustDateView;
    private TextView factoryTimeView;
    private TextView orderNoView;
    private TextView dynamicToggleView;
    private RecyclerView dynamicList;
    private LinearLayoutManager layoutManager;
    private DynamicDetailAdapter adapter;
    /**
     * Value handed to adapter.setShowEmpty by the dynamic-list toggle. It starts true and each
     * click on tv_switch_dynamic flips it before the adapter is told.
     */
    private Boolean expanded = true;
    /**
     * Raw track taken from MyApp rather than the intent; initMap reads its size directly, so the
     * application list has to be set before this page opens.
     */
    private List<PathBean.DataBean> pathData;
    /**
     * Reused buffer of detail entries whose sort is not 0; each usable response clears it before
     * refilling it and passing it to the adapter.
     */
    private List<DynamicDetailsBean.DataBean> dynamicDetails = new ArrayList<>();
    private MapView mapView;
    private AMap map;
    /**
     * Track as map coordinates; after initMap it holds the simplified list, which the markers, the
     * camera bounds and the polyline all read.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * One texture per segment between consecutive points, filled on the worker thread;
     * textureIndexes pairs each segment index with its texture in the same order.
     */
    private List<BitmapDescriptor> textures = new ArrayList<>();
    private List<Integer> textureIndexes = new ArrayList<>();
    /**
     * Written by the worker thread before it posts its message, and read by the handler only after
     * that message arrives.
     */
    private PolylineOptions polylineOptions;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there; a
     * message with arg1 equal to 1 signals that polylineOptions is ready to be added to the map.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                map.addPolyline(polylineOptions);
            }
        }
    };

    /**
     * The extra key "recordsBean" must match the one initViews reads back with
     * getSerializableExtra and casts to the same type.
     */
    public static void start(Context context, DynamicBean.DataBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, CarPathActivity.class);
        intent.putExtra("recordsBean", recordsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_path;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read before getDataFromServer, which sends this record's id and worderId.
        recordsBean = (DynamicBean.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        pathData = MyApp.instance.getPathList();
        titleView = findViewById(R.id.tv_title);
        routeToggleView = findViewById(R.id.tv_switch);
        routeToggleView.setOnClickListener(this);
        routeLayout = findViewById(R.id.ll_content);
        startAddressView = findViewById(R.id.tv_startAddress);
        endAddressView = findViewById(R.id.tv_endAddress);
        entrustDateView = findViewById(R.id.tv_entrustDate);
        factoryTimeView = findViewById(R.id.tv_factoryTime);
        orderNoView = findViewById(R.id.tv_orderNo);
        dynamicToggleView = findViewById(R.id.tv_switch_dynamic);
        dynamicToggleView.setOnClickListener(this);
        routeLayout = findViewById(R.id.ll_content);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        dynamicList = findViewById(R.id.rv_dynamicList);
        layoutManager = new LinearLayoutManager(this);
        // Keeps the list out of nested scrolling, so scroll gestures are left to its parent.
        dynamicList.setNestedScrollingEnabled(false);
        dynamicList.setLayoutManager(layoutManager);
        adapter = new DynamicDetailAdapter(this);
        dynamicList.setAdapter(adapter);

        // The request only starts here and its observer fills the views later, while initMap below
        // runs at once on the already loaded track.
        getDataFromServer();
        initMap(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies whatever text orderNoView holds at the time: the last order number from
                // the server, or the layout default if no response has filled it.
                ClipboardUtils.copyText(orderNoView.getText().toString(), this);
                break;
            case R.id.tv_switch:
                // The route panel's current visibility picks the direction: a visible panel is
                // hidden and the label offers expand with a down arrow, a hidden one is shown with
                // collapse and an up arrow.
                if (routeLayout.getVisibility() == View.VISIBLE) {
                    routeLayout.setVisibility(View.GONE);
                    routeToggleView.setText("展开");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
                    routeToggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    routeLayout.setVisibility(View.VISIBLE);
                    routeToggleView.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_up_w);
                    routeToggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                break;
            case R.id.tv_switch_dynamic:
                // Each click flips expanded, swaps the label and arrow, and then passes the new
                // value to adapter.setShowEmpty at the end of this case.
                if (expanded == true) {
                    expanded = false;
                    dynamicToggleView.setText("收起汽运动态");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
                    dynamicToggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    expanded = true;
                    dynamicToggleView.setText("点击查看更多汽运动态详情");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
                    dynamicToggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                adapter.setShowEmpty(expanded);
                break;
        }
    }

    /**
     * 获取动态详情列表
     */
    private void getDataFromServer() {
        // Without a record there are no ids to send, so the list and header stay as they are.
        if (recordsBean == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("id", recordsBean.getId());
        params.put("worderId", recordsBean.getWorderId());
        ApiManager.getService().getEntrustOrderInfo(params)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DynamicDetailsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DynamicDetailsBean dynamicDetailsBean) {
                        // Only code 200 with a non-empty data list changes anything; other codes,
                        // an empty list and errors all leave the adapter and header views
                        // untouched.
                        if (dynamicDetailsBean.getCode() == 200) {
                            if (dynamicDetailsBean.getData() != null && dynamicDetailsBean.getData().size() != 0) {
                                dynamicDetails.clear();
                                //其他动态列表
                                for (int i = 0; i < dynamicDetailsBean.getData().size(); i++) {
                                    DynamicDetailsBean.DataBean dataBean = dynamicDetailsBean.getData().get(i);
                                    // Entries with sort 0 are left out of the list; for example
                                    // sorts 0, 1, 2 give a list of two entries.
                                    if (dataBean.getSort() == 0) {
                                        continue;
                                    }
                                    dynamicDetails.add(dataBean);
                                }
                                // If every entry had sort 0, the adapter keeps what it showed
                                // before.
                                if (dynamicDetails.size() != 0) {
                                    adapter.setDynamicList(dynamicDetails);
                                    adapter.setShowEmpty(true);
                                }
                                // The header comes from the first entry of the full response, even
                                // when the filter above kept that entry out of the list.
                                DynamicDetailsBean.DataBean dataBean = dynamicDetailsBean.getData().get(0);
                                titleView.setText(String.format("%s %s", dataBean.getCustomername(), dataBean.getDriverplateno()));
                                startAddressView.setText(dataBean.getStartaddress());
                                endAddressView.setText(dataBean.getEndaddress());
                                entrustDateView.setText(dataBean.getEntrustDate());
                                factoryTimeView.setText(dataBean.getEdfactoryTime());
                                orderNoView.setText(dataBean.getWorderNo());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapview);
        // The MapView needs onCreate with the saved state before getMap and before the later
        // lifecycle calls it gets from this activity.
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }

        // Each path entry becomes a LatLng in latitude, longitude order.
        for (int i = 0; i < pathData.size(); i++) {
            points.add(new LatLng(pathData.get(i).getLat(), pathData.get(i).getLon()));
        }
        //简单的抽稀
        points = PathSimplifier.simplify(points, 3);

        //设置起点
        BitmapDescriptor label = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createLabel(this, 0, "起点"));
        // Start and end markers sit on the first and last simplified points, so the track must
        // keep at least one point after simplification; zIndex 10 keeps them above the line, which
        // is drawn at zIndex 1.
        MarkerOptions options = new MarkerOptions().icon(label).position(points.get(0)).zIndex(10).anchor(0.25f, 0.8f).draggable(false);
        map.addMarker(options);

        //设置终点
        label = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createLabel(this, 1, "终点"));
        options = new MarkerOptions().icon(label).position(points.get(points.size() - 1)).zIndex(10).anchor(0.25f, 0.8f).draggable(false);
        map.addMarker(options);

        //画轨迹线
        new Thread(new Runnable() {
            @Override
            public void run() {
                //自定义纹理
                for (int i = 0; i < points.size(); i++) {
                    // Only indexes below the last point get a texture, one per segment: with 4
                    // points the loop adds 3 textures and indexes 0, 1 and 2.
                    if (i != points.size() - 1) {
                        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture));
                        textureIndexes.add(i);
                    }
                }
                //构建轨迹线后通知主线程绘制
                polylineOptions = new PolylineOptions().width(30).zIndex(1).setCustomTextureList(textures).setCustomTextureIndex(textureIndexes).addAll(points);
                // This thread never touches the map itself; the message with arg1 set to 1 lets
                // the handler add the polyline on the main thread.
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        }).start();

        // The camera frames only the first and last point, with 150 pixels of padding, and does
        // not wait for the polyline, which is drawn later.
        LatLngBounds bounds = new LatLngBounds.Builder().include(points.get(0)).include(points.get(points.size() - 1)).build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the map's state into the bundle that initMap later hands to mapView.onCreate when
        // the activity is recreated.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
