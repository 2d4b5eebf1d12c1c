/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt): progress of the X5 core download.
 * Nothing is downloaded here, so it is never called.
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
