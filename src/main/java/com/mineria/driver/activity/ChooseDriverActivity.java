/*
 * Lists the cars belonging to one customer, with each car's driver and phone, and filters them
 * live as the user types in the search box. start opens the screen for a result with request code
 * 100 and the customerId extra. initViews attaches the TextWatcher and a CarAdapter over allCars,
 * and afterInit calls loadDrivers. allCars holds the full server list, while filteredCars is
 * rebuilt from it on every text change, so the adapter is always given one of the two lists.
 */
package com.mineria.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.widget.NoDataView;
import com.mineria.driver.widget.SearchInputView;

import app.adapter.CarAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChooseDriverActivity extends BaseActivity {
    public SearchInputView           searchInput;
    public EditText                  editText;
    public NoDataView                noDataView;
    public RecyclerView              recyclerView;
    public CarAdapter                adapter;
    /**
     * Full result of loadDrivers. The filter reads from it but never changes it.
     */
    public List<CarBean.DataBean>    allCars      = new ArrayList<>();
    /**
     * Reused buffer for search hits, cleared and refilled on each text change.
     */
    public List<CarBean.DataBean>    filteredCars = new ArrayList<>();
    public LinearLayoutManager       layoutManager;
    public String                    customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_driver;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        customerId = getIntent().getStringExtra("customerId");
        searchInput =  findViewById(R.id.search_view_input);
        editText = searchInput.getEditText();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters the list; clearing the box hands the adapter allCars
                // again.
                if (s.length() > 0) {
                    filteredCars.clear();
                    for (int i = 0; i < allCars.size(); i++) {
                        String carNumber = allCars.get(i).getCarnum();
                        String name = allCars.get(i).getDriver();
                        String phone = allCars.get(i).getPhone();
                        // Plain case-sensitive substring match on any of three fields. For
                        // example, typing "138" keeps every car whose plate, driver name or phone
                        // contains "138" and drops the rest.
                        if (carNumber.contains(s) || name.contains(s) || phone.contains(s)) {
                            filteredCars.add(allCars.get(i));
                        }
                    }
                    // The filter runs only on text changes, so cars loaded after text was typed
                    // are shown unfiltered until the text changes again.
                    adapter.setCars(filteredCars);
                } else {
                    adapter.setCars(allCars);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        noDataView = findViewById(R.id.no_data_view);
        recyclerView = findViewById(R.id.recycler_view_driver);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CarAdapter(this, allCars);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The views and the text watcher are in place before the request starts.
        loadDrivers();
    }

    public final void loadDrivers() {
        ApiManager.getService().getCarsByCustomer(customerId)
                .compose(RxSchedulers.bindLifecycle(ChooseDriverActivity.this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarBean bean) {
                        // Non-empty data is appended to allCars and the adapter is given the whole
                        // list. Empty or missing data shows the no-data view instead.
                        if (ValidationUtils.isListNotEmpty(bean.getData())) {
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                            }
                            allCars.addAll(bean.getData());
                            adapter.setCars(allCars);
                        } else {
                            if (noDataView.getVisibility() == View.GONE) {
                                noDataView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also switches to the no-data view, again only if it is
                        // not already showing.
                        if (noDataView.getVisibility() == View.GONE) {
                            noDataView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opened with startActivityForResult under request code 100, so any result is routed back to
     * the calling activity with that code.
     */
    public static void start(Activity activity, String customerId) {
        Intent intent = new Intent(activity, ChooseDriverActivity.class);
        intent.putExtra("customerId", customerId);
        activity.startActivityForResult(intent, 100);
    }
}
