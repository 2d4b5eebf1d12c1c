/*
 * Popup that only inflates the pop_feed_back layout as its content; it wires no views or
 * listeners.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;

import com.mineria.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 服务与反馈
 */
public class FeedBackPop extends BasePopupWindow {

    protected FeedBackPop(Context context) {
        super(context, 0, 0);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_feed_back);
    }
}
