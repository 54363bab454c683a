package com.galnovo.base.tools.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The folder dirName under the app's files (external when there is one), created if needed;
     * null when it cannot be created.
     */
    public static String getModelPath(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
