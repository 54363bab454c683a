/*
 * Writes a zip archive from either a single file or a whole directory tree and returns a success
 * flag rather than throwing. A single file becomes one entry named after its last path segment. A
 * directory is walked recursively by zipSubFolder, which names each entry by cutting the parent
 * directory's path off the file path, so entries keep the top folder's name. Copying uses
 * 2048-byte buffers throughout.
 */
package com.galnovo.base.tools.utils.log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressUtils {

    /**
     * @param srcFilePath 要压缩的文件文件夹
     * @param zipFileName 压缩完成的Zip路径
     * @return 压缩是否成功
     */
    public static boolean zipFileAtPath(String srcFilePath, String zipFileName) {


        File fp = new File(srcFilePath);
        try (FileOutputStream dest = new FileOutputStream(zipFileName);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
            if (fp.isDirectory()) {
                // The parent's path length keeps the folder's own name in entry names: for
                // /a/b/unsafe the prefix /a/b is 4 characters, so /a/b/unsafe/x.log becomes
                // /unsafe/x.log.
                zipSubFolder(out, fp, fp.getParent().length());
            } else {
                byte data[] = new byte[2048];
                try (FileInputStream fi = new FileInputStream(srcFilePath);
                     BufferedInputStream origin = new BufferedInputStream(fi, 2048)) {
                    ZipEntry  entry  = new ZipEntry(getLastPathComponent(srcFilePath));
                    out.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(data, 0, 2048)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }
            // Finishes the archive before success is reported, and the resource block's later
            // close has no further effect.
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 递归压缩子文件夹
     */
    private static void zipSubFolder(ZipOutputStream out, File subFolder, int basePathLength) throws IOException {
        // Only regular files get entries, so empty subdirectories do not appear in the archive.
        File[] fileList = subFolder.listFiles();
        for (File file : fileList) {
            String filePath = file.getPath();
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength); // 递归压缩文件夹
            } else {
                try (FileInputStream fi = new FileInputStream(filePath);
                     BufferedInputStream original = new BufferedInputStream(fi, 2048)) {
                    ZipEntry  entry = new ZipEntry(filePath.substring(basePathLength));
                    out.putNextEntry(entry);
                    byte data[] = new byte[2048];
                    int count;
                    while ((count = original.read(data, 0, 2048)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }
        }
    }


    /**
     * 获取完整路径的最后一个部分
     */
    public static  String getLastPathComponent(String srcFilePath) {
        // split drops trailing empty strings, so "a/b/c.log" gives "c.log" and "a/b/" gives "b",
        // while "/" yields an empty array, hence the empty-string result below.
        String[] segments = srcFilePath.split("/");
        String lastPathComponent = "";
        if (segments.length == 0)
            return lastPathComponent;
        lastPathComponent = segments[segments.length - 1];
        return lastPathComponent;
    }

}
