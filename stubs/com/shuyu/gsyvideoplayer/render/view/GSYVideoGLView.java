/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the GL video view, here
 * only the holder of its shader-effect type, which the app's render.Renderer names.
 */
package com.shuyu.gsyvideoplayer.render.view;

public class GSYVideoGLView {

    public interface ShaderInterface {
    }
}
