/*
 * Lists a phone number's companies from item_company and switches the session to the tapped one:
 * it stores the tenant id, then restarts the main screen. The same row code serves both the first
 * choice and a later change. changeMode decides whether the current tenant gets a tick and how
 * many screens are closed.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.bean.CompanyBean;

import app.network.ApiManager;
import app.util.ActivityTracker;
import app.util.KvStore;
import app.util.UserSession;

import java.util.List;

/**
 * The companies (tenants) of one phone number. A tap makes the company the session's tenant, as
 * ChooseCompanyActivity does for a single company, and opens MainActivity. When changing the
 * company of a running session (changeMode), the current company is ticked and every open screen
 * is closed first, so that MainActivity starts afresh with the new tenant; otherwise only the
 * hosting Activity is finished.
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
    public Context context;
    public List<CompanyBean.DataBean> companies;
    public boolean changeMode;

    public CompanyAdapter(Context context, List<CompanyBean.DataBean> companies, boolean changeMode) {
        this.context = context;
        this.companies = companies;
        this.changeMode = changeMode;
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CompanyBean.DataBean company = companies.get(position);
        holder.nameText.setText(company.getTenantName());
        // A null tenant id never counts as current, and outside changeMode no row is ticked at
        // all. Example: with session tenant "7", a changeMode row whose tenant is "7" shows the
        // check image.
        boolean current = changeMode && company.getTenantId() != null
                && company.getTenantId().equals(UserSession.getTenantId());
        holder.checkImage.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tenant id is stored before any screen closes or opens, so it is already in
                // place when MainActivity.launch runs.
                KvStore.getMmkv().putString("tenantID", company.getTenantId());
                ApiManager.loginExpired = false;
                // Outside changeMode the context must be an Activity, because only the hosting
                // screen is finished, through a cast.
                if (changeMode) {
                    // finishAll runs before launch, so the MainActivity started next is not among
                    // the screens it closes.
                    ActivityTracker.getInstance().finishAll();
                } else {
                    ((Activity) context).finish();
                }
                MainActivity.launch(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public void setCompanies(List<CompanyBean.DataBean> companies) {
        this.companies = companies;
        // Rows are bound again, so the ticks follow the new list and the session's tenant id at
        // that moment.
        notifyDataSetChanged();
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView checkImage;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_company_name);
            checkImage = itemView.findViewById(R.id.iv_company_check);
        }
    }
}
