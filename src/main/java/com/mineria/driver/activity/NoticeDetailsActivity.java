/*
 * Shows one announcement, passed as an HTML string in the "content" extra, as styled text.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.mineria.driver.R;

/**
 * @Note 公告详情
 */
public class NoticeDetailsActivity extends BaseActivity {

    public TextView contentText;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        content = getIntent().getStringExtra("content");
        contentText = findViewById(R.id.notice_content);
        // When no content is passed, the view keeps its layout text.
        if (content != null) {
            // The HTML tags become text styling, so the markup itself is not shown.
            contentText.setText(Html.fromHtml(content));
        }
    }

    /**
     * 跳转
     */
    public static void start(Context context, String content) {
        // The full announcement body goes in the intent; this screen makes no request of its own.
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }
}
