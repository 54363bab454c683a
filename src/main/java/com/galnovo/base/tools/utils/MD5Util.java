/*
 * Computes MD5 digests of UTF-8 text as 32-character lowercase hex, in three variants that give
 * the same string for the same non-null input but differ on failure: md5Hex returns null,
 * getMd5_32Value returns an empty string, MD5_32_utf8 throws RuntimeException.
 */
package com.galnovo.base.tools.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * 字节数组转为小写十六进制字符串
     */
    public static String hex(byte[] bytes) {
        StringBuffer sf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // OR-ing 0x100 forces three hex digits so substring(1, 3) keeps two with a leading
            // zero: byte 0x0a gives 0x10a, text 10a, result 0a; byte -1 is masked to 0xff first,
            // giving 1ff and ff.
            sf.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1, 3));
        }
        return sf.toString();
    }

    /**
     * @return 加密后的32位小写字符串
     * @Description 对给定字符进行md5加密并转换为32位小写字符
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException, which is not caught here.
            byte[] bytes = md.digest(str.getBytes("utf-8"));
            return hex(bytes);
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only when MD5 or UTF-8 is unavailable; those exceptions are dropped without a
        // trace.
        return null;
    }

    /**
     * MD5加密，返回32位小写字符串，出错时返回空字符串
     */

    public static String getMd5_32Value(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("utf-8"));
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Converts the signed byte to 0..255, so -1 becomes 255 (ff), and values below 16
                // get a leading 0 so each byte yields two characters.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception ex) {
            // Catches every exception, including a NullPointerException from a null plainText, so
            // callers get an empty string.
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Computes the MD5 digest of the UTF-8 bytes and formats it as lowercase hex.
     *
     * @param message the text to digest.
     * @return the formatted bytes.
     */
    public static String MD5_32_utf8(String message) {
        String md5Hex = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5"); // 此 MessageDigest 类为应用程序提供信息摘要算法的功能，如 MD5 或 SHA 算法
            byte[] input = message.getBytes("UTF-8");
            byte[] buff = messageDigest.digest(input); // 获得信息摘要
            StringBuilder sb = new StringBuilder(buff.length * 2); // 加密后的字符串
            for (byte b : buff) {
                // Masking gives 0..255; values below 16 get a leading zero, so 16 digest bytes
                // give 32 hex characters.
                int v = b & 0xff;
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            md5Hex = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        return md5Hex;
    }

}
