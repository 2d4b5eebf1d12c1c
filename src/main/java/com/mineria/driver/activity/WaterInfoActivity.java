/*
 * Shows a read-only page of ten text fields taken from one BoatUnitBean.DataBean. A caller opens
 * it through start, which puts the bean in the intent under the key "dataBean". initViews binds
 * the ten TextViews, and afterInit later reads the bean back, walks to its nested
 * operationdynamicmore object and copies one string into each view. afterInit writes into views
 * that initViews must already have found, so the two hooks depend on running in that order.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatUnitBean;

public class WaterInfoActivity extends BaseActivity {
    public TextView fwhlView,
            robaddfwView,
            robfwView,
            dftfView,
            dftaView,
            anchorView,
            tianqiView,
            etaChangjiangView,
            etaMudigangView,
            remarksView;
    public BoatUnitBean.DataBean dataBean;

    public static void start(Context context, BoatUnitBean.DataBean dataBean) {
        Intent intent = new Intent(context, WaterInfoActivity.class);
        // The key string must match the one afterInit reads; changing one without the other leaves
        // the page with a null bean.
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Fields are paired with layout ids only by these lines: the fwhl value ends up in tv_room
        // and robaddfw in tv_roomno, so renaming either side means checking both.
        fwhlView = findViewById(R.id.tv_room);
        robaddfwView = findViewById(R.id.tv_roomno);
        robfwView = findViewById(R.id.tv_robfw);
        dftfView = findViewById(R.id.tv_dftf);
        dftaView = findViewById(R.id.tv_dfta);
        anchorView = findViewById(R.id.tv_anchor);
        tianqiView = findViewById(R.id.tv_tianqi);
        etaChangjiangView = findViewById(R.id.tv_etachangjiang);
        etaMudigangView = findViewById(R.id.tv_etamudigang);
        remarksView = findViewById(R.id.tv_content);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        Intent intent = getIntent();
        dataBean = (BoatUnitBean.DataBean) intent.getSerializableExtra("dataBean");
        // Every getter in this chain must return non-null; a missing extra, operation object or
        // nested bean fails here before any text is set.
        BoatUnitBean.DataBean.OperationdynamicVOBean.OperationdynamicmoreBean operationBean = dataBean.getOperationdynamicVO().getOperationdynamicmore();
        fwhlView.setText(operationBean.getFwhl());
        robaddfwView.setText(operationBean.getRobaddfw());
        robfwView.setText(operationBean.getRobfw());
        dftfView.setText(operationBean.getDftf());
        dftaView.setText(operationBean.getDfta());
        anchorView.setText(operationBean.getAnchor());
        tianqiView.setText(operationBean.getTianqi());
        etaChangjiangView.setText(operationBean.getEtachangjiang());
        etaMudigangView.setText(operationBean.getEtamudigang());
        remarksView.setText(operationBean.getRemarks());
    }
}
