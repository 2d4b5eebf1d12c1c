package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mineria.driver.bean.BoatUnitBean;

/**
 * 油耗详情
 */
public class OilWearInfoActivity extends BaseActivity {

    public TextView zjhyfoView;
    public TextView zjhydoView;
    public TextView fjhyfoView;
    public TextView fjhydoView;
    public TextView glhyfoView;
    public TextView glhydoView;
    public TextView robaddfoView;
    public TextView robaddfoPriceView;
    public TextView robadddoView;
    public TextView robadddoPriceView;
    public TextView robfoView;
    public TextView robdoView;
    public TextView addfooilstationnameView;
    public TextView adddooilstationnameView;

    public BoatUnitBean.DataBean dataBean;

    /**
     * Sends the bean as a Serializable extra under the key "dataBean"; afterInit reads it back
     * with the same key, so the two must change together.
     */
    public static void start(Context context, BoatUnitBean.DataBean bean) {
        Intent starter = new Intent(context, OilWearInfoActivity.class);
        starter.putExtra("dataBean", bean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 2131427397;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Views are looked up here because afterInit runs later and writes into them.
        super.initViews(savedInstanceState);

        zjhyfoView = findViewById(2131231907);
        zjhydoView = findViewById(2131231906);
        fjhyfoView = findViewById(2131231745);
        fjhydoView = findViewById(2131231744);
        glhyfoView = findViewById(2131231755);
        glhydoView = findViewById(2131231754);
        robaddfoView = findViewById(2131231831);
        robaddfoPriceView = findViewById(2131231832);
        robadddoView = findViewById(2131231829);
        robadddoPriceView = findViewById(2131231830);
        robfoView = findViewById(2131231835);
        robdoView = findViewById(2131231834);
        addfooilstationnameView = findViewById(2131231622);
        adddooilstationnameView = findViewById(2131231621);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Opening this screen without the "dataBean" extra leaves dataBean null, and the next line
        // then throws.
        dataBean = (BoatUnitBean.DataBean) getIntent().getSerializableExtra("dataBean");

        // Every field below comes from this one nested object, so a missing operation dynamic VO
        // or its "more" part fails the whole screen, not just one row.
        BoatUnitBean.DataBean.OperationdynamicVOBean.OperationdynamicmoreBean operationdynamicmoreBean = dataBean.getOperationdynamicVO().getOperationdynamicmore();

        // Each getter's result goes straight to setText; a null value shows as an empty field, not
        // as zero.
        zjhyfoView.setText(operationdynamicmoreBean.getZjhyfo());
        zjhydoView.setText(operationdynamicmoreBean.getZjhydo());
        fjhyfoView.setText(operationdynamicmoreBean.getFjhyfo());
        fjhydoView.setText(operationdynamicmoreBean.getFjhydo());
        glhyfoView.setText(operationdynamicmoreBean.getGlhyfo());
        glhydoView.setText(operationdynamicmoreBean.getGlhydo());
        robaddfoView.setText(operationdynamicmoreBean.getRobaddfo());
        robaddfoPriceView.setText(operationdynamicmoreBean.getRobaddfoprice());
        robadddoView.setText(operationdynamicmoreBean.getRobadddo());
        robadddoPriceView.setText(operationdynamicmoreBean.getRobadddoprice());
        robfoView.setText(operationdynamicmoreBean.getRobfo());
        robdoView.setText(operationdynamicmoreBean.getRobdo());
        addfooilstationnameView.setText(operationdynamicmoreBean.getAddfooilstationname());
        adddooilstationnameView.setText(operationdynamicmoreBean.getAdddooilstationname());
    }
}
