/*
 * Blurs images for Glide by first drawing the source onto a smaller pooled bitmap and then running
 * three horizontal and vertical box-blur passes over its packed ARGB pixels. equals, hashCode and
 * the disk cache key all come from radius and sampling, so Glide treats two instances with the
 * same pair as the same transformation.
 */
package com.galnovo.base.tools.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the bitmap scaled down by sampling, then blurred with a box blur of the
 * given radius (three passes each way, close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius) {
        this(radius, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1, so the size divisions and the canvas scale below are always
        // valid.
        this.sampling = Math.max(sampling, 1);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result has the sampled size. Example: 1080×720
        // with sampling 4 gives 270×180, and a side never drops below 1.
        int width = Math.max(toTransform.getWidth() / sampling, 1);
        int height = Math.max(toTransform.getHeight() / sampling, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shrinks the drawing so the whole source fits the smaller bitmap; the filter flag smooths
        // the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so pixels holds the result after every pass.
        for (int pass = 0; pass < 3; pass++) {
            // Rows are width long, 1 apart inside a line and width apart between lines; the column
            // call swaps these to walk down the array.
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box blur pass along lines of length len (step apart in the array), lines lineStep apart.
     */
    private void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        // Capping at len − 1 keeps the window inside the line. At the edges the window is shorter
        // and count divides by the pixels actually summed, so edges are not darkened; a radius of
        // 0 copies the line.
        int r = Math.min(radius, len - 1);
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(i - r, 0); k <= Math.min(i + r, len - 1); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0–255 instead of sign-extending it.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    count++;
                }
                // Integer division truncates, so each channel average is rounded down before it is
                // packed back into ARGB order.
                out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and key, which Glide uses to match cached results.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the same text as key, so disk cache entries differ exactly when radius or
        // sampling differ.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    private String key() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
