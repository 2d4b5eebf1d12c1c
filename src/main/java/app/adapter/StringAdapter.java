/*
 * Shows a string array as item_string rows in array order. The tapped string goes to one optional
 * listener, which can be set at any time.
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

/**
 * One row per string of the given array, in its order; a tapped row is handed to the listener.
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {
    /**
     * A null array shows as an empty list rather than failing, because getItemCount checks for it.
     */
    public String[] items;
    public ItemClickListener listener;

    public StringAdapter(String[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false);
        return new StringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(items[position]);
        // The click reads the array at the bound position, so a tap reports whatever string sits
        // there when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null)
                    listener.onItemClick(items[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: {"a","b","c"} gives three rows, and null gives zero.
        return items == null ? 0 : items.length;
    }

    /**
     * The listener may be set after binding, because each click reads the field when it fires.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public StringViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_string);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
