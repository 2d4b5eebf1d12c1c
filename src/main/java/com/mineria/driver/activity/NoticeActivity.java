/*
 * Shows two tabs in one container: a notice fragment and a notice list fragment. Each fragment is
 * created and added the first time its tab is shown; after that, switching tabs only hides one and
 * shows the other, so neither is rebuilt. A tab click restyles both tab labels and then calls
 * switchTab; initViews opens the notice tab.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.fragment.NoticeFragment;
import app.fragment.NoticeListFragment;

import com.mineria.driver.R;

import androidx.fragment.app.FragmentTransaction;

/**
 * @Note 通知公告
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    public TextView tabNotice;
    public TextView tabDetails;

    /**
     * Null until the tab is first shown; once non-null, the fragment is already added to the
     * container.
     */
    public NoticeFragment noticeFragment;
    public NoticeListFragment detailsFragment;

    /**
     * Tab ids that only switchTab reads; they are not view ids.
     */
    private final int TAB_NOTICE = 0;
    private final int TAB_DETAILS = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tabNotice = findViewById(R.id.tab_notice);
        tabNotice.setOnClickListener(this);
        tabDetails = findViewById(R.id.tab_details);
        tabDetails.setOnClickListener(this);
        switchTab(TAB_NOTICE);
    }

    public final void switchTab(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case TAB_NOTICE:
                // The first call comes from initViews, before the list fragment can exist, so
                // nothing needs hiding when the notice fragment is added.
                if (noticeFragment == null) {
                    noticeFragment = NoticeFragment.newInstance();
                    transaction.add(R.id.notice_fragment_layout, noticeFragment);
                } else {
                    if (detailsFragment != null) {
                        transaction.hide(detailsFragment);
                    }
                    transaction.show(noticeFragment);
                }
                break;
            case TAB_DETAILS:
                // The notice fragment is hidden first, whether or not the list fragment is about
                // to be created.
                if (noticeFragment != null) {
                    transaction.hide(noticeFragment);
                }
                if (detailsFragment == null) {
                    detailsFragment = NoticeListFragment.newInstance();
                    transaction.add(R.id.notice_fragment_layout, detailsFragment);
                } else {
                    transaction.show(detailsFragment);
                }
                break;
        }
        // All hide, show and add steps go through one transaction, so the tab change applies as a
        // single step.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_notice:
                // The chosen tab gets the rounded background and white text, and the other tab
                // loses its background and turns gray.
                tabNotice.setBackgroundResource(R.drawable.tab_bg_allround);
                tabDetails.setBackground(null);
                tabNotice.setTextColor(getResources().getColor(R.color.white));
                tabDetails.setTextColor(getResources().getColor(R.color.color_text_gray));
                switchTab(TAB_NOTICE);
                break;
            case R.id.tab_details:
                tabDetails.setBackgroundResource(R.drawable.tab_bg_allround);
                tabNotice.setBackground(null);
                tabDetails.setTextColor(getResources().getColor(R.color.white));
                tabNotice.setTextColor(getResources().getColor(R.color.color_text_gray));
                switchTab(TAB_DETAILS);
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }
}
