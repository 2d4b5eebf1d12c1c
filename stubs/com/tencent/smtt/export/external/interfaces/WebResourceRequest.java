/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt; its core is downloaded from Tencent at
 * run time): a page's resource request.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
