/*
 * Drives an in-app update: showUpdateDialog shows a popup whose confirm listener (UpdateCallback)
 * leads to downloadApk. downloadApk streams the APK on a new thread and posts progress to the
 * caller's Handler. It then checks the package name and signing certificates against the installed
 * app before installApk hands the file to the system installer. The Handler receives what 0 with
 * the total size in MB, what 1 with the running MB count after each chunk, and what 2 when the
 * stream ends. Any failure shows a toast and finishes the activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import androidx.core.content.FileProvider;

import app.storage.StoragePaths;

import com.mineria.driver.popwindow.UpdatePop;

import ext.lib.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class AppUpdater {
    /**
     * 下载 APK 文件并安装
     *
     * @param activity  当前活动的 Activity
     * @param url       下载 APK 文件的 URL 地址
     * @param mhandler  用于处理下载进度更新的 Handler
     */
    public static void downloadApk(Activity activity,String url, Handler mhandler) {
        // 1. 获取保存 APK 文件的目录路径
        String filePath_apk = StoragePaths.downloadDir;
        // 2. 创建保存 APK 文件的目录
        FileUtils.getCacheDirectory(activity, filePath_apk);
        // 3. 从 URL 中获取文件名，默认为 "driver"
        String fileName = FileUtils.getFileName(url);
        // An empty name from the URL falls back to "driver", so the target file always has a name
        // inside the download directory; an existing file of that name is overwritten by the
        // FileOutputStream below.
        if ("".equals(fileName)) {
            fileName = "driver";
        }
        // 4. 创建 APK 文件对象
        File file = new File(filePath_apk + "/" + fileName);

        // 5. 启动一个新线程来下载 APK 文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null; // HTTP 连接对象
                InputStream inputStream = null; // 输入流
                FileOutputStream outputStream = null; // 输出流
                // Everything from connecting to installing runs on the worker thread, so the
                // caller returns at once and learns of progress only through the Handler messages.
                try {
                    // 6. 创建 URL 对象
                    URL URL = new URL(url);
                    // 7. 创建 HttpURLConnection 对象
                    urlConnection = (HttpURLConnection) URL.openConnection();
                    // 8. 建立连接
                    urlConnection.connect();
                    // 9. 获取输入流
                    inputStream = urlConnection.getInputStream();
                    // 10. 获取输出流
                    outputStream = new FileOutputStream(file);
                    // 11. 设置每次读取的缓冲区大小
                    byte[] bytes = new byte[2048];
                    // 12. 定义每次读取的字节数
                    int readCount;
                    // 13. 获取文件总长度
                    long all = urlConnection.getContentLength();
                    // Running count of bytes written so far, converted to whole MB for each
                    // progress message.
                    long readTotal = 0;

                    // 14. 发送文件总大小（以 MB 为单位）
                    if (all != 0) {
                        Message message = mhandler.obtainMessage();
                        // Whole megabytes by integer division: for 52428800 bytes, 52428800 / 1024
                        // / 1024 gives 50; anything under 1 MB gives 0.
                        message.arg1 = (int) all / 1024 / 1024;
                        message.what = 0;
                        mhandler.sendMessage(message);
                    }
                    // 15. 循环读取数据并写入到输出流中
                    while ((readCount = inputStream.read(bytes)) != -1) {
                        // Only readCount bytes are written, since the last read usually fills just
                        // part of the 2048-byte buffer.
                        outputStream.write(bytes, 0, readCount);
                        readTotal += readCount;
                        // One message is sent per chunk, so a large download posts many what 1
                        // messages whose arg1 repeats until another full MB has arrived; after
                        // 3145728 bytes, arg1 is 3.
                        Message message = mhandler.obtainMessage();
                        message.arg1 = (int) readTotal / 1024 / 1024;
                        message.what = 1;
                        mhandler.sendMessage(message);
                    }
                    // 16. 刷新输出流
                    outputStream.flush();

                    // 17. 通知下载完成
                    Message message = mhandler.obtainMessage();
                    // what 2 is sent once the stream ends and before verification, so the UI may
                    // show completion even when the check below then rejects the file.
                    message.what = 2;
                    mhandler.sendMessage(message);


                    // 18. 校验 APK 与当前应用的包名和签名一致后安装
                    if (!hasSameSignature(activity, file)) {
                        // Throwing sends a mismatched or unreadable APK down the same failure path
                        // as a network error, so that file is never passed to the installer.
                        throw new IOException("APK package or signature does not match the installed app");
                    }
                    installApk(activity, file);
                } catch (Exception e) {
                    // 19. 打印堆栈跟踪，提示更新失败并关闭页面
                    e.printStackTrace();
                    // Reached for a malformed URL, an HTTP or I/O error, a signature mismatch or
                    // an exception from installApk; the activity is finished in each case.
                    ToastUtils.show("更新失败");
                    activity.finish();
                } finally {
                    // Streams are closed after success or failure; a close error is only logged,
                    // and any failure handling above has already run.
                    try {
                        // 20. 关闭输入流和输出流
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 判断 APK 文件的包名和签名是否与当前应用一致
     */
    private static boolean hasSameSignature(Context context, File apk) {
        // Reads the downloaded archive's package name and signatures without installing it.
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // A null result means the file could not be parsed as a package; a different package name
        // is rejected before signatures are compared.
        if (archive == null || !context.getPackageName().equals(archive.packageName)) return false;
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive with no signatures is refused, and Arrays.equals compares the certificate
            // arrays element by element in order, so every signer must match the installed app's.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the installed package also counts as a mismatch.
            return false;
        }
    }

    /**
     * 获取应用程序的版本号
     *
     * @param context 当前场景的上下文
     * @return long 应用程序的版本号
     */
    public static long getVersionCode(Context context) {
        // Returns -1 when the app's own package info cannot be read.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // On API 28 and up the long version code is used, which also carries the major version
            // bits; older releases only have the int field.
            return Build.VERSION.SDK_INT >= 28 ?
                    packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }
        return -1;
    }

    /**
     * 安装 APK 文件
     *
     * @param context 上下文
     * @param file    APK 文件
     */
    public static void installApk(Context context, File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        // From API 24 a content URI from FileProvider is used; the file must lie under a path that
        // this provider authority is configured to share.
        if (Build.VERSION.SDK_INT >= 24) {
            // FileProvider 在7.0 版本后提供
            apkUri = FileProvider.getUriForFile(context, "com.mineria.driver.fileprovider", file);
            // 给目标文件临时授予读取权限
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // 直接从 APK 文件获取 URI
            apkUri = Uri.fromFile(file);
        }
        // The package-archive MIME type routes the intent to the system installer.
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 显示更新对话框，非强制更新时允许关闭
     *
     * @param activity        当前活动的 Activity
     * @param versionCode     版本号
     * @param versionDetail   版本详情
     * @param forceUpdate     是否强制更新
     * @param downloadUrl     下载 URL 地址
     * @param mHandler        用于处理下载进度更新的 Handler
     */
    public static void showUpdateDialog(Activity activity, String versionCode, String versionDetail, boolean forceUpdate, String downloadUrl, Handler mHandler) {
        UpdatePop updatePop = new UpdatePop(activity, versionCode, versionDetail, forceUpdate);
        updatePop.setPopupGravity(Gravity.CENTER);
        // With forceUpdate true, neither an outside tap nor the back key can dismiss the popup, so
        // the user can only confirm.
        updatePop.setOutSideDismiss(!forceUpdate);
        updatePop.setBackPressEnable(!forceUpdate);
        updatePop.showPopupWindow();
        // Confirming leads to UpdateCallback, which checks storage permission before downloading
        // from downloadUrl.
        updatePop.setUpdateListener(new UpdateCallback(activity, downloadUrl, mHandler));
    }
}
