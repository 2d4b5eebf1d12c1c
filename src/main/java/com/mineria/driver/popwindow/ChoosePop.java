/*
 * Shows a titled list of strings and reports the one tapped. The constructor sets the content
 * view, then setupViews binds the title and feeds the array to a StringAdapter. Taps come back to
 * onItemClick, which passes the item to the ChooseListener, if one is set, and dismisses the
 * popup.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;

import app.adapter.StringAdapter;

import razerdp.basepopup.BasePopupWindow;

/*
 * 公共选择框
 * **/
public class ChoosePop extends BasePopupWindow implements StringAdapter.ItemClickListener {

    public TextView titleText;

    public RecyclerView recyclerView;

    public StringAdapter adapter;

    public LinearLayoutManager layoutManager;

    public ChooseListener chooseListener;

    public ChoosePop(Context context, String title, String[] data) {
        super(context);
        setContentView(onCreateContentView());

        // Must run after setContentView, since it looks up the title and list views in that
        // content.
        setupViews(title, data);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_choose);
    }

    @Override
    public void onItemClick(String item) {
        if (chooseListener != null) {
            chooseListener.onChoose(item);
        }
        // Dismisses whether or not a listener is set, so a tap always closes the list.
        dismiss();
    }

    /*初始化视图*/
    public final void setupViews(String title, String[] data) {
        titleText = findViewById(R.id.title);
        titleText.setText(title);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StringAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /*
     * 设置选择结果监听器
     * **/
    public void setOnChooseListener(ChooseListener listener) {
        chooseListener = listener;
    }

    /*
     * 选择结果监听器
     **/
    public interface ChooseListener {
        public void onChoose(String result);
    }

}
