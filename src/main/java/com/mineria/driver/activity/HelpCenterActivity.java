/*
 * Lists help notices. initViews sets up a vertical RecyclerView over the notices list and starts
 * one getHelpList request, whose onNext replaces the list contents and passes them to the adapter.
 * The list is fetched once per creation of the screen, not again on resume.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.NoticeBean;

import app.adapter.NoticeAdapter;
import app.network.ApiManager;
import app.network.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
    public RecyclerView noticeRecyclerView;
    public LinearLayoutManager layoutManager;
    public NoticeAdapter noticeAdapter;
    /**
     * Shared with noticeAdapter from its construction; loadNotices refills it in place.
     */
    public List<NoticeBean.DataBean.RecordsBean> notices = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        noticeRecyclerView = findViewById(R.id.rv_notice);
        layoutManager = new LinearLayoutManager(this);
        noticeRecyclerView.setLayoutManager(layoutManager);
        noticeAdapter = new NoticeAdapter(notices);
        noticeRecyclerView.setAdapter(noticeAdapter);
        loadNotices();
    }

    public final void loadNotices() {
        ApiManager.getService().getHelpList()
                .compose(RxSchedulers.bindLifecycle(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoticeBean noticeBean) {
                        // Only a response code of 200 replaces the records; any other code leaves
                        // the notices already shown unchanged.
                        if (noticeBean.getCode() == 200) {
                            notices.clear();
                            // Clearing before addAll keeps a repeated load from doubling the list.
                            notices.addAll(noticeBean.getData().getRecords());
                            noticeAdapter.updateRecords(notices);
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
