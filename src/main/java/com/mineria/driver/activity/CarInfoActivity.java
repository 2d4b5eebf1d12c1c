/*
 * start packs the two ids as extras and launches the screen. afterInit then requests the car
 * detail with the teamId extra through ApiManager, composes the lifecycle and scheduler
 * transformers, and fills four TextViews from the reply. A reply whose code is not 200 or whose
 * data is null, or any error, leaves the views as the layout defines them.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CarDetailsBean;

import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Read-only view of one car binding, opened from the manager's car list.
 */
public class CarInfoActivity extends BaseActivity {

    public static void start(Context context, String identity, String teamId) {
        Intent intent = new Intent(context, CarInfoActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void afterInit() {
        ApiManager.getService()
                .getCarDetail(getIntent().getStringExtra("teamId"))
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CarDetailsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull CarDetailsBean detailsBean) {
                        // data is read only after both checks pass, so a null data never reaches
                        // the getters below.
                        if (detailsBean.getCode() == 200 && detailsBean.getData() != null) {
                            CarDetailsBean.DataBean data = detailsBean.getData();
                            ((TextView) findViewById(R.id.tv_car_num)).setText(data.getCarnum());
                            ((TextView) findViewById(R.id.tv_customer)).setText(data.getCustomername());
                            ((TextView) findViewById(R.id.tv_post)).setText(data.getPostName());
                            ((TextView) findViewById(R.id.tv_state)).setText(data.getJobstate() == 0 ? "在岗" : "离岗");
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
}
