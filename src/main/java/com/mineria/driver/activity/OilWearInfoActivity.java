/*
 * Shows a detail screen of fourteen read-only text fields, all filled from one serialized bean
 * passed through the launching Intent. A caller uses start to store the bean under the "dataBean"
 * extra. initViews binds each TextView field to its view in the layout. afterInit reads the extra
 * back and copies each value of the bean's operationdynamicmore child into the matching view, so
 * it relies on initViews having already bound the views.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mineria.driver.R;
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
     * The bean travels as a Serializable extra under the key "dataBean", and afterInit reads that
     * same key back, so the two must change together.
     */
    public static void start(Context context, BoatUnitBean.DataBean bean) {
        Intent starter = new Intent(context, OilWearInfoActivity.class);
        starter.putExtra("dataBean", bean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_wear_info;
    }

    /**
     * Each id must exist in the layout from getLayoutId, or findViewById returns null and the
     * matching setText call in afterInit throws.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        zjhyfoView = findViewById(R.id.tv_oil_zjhyfo);
        zjhydoView = findViewById(R.id.tv_oil_zjhydo);
        fjhyfoView = findViewById(R.id.tv_oil_fjhyfo);
        fjhydoView = findViewById(R.id.tv_oil_fjhydo);
        glhyfoView = findViewById(R.id.tv_oil_glhyfo);
        glhydoView = findViewById(R.id.tv_oil_glhydo);
        robaddfoView = findViewById(R.id.tv_oil_robaddfo);
        robaddfoPriceView = findViewById(R.id.tv_oil_robaddfo_price);
        robadddoView = findViewById(R.id.tv_oil_robadddo);
        robadddoPriceView = findViewById(R.id.tv_oil_robadddo_price);
        robfoView = findViewById(R.id.tv_oil_robfo);
        robdoView = findViewById(R.id.tv_oil_robdo);
        addfooilstationnameView = findViewById(R.id.tv_oil_add_fo_station);
        adddooilstationnameView = findViewById(R.id.tv_oil_add_do_station);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // This is the bean stored by start. The next line dereferences its operation dynamic child
        // and that child's more child without checks, so the caller must supply both.
        dataBean = (BoatUnitBean.DataBean) getIntent().getSerializableExtra("dataBean");

        BoatUnitBean.DataBean.OperationdynamicVOBean.OperationdynamicmoreBean operationdynamicmoreBean = dataBean.getOperationdynamicVO().getOperationdynamicmore();

        // Values map one-to-one by name, for example getRobaddfoprice feeds robaddfoPriceView and
        // getAdddooilstationname feeds adddooilstationnameView.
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
