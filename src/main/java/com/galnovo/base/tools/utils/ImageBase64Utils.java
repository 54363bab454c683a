/*
 * Converts between image files and Base64 text: imageToBase64 reads a whole file and encodes it,
 * base64ToFile decodes text and writes the bytes to a path. File read and write failures are
 * reported through the return value, null or false, with the stack trace printed.
 */
package com.galnovo.base.tools.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageBase64Utils {
    /**
     * 图片转化base64
     *
     * @param filePath 图片的全路径 exp: D://workPictures//abc.png
     * @return base64字符串
     */
    public static String imageToBase64(String filePath) {
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        FileInputStream fis = null;
        try {
            String imgFile = filePath;
            fis = new FileInputStream(imgFile);
            byte[] data = new byte[fis.available()];
            // The bytes are then encoded with NO_WRAP, giving one line of Base64 with no line
            // breaks; bytes 1, 2, 3 become AQID.
            fis.read(data);
            // 将其进行Base64编码
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike; the return inside try still passes through here,
            // so the stream is closed before the string reaches the caller.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * base64字符串转化成图片
     *
     * @param imgStr      base64字符串
     * @param outFilePath 图片输出路径  例 D://workPictures//abc.png
     * @return 创建是否成功
     */
    public static boolean base64ToFile(String imgStr, String outFilePath) {
        // Base64解码
        byte[] bytes = Base64.decode(imgStr, Base64.NO_WRAP);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {// 调整异常数据
                bytes[i] += 256;
            }
        }
        try {
            // 生成图片文件
            OutputStream out = new FileOutputStream(outFilePath);
            out.write(bytes);
            out.flush();
            out.close();
            // True only after all bytes were written and the stream closed; a missing directory or
            // unwritable path ends in false.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
