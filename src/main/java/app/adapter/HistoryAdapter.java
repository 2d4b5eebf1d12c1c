/*
 * Lists a user's registered vehicles or boats with an avatar, a name, an info line and a
 * review-state label, and opens a screen for approved entries on tap. carList takes precedence:
 * when it is set, every row and getItemCount read from it, otherwise from boatList. userType,
 * fixed at construction, changes the boat info line, the approved label and which screen a tap
 * opens. Both lists start null and getItemCount reads boatList whenever carList is null, so one of
 * the setters must run before the list is laid out.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mineria.driver.R;
import com.mineria.driver.activity.BindActivity;
import com.mineria.driver.activity.CarInfoActivity;
import com.mineria.driver.bean.BoatHistoryBean;
import com.mineria.driver.bean.CarHistoryBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public List<CarHistoryBean.DataBean> carList;
    public List<BoatHistoryBean.DataBean> boatList;
    /**
     * Compared with "2" throughout by calling equals on it, so it must not be null.
     */
    public String userType;
    public Context context;

    public HistoryAdapter(Context context, String userType) {
        this.context = context;
        this.userType = userType;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String name;
        String info;
        String id;
        String authState;
        //车辆认证信息
        if (carList != null) {
            Glide.with(context).load(R.mipmap.ic_history_car).into(holder.avatar);
            name = carList.get(position).getCarnum();
            // Maps the vehicle type code to a suffix for the info line, and unknown codes add
            // nothing. For example, code "2" with post name P gives "<carnum> | P | 外协车辆".
            String cartype = carList.get(position).getCartype();
            switch (cartype) {
                case "1":
                    cartype = " | 自有车辆";
                    break;
                case "2":
                    cartype = " | 外协车辆";
                    break;
                case "3":
                    cartype = " | 挂靠车辆";
                    break;
                default:
                    cartype = "";
                    break;
            }
            info = carList.get(position).getCarnum()+" | "+ carList.get(position).getPostName()+cartype;
            id = carList.get(position).getId();
            authState = carList.get(position).getAuthstate();
        } else {
            Glide.with(context).load(R.mipmap.ic_history_boat).into(holder.avatar);
            // For userType "2" the info line shows the customer name, otherwise the post name.
            info = userType.equals("2")?boatList.get(position).getCustomername():boatList.get(position).getPostName();
            name = boatList.get(position).getShipname();
            id = boatList.get(position).getId();
            authState = boatList.get(position).getAuthstate();
        }
        // Review states "0" to "3" map to labels, and approved state "2" reads as view for
        // userType "2" and edit otherwise. Any other value leaves the label as the reused view
        // already held it.
        switch (authState) {
            case "0":
                holder.statusText.setText("未审核");
                break;
            case "1":
                holder.statusText.setText("审核中");
                break;
            case "2":
                if (userType.equals("2")
                ){
                    holder.statusText.setText("查看");
                }else {
                    holder.statusText.setText("编辑");
                }
                break;
            case "3":
                holder.statusText.setText("审核失败");
                break;
        }
        holder.nameText.setText(name);
        holder.infoText.setText(info);

        // id
        String finalId = id;
        String finalAuthState = authState;
        // Only approved entries (state "2") respond to taps. userType "2" opens CarInfoActivity
        // and other types open BindActivity, both with the entry's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(finalAuthState)) {
                    if (userType.equals("2")) {
                        CarInfoActivity.start(context, userType, finalId);
                    } else {
                        BindActivity.start(context, userType, finalId);
                    }
                }
            }
        });

    }

    /**
     * Kept by reference; it is shown only while carList is null.
     */
    public void setBoatList(List<BoatHistoryBean.DataBean> boatList) {
        this.boatList = boatList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return carList == null ? boatList.size() : carList.size();
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameText, statusText, infoText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.tv_number);
            infoText = itemView.findViewById(R.id.tv_info);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * A non-null carList switches every row to vehicle display, hiding any boat list that was set.
     */
    public void setCarList(List<CarHistoryBean.DataBean> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }
}
