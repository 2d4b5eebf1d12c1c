/*
 * Stand-in for the cloud video-upload SDK the app bundles: what one upload sends.
 */
package app.upload;

import app.upload.listener.UploadListenerWrapper;

public class UploadParams {
    public String signature;
    public String filePath;
    public UploadListenerWrapper listener;
}
