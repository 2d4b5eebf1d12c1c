/*
 * Stand-in for the cloud video-upload SDK the app bundles: its connectivity receiver. The SDK
 * re-resolves its cloud hosts when the network changes; the stand-in uploader has none to resolve.
 */
package com.mineria.driver.videoupload.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TVCNetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
