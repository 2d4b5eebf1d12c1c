/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the frame-capture callback
 * type, named by the app's render.Renderer interface only.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoShotListener {
}
