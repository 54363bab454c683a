package com.galnovo.base.tools.utils.log;

import java.io.File;

/**
 * File housekeeping of the log folders.
 */
public class FileUtils {

    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;

    /**
     * Deletes the files and folders under dir last changed more than three days ago.
     */
    public static void delFileThenThreeDays(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - THREE_DAYS;
        for (File file : files) {
            if (file.lastModified() < limit) {
                deleteDir(file);
            }
        }
    }

    /**
     * Bytes of all files under dir.
     */
    public static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += folderSize(file);
            }
        }
        return size;
    }

    /**
     * Deletes the least recently changed file of dir; false when there is none.
     */
    public static boolean deleteOldestFile(File dir) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return false;
        }
        File oldest = files[0];
        for (File file : files) {
            if (file.lastModified() < oldest.lastModified()) {
                oldest = file;
            }
        }
        return oldest.delete();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }
}
