/*
 * Shows strings as tickable rows and keeps the ticked strings in one set that lasts across binds
 * and list changes. Each tap updates the set first and then tells the optional listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of strings, each with a tick box. A tap flips the row's tick and reports the string with
 * its new state. Ticks are kept by string, so they stay with their row when setItems brings a new
 * list that still holds it.
 */
public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {
    public List<String> items;
    /**
     * Ticks are keyed by string, so two equal strings share one tick, and a string dropped by
     * setItems stays in the set.
     */
    public Set<String> checkedItems = new HashSet<>();
    public OnChooseListener listener;

    public CheckAdapter(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String item = items.get(position);
        holder.checkBox.setText(item);
        // A recycled row takes its tick from the set, so a reused box never shows the previous
        // row's state.
        holder.checkBox.setChecked(checkedItems.contains(item));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already flipped itself when the click listener runs, so isChecked
                // gives the new state, not the old one.
                boolean checked = holder.checkBox.isChecked();
                if (checked) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
                // With no listener set, a tap still updates the set.
                if (listener != null)
                    listener.onChoose(item, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // The new list is kept by reference, and the tick set is left as it was.
        notifyDataSetChanged();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
        }
    }

    public interface OnChooseListener {
        void onChoose(String item, boolean isChoose);
    }
}
