/*
 * Declares what a video render view provides to the player: preparing it with a shot listener,
 * saving or capturing the current frame, exposing its View and releasing it. It also covers GL
 * settings for render mode, MVP matrix, renderer and shader filter.
 */
package render;

import android.graphics.Bitmap;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import java.io.File;

/**
 * 渲染器.
 */
public interface Renderer {

    /**
     * 准备.
     */
    void prepare(GSYVideoShotListener playbackSource, boolean headerProcess);

    /**
     * 保存帧到文件.
     */
    void saveFrame(File file, boolean headerProcess, GSYVideoShotSaveListener saveFrameCallback);

    /**
     * 获取渲染视图.
     *
     * @return 视图
     */
    View getRenderView();

    /**
     * 释放资源.
     */
    void release();

    /**
     * 截取当前帧图片
     *
     * @return 截图
     */
    Bitmap captureBitmap();

    void setRenderMode(int mode);

    /**
     * 设置矩阵
     *
     * @param matrix 矩阵
     */
    public void setGLMVPMatrix(float[] matrix);

    /**
     * Sets the GL renderer that the view draws with.
     */
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer);

    /**
     * 设置滤镜
     *
     * @param effectFilter 滤镜
     */
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter);
}
