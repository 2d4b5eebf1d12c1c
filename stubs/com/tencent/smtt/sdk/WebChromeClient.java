/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt): browser-chrome callbacks, as the
 * system WebView's chrome client gives them.
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        /** The chosen files of a chooser's result (X5 parses it itself, without the system WebView). */
        public static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return null;
            }
            ClipData clip = data.getClipData();
            if (clip != null && clip.getItemCount() > 0) {
                Uri[] uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                }
                return uris;
            }
            return data.getData() == null ? null : new Uri[] {data.getData()};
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
