/*
 * Lists oil stations fetched from the server and reports the one tapped. setupViews builds an
 * empty OilStationAdapter and immediately calls loadStations, so the request starts while the
 * popup is being constructed. On a reply with code 200, the station data is appended to the
 * stations list and handed to the adapter. A different code or a network error shows a toast. A
 * tap reaches onStationClick, which forwards the station to the listener, if set, and dismisses.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.OilStationBean;

import ext.lib.toast.ToastUtils;

import app.adapter.OilStationAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/*
 * 加油站选择框
 * **/
public class OilStationPop extends BasePopupWindow implements OilStationAdapter.OnStationClickListener {

    public TextView titleText;

    public RecyclerView recyclerView;

    public OilStationAdapter adapter;

    public LinearLayoutManager layoutManager;

    public StationChooseListener chooseListener;

    public List<OilStationBean.DataBean> stations = new ArrayList<>();

    public OilStationPop(Context context, String title) {
        super(context);
        setContentView(onCreateContentView());
        setupViews(title);
    }

    public View onCreateContentView() {
        // Shares pop_choose with the other list popups, which supplies the title and recyclerView
        // ids.
        return createPopupById(R.layout.pop_choose);
    }

    @Override
    public void onStationClick(OilStationBean.DataBean station) {
        if (chooseListener != null){
            chooseListener.onChoose(station);
        }
        dismiss();
    }

    /*初始化视图*/
    public final void setupViews(String title) {
        titleText = findViewById(R.id.title);
        titleText.setText(title);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OilStationAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Loading starts here, before the caller can attach a listener or show the popup; the
        // result arrives later through the observer.
        loadStations();
    }

    /**
     * 加载加油站点
     */
    public final void loadStations() {
        ApiManager.getService().getOilStations()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OilStationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OilStationBean bean) {
                        if (bean.getCode() == 200){
                            // addAll appends, so each successful load adds to what stations
                            // already holds, and the whole accumulated list is passed to the
                            // adapter.
                            stations.addAll(bean.getData());
                            adapter.setStations(stations);
                        } else {
                            ToastUtils.show("获取地点失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the same toast as a non-200 code, so both failure cases look alike
                        // to the user.
                        ToastUtils.show("获取地点失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 设置选择结果监听器
     * **/
    public void setOnChooseListener(StationChooseListener listener) {
        chooseListener = listener;
    }

    /*
     * 选择结果监听器
     **/
    public interface StationChooseListener {
        public void onChoose(OilStationBean.DataBean station);
    }

}
