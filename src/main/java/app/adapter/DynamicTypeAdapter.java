/*
 * Shows a list of type names in which the row at selectedIndex is highlighted with an indicator, a
 * selected background and a selected colour. Tapping a row moves the highlight and rebinds the
 * whole list, unless selectable is off, in which case a toast is shown instead. The
 * OnTypeClickListener is notified while the highlighted row is bound, so it fires on every rebind
 * of that row, not only on taps. updateData swaps the list, the selection and the selectable flag
 * together.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ext.lib.toast.ToastUtils;

import com.mineria.driver.R;
import com.mineria.driver.bean.DynamicTypeBean;

import java.util.List;

public class DynamicTypeAdapter extends RecyclerView.Adapter<DynamicTypeAdapter.TypeViewHolder> {
    public List<DynamicTypeBean.DataBean> types;
    public Context context;
    /**
     * Defaults to 0, so the first row is selected until changed; an index with no matching row
     * highlights nothing.
     */
    public int selectedIndex;
    public boolean selectable = true;
    public OnTypeClickListener typeListener;

    public DynamicTypeAdapter(Context context, List<DynamicTypeBean.DataBean> types) {
        this.context = context;
        // The list is kept by reference, not copied.
        this.types = types;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_type, parent, false);
        return new TypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The divider is hidden on the first row so that it only appears between rows.
        if (position==0){
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(this.types.get(position).getName());
        if (selectedIndex == position) {
            // Runs during binding rather than on the click, so it also fires when the list is
            // first shown or refreshed.
            if (typeListener != null) {
                typeListener.onTypeSelected(this.types.get(position));
            }
            // 选中
            holder.indicator.setVisibility(View.VISIBLE);
            holder.container.setBackgroundResource(R.drawable.bg_dynamic_type_selected);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_dynamic_type_selected));
            holder.indicator.setTextColor(context.getResources().getColor(R.color.color_dynamic_type_selected));
        } else {
            holder.indicator.setVisibility(View.GONE);
            holder.container.setBackgroundResource(R.drawable.bg_dynamic_type_normal);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_dynamic_text));
            holder.indicator.setTextColor(context.getResources().getColor(R.color.color_dynamic_text));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    // notifyDataSetChanged rebinds every row, which clears the old highlight and
                    // draws the new one.
                    selectedIndex = position;
                    notifyDataSetChanged();
                }else {
                    ToastUtils.show("无法修改动态类别");
                }
            }
        });
    }

    public void updateData(List<DynamicTypeBean.DataBean> types, int selectedIndex, boolean selectable) {
        this.types = types;
        this.selectable = selectable;
        // Caps the index at types.size(), one past the last row, so no row is highlighted and the
        // listener is not called. For example, 3 types with index 5 give 3.
        this.selectedIndex = selectedIndex > types.size() ? types.size() : selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    public void setOnItemClickListener(OnTypeClickListener listener) {
        this.typeListener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeSelected(DynamicTypeBean.DataBean type);
    }


    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, indicator;
        public LinearLayout container;
        public View divider;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.tv_indicator);
            nameText = itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.ll_content);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }
}
