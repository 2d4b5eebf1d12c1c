/*
 * Shows a list of ChooseBoatBean rows, each labelled with its getTenantName value, and reports a
 * tapped row to an optional listener. The list comes from the constructor and can be swapped with
 * setChooseBoats, which redraws every row. The listener set through setOnChooseListener is read at
 * click time, so it may be set after rows are bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.ChooseBoatBean;

import java.util.List;

public class ChooseBoatAdapter extends RecyclerView.Adapter<ChooseBoatAdapter.ChooseBoatViewHolder> {
    /**
     * Must be non-null whenever the RecyclerView asks for the count or binds a row, since
     * getItemCount and onBindViewHolder read it without a null check.
     */
    private List<ChooseBoatBean> chooseBoats;
    private OnBoatChosenListener listener;

    public ChooseBoatAdapter(List<ChooseBoatBean> chooseBoats) {
        this.chooseBoats = chooseBoats;
    }

    @Override
    public void onBindViewHolder(ChooseBoatViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameText.setText(chooseBoats.get(position).getTenantName());
        // The click handler keeps the position from this bind; setChooseBoats redraws every row,
        // which replaces it with the current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBoatChosen(chooseBoats.get(position));
            }
        });
    }

    @Override
    public ChooseBoatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseBoatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boat_list, parent, false));
    }

    public void setChooseBoats(List<ChooseBoatBean> chooseBoats) {
        this.chooseBoats = chooseBoats;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chooseBoats.size();
    }

    public void setOnChooseListener(OnBoatChosenListener listener) {
        this.listener = listener;
    }

    static class ChooseBoatViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        ChooseBoatViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_boat);
        }
    }

    public interface OnBoatChosenListener {
        void onBoatChosen(ChooseBoatBean boat);
    }
}
