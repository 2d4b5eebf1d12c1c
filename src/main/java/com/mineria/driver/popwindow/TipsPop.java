/*
 * Popup that shows one message: the constructor finds the message view in pop_info_tips, and
 * setMessage replaces its text, so the message can be set again at any time.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

import razerdp.basepopup.BasePopupWindow;

/*提示框*/
public class TipsPop extends BasePopupWindow {

    public TextView messageText;

    public TipsPop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        messageText = findViewById(R.id.message);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_info_tips);
    }

    public void setMessage(String message){
        messageText.setText(message);
    }
}
