package render.surface;

import android.view.Surface;

/**
 * Surface 可用时的回调.
 */
public interface SurfaceAvailableListener {

    /**
     * Surface 可用时调用
     *
     * @param surface Surface.
     */
    void onSurfaceAvailable(Surface surface);
}
