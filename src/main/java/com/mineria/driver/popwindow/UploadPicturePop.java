/*
 * Offers camera or gallery as the source of a picture. initViews routes taps on the camera, photo
 * and outside views to onClick. onClick reports 0 for camera or 1 for gallery through the
 * PickListener, if set, and then dismisses the popup on every click.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mineria.driver.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 上传照片对话框
 */
public class UploadPicturePop extends BasePopupWindow implements View.OnClickListener {

    public TextView hintText;

    public PickListener pickListener;

    public UploadPicturePop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        initViews();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_upload_picture);
    }

    public final void initViews() {
        hintText =findViewById(R.id.hint);

        // 仅关闭弹窗
        findViewById(R.id.outside).setOnClickListener(this);

        // 摄像拍照
        findViewById(R.id.camera).setOnClickListener(this);
        // 相册
        findViewById(R.id.photo).setOnClickListener(this);
    }

    public void setHint(String hint){
        // Needs initViews to have found hintText, which the constructor guarantees.
        hintText.setText(hint);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.camera:
                if (pickListener != null) {
                    pickListener.onSourceSelected(0);
                }
                break;
            case R.id.photo:
                if (pickListener != null) {
                    pickListener.onSourceSelected(1);
                }
                break;
        }
        // Placed after the switch so that the outside view, which matches no case, still closes
        // the popup without reporting a source.
        dismiss();
    }

    /*
     * 设置选择监听器
     * **/
    public void setOnFilePopClickListener(PickListener listener) {
        pickListener = listener;
    }

    public interface PickListener {
        // 0 拍照，1 相册
        void onSourceSelected(int type);

    }
}
