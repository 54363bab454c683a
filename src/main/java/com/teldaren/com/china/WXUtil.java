package com.teldaren.com.china;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;

/**
 * Image and file helpers for WeChat shares.
 */
public class WXUtil {

    /**
     * JPEG bytes of the bitmap (WeChat takes thumbnails as bytes); recycle frees the bitmap after.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (recycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Loads an image from a local file path or a web address. Blocks while downloading, so it is
     * called off the main thread. Null when the image cannot be had.
     */
    public static Bitmap getBitmapFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (new File(url).isFile()) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * len bytes of the file from offset; len -1 reads to the end. Null when it cannot be read.
     */
    public static byte[] readFromFile(String path, int offset, int len) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long size = len == -1 ? file.length() - offset : len;
            if (offset < 0 || size < 0 || offset + size > file.length()) {
                return null;
            }
            byte[] data = new byte[(int) size];
            file.seek(offset);
            file.readFully(data);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new width x height bitmap: the source scaled to cover it, centred, with the overflow cut
     * off. The source is left as it is.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int width, int height) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
