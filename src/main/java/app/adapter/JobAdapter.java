/*
 * Shows job post names in a list and reports the tapped job through an optional
 * OnJobClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.JobBean;

import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {
    public List<JobBean.DataBean> jobs;
    public OnJobClickListener listener;

    public JobAdapter(List<JobBean.DataBean> jobs) {
        this.jobs = jobs;
    }

    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(jobs.get(position).getPostName());
        // Looks up the job at the bind-time position when tapped; taps do nothing until a listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onJobSelected(jobs.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public class JobViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public JobViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Replaces the list reference and rebinds all rows. The list must not be null, because
     * getItemCount reads its size.
     */
    public void setJobs(List<JobBean.DataBean> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnJobClickListener listener) {
        this.listener = listener;
    }

    public interface OnJobClickListener {
        void onJobSelected(JobBean.DataBean job);
    }
}
