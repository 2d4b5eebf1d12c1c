/*
 * Callback that reports a shader render result: the renderer, the effect name and index, and
 * whether the user triggered it.
 */
package render.surface;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

/**
 * 着色器渲染回调
 */
public interface RenderResultListener {
    void onRenderResult(GSYVideoGLViewBaseRender oesTexture, String effectName, int currentEffect, boolean fromUser);
}
