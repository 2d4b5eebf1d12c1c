/*
 * Shows one voyage as a map track, built from a point list held in MyApp, together with a header
 * and an event list fetched by operation number. initViews wires the panels, starts the async
 * detail request, and then builds the map on the spot. The track is thinned, marked at both ends
 * and framed by the camera. Its arrow-textured polyline is built on a worker thread and handed
 * back to the main thread through polylineHandler. The MapView is driven from the activity's
 * lifecycle callbacks.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mineria.driver.bean.BoatDynamicDetailsBean;
import com.mineria.driver.bean.BoatPathBean;
import com.mineria.driver.bean.DynamicBean;

import app.adapter.DynamicDetailAdapter;
import map.PathSimplifier;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.BitmapUtil;
import app.util.ClipboardUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:船舶轨迹
 **/
public class BoatPathActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the app-wide instance, not from the intent. It must hold at least one point
     * before this screen opens, because initMap reads its first and last entries.
     */
    public List<BoatPathBean.DataBean> pathData;
    /**
     * Starts true; each tap on the more-details text flips it and passes the new value to the
     * adapter's setShowEmpty.
     */
    public Boolean detailsExpanded = true;

    /**
     * Holds the events from the latest 200 reply whose dynamictype is not 0. It is cleared before
     * each refill so repeated replies do not add duplicates.
     */
    public List<BoatDynamicDetailsBean.DataBean> dynamicList = new ArrayList<>();

    public LinearLayout detailPanel;
    public RelativeLayout bottomPanel;
    public TextView expandText;
    public LinearLayout expandPanel;
    public TextView moreDetailsText;
    public TextView startPortText;
    public TextView destPortText;
    public TextView startLabelText;
    public TextView destLabelText;
    public TextView operationNumText;
    public TextView titleText;

    public RecyclerView recyclerView;            //列表组件
    public LinearLayoutManager layoutManager;     //列表布局管理器
    public DynamicDetailAdapter adapter;          //数据适配器
    public MapView mapView;
    public AMap aMap;
    public DynamicBean.DataBean.RecordsBean recordBean;

    public static void launch(Context context, DynamicBean.DataBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, BoatPathActivity.class);
        intent.putExtra("recordsBean", recordsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boat_path;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pathData = MyApp.instance.getBoatPathList();
        recordBean = (DynamicBean.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        detailPanel = findViewById(R.id.detail_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        detailPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        titleText=findViewById(R.id.tv_title);
        expandText = findViewById(R.id.expand);
        expandText.setOnClickListener(this);
        expandPanel = findViewById(R.id.expand_panel_layout);
        startPortText = findViewById(R.id.tv_from);
        destPortText = findViewById(R.id.tv_dest_port);
        startLabelText = findViewById(R.id.tv_from_label);
        destLabelText = findViewById(R.id.tv_dest_label);
        operationNumText = findViewById(R.id.tv_operation_num);
        moreDetailsText = findViewById(R.id.tv_more_details);
        expandPanel = findViewById(R.id.expand_panel_layout);
        View copy = findViewById(R.id.tv_copy);
        copy.setOnClickListener(this);
        moreDetailsText.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // The request finishes later, while initMap below runs to completion on this thread.
        loadDynamicDetails();

        initMap(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expand:
                // The extra panel switches between VISIBLE and GONE, and the label and arrow icon
                // are swapped to match.
                if (expandPanel.getVisibility() == View.VISIBLE) {
                    expandPanel.setVisibility(View.GONE);
                    expandText.setText("展开");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_expand), null);
                } else {
                    expandPanel.setVisibility(View.VISIBLE);
                    expandText.setText("收起");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_collapse), null);
                }
                break;
            case R.id.tv_copy:
                // Copies whatever the operation number view shows; that text is set when the
                // detail reply arrives.
                ClipboardUtils.copyText(operationNumText.getText().toString(), this);
                break;

            case R.id.tv_more_details:
                if (detailsExpanded) {
                    detailsExpanded = false;
                    moreDetailsText.setText("收起航次动态");
                    moreDetailsText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_collapse), null);
                } else {
                    detailsExpanded = true;
                    moreDetailsText.setText("点击查看更多航次动态详情");
                    moreDetailsText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_expand), null);
                }
                // The adapter is updated after either branch, so it always receives the new flag
                // value.
                adapter.setShowEmpty(detailsExpanded);
                break;
        }
    }

    public final void loadDynamicDetails() {
        // Without a record there is no operation number to ask for, so no request is made and the
        // header keeps its layout text.
        if (recordBean == null) return;
        ApiManager.getService().getBoatOrderDetail(recordBean.getOperationnumber())
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BoatDynamicDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BoatDynamicDetailsBean dynamicDetailsBean) {
                        if (dynamicDetailsBean.getCode() == 200) {
                            // A null or empty list ends the handler here and leaves the header and
                            // the list as they were.
                            if (dynamicDetailsBean.getData() == null || dynamicDetailsBean.getData().size() == 0) {
                                return;
                            }
                            dynamicList.clear();
                            for (int i = 0; i < dynamicDetailsBean.getData().size(); i++) {
                                BoatDynamicDetailsBean.DataBean dataBean = dynamicDetailsBean.getData().get(i);
                                // Type-0 entries are left out of the list; for example, entries of
                                // types 0, 2 and 5 give a two-entry list.
                                if (dataBean.getDynamictype() != 0) {
                                    dynamicList.add(dataBean);
                                }
                            }
                            // If every entry was type 0, the adapter is left unchanged, but the
                            // header below is still filled.
                            if (dynamicList.size() != 0) {
                                bottomPanel.setVisibility(View.VISIBLE);
                                adapter.setBoatList(dynamicList);
                                adapter.setShowEmpty(true);
                            }
                            // The header reads the first entry of the unfiltered list, so it may
                            // be a type-0 entry.
                            BoatDynamicDetailsBean.DataBean detailsBean= dynamicDetailsBean.getData().get(0);
                            // Ship name and voyage number fill the two %s slots; for example, A
                            // and 7 give "A 航次号 7".
                            titleText.setText(String.format("%s 航次号 %s",detailsBean.getShipname(),detailsBean.getVoyageno()));
                            startPortText.setText(detailsBean.getStartingportname());
                            destPortText.setText(detailsBean.getDestinationportname());
                            startLabelText.setText("发运港");
                            destLabelText.setText("目的港");
                            operationNumText.setText(detailsBean.getOperationnumber());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * First filled with the raw points and then replaced by the thinned list, which the worker
     * thread reads.
     */
    public List<LatLng> pathPoints = new ArrayList<>();
    /**
     * One arrow texture per segment and, in the next list, the matching segment index; the worker
     * thread fills both.
     */
    public List<BitmapDescriptor> textures = new ArrayList<>();
    public List<Integer> textureIndices = new ArrayList<>();
    public PolylineOptions polylineOptions;
    /**
     * Bound to the main looper, so the worker's message is handled on the UI thread, where the
     * finished polyline is added; arg1 of 1 marks that message.
     */
    public Handler polylineHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                aMap.addPolyline(polylineOptions);
            }
        }
    };

    public final void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // The map is fetched only if aMap is still null, so an existing instance is kept.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        for (int i = 0; i < pathData.size(); i++) {
            // Each stored point becomes a LatLng in lat, lon order.
            pathPoints.add(new LatLng(pathData.get(i).getLat(), pathData.get(i).getLon()));
        }
        int sampleRate = 3;//抽稀步长
        // A thinning step of 3 is passed to PathSimplifier; the markers, the polyline and the
        // bounds all use the thinned list, not the raw one.
        pathPoints = PathSimplifier.simplify(pathPoints, sampleRate);
        //添加一个起点标记
        BitmapDescriptor sd = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(BoatPathActivity.this, 0, "起点"));
        // zIndex 10 keeps the marker above the polyline at zIndex 1; the anchor puts the marker
        // point a quarter of the way across and near the bottom of the bitmap.
        MarkerOptions mMarkerOptionsStart = new MarkerOptions().icon(sd).position(pathPoints.get(0)).zIndex(10).anchor(0.25f, 0.8f).draggable(false);
        aMap.addMarker(mMarkerOptionsStart);
        //添加一个终点标记
        sd = BitmapDescriptorFactory.fromBitmap(BitmapUtil.createMarkerBitmap(this, 1, "终点"));
        // Reuses the same variable for the end marker, placed at the last thinned point.
        mMarkerOptionsStart = new MarkerOptions().icon(sd).position(pathPoints.get(pathPoints.size() - 1)).zIndex(10).anchor(0.25f, 0.8f).draggable(false);
        aMap.addMarker(mMarkerOptionsStart);

        // The loop skips the last point, so n points give n − 1 textures with indices 0 to n − 2,
        // one per segment; for example, 4 points give indices 0, 1 and 2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pathPoints.size(); i++) {
                    if (i != pathPoints.size() - 1) {
                        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.arrow));
                        textureIndices.add(i);
                    }
                }
                polylineOptions = new PolylineOptions()
                        .width(30)
                        .zIndex(1)
                        .setCustomTextureList(textures)
                        .setCustomTextureIndex(textureIndices)
                        .addAll(pathPoints);
                // The polyline is not added here: the message carries arg1 = 1 to polylineHandler,
                // which adds it on the main thread.
                Message message = new Message();
                message.arg1 = 1;
                polylineHandler.sendMessage(message);
            }
        }).start();
        //当前场景可视矩形
        LatLngBounds bounds
                = new LatLngBounds.Builder()
                .include(pathPoints.get(0))
                .include(pathPoints.get(pathPoints.size() - 1))
                .build();
        // The bounds hold only the first and last points, so the camera frames the two ends with
        // 150 px padding, and middle points can fall outside the view. This runs while the worker
        // may still be building, so the camera moves before the line appears.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }
}
