/*
 * Lists notice records with an icon chosen by type and read state, a title, content and creation
 * time, and turns a tap into navigation to the screen for that notice type. Each row's jsonStr is
 * parsed at bind time for the print order id and driver number that the tap handler later passes
 * on. Tapping an unread notice switches its icon to the read variant and sends a mark-read request
 * before navigating; the request's outcome is not used.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiManager;
import app.network.RxSchedulers;

import com.mineria.driver.R;
import com.mineria.driver.activity.ArrangeCarDetailActivity;
import com.mineria.driver.activity.NoticeDetailsActivity;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.bean.NoticeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NoticeAdapter2 extends RecyclerView.Adapter<NoticeAdapter2.NoticeViewHolder> {
    private List<NoticeBean.DataBean.RecordsBean> records;
    private Context context;

    public NoticeAdapter2(Context context,List<NoticeBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any failure while binding, such as a null time or a jsonStr without "printorderid" or
        // "driverNo", is caught here; the row's time and click listener are then cleared so it
        // does not keep those of the recycled holder.
        try {
            // These values are read once per bind and captured by the click handler below.
            int isRead = records.get(position).getIsRead();
            int type = records.get(position).getType();
            // Types 1, 2 and 3 each have an icon pair: the _2 resource when isRead is 0 and the _1
            // resource otherwise; any other type leaves the icon as the recycled holder had it.
            switch (type){
                case 1:
                    if (isRead == 0)
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx3_2);
                    else
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx3_1);
                    break;
                case 2:
                    if (isRead == 0)
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx2_2);
                    else
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx2_1);
                    break;
                case 3:
                    if (isRead == 0)
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx1_2);
                    else
                        holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx1_1);
                    break;
            }
            holder.titleText.setText(records.get(position).getTitle());
            holder.contentText.setText(records.get(position).getContent());

            String time = records.get(position).getCreateTime();
            // Replaces the 'T' between date and time with a space, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd HH:mm:ss; an empty time leaves the text
            // view untouched.
            if (!time.isEmpty()) {
                String result = time.replace("T", " ");
                holder.timeText.setText(result);
            }

            String jsonObject = records.get(position).getJsonStr();
            // Both keys are required for every type, even type 3, which on tap only uses the
            // record's content.
            JSONObject object = new JSONObject(jsonObject);
            String printOrderId = object.getString("printorderid");
            String driverNo = object.getString("driverNo");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the icon is changed here; the record's own isRead value stays as it
                    // was.
                    if (isRead == 0){
                        switch (type){
                            case 1:
                                holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx3_1);
                                break;
                            case 2:
                                holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx2_1);
                                break;
                            case 3:
                                holder.icon.setBackgroundResource(R.mipmap.wl_icon_xx1_1);
                                break;
                        }
                        markRead(records.get(position).getId());
                    }

                    // Type 1 opens ArrangeCarDetailActivity with the print order id, type 2 opens
                    // OrderDetailActivity with the print order id and driver number, and type 3
                    // opens NoticeDetailsActivity with the content text; other types do not
                    // navigate.
                    switch (type){
                        case 1:
                            ArrangeCarDetailActivity.start(context, printOrderId);
                            break;
                        case 2:
                            OrderDetailActivity.start(context, printOrderId, driverNo);
                            break;
                        case 3:
                            NoticeDetailsActivity.start(context, records.get(position).getContent());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            holder.timeText.setText("");
            holder.itemView.setOnClickListener(null);
            e.printStackTrace();
        }
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false));
    }

    /**
     * Sends the mark-read request for one notice id on the schedulers from RxSchedulers; every
     * observer callback is empty, so success, the response body and errors are all ignored.
     */
    private void markRead(String id){
        ApiManager.getService().markNoticeRead(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setRecords(List<NoticeBean.DataBean.RecordsBean> records){
        // Replaces the list reference and redraws every row; the list must be non-null because
        // getItemCount reads its size directly.
        this.records = records;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView titleText;
        TextView contentText;
        TextView timeText;
        NoticeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
