/*
 * Stand-in for Tencent's X5 WebView SDK (com.tencent.smtt): a value handed back to a page.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
