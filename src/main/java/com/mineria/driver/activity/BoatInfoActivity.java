/*
 * Read-only detail screen for one ship position. launch puts a BoatPositionBean.DataBean into the
 * intent, and initViews reads it back and writes each field into its own text view. Along the way
 * it turns the navistat code into a text label and adds unit suffixes to the size, angle and speed
 * values.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatPositionBean;

public class BoatInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null when the intent has no positionBean extra. In that case initViews returns before
     * any view is looked up, so every view field stays null too.
     */
    public BoatPositionBean.DataBean boatPosition;
    public TextView nameView;
    public TextView callsignView;
    public TextView mmsiView;
    public TextView imoView;
    public TextView shipTypeView;
    public TextView navStatView;
    public TextView widthLengthView;
    public TextView draughtView;
    public TextView latView;
    public TextView lonView;
    public TextView hdgView;
    public TextView cogView;
    public TextView sogView;
    public TextView destView;
    public TextView etaView;
    public TextView lastTimeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boat_info;
    }

    public static void launch(Context context, BoatPositionBean.DataBean bean) {
        Intent intent = new Intent(context, BoatInfoActivity.class);
        // Stored as a Serializable extra under the key that initViews reads back with a cast.
        intent.putExtra("positionBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        boatPosition = (BoatPositionBean.DataBean) getIntent().getSerializableExtra("positionBean");
        if (boatPosition == null) return;
        nameView = findViewById(R.id.tv_name);
        nameView.setText(boatPosition.getName());
        callsignView = findViewById(R.id.tv_callsign);
        callsignView.setText(boatPosition.getCallsign());
        mmsiView = findViewById(R.id.tv_mmsi);
        mmsiView.setText(boatPosition.getMmsi());
        imoView = findViewById(R.id.tv_imo);
        // Concatenation turns getImo()'s value into text before it is set.
        imoView.setText(boatPosition.getImo() + "");
        shipTypeView = findViewById(R.id.tv_ship_type);
        shipTypeView.setText(boatPosition.getShiptypename());
        navStatView = findViewById(R.id.tv_nav_state);
        // Codes 0 through 8 each map to a fixed label; any other value, negatives included, falls
        // to the default label.
        switch (boatPosition.getNavistat()) {
            case 0:
                navStatView.setText("在航(主机推动)");
                break;
            case 1:
                navStatView.setText("锚泊");
                break;
            case 2:
                navStatView.setText("失控");
                break;
            case 3:
                navStatView.setText("操纵受限");
                break;
            case 4:
                navStatView.setText("吃水受限");
                break;
            case 5:
                navStatView.setText("靠泊");
                break;
            case 6:
                navStatView.setText("搁浅");
                break;
            case 7:
                navStatView.setText("捕捞作业");
                break;
            case 8:
                navStatView.setText("靠帆船提供动力");
                break;
            default:
                navStatView.setText("异常");
                break;
        }
        widthLengthView = findViewById(R.id.tv_width_length);
        // Width comes first: a width of 32 and a length of 190 show as 32/190m.
        widthLengthView.setText(boatPosition.getWidth() + "/" + boatPosition.getLength() + "m");
        draughtView = findViewById(R.id.tv_draught);
        draughtView.setText(boatPosition.getDraught() + "m");
        latView = findViewById(R.id.tv_lat);
        // Latitude and longitude are shown exactly as the bean holds them, with no formatting.
        latView.setText(boatPosition.getLat());
        lonView = findViewById(R.id.tv_lon);
        lonView.setText(boatPosition.getLon());
        hdgView = findViewById(R.id.tv_hdg);
        // Heading and course get the degree suffix and speed gets the knot suffix, added to the
        // raw values without rounding.
        hdgView.setText(boatPosition.getHdg() + "度");
        cogView = findViewById(R.id.tv_cog);
        cogView.setText(boatPosition.getCog() + "度");
        sogView = findViewById(R.id.tv_sog);
        sogView.setText(boatPosition.getSog() + "节");
        destView = findViewById(R.id.tv_dest);
        // Destination and ETA use the bean's Std fields as they are.
        destView.setText(boatPosition.getDestStd());
        etaView = findViewById(R.id.tv_eta);
        etaView.setText(boatPosition.getEtaStd());
        lastTimeView = findViewById(R.id.tv_last_time);
        lastTimeView.setText(boatPosition.getLasttime());

    }
}
