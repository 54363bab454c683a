/*
 * Clipboard helpers built on the system ClipboardManager. Copying plain text shows a short toast,
 * reading returns the first clip item as text, and clearing replaces the primary clip. Each method
 * returns quietly, or with an empty string, when the context or clipboard service is missing.
 */
package com.galnovo.base.tools.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

/**
 * @description 剪贴板
 */

public interface ToolClip {

    /**
     * 复制剪贴板
     *
     * @param context
     * @param text
     */
    static void copyToClipboard(Context context, String text) {
        // For text that ToolText.isNotEmpty rejects, or a null context, nothing is copied and no
        // toast appears.
        if (ToolText.isNotEmpty(text) && context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            if (null != clipboard) {
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
            }
        }
    }

    /**
     * 读取剪贴板
     *
     * @param context
     */
    static String getClipboard(Context context) {
        // Each early exit returns an empty string rather than null, so callers can use the result
        // directly.
        if (context == null) return "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null) return "";
            // Only the first item is read. coerceToText turns non-text items, such as a URI or an
            // Intent, into text.
            ClipData.Item item = clip.getItemAt(0);
            return item.coerceToText(context).toString();
        }
        return "";
    }

    static void clearClipboard(Context context) {
        if (context == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                clipboard.setText(null);
            } catch (Exception e) {
                // Any exception from the clipboard calls is logged and swallowed, so clearing
                // never throws to the caller.
                Log.e("ToolClip", "clearClip error = " + e.toString());
            }
        }
    }
}
