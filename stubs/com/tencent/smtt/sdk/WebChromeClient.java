/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt): browser-chrome callbacks, as the
 * system WebView's chrome client gives them.
 */
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        public static Uri[] parseResult(int resultCode, Intent data) {
            return android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
