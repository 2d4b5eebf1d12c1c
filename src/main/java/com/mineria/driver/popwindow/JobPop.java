/*
 * Lists jobs for the user to pick one. setupViews titles the popup and attaches a JobAdapter that
 * starts with the empty jobs list. Callers later pass data through setJobs, which goes straight to
 * the adapter. A tap comes back as onJobSelected, which forwards the job to the JobChooseListener
 * if one is set and then dismisses.
 */
package com.mineria.driver.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.JobBean;

import app.adapter.JobAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/*
 * 工作列表选择框
 * **/
public class JobPop extends BasePopupWindow implements JobAdapter.OnJobClickListener {

    public TextView titleText;

    public RecyclerView recyclerView;

    public JobAdapter adapter;

    public LinearLayoutManager layoutManager;

    public JobChooseListener chooseListener;

    public List<JobBean.DataBean> jobs = new ArrayList<>();

    public JobPop(Context context, String carrierId, String managerId) {
        super(context);
        setContentView(onCreateContentView());
        setupViews(carrierId,managerId);
    }

    public View onCreateContentView() {
        // Reuses the pop_choose layout of the generic string chooser, which supplies the title and
        // recyclerView ids looked up in setupViews.
        return createPopupById(R.layout.pop_choose);
    }

    @Override
    public void onJobSelected(JobBean.DataBean job) {
        if (chooseListener != null){
            chooseListener.onChoose(job);
        }
        // Dismisses whether or not a listener is set, so a tap always closes the list.
        dismiss();
    }

    /*初始化视图*/
    public final void setupViews(String carrierId, String managerId) {
        titleText = findViewById(R.id.title);
        titleText.setText("请选择职位");
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JobAdapter(jobs);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setJobs(List<JobBean.DataBean> jobs) {
        // Only the adapter receives the new list; the jobs field keeps the list it was created
        // with. The adapter exists once the constructor has run setupViews.
        adapter.setJobs(jobs);
    }

    /*
     * 设置选择结果监听器
     * **/
    public void setOnChooseListener(JobChooseListener listener) {
        chooseListener = listener;
    }

    /*
     * 选择结果监听器
     **/
    public interface JobChooseListener {
        public void onChoose(JobBean.DataBean job);
    }

}
