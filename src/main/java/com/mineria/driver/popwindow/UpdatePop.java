/*
 * Announces a new version with its notes and lets the user update or postpone. Clicks on update,
 * later and close all reach onClick. Update calls the UpdateListener's onConfirm and closes the
 * popup. Later or close store the current time under "closeTime" in the MMKV store before closing.
 * A forced update hides later and close, leaving update as the only way out.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineria.driver.R;

import app.util.KvStore;

import razerdp.basepopup.BasePopupWindow;

/*版本更新*/
public class UpdatePop extends BasePopupWindow implements View.OnClickListener {

    public TextView versionText,contentText,laterButton;

    public ImageView closeButton;

    public UpdateListener updateListener;

    public UpdatePop(Context context, String version, String content,boolean forceUpdate) {
        super(context);
        setContentView(onCreateContentView());
        versionText = findViewById(R.id.version);
        // A version of "2.1" is shown as "V2.1".
        versionText.setText("V"+version);
        contentText = findViewById(R.id.content);
        contentText.setText(content);
        findViewById(R.id.update).setOnClickListener(this);
        laterButton = findViewById(R.id.later);
        laterButton.setOnClickListener(this);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        // Both branches set visibility explicitly, so the outcome does not depend on the layout's
        // defaults.
        if (forceUpdate){
            laterButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            laterButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_update);
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.update:
                if (updateListener != null){
                    updateListener.onConfirm();
                }
                // Dismisses even when no listener is set, and does not record a close time.
                dismiss();
                break;
            case R.id.later:
            case R.id.close:
                // 记录关闭时间
                KvStore.getMmkv().putLong("closeTime",System.currentTimeMillis());
                dismiss();
                break;
        }
    }

    public interface UpdateListener{
        public void onConfirm();
    }
}
