/*
 * Shows a read-only view of the submitted real-name record. The record is fetched from the server
 * on every resume and fills the name, company, job and phone texts and three images. identityType
 * only changes the step-3 labels, and the four collapsible sections behave as on the form screen.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mineria.driver.R;
import com.mineria.driver.bean.RealNameBean;

import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RealNameInfoActivity extends BaseActivity implements View.OnClickListener {

    public String identityType;

    public TextView nameView, step3TitleView, step3HintView;
    public ImageView frontImage, backImage, certificateImage;
    public TextView companyView, jobView, phoneView;
    public TextView sectionTitle1View, sectionTitle2View, sectionTitle3View, sectionTitle4View;
    public LinearLayout section1Layout, section2Layout, section3Layout, section4Layout;

    public static void launch(Context context, String identityType) {
        Intent intent = new Intent(context, RealNameInfoActivity.class);
        intent.putExtra("identity", identityType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Same "identity" extra as the form screen; a null value would make the switch below throw
        // NullPointerException.
        identityType = getIntent().getStringExtra("identity");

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

        step3TitleView = findViewById(R.id.step3_title_view);
        step3HintView = findViewById(R.id.step3_hint_view);

        nameView = findViewById(R.id.name_view);
        companyView = findViewById(R.id.company_view);
        jobView = findViewById(R.id.job_view);
        phoneView = findViewById(R.id.phone_view);

        frontImage = findViewById(R.id.front_image);
        backImage = findViewById(R.id.back_image);
        certificateImage = findViewById(R.id.certificate_image);

        // 根据身份类型设置 UI
        switch (identityType) {
            case "2":
                step3TitleView.setText("3. 个人名片");
                step3HintView.setText("个人名片照片");
                break;
            case "3":
                step3TitleView.setText("3. 驾驶证");
                step3HintView.setText("驾驶证人像面照片");
                break;
            case "4":
                step3TitleView.setText("3. 船员证");
                step3HintView.setText("船员证人像面照片");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
        }
    }

    /**
     * 展开/收起模块并切换图标
     */
    public final void toggleSection(TextView titleView, LinearLayout sectionLayout) {
        // Toggles one section: visible becomes gone with "展开" and a down arrow, and hidden becomes
        // visible with "收起" and an up arrow.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the shown data whenever the screen comes back to the
        // foreground.
        loadRealNameInfo();
    }

    public final void loadRealNameInfo() {
        ApiManager.getService().getAuthRealName()
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RealNameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RealNameBean realNameBean) {
                        // Any exception in filling the views, such as null data, is caught and
                        // printed, so views set before it keep their values.
                        try {
                            nameView.setText(realNameBean.getData().getName());
                            companyView.setText(realNameBean.getData().getCustomerName());
                            jobView.setText(realNameBean.getData().getPostName());
                            phoneView.setText(realNameBean.getData().getPhone());

                            // The stored paths are comma-separated and each piece is trimmed, so
                            // "a, b, c" becomes a, b and c. Index 0 goes to the front slot, 1 to
                            // the back and 2 to the certificate. With fewer than three pieces, the
                            // missing index throws and is caught after the earlier images have
                            // started loading.
                            String[] images = realNameBean.getData().getFilepath().split(",");

                            Glide.with(RealNameInfoActivity.this).load(images[0].trim()).placeholder(R.mipmap.ic_id_card_placeholder).into(frontImage);
                            Glide.with(RealNameInfoActivity.this).load(images[1].trim()).placeholder(R.mipmap.ic_id_card_placeholder).into(backImage);
                            Glide.with(RealNameInfoActivity.this).load(images[2].trim()).placeholder(R.mipmap.ic_id_card_placeholder).into(certificateImage);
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
}
