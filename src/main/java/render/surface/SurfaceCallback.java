package render.surface;

import android.view.Surface;

/**
 * Surface 状态回调
 */
public interface SurfaceCallback {

    /**
     * Surface 可用
     *
     * @param surface Surface
     */
    void onSurfaceAvailable(Surface surface);

    /**
     * Surface 尺寸发生变化
     *
     * @param surface Surface
     * @param width   width
     * @param height  height
     */
    void onSurfaceSizeChanged(Surface surface, int width, int height);

    /**
     * Surface 更新
     *
     * @param surface Surface
     */
    void onSurfaceUpdated(Surface surface);

    /**
     * Surface 销毁
     *
     * @param surface Surface
     */
    boolean onSurfaceDestroyed(Surface surface);
}
