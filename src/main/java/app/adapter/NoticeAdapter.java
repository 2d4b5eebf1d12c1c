/*
 * Shows notices as collapsible rows, where each tap flips the row's flag in readStates, showing or
 * hiding its content and swapping the arrow icon. readStates runs parallel to records, one Boolean
 * per index, and every flag starts collapsed. updateRecords keeps that parallel sizing when the
 * notices change, keeping the old flags only when the list grows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    public List<NoticeBean.DataBean.RecordsBean> records;
    public List<Boolean> readStates;
    /**
     * Snapshot of readStates taken at the start of updateRecords, used to count how many new flags
     * to append.
     */
    public List<Boolean> previousStates;

    public NoticeAdapter(List<NoticeBean.DataBean.RecordsBean> records) {
        this.previousStates = new ArrayList<>();
        this.records = records;
        this.readStates = new ArrayList<>();
        // One collapsed flag per record, so readStates.get(position) is valid for every row.
        for (int i = 0; i < records.size(); i++) {
            readStates.add(false);
        }
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 阅读的效果
        if (readStates.get(position)) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_section_down);
        } else {
            holder.contentText.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.ic_section_up);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag at the bind-time position and rebinds every row to redraw it.
                readStates.set(position, !readStates.get(position));
                notifyDataSetChanged();
            }
        });

        holder.sortText.setText(records.get(position).getSort());
        holder.titleText.setText(records.get(position).getTitle());
        holder.contentText.setText(records.get(position).getContent());
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView sortText, titleText, contentText;
        public ImageView icon;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            sortText = itemView.findViewById(R.id.tv_sort);
            titleText = itemView.findViewById(R.id.tv_notice_title);
            icon = itemView.findViewById(R.id.icon);
            contentText = itemView.findViewById(R.id.tv_notice_content);
        }
    }


    // 刷新数据
    public void updateRecords(List<NoticeBean.DataBean.RecordsBean> records) {
        this.records = records;
        this.previousStates.clear();
        this.previousStates.addAll(readStates);
        //增加数据
        if (records.size() > this.readStates.size()) {
            // When the list grows, existing flags are kept and only the added rows get collapsed
            // flags. For example, 10 flags and 15 records append 5.
            for (int i = 0; i < records.size() - previousStates.size(); i++) {
                this.readStates.add(false);
            }
        } else {
            //全部刷新
            this.readStates.clear();
            // With equal or fewer records every row is reset to collapsed, so a same-size refresh
            // also closes expanded rows.
            for (int i = 0; i < records.size(); i++) {
                this.readStates.add(false);
            }
        }
        notifyDataSetChanged();
    }
}
