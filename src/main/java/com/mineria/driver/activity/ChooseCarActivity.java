/*
 * Lets the user pick vehicle plate numbers for one customer and returns them to the caller as an
 * activity result. initViews reads the customerId and type extras, wires a CheckAdapter over
 * carNumbers and starts the load. loadCars fills carNumbers from the server, and onChoose keeps
 * selectedCars in step with the adapter's check marks. A non-null type switches the screen to
 * single-tap mode: the confirm button is hidden and every choice returns at once. A null type
 * waits for the confirm button instead.
 */
package com.mineria.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.widget.NoDataView;

import ext.lib.toast.ToastUtils;
import app.adapter.CheckAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import click.DebouncedClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseCarActivity extends BaseActivity implements CheckAdapter.OnChooseListener {
    public RecyclerView        recyclerView;
    public CheckAdapter        adapter;
    /**
     * Plate numbers shown in the list. The adapter is built on this same list, and loadCars
     * appends to it without clearing it first.
     */
    public List<String>        carNumbers    = new ArrayList<>();
    /**
     * Plates currently checked, in the order they were checked, with no duplicates. They are
     * returned under the "list" extra.
     */
    public List<String>        selectedCars  = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    public NoDataView noDataView;
    public String     customerId;
    /**
     * Mode switch read from the intent. Only whether it is null is tested, never its value.
     */
    public String     type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_car;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        type = getIntent().getStringExtra("type");
        customerId = getIntent().getStringExtra("customerId");
        noDataView = findViewById(R.id.no_data_view);
        recyclerView = findViewById(R.id.recycler_view_car);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckAdapter(carNumbers);
        adapter.setOnChooseListener(this);
        recyclerView.setAdapter(adapter);
        loadCars();
        // In single-tap mode onChoose finishes the screen itself, so the confirm button is
        // removed.
        if (type != null) {
            findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // An empty selection is refused: a toast is shown and the screen stays open.
                if (selectedCars.size() == 0) {
                    ToastUtils.show("请选择车辆");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because selectedCars is an ArrayList, which is Serializable. The
                // caller reads it back under the "list" key.
                intent.putExtra("list", (Serializable) selectedCars);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void loadCars() {
        ApiManager.getService().getCarsByCustomer(customerId)
                .compose(RxSchedulers.bindLifecycle(ChooseCarActivity.this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarBean bean) {
                        // Only a 200 code with at least one car fills the list. Any other code, or
                        // an empty data list, falls through to the no-data view.
                        if (bean.getCode() == 200 && bean.getData().size() != 0) {
                            // The two views are swapped only when the list is currently hidden, so
                            // a list that is already visible leaves noDataView untouched.
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < bean.getData().size(); i++) {
                                carNumbers.add(bean.getData().get(i).getCarnum());
                            }
                            if (carNumbers.size() != 0) {
                                adapter.setItems(carNumbers);
                            }
                        } else {
                            if (noDataView.getVisibility() == View.GONE) {
                                noDataView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Errors change neither view, and the list keeps whatever it already held.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onChoose(String data, boolean isChoose) {
        if (isChoose) {
            // The contains checks keep selectedCars free of duplicates. For example, checking A,
            // then B, then unchecking A leaves [B].
            if (!selectedCars.contains(data)) {
                selectedCars.add(data);
            }
        } else {
            if (selectedCars.contains(data)) {
                selectedCars.remove(data);
            }
        }
        // In single-tap mode the screen returns right after this change, carrying whatever
        // selectedCars holds at that moment.
        if (type != null) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) selectedCars);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
