/*
 * Shows goods-status groups as an accordion. Each row has a title and a label list of its child
 * reasons, and the click handler lets at most one row be expanded at a time. checkedStates holds
 * the expanded flag for each row, and tapping a title rewrites it and redraws the list. Choosing a
 * label stores its id in selectedValue and passes it to the OnCheckListener, and a filterId set
 * beforehand preselects the matching child during binding. updateStatusList swaps in a new list,
 * clears the selection and collapses every row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.DynamicTypeBean;
import com.mineria.driver.widget.LabelsView;

import app.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 货态适配器
 */
public class BusinessStatusAdapter extends RecyclerView.Adapter<BusinessStatusAdapter.StatusViewHolder> {
    public Context context;
    public List<DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean> statusList;
    /**
     * Must hold one entry per item. It is filled by the constructor and by updateStatusList.
     */
    public List<Boolean> checkedStates = new ArrayList<>(); // 用于跟踪每个Item的展开状态
    /**
     * When non-blank, binding selects the child whose id equals it and copies that id into
     * selectedValue.
     */
    public String filterId;
    /**
     * An empty string means nothing is selected. It is set by the constructor, label taps and
     * filterId matches, and reset by updateStatusList.
     */
    public String selectedValue; //货态id
    public OnCheckListener checkListener;

    /**
     * getItemCount calls statusList.size(), so a non-null list is needed before the adapter is
     * attached.
     */
    public BusinessStatusAdapter(Context context, List<DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean> statusList, String selectedValue) {
        this.context = context;
        this.statusList = statusList;
        this.selectedValue = selectedValue;
        if (statusList != null) {
            for (int i = 0; i < statusList.size(); i++) {
                checkedStates.add(false);
            }
        }
    }


    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.boxstatus_list_item, parent, false);
        return new StatusViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        //标题
        holder.nameView.setText(statusList.get(position).getErrorStatusName());

        // A collapsed row shows a down arrow and hides the labels. An expanded row shows an up
        // arrow and the labels.
        if (!checkedStates.get(position)) {
            Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.img_down_black);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            holder.labelsView.setVisibility(View.GONE);
        } else {
            Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.img_up_gray);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            holder.labelsView.setVisibility(View.VISIBLE);
        }

        // 设置标签数据
        holder.labelsView.setLabels(statusList.get(position).getBusinessStatusInfoChildList(), new LabelsView.LabelTextProvider<DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean data) {
                return data.getErrorReason();
            }
        });


        // Runs again on every bind, so the preselection is reapplied to recycled rows. Only the
        // first child with a matching id is selected before the loop stops, and a row with no
        // match gets no setSelects call.
        if (ValidationUtils.isStringNotBlank(filterId)) {
            List<Integer> selectedItem = new ArrayList();
            for (int i = 0; i < statusList.get(position).getBusinessStatusInfoChildList().size(); i++) {
                if (filterId.equals(statusList.get(position).getBusinessStatusInfoChildList().get(i).getId())) {
                    selectedItem.add(i);
                    //以传入默认值为标准
                    selectedValue = statusList.get(position).getBusinessStatusInfoChildList().get(i).getId();
                    holder.labelsView.setSelects(selectedItem);
                    break;
                }
            }
        }
        // 点击标题展开当前项，或收起全部
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels' visibility decides the branch. Tapping a collapsed title expands
                // only this row: with three rows and position 1, the states become false, true,
                // false. Tapping an expanded title collapses all rows.
                if (holder.labelsView.getVisibility() == View.GONE) {
                    for (int i = 0; i < statusList.size(); i++) {
                        checkedStates.set(i, i == position);
                    }
                } else {
                    for (int i = 0; i < statusList.size(); i++) {
                        checkedStates.set(i, false);
                    }
                }
                // A full refresh is needed because the previously expanded row must also be
                // redrawn collapsed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * newStatusList must be non-null. checkedStates is rebuilt to the new size so its indexes line
     * up with the list.
     */
    public void updateStatusList(List<DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean> newStatusList) {
        this.selectedValue = "";
        checkedStates.clear();
        statusList = newStatusList;
        for (int i = 0; i < newStatusList.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }


    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LabelsView labelsView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.boxstatus_name);
            labelsView = itemView.findViewById(R.id.flow_labels);
            labelsView.setSelectType(LabelsView.SelectType.SINGLE);
            labelsView.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
                @Override
                public boolean onIntercept(TextView label, Object data, boolean wasSelected, boolean selected, int position) {
                    DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean bean = (DynamicTypeBean.DataBean.BusinessStatusInfoChildListBean) data;
                    if (selected) {
                        selectedValue = bean.getId();
                    } else {
                        selectedValue = "";
                    }
                    if (checkListener != null) {
                        checkListener.onChecked(selectedValue);
                    }

                    return false;
                }
            });

        }
    }

    public interface OnCheckListener {
        void onChecked(String id);
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setOnCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }
}
