/*
 * Stand-in for the cloud video-upload SDK the app bundles (its cloud storage can't be had). It
 * uploads one file at a time on a worker thread to the app's own file endpoint (uploadFiles),
 * reports the bytes sent and then the URL the file is served from.
 */
package app.upload;

import android.content.Context;

import com.mineria.driver.bean.UploadFileBean;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import app.network.ApiManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class FileUploader {

    /** upload() return values and result codes other than 0. */
    public static final int ERR_INVALID_SIGNATURE = 1001;
    public static final int ERR_FILE_NOT_EXIST = 1002;
    public static final int ERR_UPLOAD_FAILED = 1003;

    private final String customKey;
    private UploadListener listener;

    public FileUploader(Context context, String customKey) {
        this.customKey = customKey;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /** Starts the upload and returns 0, or returns an error code when it cannot start. */
    public int upload(UploadParams params) {
        if (params.signature == null || params.signature.isEmpty()) {
            return ERR_INVALID_SIGNATURE;
        }
        File file = params.filePath == null ? null : new File(params.filePath);
        if (file == null || !file.isFile()) {
            return ERR_FILE_NOT_EXIST;
        }
        UploadListener target = params.listener != null ? params.listener : listener;
        new Thread(() -> {
            UploadResult result = new UploadResult();
            try {
                RequestBody body = new ProgressBody(RequestBody.create(MediaType.parse("multipart/form-data"), file), target);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
                UploadFileBean bean = ApiManager.getService().uploadFiles(Collections.singletonList(part)).blockingFirst();
                if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                    result.code = 0;
                    result.path = bean.getData().get(0).getFilePath();
                } else {
                    result.code = ERR_UPLOAD_FAILED;
                    result.msg = bean.getMsg();
                }
            } catch (RuntimeException e) {
                result.code = ERR_UPLOAD_FAILED;
                result.msg = e.getMessage();
            }
            if (target != null) {
                target.onUploadResult(result);
            }
        }, "upload-" + customKey).start();
        return 0;
    }

    /** Counts the bytes written of the wrapped body. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadListener listener;

        ProgressBody(RequestBody body, UploadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    if (listener != null) {
                        listener.onUploadProgress(sent, total);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
