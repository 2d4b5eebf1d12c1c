/*
 * Stand-in for Tencent Bugly's crash reporter (com.tencent.bugly, uploads to Bugly's servers and
 * ships Android-only native code): a no-op.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
