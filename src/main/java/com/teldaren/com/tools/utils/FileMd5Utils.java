/*
 * Streams a file through MD5 in 8 KB chunks and returns the 16-byte digest as 32 hex characters.
 */
package com.teldaren.com.tools.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5Utils {

    /**
     * Lower-case hex MD5 of the file's bytes; "" when it cannot be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // A Byte is formatted as unsigned, so 0x05 gives "05" and -85 gives "ab".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, a missing file included, gives the empty string.
            return "";
        }
    }
}
