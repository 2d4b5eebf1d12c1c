/*
 * Two-tab header for ship status: tapping a tab highlights it and removes the highlight from the
 * other. In the code here, only the tab styling changes.
 */
package com.mineria.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

/**
 * 描述:船舶动态
 **/
public class BoatDynamicActivity extends BaseActivity implements View.OnClickListener {
    public TextView tabFirst, tabSecond;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boat_dynamic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tabFirst = findViewById(R.id.tv_first);
        tabFirst.setOnClickListener(this);
        tabSecond = findViewById(R.id.tv_second);
        tabSecond.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tapped tab gets the tab drawable and white text; the other tab loses its background
        // and takes color_4AB7FF text.
        switch (v.getId()) {
            case R.id.tv_second:
                tabSecond.setBackgroundResource(R.drawable.bg_boat_dynamic_tab);
                tabFirst.setBackground(null);
                tabSecond.setTextColor(getResources().getColor(R.color.white));
                tabFirst.setTextColor(getResources().getColor(R.color.color_4AB7FF));
                break;
            case R.id.tv_first:
                tabFirst.setBackgroundResource(R.drawable.bg_boat_dynamic_tab);
                tabSecond.setBackground(null);
                tabFirst.setTextColor(getResources().getColor(R.color.white));
                tabSecond.setTextColor(getResources().getColor(R.color.color_4AB7FF));
                break;
        }
    }
}
