/*
 * Lists box types by name inside a BoxTypePop popup. updateBoxTypes supplies both the list and the
 * popup. Tapping a row passes that box type to the registered listener and then dismisses the
 * popup.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.BoxTypeBean;
import com.mineria.driver.popwindow.BoxTypePop;

import java.util.List;

//木箱类型选择器
public class BoxTypeAdapter extends RecyclerView.Adapter<BoxTypeAdapter.BoxTypeViewHolder> {
    /**
     * Null until updateBoxTypes is called; getItemCount counts null as an empty list.
     */
    public List<BoxTypeBean.DataBean> boxTypes;
    public OnItemClickListener itemClickListener;
    public BoxTypePop popWindow;


    @Override
    public BoxTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boxtype_list_item, parent, false);
        return new BoxTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxTypeViewHolder holder, int position) {
        holder.nameView.setText(boxTypes.get(position).getName());

        // 设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the popup stays open. With a listener,
                // popWindow must already be set by updateBoxTypes.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(boxTypes.get(position));
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Call this before rows can be tapped, because the click handler dismisses the popup passed
     * here.
     */
    public void updateBoxTypes(List<BoxTypeBean.DataBean> boxTypes, BoxTypePop popWindow) {
        this.boxTypes = boxTypes;
        this.popWindow = popWindow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return boxTypes == null ? 0 : boxTypes.size();
    }

    public class BoxTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public BoxTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.boxtype_name);
        }
    }

    // 定义item点击事件的接口
    public interface OnItemClickListener {
        /**
         * Receives the box type object of the tapped row.
         */
        void onItemClick(BoxTypeBean.DataBean boxType);
    }

    // 设置item点击事件的监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
