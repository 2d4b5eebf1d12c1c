/*
 * Renders a timeline of status entries for either a truck or a boat, one row per entry, with a
 * title, content, date and time text, an optional attachment button and a node icon. The icon
 * depends on the entry's status and its place in the list. Callers fill one of two lists through
 * setDynamicList or setBoatList. Whenever dynamicList is non-empty it wins, both in getItemCount
 * and in the branch onBindViewHolder reads. onBindViewHolder takes the fields from the chosen
 * entry, formats its time through bindTime or bindTimeRange, and wires taps to the image viewer
 * and the detail screen. setShowEmpty forces exactly one row, which binds blank values when both
 * lists are empty.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.activity.BigImgViewActivity;
import com.mineria.driver.activity.DynamicInfoActivity;
import com.mineria.driver.bean.BoatDynamicDetailsBean;
import com.mineria.driver.bean.DynamicDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DynamicDetailAdapter extends RecyclerView.Adapter<DynamicDetailAdapter.DynamicViewHolder> {
    public Context context;
    public List<BoatDynamicDetailsBean.DataBean> boatList;
    public List<DynamicDetailsBean.DataBean> dynamicList;
    /**
     * When true, getItemCount reports exactly one row regardless of the list sizes.
     */
    public boolean showEmpty = false;
    /**
     * Parses the range endpoints in bindTimeRange. The same pattern fixes where the '-', ' ' and
     * ':' used for substring cutting fall in every time string.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Both lists start empty and the setters refill them in place, so they are never null.
     */
    public DynamicDetailAdapter(Context context) {
        this.boatList = new ArrayList<>();
        this.dynamicList = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_detail, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Records whether the row shows one time point or a range. It selects the middle-node
        // drawable and the mode passed on tap; truck rows are always single.
        boolean single = true;
        // Starts empty so that, when neither list has data, the attachment button is hidden.
        String[] strings = new String[0];
        // 标题 - content - 日期 - 时间 - 附件 - 状态
        String title = "";
        String content = "";
        // -1 matches no case in the status switch below, so the node icon and divider keep
        // whatever the view already had.
        int status = -1;
        // 车辆动态
        if (isTruck()) {
            title = dynamicList.get(position).getStatusname();
            content = dynamicList.get(position).getContent();
            // Attachment paths arrive as one comma-separated string. For example "a.jpg,b.jpg"
            // gives two paths, while an empty filepath splits into a single empty element that the
            // check below treats as no attachment.
            strings = dynamicList.get(position).getFilepath().trim().split(",");
            status = dynamicList.get(position).getStatus();
            single = true;
            bindTime(holder, dynamicList.get(position).getTransportTime());
        }
        // 船舶动态
        else if (isBoat()) {
            title = boatList.get(position).getTypename();
            content = boatList.get(position).getDynamicinfo();
            strings = boatList.get(position).getFilepath().trim().split(",");
            status = boatList.get(position).getStatus();
            String dynamicdate = boatList.get(position).getDynamicdate();
            // A comma marks a start,end pair, which switches the row to range formatting and the
            // range node drawable.
            if (dynamicdate.contains(",")) {
                bindTimeRange(holder, dynamicdate.split(","));
                single = false;
            } else {
                single = true;
                bindTime(holder, dynamicdate);
            }

        }

        holder.titleText.setText(title);
        holder.contentText.setText(content);
        // 附件
        if (strings.length == 0 || strings[0].isEmpty()) {
            holder.attachButton.setVisibility(View.GONE);
        } else {
            holder.attachButton.setVisibility(View.VISIBLE);
            // Copied because strings is reassigned above and so cannot be captured by the
            // anonymous listener; the viewer opens at the first path.
            String[] images = strings;
            holder.attachButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgViewActivity.startWithImages(context, Arrays.asList(images), 0);
                }
            });
        }

        // Row count of the active list, using the same truck-first preference as getItemCount; the
        // position checks below use it to find the last row.
        final int count = dynamicList.size() != 0 ? dynamicList.size() : boatList.size();
        // 状态
        switch (status) {
            // Status 0: the first row gets a car or boat start icon only when there are two or
            // more rows. A lone row falls to the last-row branch because position 0 equals count -
            // 1, so count 1 at position 0 gives ic_dynamic_node_last with the divider INVISIBLE.
            case 0:
                // 第一个
                if (position == 0 && count > 1) {
                    if (dynamicList.size() != 0) {
                        holder.iconFrame.setBackgroundResource(R.mipmap.ic_dynamic_node_first_car);
                    } else {
                        holder.iconFrame.setBackgroundResource(R.mipmap.ic_dynamic_node_first_boat);
                    }
                    holder.divider.setVisibility(View.VISIBLE);
                } else if (position == count - 1) {
                    // 最后一个
                    holder.iconFrame.setBackgroundResource(R.mipmap.ic_dynamic_node_last);
                    // INVISIBLE keeps the divider's space while drawing no line past the last
                    // node.
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    // 中间部分
                    if (single) {
                        holder.iconFrame.setBackgroundResource(R.drawable.bg_dynamic_node_single);
                    } else {
                        holder.iconFrame.setBackgroundResource(R.drawable.bg_dynamic_node_range);
                    }

                    holder.divider.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1: the first row always gets the done icon, even when it is also the last
            // row, so a lone row keeps a visible divider.
            case 1:
                if (position == 0) {
                    holder.iconFrame.setBackgroundResource(R.mipmap.ic_dynamic_node_first_done);
                    holder.divider.setVisibility(View.VISIBLE);
                } else if (position == count - 1) {
                    // 最后一个
                    holder.iconFrame.setBackgroundResource(R.mipmap.ic_dynamic_node_last);
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    // 中间部分
                    holder.divider.setVisibility(View.VISIBLE);
                    //根据是否为单个时间
                    if (single) {
                        holder.iconFrame.setBackgroundResource(R.drawable.bg_dynamic_node_single);
                    } else {
                        holder.iconFrame.setBackgroundResource(R.drawable.bg_dynamic_node_range);
                    }

                }
                break;
        }

        // Copy of single for the anonymous listener, since single is reassigned and so not
        // effectively final.
        boolean isSingle = single;
        // Uses the position captured at bind time; each rebind replaces this listener. Truck rows
        // pass "3" with no mode, and boat rows pass "4" with "1" for a single time or "2" for a
        // range.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicList.size() != 0) {
                    DynamicInfoActivity.start(context, "3", dynamicList.get(position).getId(), null);
                } else if (isBoat()) {
                    DynamicInfoActivity.start(context, "4", boatList.get(position).getId(), isSingle ? "1" : "2");
                }
            }
        });
    }

    // 判断是否为船舶
    private boolean isBoat() {
        // Checked only after isTruck in binding, so it decides the branch only when dynamicList is
        // empty.
        return boatList.size() != 0;
    }

    // 判断是否为车辆
    private boolean isTruck() {
        return dynamicList.size() != 0;
    }

    // 设置数据
    public void setBoatList(List<BoatDynamicDetailsBean.DataBean> boatList) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen until it is set again.
        this.boatList.clear();
        this.boatList.addAll(boatList);
        notifyDataSetChanged();
    }

    public void setDynamicList(List<DynamicDetailsBean.DataBean> dynamicList) {
        this.dynamicList.clear();
        this.dynamicList.addAll(dynamicList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // With showEmpty off, a non-empty dynamicList is counted ahead of boatList, matching
        // isTruck's priority in binding.
        return showEmpty ? 1 : (dynamicList.size() != 0 ? dynamicList : boatList).size();
    }

    /**
     * Expects the yyyy-MM-dd HH:mm:ss layout. The date text runs from after the first '-' to the
     * space (MM-dd), and the time from after the space to the last ':' (HH:mm), dropping year and
     * seconds. Any exception, such as from a null time or one without a space, is printed and
     * leaves the date and time text unchanged.
     */
    public final void bindTime(DynamicViewHolder holder, String time) {
        try {
            String date = time.substring(time.indexOf("-") + 1, time.indexOf(" "));
            String hours = time.substring(time.indexOf(" ") + 1, time.lastIndexOf(":"));
            holder.dateText.setText(date);
            holder.timeText.setText(hours);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_dynamic_text));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Shows the start's MM-dd as the date, then both endpoints as MM-dd HH:mm joined by " - ",
     * with the span in hours on a second line. The span is an absolute difference, so a reversed
     * pair is still positive: a 90-minute gap gives 5400000 / 3600000 = 1.5, shown as "(1.50)小时".
     */
    @SuppressLint("DefaultLocale")
    public final void bindTimeRange(DynamicViewHolder holder, String[] times) {
        try {
            Date startDate = dateFormat.parse(times[0]);
            Date endDate = dateFormat.parse(times[1]);
            // ParseException and a range with fewer than two parts are caught here. A
            // malformed substring still throws.
            long timeInMillis = Math.abs(endDate.getTime() - startDate.getTime());
            double hours = timeInMillis / (60.0 * 60.0 * 1000.0);
            String time = String.format("(%.2f)小时", hours);
            holder.dateText.setText(times[0].substring(times[0].indexOf("-") + 1, times[0].indexOf(" ")));
            String hoursRange = times[0].substring(times[0].indexOf("-") + 1, times[0].lastIndexOf(":")) + " - " + times[1].substring(times[1].indexOf("-") + 1, times[1].lastIndexOf(":"));
            holder.timeText.setText(hoursRange + "\n" + time);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_dynamic_text_range));
        } catch (ParseException | ArrayIndexOutOfBoundsException parseException) {
            parseException.printStackTrace();
        }
    }

    /**
     * Rebinds every row; once turned off, the count returns to the active list's size.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once per holder so binding does not repeat findViewById.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, contentText, dateText, timeText, attachButton;
        public FrameLayout iconFrame;
        public View divider;

        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            iconFrame = itemView.findViewById(R.id.frame_icon);
            divider = itemView.findViewById(R.id.v_divider);
            attachButton = itemView.findViewById(R.id.tv_attach_btn);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            dateText = itemView.findViewById(R.id.tv_date);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }


}
