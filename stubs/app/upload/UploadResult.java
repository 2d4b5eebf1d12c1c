/*
 * Stand-in for the cloud video-upload SDK the app bundles: the outcome of one upload. code 0 means
 * success and path is then the URL the file is served from.
 */
package app.upload;

public class UploadResult {
    public int code;
    public String msg;
    public String path;
}
