/*
 * Shows order records with addresses, a coloured state label, dispatch time, customer and plate,
 * plus an action button whose label decides what a tap does. The driver-number state picks the
 * label, the colour and whether the button appears; a view mode of "2" hides the button whatever
 * the state. Tapping the button with the 确认 label asks for confirmation and then calls
 * acceptOrder, reporting success through OnOrderConfirmedListener; the 录入 label opens
 * AddCarDynamicActivity; tapping the row opens the order detail screen.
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

import click.DebouncedClickListener;
import app.dialog.ActionDialog;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;

import com.mineria.driver.R;
import com.mineria.driver.activity.AddCarDynamicActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.bean.OrderBean;

import java.util.List;

import ext.lib.toast.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    /**
     * Starts as an empty list so getItemCount is 0 before setOrders supplies data.
     */
    private List<OrderBean.DataBean.RecordsBean> orders = new java.util.ArrayList<>();
    private Context context;
    private OnOrderConfirmedListener confirmListener;
    /**
     * Compared only with "2", which hides the action button on every row; any other value keeps
     * the visibility chosen by state.
     */
    private String viewMode;

    public OrderAdapter(Context context,String viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.startAddressText.setText(orders.get(position).getStartaddress());
        holder.endAddressText.setText(orders.get(position).getEndaddress());
        // States 0 to 3 show the button, with 确认 only for state 0 and 录入 for states 1 to 3; state
        // 4 hides it; any other value leaves label, colour and button as the recycled holder had
        // them.
        switch (orders.get(position).getDriverNoState()){
            case 0:
                holder.stateText.setText("待接单");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.c_audit));
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("确认");
                break;
            case 1:
                holder.stateText.setText("待运输");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.c_blue));
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("录入");
                break;
            case 2:
                holder.stateText.setText("在途中");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.c_blue));
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("录入");
                break;
            case 3:
                holder.stateText.setText("已完成");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.c_amount));
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("录入");
                break;
            case 4:
                holder.stateText.setText("已取消");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.c_amount));
                holder.actionButton.setVisibility(View.GONE);
                break;
        }

        // Runs after the state switch so it overrides the visibility chosen there.
        if ("2".equals(viewMode))
            holder.actionButton.setVisibility(View.GONE);

        String sendTime = orders.get(position).getOrderSendTime();
        // Keeps the text from after the first '-' up to the last ':', so a value shaped yyyy-MM-dd
        // HH:mm:ss is shown as MM-dd HH:mm; the value must not be null and must contain a ':', or
        // substring throws.
        if (!sendTime.isEmpty()) {
            int start = sendTime.indexOf("-")+1;
            int end = sendTime.lastIndexOf(":");
            String result = sendTime.substring(start,end);
            holder.sendTimeText.setText(result + " 派发");
        }

        holder.customerText.setText(orders.get(position).getToCustomername());
        holder.plateText.setText(orders.get(position).getDriverplateno());

        holder.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The action is chosen from the button's current label, which the state switch
                // above set, so changing a label there changes the tap behaviour too.
                String text = holder.actionButton.getText().toString();
                switch (text) {
                    case "录入":
                        // Casts the context to Activity, so the adapter must be built with an
                        // Activity context for either button action.
                        AddCarDynamicActivity.launch((Activity) context, orders.get(position).getPrintorderid(), orders.get(position).getDriverNo());
                        break;
                    case "确认":
                        ActionDialog dialog = ActionDialog.create((Activity) context);
                        dialog.initDialog("是否确认该运单？");
                        dialog.setCallback(new ActionDialog.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                // Type 1 is the only value this adapter sends to acceptOrder; the
                                // position is passed through so the listener can tell which row
                                // was confirmed.
                                updateOrderState(1,orders.get(position).getId(),position);
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps open the order detail for this row's print order id and driver number,
                // separately from the action button.
                OrderDetailActivity.start(context, orders.get(position).getPrintorderid(), orders.get(position).getDriverNo());
            }
        });
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    private void updateOrderState(int type,String id,int position){
        ApiManager.getService().acceptOrder(type,id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(context))
                .subscribe(new ProgressObserver<ResponseBody>(context) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read as JSON with integer "code" and string "msg"; a
                            // code of 200 notifies the listener, any other code shows msg as a
                            // toast, and a parse failure or missing key is only printed.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            if (code == 200){
                                if (confirmListener != null)
                                    confirmListener.onOrderConfirmed(position);
                            }else {
                                ToastUtils.show(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing is done here on failure, and the confirm listener is not called.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOrders(List<OrderBean.DataBean.RecordsBean> orders){
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void setOnConfirmedListener(OnOrderConfirmedListener listener){
        confirmListener = listener;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView startAddressText;
        TextView endAddressText;
        TextView sendTimeText;
        TextView customerText;
        TextView plateText;
        TextView stateText;
        TextView actionButton;
        OrderViewHolder(View view) {
            super(view);

            startAddressText = view.findViewById(R.id.tv_start_address);
            endAddressText = view.findViewById(R.id.tv_end_address);
            stateText = view.findViewById(R.id.tv_state);
            sendTimeText = view.findViewById(R.id.tv_send_time);
            customerText = view.findViewById(R.id.tv_customer);
            plateText = view.findViewById(R.id.tv_plate);
            // looked up but never shown
            TextView extraText = view.findViewById(R.id.tv_order_extra);
            actionButton = view.findViewById(R.id.tv_confirm);
        }
    }

    public interface OnOrderConfirmedListener {
        void onOrderConfirmed(int position);
    }
}
