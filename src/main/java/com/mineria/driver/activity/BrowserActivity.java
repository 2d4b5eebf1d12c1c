/*
 * Shows the page named by the "url" extra in a QbSdk WebView, with JavaScript and DOM storage on
 * and caching off. The chrome client copies load progress and the page title into the indicator
 * and title bar. It also answers the page's file inputs by opening an image picker, whose result
 * onActivityResult passes back through the stored filePathCallback. The view client keeps http and
 * https links inside the WebView and hands any other scheme to the system. Back steps through page
 * history before leaving.
 */
package com.mineria.driver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mineria.driver.R;
import com.mineria.driver.widget.TitleLayout;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowserActivity extends BaseActivity {

    private TitleLayout titleLayout;
    private LinearProgressIndicator progressIndicator;
    private WebView webView;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    /**
     * The one pending file-chooser callback from the page; it is set in onShowFileChooser and
     * cleared once answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        url = getIntent().getStringExtra("url");
        titleLayout = findViewById(R.id.title_layout);
        progressIndicator = findViewById(R.id.mProgressIndicator);
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                progressIndicator.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                titleLayout.setText(title);
            }

            // An earlier unanswered callback is given null first, so the page's previous request
            // is not left waiting. Returning true tells the WebView that the app handles the
            // chooser.
            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (BrowserActivity.this.filePathCallback != null) {
                    BrowserActivity.this.filePathCallback.onReceiveValue(null);
                    BrowserActivity.this.filePathCallback = null;
                }
                BrowserActivity.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Only images are offered, and request code 100 matches the check in
                // onActivityResult.
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Choose"), 100);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // The indicator appears when a page starts and hides when it finishes.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressIndicator.show();
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                super.onPageFinished(view, url2);
                progressIndicator.hide();
            }

            // Returning true stops the WebView from loading the link. Links that are not http or
            // https go to an ACTION_VIEW intent, and if starting it throws, the exception is
            // ignored and nothing opens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!request.getUrl().toString().startsWith("http:") && !request.getUrl().toString().startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }

            // The same rule applies to the string-based callback, so both callback forms behave
            // alike.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        // With caching off, each load fetches from the network; wide viewport together with
        // overview mode fits wide pages to the screen width.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests are ignored; on cancel parseResult yields null, which still answers
        // filePathCallback so the page is not left waiting.
        if (requestCode != 100)
            return;
        if (null == filePathCallback) {
            return;
        }
        Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared before the view is destroyed, and the field is nulled afterwards.
        QbSdk.clearAllWebViewCache(this, true);
        webView.destroy();
        webView = null;
    }

    /**
     * When there is no page history, the key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
            webView.goBack(); //后退
            return true;//已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
