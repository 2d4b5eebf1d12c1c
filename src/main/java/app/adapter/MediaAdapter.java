/*
 * Displays image and video thumbnails for a list of MediaBean items with Glide, with an optional
 * delete button on each row and a full-screen viewer on tap. setMedia replaces the list and the
 * selectable flag together and redraws everything; setImages wraps plain path strings into beans
 * and passes them on to setMedia. Deleting removes the item from the held list itself, then
 * informs the delete listener and redraws.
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

import click.DebouncedClickListener;
import app.util.ValidationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DateUtils;
import com.mineria.driver.R;
import com.mineria.driver.activity.BigImgViewActivity;
import com.mineria.driver.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private Context context;
    private List<MediaBean> mediaList;
    private OnMediaDeleteListener deleteListener;
    /**
     * When true every bound row shows its delete button; when false the button is INVISIBLE, so it
     * still keeps its layout space.
     */
    private boolean selectable;

    public MediaAdapter(Context context,List<MediaBean> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MediaViewHolder holder, final int position) {
        int type = mediaList.get(position).getType();
        // Type 0 loads the cover image with the duration hidden; type 1 also shows the formatted
        // duration; any other type loads nothing here.
        switch (type){
            case 0:
                holder.durationText.setVisibility(View.INVISIBLE);
                Glide.with(context).load(mediaList.get(position).getCoverImage()).placeholder(R.mipmap.order_add_pic).into(holder.thumbnail);
                break;
            case 1:
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setText(DateUtils.formatDurationTime(mediaList.get(position).getDuration()));
                // A video without a cover image gets its thumbnail from a decoded frame of the
                // video itself; Glide's frame option is in microseconds, so 1000 * 1000 picks the
                // frame at one second, shown center-cropped with the same image as placeholder and
                // error.
                if (ValidationUtils.isStringEmpty(mediaList.get(position).getCoverImage())){
                    RequestManager requestManager = Glide.with(context.getApplicationContext());
                    RequestOptions requestOptions = new RequestOptions().frame(1000 * 1000).centerCrop().placeholder(R.mipmap.order_add_pic).error(R.mipmap.order_add_pic);
                    requestManager.applyDefaultRequestOptions(requestOptions);
                    requestManager.load(mediaList.get(position).getVideoUrl()).into(holder.thumbnail);
                }else {
                    Glide.with(context).load(mediaList.get(position).getCoverImage()).placeholder(R.mipmap.order_add_pic).into(holder.thumbnail);
                }
                break;
        }

        if (selectable)
            holder.deleteButton.setVisibility(View.VISIBLE);
        else
            holder.deleteButton.setVisibility(View.INVISIBLE);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is taken before removal so the listener receives the deleted item;
                // notifyDataSetChanged then rebinds all rows so each click handler picks up its
                // new position after the shift.
                MediaBean media = mediaList.get(position);
                mediaList.remove(position);
                if (deleteListener != null)
                    deleteListener.onMediaDelete(media);
                notifyDataSetChanged();
            }
        });

        holder.thumbnail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Passes the whole list and this row's index so the viewer can open at the tapped
                // item.
                BigImgViewActivity.startWithMedias(context,mediaList,position);
            }
        });
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    public void setMedia(List<MediaBean> medias,boolean selectable){
        this.selectable = selectable;
        // The given list is kept as it is, not copied, so later deletions through the delete
        // button change the caller's list too.
        mediaList = medias;
        notifyDataSetChanged();
    }

    /** Shows the paths (local files or URLs) as images, without delete buttons. */
    public void setImages(List<String> paths) {
        List<MediaBean> medias = new ArrayList<>();
        for (String path : paths) {
            MediaBean media = new MediaBean();
            media.setCoverImage(path);
            medias.add(media);
        }
        setMedia(medias, false);
    }

    @Override
    public int getItemCount() {
        //返回总条目数
        return mediaList.size();
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView deleteButton;
        TextView durationText;

        //ViewHolder里持有item中view
        MediaViewHolder(View view) {
            super(view);
            //view实例化
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            deleteButton = view.findViewById(R.id.iv_delete);
            durationText = view.findViewById(R.id.tv_video_duration);
        }
    }

    //设置删除按钮的点击监听
    public void setOnDeleteClickListener(OnMediaDeleteListener listener){
        deleteListener = listener;
    }
    //定义接口，和点击事件方法
    public interface OnMediaDeleteListener {
        void onMediaDelete(MediaBean media);
    }
}
