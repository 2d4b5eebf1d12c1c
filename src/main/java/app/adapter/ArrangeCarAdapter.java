/*
 * Shows dispatch-order records in a RecyclerView list, one row per record with addresses, a status
 * label, send time, customer and box details. setRecords replaces the list and redraws it, and
 * onBindViewHolder maps each record's status code to a label, a colour and whether the confirm
 * button shows. Tapping the confirm button opens a dialog, and accepting it calls confirmOrder,
 * which sends the order id to the server and reports success to the OnConfirmListener with the row
 * position. Tapping anywhere else on a row opens the detail screen for that record's order id.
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
import com.mineria.driver.activity.ArrangeCarDetailActivity;
import com.mineria.driver.bean.ArrangeCarBean;

import ext.lib.toast.ToastUtils;
import click.DebouncedClickListener;
import app.dialog.ActionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 安排车辆适配器
 */
public class ArrangeCarAdapter extends RecyclerView.Adapter<ArrangeCarAdapter.ArrangeCarViewHolder> {
    /**
     * Used to inflate rows, resolve colours, start screens and bind the request. It is also cast
     * to Activity for the confirm dialog, so it must be an Activity.
     */
    public Context context;
    /**
     * Null until setRecords is called; getItemCount counts a null list as empty.
     */
    public List<ArrangeCarBean.DataBean.RecordsBean> records;
    /**
     * Optional. When it is null, a successful confirmation is not reported to anyone.
     */
    public OnConfirmListener confirmListener;


    public ArrangeCarAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ArrangeCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.arrangecar_list_item, parent, false);
        return new ArrangeCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArrangeCarViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.startAddressView.setText(records.get(position).getStartaddress());
        holder.endAddressView.setText(records.get(position).getEndaddress());
        // The status must be non-null, because a switch on a String throws on null. Each branch
        // sets the confirm button's visibility because holders are recycled: a row reused from a
        // status "1" row would otherwise keep a visible button.
        String status = records.get(position).getStatus();
        switch (status) {
            // Only status "1" shows the confirm button. Codes 3 and 4 render the same, and any
            // code outside 1 to 8 falls to the neutral default label.
            case "1":
                holder.statusView.setText("待接单");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_9F4E0A));
                holder.confirmButton.setVisibility(View.VISIBLE);
                holder.confirmButton.setText("确认");
                break;
            case "2":
                holder.statusView.setText("待安排");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_444444));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "3":
                holder.statusView.setText("已安排");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "4":
                holder.statusView.setText("已安排");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "5":
                holder.statusView.setText("作废中");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_F05451));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "6":
                holder.statusView.setText("已取消");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "7":
                holder.statusView.setText("已撤回");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            case "8":
                holder.statusView.setText("已完成");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_1879C0));
                holder.confirmButton.setVisibility(View.GONE);
                break;
            default:
                holder.statusView.setText("其他");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.tm_444444));
                holder.confirmButton.setVisibility(View.GONE);
                break;
        }
        //订单时间
        String orderTime = records.get(position).getOrderSendTime();
        // orderTime must be non-null. The code keeps the text after the first '-' up to the last
        // ':' and adds a suffix, so a value shaped like yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm.
        // An empty value skips the update.
        if (!orderTime.isEmpty()) {
            orderTime = orderTime.substring(orderTime.indexOf("-") + 1, orderTime.lastIndexOf(":")) + " 派发";
            holder.orderTimeView.setText(orderTime);
        }
        //  客户 | 人员
        holder.customerView.setText(records.get(position).getFromCustomername() + " | " + records.get(position).getCreateUserid());
        // 箱数 | 箱号
        holder.boxView.setText(records.get(position).getBoxNum() + " | " + records.get(position).getBoxNo());


        //点击事件
        holder.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ActionDialog dialog = ActionDialog.create((Activity) context);
                dialog.initDialog("是否确认该派车单？");
                dialog.setCallback(new ActionDialog.ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Uses the position captured at bind time both to read the order id and to
                        // report back to the listener.
                        confirmOrder(records.get(position).getPrintorderid(), position);
                    }
                });
                dialog.show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the same print-order id that confirmation sends.
                ArrangeCarDetailActivity.start(context, records.get(position).getPrintorderid());
            }
        });
    }

    /**
     * 请求确认订单
     */
    public final void confirmOrder(String Id, int position) {
        ApiManager.getService().receivePrintOrder(Id).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(context))
                .subscribe(new ProgressObserver<ResponseBody>(context) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read as a JSON object with an int "code" and a string
                            // "msg". If either key is missing, the exception is printed and
                            // nothing else happens. Code 200 notifies the listener with the
                            // position, and any other code shows msg as a toast.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                if (confirmListener != null) {
                                    confirmListener.onConfirmed(position);
                                }
                            } else {
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Looks up each row view once, so binding only sets text, colour and visibility.
     */
    public class ArrangeCarViewHolder extends RecyclerView.ViewHolder {
        public TextView startAddressView, endAddressView, statusView,
                orderTimeView, customerView, boxView;
        public TextView confirmButton; // 确认按钮

        public ArrangeCarViewHolder(View itemView) {
            super(itemView);
            startAddressView = itemView.findViewById(R.id.start_address);
            endAddressView = itemView.findViewById(R.id.end_address);
            statusView = itemView.findViewById(R.id.status_view);
            orderTimeView = itemView.findViewById(R.id.order_time);
            customerView = itemView.findViewById(R.id.type_people_text);
            boxView = itemView.findViewById(R.id.box_text);
            TextView boxNoView = itemView.findViewById(R.id.num_text);
            confirmButton = itemView.findViewById(R.id.confirm_button);
        }
    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setRecords(List<ArrangeCarBean.DataBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void setOnConfirmedListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Called after the server accepts a confirmation, with the position of the confirmed row.
     */
    public interface OnConfirmListener {
        void onConfirmed(int position);
    }
}
