/*
 * Lists oil stations by name from OilStationBean.DataBean entries and hands a tapped entry to an
 * optional click listener. The adapter starts with no data; setStations supplies or replaces the
 * list and redraws all rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.OilStationBean;

import java.util.List;

public class OilStationAdapter extends RecyclerView.Adapter<OilStationAdapter.OilStationViewHolder> {
    /**
     * Null until setStations is called; getItemCount reports 0 then, so no row is bound against a
     * missing list.
     */
    private List<OilStationBean.DataBean> stations;
    private OnStationClickListener listener;

    @Override
    public void onBindViewHolder(OilStationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click handler keeps this bind's position; setStations redraws every row, giving each
        // handler its current index.
        holder.nameText.setText(stations.get(position).getOilstation());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be registered after rows are
                // bound; without one the tap does nothing.
                if (listener != null)
                    listener.onStationClick(stations.get(position));
            }
        });
    }

    @Override
    public OilStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OilStationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_oil_list, parent, false));
    }

    public void setStations(List<OilStationBean.DataBean> stations){
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

    class OilStationViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        OilStationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_station);
        }
    }

    public void setOnItemClickListener(OnStationClickListener listener){
        this.listener = listener;
    }

    public interface OnStationClickListener {
        void onStationClick(OilStationBean.DataBean dataBean);
    }
}
