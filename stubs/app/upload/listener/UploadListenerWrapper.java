/*
 * Stand-in for the cloud video-upload SDK the app bundles: hands the uploader's callbacks, which
 * come from its worker thread, to the wrapped listener on the main thread.
 */
package app.upload.listener;

import android.os.Handler;
import android.os.Looper;

import app.upload.UploadListener;
import app.upload.UploadResult;

public class UploadListenerWrapper implements UploadListener {

    private final UploadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadListenerWrapper(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUploadProgress(long bytes, long total) {
        handler.post(() -> listener.onUploadProgress(bytes, total));
    }

    @Override
    public void onUploadResult(UploadResult result) {
        handler.post(() -> listener.onUploadResult(result));
    }
}
