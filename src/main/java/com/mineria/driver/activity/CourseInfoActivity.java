/*
 * Shows the details of a single boat operation record passed in by start, using one of two
 * sections depending on the record's type. initViews only looks up the text views of both
 * sections. afterInit reads the "dataBean" extra, picks the dynamic or periodic section, and
 * copies the matching nested record's fields into that section's views. Nothing is loaded from the
 * network, and the screen never writes back to the record.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatUnitBean;

/**
 * 航程信息页面
 * @dataBean 1：动态  2：定期
 */
public class CourseInfoActivity extends BaseActivity {

    public LinearLayout dynamicSection, periodicSection;
    public TextView ataTime, etbTime, crewCount, specialty, speedV, speedC, speedW;
    public TextView direction, hslValue, seaArea, mainHoldCount, destination, holdTime;
    public TextView cumulativeHoldTime, surveyTime, weather, loadStartTime, expectedLoadTime;
    public TextView startEndTime, tonnageRange, weatherStopTime, cargoLoss, cargoDifference;
    public TextView unloadAmount, fuelSupplier;
    /**
     * Set from the intent in afterInit and read only there.
     */
    public BoatUnitBean.DataBean boatUnit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Initialize sections
        dynamicSection = findViewById(R.id.dynamic_section);
        periodicSection = findViewById(R.id.periodic_section);

        // Initialize dynamic section views
        ataTime = findViewById(R.id.ata_time);
        etbTime = findViewById(R.id.etb_time);
        crewCount = findViewById(R.id.crew_count);
        specialty = findViewById(R.id.specialty);
        speedV = findViewById(R.id.speed_v);
        speedC = findViewById(R.id.speed_c);
        speedW = findViewById(R.id.speed_w);
        direction = findViewById(R.id.direction);
        hslValue = findViewById(R.id.hsl_value);
        seaArea = findViewById(R.id.sea_area);
        mainHoldCount = findViewById(R.id.main_hold_count);
        destination = findViewById(R.id.destination);
        holdTime = findViewById(R.id.hold_time);
        cumulativeHoldTime = findViewById(R.id.cumulative_hold_time);

        // Initialize periodic section views
        surveyTime = findViewById(R.id.survey_time);
        weather = findViewById(R.id.weather);
        loadStartTime = findViewById(R.id.load_start_time);
        expectedLoadTime = findViewById(R.id.expected_load_time);
        startEndTime = findViewById(R.id.start_end_time);
        tonnageRange = findViewById(R.id.tonnage_range);
        weatherStopTime = findViewById(R.id.weather_stop_time);
        cargoLoss = findViewById(R.id.cargo_loss);
        cargoDifference = findViewById(R.id.cargo_difference);
        unloadAmount = findViewById(R.id.unload_amount);
        fuelSupplier = findViewById(R.id.fuel_supplier);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Needs the extra put there by start; without it boatUnit is null and the next line
        // throws.
        boatUnit = (BoatUnitBean.DataBean) getIntent().getSerializableExtra("dataBean");
        int isDynamicOrPeriodic = boatUnit.getType(); // 1 for Dynamic, 2 for Periodic
        // Only the section for the record's type is made visible here. Any other type value fills
        // no fields and leaves both sections as the layout defines them.
        if (isDynamicOrPeriodic == 1) {
            dynamicSection.setVisibility(View.VISIBLE);
            // A type 1 record takes its fields from the nested record under operationdynamicVO, so
            // that chain must be non-null for this type.
            BoatUnitBean.DataBean.OperationdynamicVOBean.OperationdynamicmoreBean temp = boatUnit.getOperationdynamicVO().getOperationdynamicmore();
            ataTime.setText(temp.getAtatime());
            etbTime.setText(temp.getEtbtime());
            crewCount.setText(temp.getPsn());
            specialty.setText(temp.getZhuanshu());
            speedV.setText(temp.getV());
            speedC.setText(temp.getC());
            speedW.setText(temp.getW());
            direction.setText(temp.getQixiang());
            hslValue.setText(temp.getHsl());
            seaArea.setText(temp.getHaikuang());
            mainHoldCount.setText(temp.getZyhc());
            destination.setText(temp.getDstn());
            holdTime.setText(temp.getHxsj());
            cumulativeHoldTime.setText(temp.getLjhxsj());
        } else if (isDynamicOrPeriodic == 2) {
            periodicSection.setVisibility(View.VISIBLE);
            // A type 2 record takes its fields from the nested record under operationperiodicityVO
            // instead, and the dynamic part is not read at all.
            BoatUnitBean.DataBean.OperationperiodicityVOBean.OperationperiodicitymoreBean temp = boatUnit.getOperationperiodicityVO().getOperationperiodicitymore();
            surveyTime.setText(temp.getKaoboshijian());
            weather.setText(temp.getTianqiqingkuang());
            loadStartTime.setText(temp.getKaishizhuangxieshijian());
            expectedLoadTime.setText(temp.getYujiwanhuoshijian());
            // Start and end times share one view, stacked on two lines.
            startEndTime.setText(temp.getKaishishijian() + "\n" + temp.getJieshushijian());
            // Start and end tonnage are joined with a dash, so values 100 and 250 become "100 -
            // 250".
            tonnageRange.setText(temp.getKaishidunshu() + " - " + temp.getJieshudunshu());
            weatherStopTime.setText(temp.getTianqitingzhishijian());
            cargoLoss.setText(temp.getHuosun());
            cargoDifference.setText(temp.getHuocha());
            unloadAmount.setText(temp.getTuolunshuliang());
            fuelSupplier.setText(temp.getRanliaogongying());
        }
    }

    /**
     * Puts the record into the intent under "dataBean", which afterInit reads back with
     * getSerializableExtra and casts to the same type.
     */
    public static void start(Context activity, BoatUnitBean.DataBean dataBean) {
        Intent intent = new Intent(activity, CourseInfoActivity.class);
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }
}
