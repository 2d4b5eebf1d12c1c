/*
 * Collects a feedback form made of eight option rows toggled independently, a text field with a
 * live "n/60" counter, a single-choice picker, and photos or videos chosen through
 * PictureSelectorHelper. Picked media come back in onActivityResult, which rebuilds mediaBeans
 * from the returned LocalMedia list and hands it to mediaAdapter. selectedMedia keeps the raw
 * selection so the next gallery launch can receive it. When the adapter reports a deletion,
 * onMediaDelete removes the matching LocalMedia, keeping the two lists in step. The picker dialog
 * is built on its first click and reused afterwards.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.R;
import com.mineria.driver.bean.MediaBean;
import com.mineria.driver.bean.PickerBean;

import app.adapter.MediaAdapter;
import click.DebouncedClickListener;
import app.image.PictureSelectorHelper;
import app.util.LogUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, MediaAdapter.OnMediaDeleteListener {

    public RelativeLayout firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout,
            fifthOptionLayout, sixthOptionLayout, seventhOptionLayout, eighthOptionLayout;
    public TextView firstOptionText, secondOptionText, thirdOptionText, fourthOptionText,
            fifthOptionText, sixthOptionText, seventhOptionText, eighthOptionText, wordCountView, pickerView;
    public EditText contentEdit;
    public RecyclerView picturesRecyclerView;
    /**
     * Raw selection returned by the gallery; passed back on the next launch and pruned by
     * onMediaDelete.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public MediaAdapter mediaAdapter;
    /**
     * Items the adapter displays, one per selectedMedia entry after each gallery result; the
     * adapter is constructed over this same list.
     */
    public List<MediaBean> mediaBeans = new ArrayList<>();
    /**
     * Null until the picker row is first clicked; showPicker creates it once.
     */
    public OptionsPickerView<PickerBean> pickerDialog;
    /**
     * Filled by showPicker; onOptionsSelect indexes it by the first wheel position.
     */
    public List<PickerBean> pickerItems = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        pickerView = findViewById(R.id.tv_picker);
        pickerView.setOnClickListener(this);

        // Each option row is kept with its label as a pair so toggleSelection can flip both
        // together.
        firstOptionLayout = findViewById(R.id.rl_first_option);
        firstOptionLayout.setOnClickListener(this);
        firstOptionText = findViewById(R.id.tv_first_option);
        secondOptionLayout = findViewById(R.id.rl_second_option);
        secondOptionLayout.setOnClickListener(this);
        secondOptionText = findViewById(R.id.tv_second_option);
        thirdOptionLayout = findViewById(R.id.rl_third_option);
        thirdOptionLayout.setOnClickListener(this);
        thirdOptionText = findViewById(R.id.tv_third_option);
        fourthOptionLayout = findViewById(R.id.rl_fourth_option);
        fourthOptionLayout.setOnClickListener(this);
        fourthOptionText = findViewById(R.id.tv_fourth_option);
        fifthOptionLayout = findViewById(R.id.rl_fifth_option);
        fifthOptionLayout.setOnClickListener(this);
        fifthOptionText = findViewById(R.id.tv_fifth_option);
        sixthOptionLayout = findViewById(R.id.rl_sixth_option);
        sixthOptionLayout.setOnClickListener(this);
        sixthOptionText = findViewById(R.id.tv_sixth_option);
        seventhOptionLayout = findViewById(R.id.rl_seventh_option);
        seventhOptionLayout.setOnClickListener(this);
        seventhOptionText = findViewById(R.id.tv_seventh_option);
        eighthOptionLayout = findViewById(R.id.rl_eighth_option);
        eighthOptionLayout.setOnClickListener(this);
        eighthOptionText = findViewById(R.id.tv_eighth_option);

        wordCountView = findViewById(R.id.tv_word_count);
        contentEdit = findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the current text, so 12 characters show "12/60".
                wordCountView.setText(String.format("%d/60", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选择照片
        findViewById(R.id.iv_camera).setOnClickListener(this);
        picturesRecyclerView = findViewById(R.id.rv_pictures);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picturesRecyclerView.setLayoutManager(layoutManager);
        mediaAdapter = new MediaAdapter(this, this.mediaBeans);
        // Deletions made in the adapter call back into onMediaDelete through this listener.
        mediaAdapter.setOnDeleteClickListener(this);
        picturesRecyclerView.setAdapter(mediaAdapter);
        //提交反馈
        findViewById(R.id.tv_commit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LogUtils.logDebug("choosePic", mediaBeans.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and request code 188 are handled; any other result leaves
        // both lists untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Both lists are cleared and rebuilt because the returned selection replaces the
            // previous one rather than adding to it.
            mediaBeans.clear();
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
            for (int i = 0; i < selectedMedia.size(); i++) {
                String path;
                // MP4 videos use the real file path and every other type uses the compressed path;
                // onMediaDelete matches on the same fields, so changing one side means changing
                // the other.
                if ("video/mp4".equals(selectedMedia.get(i).getMimeType())) {
                    path = selectedMedia.get(i).getRealPath();
                } else {
                    path = selectedMedia.get(i).getCompressPath();
                }
                MediaBean bean = new MediaBean();
                // Type 1 marks a video, with its thumbnail as cover plus file path and duration;
                // type 0 marks an image whose cover is the path itself.
                if ("video/mp4".equals(selectedMedia.get(i).getMimeType())) {
                    bean.setType(1);
                    bean.setCoverImage(selectedMedia.get(i).getVideoThumbnailPath());
                    bean.setVideoUrl(path);
                    bean.setDuration(selectedMedia.get(i).getDuration());
                } else {
                    bean.setType(0);
                    bean.setCoverImage(path);
                }

                mediaBeans.add(bean);
            }
            mediaAdapter.setMedia(mediaBeans, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera: //点击选择图片
                // With nothing selected the plain gallery opens; otherwise the current selection
                // is passed in along with the same count.
                if (selectedMedia.size() == 0) {
                    PictureSelectorHelper.openMediaGallery(this, 9);
                } else {
                    PictureSelectorHelper.openGalleryWithSelected(this, selectedMedia, 9);
                }
                break;
            case R.id.rl_first_option:
                toggleSelection(firstOptionLayout, firstOptionText);
                break;
            case R.id.rl_second_option:
                toggleSelection(secondOptionLayout, secondOptionText);
                break;
            case R.id.rl_third_option:
                toggleSelection(thirdOptionLayout, thirdOptionText);
                break;
            case R.id.rl_fourth_option:
                toggleSelection(fourthOptionLayout, fourthOptionText);
                break;
            case R.id.rl_fifth_option:
                toggleSelection(fifthOptionLayout, fifthOptionText);
                break;
            case R.id.rl_sixth_option:
                toggleSelection(sixthOptionLayout, sixthOptionText);
                break;
            case R.id.rl_seventh_option:
                toggleSelection(seventhOptionLayout, seventhOptionText);
                break;
            case R.id.rl_eighth_option:
                toggleSelection(eighthOptionLayout, eighthOptionText);
                break;
            case R.id.tv_picker:
                // The dialog and its items are built on the first click only, and later clicks
                // show the same instance.
                if (pickerDialog == null) {
                    showPicker();
                }
                pickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Selection is read from the layout and written to both views, so layout and label always
     * share one state, and each click flips it.
     */
    public final void toggleSelection(RelativeLayout layout, TextView textView) {
        if (layout.isSelected()) {
            layout.setSelected(false);
            textView.setSelected(false);
        } else {
            layout.setSelected(true);
            textView.setSelected(true);
        }
    }


    /**
     * Builds the view through OptionsPickerBuilder with a custom layout whose confirm and close
     * buttons drive it. It then loads ten items with ids 0 to 9, each named by a fixed prefix plus
     * its index. It is called only while pickerDialog is null, so the items are added once.
     */
    public final void showPicker() {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the position in the only wheel, since setPicker below supplies a
                // single list; the other two positions are unused.
                String content = pickerItems.get(options1).getPickerViewText();
                pickerView.setText(content);
            }
        });
        pickerBuilder.setLayoutRes(R.layout.pick_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final ImageView ivCancel = v.findViewById(R.id.iv_close);
                final TextView tvSubmit = v.findViewById(R.id.tv_required);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button runs returnData() before dismiss(). The selection callback
                        // above is expected to come from returnData(), with dismiss() then closing the dialog.
                        pickerDialog.returnData();
                        pickerDialog.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing dismisses without returnData, so the picker text stays as it
                        // was.
                        pickerDialog.dismiss();
                    }
                });
            }
        });
        pickerBuilder.isDialog(false);
        pickerBuilder.setOutSideCancelable(true);
        pickerBuilder.setContentTextSize(18); //设置滚轮文字大小
        pickerBuilder.setTextColorOut(getResources().getColor(R.color.gravity_cycle_view)); //设置样式
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.divider_color));//设置分割线
        // Built before the items exist; setPicker below supplies the list the wheel shows.
        pickerDialog = pickerBuilder.build();

        for (int i = 0; i < 10; i++) {
            PickerBean bean = new PickerBean();
            bean.setId(i);
            bean.setName("测试" + i);
            pickerItems.add(bean);
        }
        pickerDialog.setPicker(pickerItems);
    }

    /**
     * Removes the first selectedMedia entry that matches the deleted bean, so the next gallery
     * launch no longer preselects it. Images are matched on compress path and videos on real path.
     */
    @Override
    public void onMediaDelete(MediaBean mediaBean) {
        // The deleted bean's type decides which path field every selectedMedia entry is compared
        // on.
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (mediaBean.getType() == 0) {
                if (mediaBean.getCoverImage().equals(selectedMedia.get(i).getCompressPath())) {
                    selectedMedia.remove(i);
                    return;
                }
            } else {
                // The bean's videoUrl comes from getRealPath() in onActivityResult, so it is
                // matched against that same real path.
                if (mediaBean.getVideoUrl().equals(selectedMedia.get(i).getRealPath())) {
                    selectedMedia.remove(i);
                    return;
                }
            }
        }
    }
}
