/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): turns the screen between
 * portrait and landscape for the player's full-screen button.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private Activity activity;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void releaseListener() {
        activity = null;
    }
}
