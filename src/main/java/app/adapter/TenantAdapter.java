/*
 * Shows either tenants or boat teams in one list and, on a tap, passes the chosen entry's name and
 * ids to a listener and finishes the hosting activity. Whenever the tenant list is non-null it
 * wins for the count, the labels and the click callback; the boat-team list is used only while
 * tenants is null.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoatTeamBean;
import com.mineria.driver.bean.TenantBean;

import java.util.List;

public class TenantAdapter extends RecyclerView.Adapter<TenantAdapter.TenantViewHolder> {
    /**
     * One of the two lists must be set before the list is laid out: with both null, getItemCount
     * fails on boatTeams.size().
     */
    private List<TenantBean.DataBean> tenants;
    private List<BoatTeamBean.DataBean> boatTeams;
    private OnTenantChosenListener listener;
    private Context context;

    public TenantAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TenantViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (tenants != null)
            holder.nameText.setText(tenants.get(position).getTenantName());
        else
            holder.nameText.setText(boatTeams.get(position).getShipname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even finishing the activity; with
                // one, the context is cast to Activity and finished after the callback, so the
                // adapter needs an Activity context.
                if (listener != null) {
                    if (tenants != null)
                        listener.onTenantChosen(tenants.get(position).getTenantName(), tenants.get(position).getCustomerId(), tenants.get(position).getTenantId());
                    else
                        listener.onBoatTeamChosen(boatTeams.get(position).getShipname(), boatTeams.get(position).getShipid(), boatTeams.get(position).getTenantid(), boatTeams.get(position).getCustomerid());
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public TenantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TenantViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tenant_list, parent, false));
    }

    public void setBoatTeams(List<BoatTeamBean.DataBean> boatTeams) {
        this.boatTeams = boatTeams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tenants != null ? tenants.size() : boatTeams.size();
    }

    public void setTenants(List<TenantBean.DataBean> tenants) {
        this.tenants = tenants;
        notifyDataSetChanged();
    }


    public void setOnChooseListener(OnTenantChosenListener listener) {
        this.listener = listener;
    }


    class TenantViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        TenantViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_tenant);
        }
    }

    /**
     * onTenantChosen gets name, customer id and tenant id, while onBoatTeamChosen gets the tenant
     * id before the customer id; implementers must follow each order.
     */
    public interface OnTenantChosenListener {
        void onTenantChosen(String name, String customerId, String tenantId);

        void onBoatTeamChosen(String boatName, String boatId, String tenantId, String customerId);
    }
}
