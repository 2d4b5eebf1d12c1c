/*
 * Lets the user build a plate string in two steps: first a province from one radio group, then a
 * number from a second group. onCheckedChanged handles both steps. It keeps the province in
 * selectedProvince between them, then joins the two labels, hands the result to the registered
 * PlateChooseListener and closes the popup. The province step must come first, because the number
 * step reads selectedProvince.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mineria.driver.R;
import com.mineria.driver.widget.MultiLineRadioGroup;

import razerdp.basepopup.BasePopupWindow;

public class CarPlatePop extends BasePopupWindow implements MultiLineRadioGroup.OnCheckedChangeListener {

    public PlateChooseListener chooseListener;// 选择车牌监听器

    public MultiLineRadioGroup provinceGroup,numberGroup;// 省份控件、车牌号控件

    public RelativeLayout detailLayout;

    public String selectedProvince;// 选择的省份

    public String fullPlate;// 车牌号

    protected CarPlatePop(Context context) {
        super(context, 0, 0);
        // The content view has to be set before the findViewById calls below, or the lookups have
        // nothing to search.
        setContentView(onCreateContentView());
        provinceGroup = findViewById(R.id.provinceGroup);
        numberGroup = findViewById(R.id.numberGroup);
        detailLayout = findViewById(R.id.detailLayout);
        provinceGroup.setOnCheckedChangeListener(this);
        numberGroup.setOnCheckedChangeListener(this);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_car_plate);
    }

    @Override
    public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
        switch(group.getId()){
            case R.id.provinceGroup:
                // The checked id is looked up inside this popup's content, and that view's label
                // text becomes the province.
                String province = ((TextView)findViewById(checkedId)).getText().toString();
                selectedProvince = province;
                provinceGroup.setVisibility(View.GONE);
                numberGroup.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.numberGroup:
                String number = ((TextView)findViewById(checkedId)).getText().toString();
                // Plain concatenation: a province label "P" and a number label "A1" give "PA1". If
                // no province was picked yet, selectedProvince is null and the text starts with
                // "null".
                fullPlate = selectedProvince+number;
                if (chooseListener != null){
                    chooseListener.onChoose(fullPlate);
                }
                dismiss();
                break;
        }
    }

    /*
     * 设置监听器
     * **/
    public void setOnChooseListener(PlateChooseListener listener) {
        chooseListener = listener;
    }

    public interface PlateChooseListener{
        public void onChoose(String plate);
    }
}
