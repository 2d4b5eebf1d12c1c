/*
 * Shows the signed-in user's profile from the session and lets the user change the avatar, phone,
 * email, company and post. An avatar change runs in four steps: pick, local preview, multipart
 * upload, then a user update carrying the server path that the upload returned. Company and post
 * changes first update the screen, then send one field through updateInfo. Phone and email are
 * edited in ModifyInfoActivity, and only the shown text changes here, routed by editField, which
 * survives recreation. tenantId and postId are shared state: picking a different company clears
 * the post, and loading posts needs a company already shown.
 */
package com.mineria.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mineria.driver.R;
import com.mineria.driver.bean.JobBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.UploadFileBean;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.popwindow.JobPop;
import com.mineria.driver.popwindow.UploadPicturePop;

import app.dialog.PositionDialog;
import app.image.PictureSelectorHelper;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.UserSession;

import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles clicks on its own rows and also receives the source choice from UploadPicturePop, so one
 * instance is the listener for both.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, UploadPicturePop.PickListener {
    /**
     * Snapshot read from UserSession in initViews. The category and the starting ids are copied
     * out of it, and loadJobList reads its category again.
     */
    private UserInfoBean.DataBean userInfo;
    private ImageView avatarView;
    private TextView realNameView;
    private TextView roleNameView;
    private TextView phoneView;
    private TextView emailView;
    private TextView tenantNameView;
    private TextView postNameView;
    private UploadPicturePop picturePop;
    /**
     * Kept with dialog so the PositionDialog is built once and then only retitled on later loads.
     */
    private PositionDialog helper;
    private Dialog dialog;
    /**
     * Local compressed path of the last picked image. uploadAvatar does nothing while it is empty.
     */
    private String photoPath = "";
    /**
     * Server path taken from the upload response. updateInfo(0) refuses to send while it is still
     * empty.
     */
    private String avatarPath = "";
    private String category = "";
    /**
     * Reset to empty when a different company is picked, so it never points at a post of the old
     * company.
     */
    private String postId = "";
    private String tenantId = "";
    private String tenantName = "";
    /**
     * Either "phone" or "email". It is passed to ModifyInfoActivity.start and is also the extra
     * key read back in onActivityResult.
     */
    private String editField;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a result arriving after the activity was recreated can still be routed to
        // the right view.
        outState.putString("editField", editField);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        editField = savedInstanceState.getString("editField");
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        userInfo = UserSession.getUserInfo();

        avatarView = findViewById(R.id.mine_avatar);
        avatarView.setOnClickListener(this);
        Glide.with(this)
                .load(userInfo.getAvatar())
                .placeholder(R.mipmap.icon_defaut_head)
                .into(avatarView);

        realNameView = findViewById(R.id.tv_name);
        realNameView.setText(userInfo.getReal_name());
        roleNameView = findViewById(R.id.tv_role);
        roleNameView.setText(userInfo.getRole_name());
        // The category decides the role badge colours here. In onClick it also decides whether the
        // company row opens a search and with which identity.
        category = userInfo.getCategory();
        if (category.equals("1")) {//未实名认证
            roleNameView.setTextColor(getResources().getColor(R.color.green_color));
            roleNameView.setBackgroundResource(R.drawable.bg_role_green);
            roleNameView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_verify_green), null, null, null);
        }else{//已实名认证
            roleNameView.setTextColor(getResources().getColor(R.color.orange_color));
            roleNameView.setBackgroundResource(R.drawable.bg_role_orange);
            roleNameView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_verify_orange), null, null, null);
        }

        phoneView = findViewById(R.id.tv_phone);
        phoneView.setText(userInfo.getPhone());
        emailView = findViewById(R.id.tv_email);
        emailView.setText(userInfo.getEmail());
        tenantNameView = findViewById(R.id.tv_company);
        tenantName = userInfo.getTenantName();
        tenantNameView.setText(tenantName);
        tenantId = userInfo.getTenant_id();
        postNameView = findViewById(R.id.tv_job);
        postNameView.setText(userInfo.getPostName());
        postId = userInfo.getPost_id();

        // These rows map to phone, email, company and post in onClick.
        findViewById(R.id.item_left1).setOnClickListener(this);
        findViewById(R.id.item_left3).setOnClickListener(this);
        findViewById(R.id.item_left4).setOnClickListener(this);
        findViewById(R.id.item_left5).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crew's pick (SearchActivity with identity "4") comes back under request code 2 with the
        // ship's name and tenant; it is handled as the company pick.
        if (requestCode == 2 && data != null && data.hasExtra("shipId")) {
            data.putExtra("tenantName", data.getStringExtra("shipName"));
            requestCode = 1;
        }
        // The rerouting above runs before this check, so a cancelled result is dropped whatever
        // its request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both codes are treated as picture-selector results. The first item's compressed
                // file is previewed at once from local storage and then uploaded, and the server
                // copy is recorded only after the upload succeeds.
                case 188:
                case 909:
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    photoPath = result.get(0).getCompressPath();
                    Glide.with(this)
                            .load(photoPath)
                            .placeholder(R.mipmap.icon_defaut_head)
                            .into(avatarView);
                    uploadAvatar();
                    break;
                case 1://选择单位
                    tenantName = data.getStringExtra("tenantName");
                    // The comparison runs before the view is updated. Picking the same company
                    // keeps the post; going from company A to company B empties both the post text
                    // and postId.
                    if (!tenantNameView.getText().toString().equals(tenantName)) {
                        postNameView.setText("");
                        postId = "";
                    }
                    tenantNameView.setText(tenantName);
                    tenantId = data.getStringExtra("tenantId");
                    // Sends only tenantId. The cleared post is not sent in this request.
                    updateInfo(1);
                    break;
                case 2://修改字段
                    // editField is set in onClick and kept across recreation by the saved
                    // instance state. The edited value comes back under an extra whose key is the
                    // field name.
                    switch (editField) {
                        case "phone":
                            phoneView.setText(data.getStringExtra(editField));
                            break;
                        case "email":
                            emailView.setText(data.getStringExtra(editField));
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_avatar:
                // The popup is created on the first tap and reused afterwards, so its gravity and
                // listener are set only once.
                if (picturePop == null) {
                    picturePop = new UploadPicturePop(this);
                    picturePop.setPopupGravity(Gravity.BOTTOM);
                    picturePop.setOnFilePopClickListener(this);
                }
                picturePop.showPopupWindow();
                break;
            case R.id.item_left1://修改手机号
                editField = "phone";
                ModifyInfoActivity.start(this,editField);
                break;
            case R.id.item_left3://修改邮箱
                editField = "email";
                ModifyInfoActivity.start(this,editField);
                break;
            case R.id.item_left4://修改单位
                // This category only gets a toast, and no search opens.
                if (category.equals("1")) {
                    ToastUtils.show("\u8bf7\u5148\u5b9e\u540d\u8ba4\u8bc1");
                } else {
                    // Category "4" searches with identity "4". Every other verified category
                    // searches with "3". The tenant comes back through requestCode 1 (the crew's ship
                    // under 2, turned into 1 in onActivityResult).
                    if (category.equals("4")) {
                        SearchActivity.startWithIdentity(this, "4");
                    } else {
                        SearchActivity.startWithIdentity(this, "3");
                    }
                    return;
                }
                break;
            case R.id.item_left5://修改职位
                // Posts are fetched per tenant, so a company must be shown first. The check reads
                // the view's text, not tenantId.
                if (tenantNameView.getText().toString().isEmpty()) {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u516c\u53f8");
                    return;
                }
                loadJobList();
                break;
        }
    }

    /**
     * 加载岗位列表
     */
    private void loadJobList() {
        // Requests the posts for the current tenantId and the session category, with a
        // ProgressObserver around the call. A 200 response with a non-empty list opens a JobPop,
        // and an empty list shows the PositionDialog. A null list or a non-200 code does nothing.
        ApiManager.getService()
                .getPostByTenant(tenantId, userInfo.getCategory())
                .compose(RxSchedulers.<JobBean>applySchedulers())
                .subscribe(new ProgressObserver<JobBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(JobBean jobBean) {
                        if (jobBean.getCode() == 200) {
                            if (jobBean.getData() != null) {
                                if (jobBean.getData().size() > 0) {
                                    // A new popup is built on each load. Its choice sets the post
                                    // text and id, then sends the post through updateInfo(2).
                                    JobPop pop = new JobPop(PersonalInfoActivity.this, tenantName, tenantId);
                                    pop.setPopupGravity(Gravity.BOTTOM);
                                    pop.setOnChooseListener(new JobPop.JobChooseListener() {
                                        @Override
                                        public void onChoose(JobBean.DataBean data) {
                                            postNameView.setText(data.getPostName());
                                            postId = data.getId();
                                            updateInfo(2);
                                        }
                                    });
                                    pop.setJobs(jobBean.getData());
                                    pop.showPopupWindow();
                                }else{
                                    // The dialog is built on the first empty result. Later calls
                                    // only retitle it with the current company and id, so it never
                                    // shows a stale name.
                                    if (dialog == null) {
                                        helper = new PositionDialog();
                                        dialog = helper.createDialog(PersonalInfoActivity.this, tenantName, tenantId);
                                    }else{
                                        helper.updateTitle(tenantName,tenantId);
                                    }
                                    dialog.show();
                                }
                            }
                        }
                    }
                });
    }

    private void updateInfo(int type) {
        // Each request carries the session user id plus the one field that type selects. A failed
        // guard shows a toast and sends nothing.
        Map<String, String> map = new HashMap<>();
        map.put("id", UserSession.getUserId());
        switch (type) {
            case 0://修改头像
                if ("".equals(avatarPath)) {
                    ToastUtils.show("\u4e0a\u4f20\u5934\u50cf\u5931\u8d25");
                    return;
                }
                map.put("avatar", avatarPath);
                break;
            case 1://修改单位
                // Only null is rejected. getStringExtra returns null when the result carried no
                // tenantId extra.
                if (tenantId == null) {
                    ToastUtils.show("\u4fee\u6539\u5931\u8d25");
                    return;
                }
                map.put("tenantId", tenantId);
                break;
            case 2://修改岗位
                if (postId.equals("")) {
                    ToastUtils.show("\u4fee\u6539\u5931\u8d25");
                    return;
                }
                map.put("postId", postId);
                break;
        }
        ApiManager.getService()
                .updateUser(map)
                .compose(RxSchedulers.<SmsBean>bindLifecycle(PersonalInfoActivity.this))
                .compose(RxSchedulers.<SmsBean>applySchedulers())
                .subscribe(new Observer<SmsBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull SmsBean smsBean) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtils.show("\u4fee\u6539\u5931\u8d25");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onSourceSelected(int source) {
        // 0 opens the camera and 1 the gallery; any other value does nothing. onActivityResult
        // handles picks under request code 188 or 909.
        switch (source) {
            case 0:
                PictureSelectorHelper.openCamera2(PersonalInfoActivity.this);
                break;
            case 1:
                PictureSelectorHelper.openImageGallery(PersonalInfoActivity.this);
                break;
        }
    }

    private void uploadAvatar() {
        // Skips when no image path is set. The file is sent as one multipart part named "files".
        // The first file path in the response becomes avatarPath, and updateInfo(0) then saves it
        // on the user.
        if (photoPath != null && !photoPath.isEmpty()) {
            File file = new File(photoPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

            ApiManager.getService()
                    .uploadFile(body)
                    .compose(RxSchedulers.<UploadFileBean>bindLifecycle(PersonalInfoActivity.this))
                    .compose(RxSchedulers.<UploadFileBean>applySchedulers())
                    .subscribe(new ProgressObserver<UploadFileBean>(this) {
                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.show("\u4e0a\u4f20\u5934\u50cf\u5931\u8d25");
                        }

                        @Override
                        public void onSuccess(UploadFileBean fileBean) {
                            // A non-200 code or empty data ends the flow here, so the new avatar
                            // stays only as a local preview and is never saved on the user.
                            if (fileBean.getCode() == 200) {
                                if (fileBean.getData().size() > 0) {
                                    avatarPath = fileBean.getData().get(0).getFilePath();
                                    updateInfo(0);
                                }
                            }
                        }
                    });
        }
    }
}
