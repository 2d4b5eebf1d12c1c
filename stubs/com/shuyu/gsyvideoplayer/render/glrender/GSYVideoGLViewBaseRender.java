/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the GL renderer type, named
 * by the app's render.Renderer and RenderResultListener interfaces only.
 */
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
