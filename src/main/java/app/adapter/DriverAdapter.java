/*
 * Lists the carriers assigned to one order, one card per driver with status, index, name, phone,
 * plate, carrier order number, boxes and time. Tapping the phone or the carrier order number
 * copies that text to the clipboard. Tapping the card opens the order detail screen with the
 * adapter's order id and that carrier's number. setCarriers replaces the list and redraws all
 * cards.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.bean.ArrangeCarDetailBean;

import app.util.ClipboardUtils;
import app.util.ValidationUtils;

import java.util.List;

/**
 * 承运商适配器
 */
public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    public Context context;
    public List<ArrangeCarDetailBean.DataBean.CarrierListBean> carriers;
    /**
     * Passed unchanged to the detail screen together with each carrier's number.
     */
    public String orderId;

    /**
     * carriers must be non-null, because getItemCount and binding use it directly.
     */
    public DriverAdapter(Context context, String orderId, List<ArrangeCarDetailBean.DataBean.CarrierListBean> carriers) {
        this.context = context;
        this.orderId = orderId;
        this.carriers = carriers;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.driver_item, parent, false);
        return new DriverViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
        // 0待接单，1已接单，2在途中，3已完成，4已撤回；其他值不改动状态
        switch (carriers.get(position).getDriverNoState()) {
            case 1:
                holder.statusView.setText("已接单");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_444444));
                break;
            case 2:
                holder.statusView.setText("在途中");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_444444));
                break;
            case 3:
                holder.statusView.setText("已完成");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                break;
            case 4:
                holder.statusView.setText("已撤回");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_F05451));
                break;
            case 0:
                holder.statusView.setText("待接单");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_9F4E0A));
                break;
        }

        //索引
        String indexText = "司   机   " + (position + 1);
        holder.indexView.setText(indexText);
        //司机姓名
        holder.nameView.setText(carriers.get(position).getDrivername());
        //电话，点击复制
        String phone = carriers.get(position).getDriverphone();
        holder.phoneView.setText(phone);
        // The listener copies the phone string captured at bind time, so each card copies its own
        // number.
        holder.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(phone, context);
            }
        });
        //车牌
        holder.plateView.setText(carriers.get(position).getDriverplateno());
        //承运单号
        String driverNo = carriers.get(position).getDriverNo();
        holder.driverNoView.setText(driverNo);
        holder.driverNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(driverNo, context);
            }
        });
        //箱型*数量  箱号列表
        if (carriers.get(position).getCarbox().size() > 0) {
            List<ArrangeCarDetailBean.DataBean.CarrierListBean.CarboxBean> carbox = carriers.get(position).getCarbox();
            String boxNum = carbox.get(0).getBoxNum();
            if (ValidationUtils.isStringNotBlank(boxNum))
                holder.boxNumView.setText(boxNum + "*" + carriers.get(position).getCarbox().size());
            // Cleared before appending, because append adds to any text a recycled card already
            // shows. Numbers are joined with commas and no trailing comma, for example A,B,C.
            holder.boxNosView.setText("");
            for (int i = 0; i < carriers.get(position).getCarbox().size(); i++) {
                holder.boxNosView.append(carriers.get(position).getCarbox().get(i).getBoxNo());
                if (i != carriers.get(position).getCarbox().size() - 1) {
                    holder.boxNosView.append(",");
                }
            }
        } else {
            // With no boxes, both box fields are blanked so a recycled card shows no old values.
            holder.boxNumView.setText("");
            holder.boxNosView.setText("");
        }

        //时间
        String time = carriers.get(position).getDriverTime();
        holder.timeView.setText(time);
        // Opens the detail screen for this carrier, using the order id and the position captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情
                OrderDetailActivity.start(context, orderId, carriers.get(position).getDriverNo());
            }
        });

    }

    @Override
    public int getItemCount() {
        return carriers.size();
    }

    /**
     * Replaces the list by reference and redraws every card.
     */
    public void setCarriers(List<ArrangeCarDetailBean.DataBean.CarrierListBean> carriers) {
        this.carriers = carriers;
        notifyDataSetChanged();
    }

    /**
     * Static, because it only caches the card's views.
     */
    public static class DriverViewHolder extends RecyclerView.ViewHolder {
        public TextView statusView, indexView, nameView, phoneView,
                plateView, driverNoView, boxNumView, boxNosView, timeView;

        public DriverViewHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.status_view);
            indexView = itemView.findViewById(R.id.index_text);
            nameView = itemView.findViewById(R.id.driver_name);
            phoneView = itemView.findViewById(R.id.car_id);
            plateView = itemView.findViewById(R.id.driver_phone);
            driverNoView = itemView.findViewById(R.id.car_number);
            boxNumView = itemView.findViewById(R.id.box_number);
            boxNosView = itemView.findViewById(R.id.box_nums);
            timeView = itemView.findViewById(R.id.date_time);
        }
    }
}
