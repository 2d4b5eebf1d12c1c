/*
 * Shows the real-name success screen; its only action, tapping text_view, closes the screen and
 * returns to whatever is below it on the back stack.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mineria.driver.R;

/**
 * @Description: 实名认证成功
 */
public class RealNameSuccessActivity extends BaseActivity {

    /**
     * Needs no extras; the screen shows only static layout content.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RealNameSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_success;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        findViewById(R.id.text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
