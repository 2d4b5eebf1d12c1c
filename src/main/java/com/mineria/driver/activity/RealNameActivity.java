/*
 * Runs the real-name verification form. The user enters a name, picks a company on the search
 * screen, picks a job from the server list for that company, and adds up to three photos through a
 * camera or gallery popup. Submit checks the text fields, uploads any picked photos as multipart
 * parts, and posts the form with the file paths the server returns. It then exchanges the refresh
 * token for a token tied to the chosen tenant. The shared field uploadType is set when a photo
 * slot is tapped and read when the picker result returns, so it decides which slot that result
 * fills.
 */
package com.mineria.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.mineria.driver.R;
import com.mineria.driver.bean.JobBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.TokenBean;
import com.mineria.driver.bean.UploadFileBean;
import com.mineria.driver.popwindow.JobPop;
import com.mineria.driver.popwindow.UploadPicturePop;

import app.dialog.PositionDialog;
import app.image.PictureSelectorHelper;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.dialog.ProgressObserver;
import app.util.ActivityTracker;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.UserSession;
import ext.lib.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameActivity extends BaseActivity implements View.OnClickListener, UploadPicturePop.PickListener {

    /**
     * Company fields stay empty until a result with request code 3 arrives in onActivityResult;
     * tenantId then drives job loading, the submit map and the token switch.
     */
    public String tenantId = "";
    public String customerId = "";
    public String tenantName = "";
    /**
     * Filled only by a JobPop choice, and cleared whenever the company changes, because jobs are
     * loaded per tenant.
     */
    public String postId = "";
    public String postName = "";
    /**
     * Read from the "identity" extra in initViews and switched on there; a switch on a null String
     * throws NullPointerException, so launch must pass a non-null value.
     */
    public String identityType;
    /**
     * Compressed image paths from the picker; the empty string means that slot has no photo, and
     * uploadFiles skips those.
     */
    public String frontPath = "";
    public String backPath = "";
    public String certificatePath = "";

    public UploadPicturePop picturePop;
    /**
     * 1 means front, 2 means back and 3 means certificate; onClick sets it before the picker
     * returns, and onActivityResult reads it to route the image.
     */
    public int uploadType;
    /**
     * Rebuilt from the three paths on each uploadFiles call; parts holds the multipart form of the
     * same files in the same order.
     */
    public List<File> files = new ArrayList<>();
    public List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Server paths from the last successful upload; submitInfo joins them into the filePath field.
     */
    public List<String> filePaths = new ArrayList<>();
    /**
     * The position dialog is built on first need and reused afterwards, with only its title
     * refreshed for the current tenant.
     */
    public Dialog jobDialog;
    public PositionDialog jobHelper;
    public String submitPath = "";

    public EditText nameEdit;
    public TextView companyView, jobView, phoneView;
    public TextView titleView, step3TitleView, step3HintView, uploadTipView;
    public ImageView frontImage, backImage, certificateImage;
    public TextView sectionTitle1View, sectionTitle2View, sectionTitle3View, sectionTitle4View;
    public LinearLayout section1Layout, section2Layout, section3Layout, section4Layout;

    /**
     * Passes identityType as the "identity" extra, which initViews reads to choose the step-3
     * labels and popup hints.
     */
    public static void launch(Context context, String identityType) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("identity", identityType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        identityType = getIntent().getStringExtra("identity");

        nameEdit = findViewById(R.id.name_edit);
        companyView = findViewById(R.id.company_view);
        companyView.setOnClickListener(this);
        jobView = findViewById(R.id.job_view);
        jobView.setOnClickListener(this);

        // 动态 UI
        titleView = findViewById(R.id.title_view);
        step3TitleView = findViewById(R.id.step3_title_view);
        step3HintView = findViewById(R.id.step3_hint_view);
        uploadTipView = findViewById(R.id.upload_tip_view);

        // 图片上传
        findViewById(R.id.front_view).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
        frontImage = findViewById(R.id.front_image);
        backImage = findViewById(R.id.back_image);
        certificateImage = findViewById(R.id.certificate_image);
        findViewById(R.id.certificate_view).setOnClickListener(this);

        // 根据身份类型设置 UI
        switch (identityType) {
            case "2":
                titleView.setText("运营认证");
                step3TitleView.setText("3. 上传个人名片");
                step3HintView.setText("个人名片照片");
                uploadTipView.setText("点击上传个人名片图片");
                break;
            case "3":
                titleView.setText("司机认证");
                step3TitleView.setText("3. 上传驾驶证");
                step3HintView.setText("驾驶证人像面照片");
                uploadTipView.setText("点击上传驾驶证人像面图片");
                break;
            case "4":
                titleView.setText("船员认证");
                step3TitleView.setText("3. 上传船员证");
                step3HintView.setText("船员证人像面照片");
                uploadTipView.setText("点击上传船员证人像面图片");
                break;
        }

        phoneView = findViewById(R.id.phone_view);
        // The phone comes from the session, not from user input, and is sent with the form as
        // shown.
        phoneView.setText(UserSession.getUserInfo().getPhone());

        // 可展开区域
        findViewById(R.id.section_header_1).setOnClickListener(this);
        findViewById(R.id.section_header_2).setOnClickListener(this);
        findViewById(R.id.section_header_3).setOnClickListener(this);
        findViewById(R.id.section_header_4).setOnClickListener(this);

        sectionTitle1View = findViewById(R.id.section_title_1_view);
        sectionTitle2View = findViewById(R.id.section_title_2_view);
        sectionTitle3View = findViewById(R.id.section_title_3_view);
        sectionTitle4View = findViewById(R.id.section_title_4_view);

        section1Layout = findViewById(R.id.section_1);
        section2Layout = findViewById(R.id.section_2);
        section3Layout = findViewById(R.id.section_3);
        section4Layout = findViewById(R.id.section_4);

        // 提交审核
        findViewById(R.id.submit_text_view).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks or searches are ignored, so an earlier photo or company choice stays in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 相册或拍照回传
                case 188:
                case 909:
                    if (uploadType == 1) {
                        frontPath = PictureSelector.obtainSelectorList(data).get(0).getCompressPath();
                        Glide.with(this).load(frontPath).placeholder(R.mipmap.ic_id_card_placeholder).into(frontImage);
                    } else if (uploadType == 2) {
                        backPath = PictureSelector.obtainSelectorList(data).get(0).getCompressPath();
                        Glide.with(this).load(backPath).placeholder(R.mipmap.ic_id_card_placeholder).into(backImage);
                    } else if (uploadType == 3) {
                        certificatePath = PictureSelector.obtainSelectorList(data).get(0).getCompressPath();
                        Glide.with(this).load(certificatePath).placeholder(R.mipmap.ic_id_card_placeholder).into(certificateImage);
                    }
                    break;
                // The search result replaces the company, and the job is cleared because the old
                // post may not belong to the new tenant.
                case 3:
                    // 搜索公司回传
                    tenantName = data.getStringExtra("tenantName");
                    tenantId = data.getStringExtra("tenantId");
                    customerId = data.getStringExtra("customerId");
                    postId = "";
                    postName = "";
                    jobView.setText("");

                    companyView.setText(tenantName);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // One popup is created lazily and shared by all three photo slots; each click only
            // changes its hint and the target uploadType.
            case R.id.front_view:
                // 身份证正面照
                if (picturePop == null) {
                    picturePop = new UploadPicturePop(this);
                    picturePop.setPopupGravity(Gravity.BOTTOM);
                    picturePop.setOnFilePopClickListener(this);
                }
                picturePop.setHint("身份证人像面照片");
                picturePop.showPopupWindow();
                uploadType = 1;
                break;
            case R.id.back_view:
                // 身份证反面照
                if (picturePop == null) {
                    picturePop = new UploadPicturePop(this);
                    picturePop.setPopupGravity(Gravity.BOTTOM);
                    picturePop.setOnFilePopClickListener(this);
                }
                picturePop.setHint("身份证国徽面照片");
                picturePop.showPopupWindow();
                uploadType = 2;
                break;
            case R.id.certificate_view:
                // 根据身份类型提示不同内容
                if (picturePop == null) {
                    picturePop = new UploadPicturePop(this);
                    picturePop.setPopupGravity(Gravity.BOTTOM);
                    picturePop.setOnFilePopClickListener(this);
                }
                switch (identityType) {
                    case "2":
                        picturePop.setHint("个人名片照片");
                        break;
                    case "3":
                        picturePop.setHint("驾驶证人像面照片");
                        break;
                    case "4":
                        picturePop.setHint("船员证人像面照片");
                        break;
                }
                picturePop.showPopupWindow();
                uploadType = 3;
                break;
            case R.id.submit_text_view:
                // 提交审核
                if (nameEdit.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入您的真实姓名");
                    return;
                }

                if (companyView.getText().toString().isEmpty()) {
                    ToastUtils.show("请选择所在公司");
                    return;
                }

                if (jobView.getText().toString().isEmpty()) {
                    ToastUtils.show("请选择职务");
                    return;
                }

                // Starts the chain uploadFiles, then submitInfo, then switchToken; each step runs
                // only when the one before it succeeds.
                uploadFiles();
                break;
            case R.id.company_view:
                // 选择公司
                SearchActivity.startDefault(this);
                break;
            case R.id.section_header_1:
                toggleSection(sectionTitle1View, section1Layout);
                break;
            case R.id.section_header_2:
                toggleSection(sectionTitle2View, section2Layout);
                break;
            case R.id.section_header_3:
                toggleSection(sectionTitle3View, section3Layout);
                break;
            case R.id.section_header_4:
                toggleSection(sectionTitle4View, section4Layout);
                break;
            case R.id.job_view:
                // 点击选择岗位模块
                if (companyView.getText().toString().isEmpty()) {
                    ToastUtils.show("请先选择公司");
                    return;
                }
                loadJobs();
                break;
        }
    }

    /**
     * 展开/收起模块并切换图标
     */
    public final void toggleSection(TextView titleView, LinearLayout sectionLayout) {
        // Flips between the states: a visible section collapses and shows "展开" with a down arrow;
        // otherwise it expands and shows "收起" with an up arrow.
        if (sectionLayout.getVisibility() == View.VISIBLE) {
            // 收起
            titleView.setText("展开");
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_section_down, 0);
            sectionLayout.setVisibility(View.GONE);
        } else {
            // 展开
            titleView.setText("收起");
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_section_up, 0);
            sectionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载岗位
     */
    public final void loadJobs() {
        // On code 200 with data, a non-empty list opens JobPop, whose choice fills postId,
        // postName and the job text. An empty list opens the position dialog instead. Other codes
        // and failures show nothing.
        ApiManager.getService().getPostByTenant(tenantId, identityType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<JobBean>(this) {
                    @Override
                    public void onSuccess(JobBean jobBean) {
                        if (jobBean.getCode() == 200 && jobBean.getData() != null) {
                            if (jobBean.getData().size() > 0) {
                                JobPop jobPop = new JobPop(RealNameActivity.this, tenantName, tenantId);
                                jobPop.setPopupGravity(Gravity.BOTTOM);
                                jobPop.setOnChooseListener(new JobPop.JobChooseListener() {
                                    @Override
                                    public void onChoose(JobBean.DataBean dataBean) {
                                        postId = dataBean.getId();
                                        postName = dataBean.getPostName();
                                        jobView.setText(postName);
                                    }
                                });
                                jobPop.setJobs(jobBean.getData());
                                jobPop.showPopupWindow();
                            } else {
                                // jobHelper and jobDialog are created together, so a non-null
                                // dialog means the helper exists for updateTitle.
                                if (jobDialog == null) {
                                    jobHelper = new PositionDialog();
                                    jobDialog = jobHelper.createDialog(RealNameActivity.this, tenantName, tenantId);
                                } else {
                                    jobHelper.updateTitle(tenantName, tenantId);
                                }
                                jobDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 上传照片
     */
    public final void uploadFiles() {
        // Both lists are cleared first so a second submit does not resend files from an earlier
        // attempt; files are added in the order front, back, certificate.
        files.clear();
        parts.clear();

        if (!frontPath.equals("")) {
            files.add(new File(frontPath));
        }

        if (!backPath.equals("")) {
            files.add(new File(backPath));
        }

        if (!certificatePath.equals("")) {
            files.add(new File(certificatePath));
        }

        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file goes under the same form field "files", keeping its local file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            parts.add(part);
        }

        // With no photos picked, the form is submitted directly with whatever filePaths already
        // holds.
        if (parts.size() == 0) {
            submitInfo();
            return;
        }

        ApiManager.getService().uploadFiles(parts)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UploadFileBean fileBean) {
                        if (fileBean.getCode() == 200) {
                            filePaths.clear();

                            // filePaths is replaced, not added to, so only this response's paths
                            // are submitted.
                            for (int i = 0; i < fileBean.getData().size(); i++) {
                                filePaths.add(fileBean.getData().get(i).getFilePath());
                            }

                            // Only a response with exactly three paths continues. If the user
                            // picked two photos, two parts are sent, and unless the server returns
                            // three paths the flow stops at the failure toast.
                            if (filePaths.size() == 3) {
                                submitInfo();
                            } else {
                                ToastUtils.show("上传失败");
                            }
                        } else {
                            ToastUtils.show(fileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors are only logged; the user gets no toast here.
                        LogUtils.logError("uploadPics", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交审核信息
     */
    public final void submitInfo() {
        // Keys are sent exactly as written, including the lower-case "customerid" beside
        // camel-case "tenantId".
        Map<String, String> map = new HashMap<>();
        map.put("name", nameEdit.getText().toString().trim());
        map.put("postId", postId);
        map.put("postName", postName);
        map.put("tenantId", tenantId);
        map.put("customerid", customerId);
        map.put("phone", phoneView.getText().toString());
        map.put("category", identityType);
        // List.toString gives "[a, b, c]" and removing the brackets leaves "a, b, c", so the paths
        // are separated by a comma and a space.
        map.put("filePath", filePaths.toString().trim().replace("[", "").replace("]", ""));

        ApiManager.getService().authRealName(submitPath, map)
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressObserver<SmsBean>(this) {
                    @Override
                    public void onSuccess(SmsBean bean) {
                        // Only code 200 goes on to the token exchange; any other code shows the
                        // server message and leaves the form open.
                        if (bean.getCode() == 200) {
                            // 交换 Token
                            switchToken();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 交换 Token
     */
    public void switchToken() {
        // Asks for a "switch_token" grant using the stored refresh token; tenantId is passed both
        // as the request argument and as the "Tenant-Id" form entry.
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "switch_token");
        map.put("scope", "all");
        map.put("refresh_token", UserSession.getRefreshToken());
        map.put("phone", UserSession.getUserInfo().getPhone());
        map.put("Tenant-Id", tenantId);
        ApiManager.getService().requestToken(tenantId, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        try {
                            // Without an access token, the app clears all key-value storage,
                            // removes the push alias (3 is the JPush sequence number), closes
                            // every tracked activity and opens login.
                            if (tokenBean.getAccess_token() == null) {
                                ToastUtils.show("认证成功，请重新登录");
                                KvStore.clear();
                                JPushInterface.deleteAlias(RealNameActivity.this, 3);
                                ActivityTracker.getInstance().finishAll();
                                LoginActivity.launch(RealNameActivity.this);
                            } else {
                                // The header value is built as type, a space, then the token; for
                                // example, type "bearer" and token "abc" give "bearer abc".
                                String token = tokenBean.getToken_type() + " " + tokenBean.getAccess_token();
                                KvStore.getMmkv().putString("userToken", token);
                                KvStore.getMmkv().putString("refreshToken", tokenBean.getRefresh_token());
                                KvStore.getMmkv().putString("tenantID", tokenBean.getTenant_id());

                                // 认证成功
                                RealNameSuccessActivity.launch(RealNameActivity.this);
                                // Finishing removes the form from the back stack so Back does not
                                // return to an already submitted request.
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onSourceSelected(int from) {
        switch (from) {
            case 0:
                PictureSelectorHelper.openCamera2(RealNameActivity.this);
                break;
            case 1:
                PictureSelectorHelper.openImageGallery(RealNameActivity.this);
                break;
        }
    }
}
