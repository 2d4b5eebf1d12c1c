package render.surface;

import modules.video.player.render.gl.GLRenderer;

/**
 * 着色器渲染回调
 */
public interface RenderResultListener {
    /**
     * Reports a render result; fromUser separates user-chosen effects from programmatic ones.
     */
    void onRenderResult(GLRenderer oesTexture, String effectName, int currentEffect, boolean fromUser);
}
