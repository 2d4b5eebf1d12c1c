/*
 * Shows a waybill's transport dynamics from item_transport, each with status, time, location and
 * content, plus an edit link for allowed users. Two pieces of state shape the list. driverNoState,
 * set together with the data through setData, decides whether rows can be edited. showPlaceholder
 * folds the list to its first row until the caller unfolds it. A change to either one triggers a
 * full rebind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.activity.AddCarDynamicActivity;
import com.mineria.driver.bean.OrderDetailBean;

import app.util.UserSession;

import java.util.List;

/**
 * The transport dynamics of one waybill, newest first as the server sends them. While
 * showPlaceholder is set (the order screen's folded state) only the first dynamic is shown. A
 * driver may edit a dynamic while the waybill is waiting for or in transport (state 1 or 2); the
 * edit opens AddCarDynamicActivity for this order and driver number with the dynamic.
 */
public class TransportAdapter extends RecyclerView.Adapter<TransportAdapter.TransportViewHolder> {
    public Context context;
    public String orderId;
    public String driverNo;
    public List<OrderDetailBean.DataBean.TransportDynamicListBean> dynamics;
    /**
     * Zero until setData is called, so no row is editable before then.
     */
    public int driverNoState;
    public boolean showPlaceholder = true;

    public TransportAdapter(Context context, String orderId, String driverNo, List<OrderDetailBean.DataBean.TransportDynamicListBean> dynamics) {
        this.context = context;
        this.orderId = orderId;
        this.driverNo = driverNo;
        this.dynamics = dynamics;
    }

    @NonNull
    @Override
    public TransportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport, parent, false);
        return new TransportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransportViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OrderDetailBean.DataBean.TransportDynamicListBean dynamic = dynamics.get(position);
        holder.statusText.setText(dynamic.getStatusname());
        holder.timeText.setText(dynamic.getTransportTime());
        holder.locationText.setText(dynamic.getTransportLocation());
        holder.contentText.setText(dynamic.getContent());
        // Editing needs waybill state 1 or 2 and a user whose category is not "2". For example,
        // state 2 with category "1" shows the edit link, while state 3 hides it.
        boolean editable = (driverNoState == 1 || driverNoState == 2)
                && !"2".equals(UserSession.getUserInfo().getCategory());
        holder.editText.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The listener is set even when the link is hidden; a view that is gone takes no taps.
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast to succeed.
                AddCarDynamicActivity.launchWithDynamicBean((Activity) context, orderId, driverNo, dynamic);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Folded, the count is at most one: an empty list gives 0 and five dynamics give 1.
        // Unfolded, five dynamics give 5.
        return showPlaceholder ? Math.min(1, dynamics.size()) : dynamics.size();
    }

    public void setData(int driverNoState, List<OrderDetailBean.DataBean.TransportDynamicListBean> dynamics) {
        this.driverNoState = driverNoState;
        // The state and the list are both set before the single notify, so the rebind sees them
        // together.
        this.dynamics = dynamics;
        notifyDataSetChanged();
    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
        // Toggling shows or hides the later rows by recounting them.
        notifyDataSetChanged();
    }

    public class TransportViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText, timeText, locationText, contentText, editText;

        public TransportViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_transport_status);
            timeText = itemView.findViewById(R.id.tv_transport_time);
            locationText = itemView.findViewById(R.id.tv_transport_location);
            contentText = itemView.findViewById(R.id.tv_transport_content);
            editText = itemView.findViewById(R.id.tv_transport_edit);
        }
    }
}
