/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; plays through native
 * decoders): the player's event callback type. Nothing decodes here, so no event is raised.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
