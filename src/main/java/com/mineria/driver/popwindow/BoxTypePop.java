/*
 * Shows box types in a RecyclerView through an adapter the caller supplies. The constructor
 * inflates the layout. initView then sets the title, attaches the adapter and starts loadBoxTypes.
 * That method fetches the types and passes them, with this popup, to the adapter. Errors and empty
 * results leave the list as it was.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoxTypeBean;

import app.adapter.BoxTypeAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 箱型尺寸类
 */
public class BoxTypePop extends BasePopupWindow {

    public TextView titleView;
    /**
     * Holds every fetched type. Each success appends without clearing first, so the list grows if
     * loading runs more than once.
     */
    public List<BoxTypeBean.DataBean> boxTypes = new ArrayList<>(); //箱型数据
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BoxTypeAdapter adapter; //箱型数据Adapter

    public BoxTypePop(Context context, String title, BoxTypeAdapter adapter) {
        super(context);
        setContentView(onCreateContentView());
        // The adapter must be stored before initView, which attaches it to the list.
        this.adapter = adapter;
        initView(title);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_box_type_pop);
    }

    //region 初始化 View
    public final void initView(String title) {
        titleView = findViewById(R.id.box_title);
        titleView.setText(title);

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadBoxTypes();
    }
    //endregion

    //region 读取箱型
    public final void loadBoxTypes() {
        ApiManager.getService().getBoxTypes()
                .compose(RxSchedulers.<BoxTypeBean>applySchedulers())
                .subscribe(new Observer<BoxTypeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BoxTypeBean boxTypeBean) {
                        // Only a 200 code with a non-empty list reaches the adapter, and this
                        // popup is passed along with the list.
                        if (boxTypeBean.getCode() == 200) {
                            if (boxTypeBean.getData().size() != 0) {
                                boxTypes.addAll(boxTypeBean.getData());
                                adapter.updateBoxTypes(boxTypes, BoxTypePop.this);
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
    //endregion

}
