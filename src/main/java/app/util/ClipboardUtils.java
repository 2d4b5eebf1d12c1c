/*
 * Puts trimmed plain text on the system clipboard under a fixed label and shows a success toast.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import ext.lib.toast.ToastUtils;

/**
 * 操作剪贴板工具
 */
public class ClipboardUtils {
    /**
     * 复制文本到系统剪贴板
     */
    public static void copyText(String copyText, Context mContext) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is removed before copying.
        ClipData mClipData = ClipData.newPlainText("Label", copyText.trim());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
    }
}
