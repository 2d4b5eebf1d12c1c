/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the shared player manager.
 * It knows the player that is playing and releases it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private WeakReference<GSYBaseVideoPlayer> playing = new WeakReference<>(null);

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setPlaying(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer previous = playing.get();
        if (previous != null && previous != player) {
            previous.release();
        }
        playing = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.playing.get();
        if (player != null) {
            // Only the player's state is reset here; the library also releases its shared media
            // player.
            player.release();
        }
        INSTANCE.playing = new WeakReference<>(null);
    }
}
