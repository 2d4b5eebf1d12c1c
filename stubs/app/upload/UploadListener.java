/*
 * Stand-in for the cloud video-upload SDK the app bundles (not served by a reachable registry):
 * the callback of one file upload.
 */
package app.upload;

public interface UploadListener {

    void onUploadProgress(long bytes, long total);

    void onUploadResult(UploadResult result);
}
