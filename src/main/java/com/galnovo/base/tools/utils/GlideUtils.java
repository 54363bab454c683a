/*
 * Wraps Glide to load URLs, files, bitmaps and drawable resources into an ImageView through one
 * lazily created shared instance. Most String loaders first pass the URL through
 * oldPicUrlToNewPicUrl, then build a request with a crop, corner or blur transformation and
 * optional placeholder and error drawables, and start it with into(). The loadPictures variants
 * add secondary requests from loadTransform so placeholder and error images get the same crop and
 * corners. loadCircle, loadRounded and loadWebp add a WebP-animation transform when the path
 * mentions webp.
 */
package com.galnovo.base.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载工具类
 */

public class GlideUtils {

    /**
     * Volatile so a thread that sees a non-null reference also sees a fully constructed instance;
     * it is written only inside getInstance.
     */
    private static volatile GlideUtils sInstance;

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private GlideUtils() {

    }

    /**
     * 得到实例对象
     */
    public static GlideUtils getInstance() {
        // Double-checked locking: the outer check skips the lock after the first creation, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (GlideUtils.class) {
                if (sInstance == null) {
                    sInstance = new GlideUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 原样返回图片地址
     */
    public String oldPicUrlToNewPicUrl(String url) {
        // Returns the URL unchanged; every String loader except loadCircle, loadRounded and
        // loadWebp calls this first, so changing this result changes what those loaders fetch.
        return url;
    }

    /**
     * Loads the URL with CenterCrop followed by RoundedCornersTransformation(corners, 0). While it
     * loads, the thumbnail request shows the placeholder resource with the same crop and corners;
     * if the URL load fails, Glide starts the error request, which loads the error resource the
     * same way.
     */
    public void loadPictures(Context context, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error, int corners) {
        url = oldPicUrlToNewPicUrl(url);
        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeholder).error(error).centerCrop()
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0))
        ).thumbnail(loadTransform(imageView.getContext(), placeholder, corners)).error(loadTransform(imageView.getContext(), error, corners)).into(imageView);
    }

    /**
     * Same as the corners overload with corners fixed at 0.
     */
    public void loadPictures(Context context, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        url = oldPicUrlToNewPicUrl(url);
        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeholder).error(error).centerCrop()
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(0, 0))
        ).thumbnail(loadTransform(imageView.getContext(), placeholder, 0)).error(loadTransform(imageView.getContext(), error, 0)).into(imageView);
    }

    /**
     * Fits the image inside the view with FitCenter instead of cropping; the placeholder and error
     * requests from loadTransform still use CenterCrop.
     */
    public void loadPicturesFitCenter(Context context, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        url = oldPicUrlToNewPicUrl(url);
        Glide.with(context).load(url).apply(
                new RequestOptions().placeholder(placeholder).error(error).fitCenter()
                        .transforms(new FitCenter(), new RoundedCornersTransformation(0, 0))
        ).thumbnail(loadTransform(imageView.getContext(), placeholder, 0)).error(loadTransform(imageView.getContext(), error, 0)).into(imageView);
    }

    /**
     * Skips both the memory and disk caches, so every call fetches the URL again and nothing is
     * stored for later loads.
     */
    public void loadPicturesNoCache(Context context, ImageView imageView, String url) {
        url = oldPicUrlToNewPicUrl(url);
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Uses the same drawable as placeholder and error image, with no transformation.
     */
    public void loadDrawableWithError(Context context, ImageView imageView, String Url, @DrawableRes int drawable) {
        Url = oldPicUrlToNewPicUrl(Url);
        Glide.with(context).load(Url)
                .placeholder(drawable)
                .error(drawable)
                .into(imageView);
    }

    /**
     * Loads a local File, so no URL rewrite applies; the drawable serves as both placeholder and
     * error image.
     */
    public void loadFileWithError(Context context, ImageView imageView, File file, @DrawableRes int drawable) {
        Glide.with(context).load(file)
                .placeholder(drawable)
                .error(drawable)
                .into(imageView);
    }

    /**
     * Loads a local File with CenterCrop and the given corners, with no placeholder or error
     * image; the context comes from the ImageView.
     */
    public void loadFileWithError(ImageView imageView, File file, int corners) {
        Glide.with(imageView.getContext()).load(file)
                .apply(new RequestOptions().centerCrop()
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0))).into(imageView);
    }


    public void loadDrawableWithoutPlaceholder(Context context, ImageView imageView, String Url) {
        Url = oldPicUrlToNewPicUrl(Url);
        Glide.with(context).load(Url)
                .into(imageView);
    }

    /**
     * Dispatches on the runtime type: a String is loaded as a URL with no placeholder, an Integer
     * as a drawable resource id; any other type, including null, starts no load and leaves the
     * view as it is.
     */
    public void loadNetOrLocalRes(Context context, ImageView imageView, Object object) {
        if (object instanceof String) {
            loadDrawableWithoutPlaceholder(context, imageView, (String) object);
        } else if (object instanceof Integer) {
            loadDrawable(context, imageView, (Integer) object);
        }
    }

    public void loadSimplePictures(Context context, ImageView imageView, String normalUrl) {
        normalUrl = oldPicUrlToNewPicUrl(normalUrl);
        Glide.with(context).load(normalUrl).into(imageView);
    }

    /**
     * Glide.with(view) ties the request to the lifecycle of whatever hosts the view, so no
     * separate Context is needed.
     */
    public void loadSimplePictures(final ImageView view, String url, int corners) {
        url = oldPicUrlToNewPicUrl(url);
        Glide.with(view).load(url).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0))).into(view);
    }

    public void loadSimplePicturesCenterCrop(Context context, ImageView imageView, String normalUrl) {
        normalUrl = oldPicUrlToNewPicUrl(normalUrl);
        Glide.with(context).load(normalUrl)
                .transform(new CenterCrop())
                .into(imageView);
    }

    public void loadSimplePicturesCircle(Context context, ImageView imageView, String normalUrl) {
        normalUrl = oldPicUrlToNewPicUrl(normalUrl);
        Glide.with(context).load(normalUrl)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(imageView);//设置圆形头像
    }

    public void loadSimplePicturesBitmapTransform(Context context, ImageView imageView, String normalUrl) {
        normalUrl = oldPicUrlToNewPicUrl(normalUrl);
        // bitmapTransform builds options holding only the BlurTransformation, so it is the one
        // transformation set on this request.
        Glide.with(context).load(normalUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(24, 2)))
                .into(imageView);
    }

    public void loadDrawable(Context context, ImageView imageView, @DrawableRes int drawable) {
        Glide.with(context).load(drawable).into(imageView);
    }

    public void loadDrawable(Context context, ImageView imageView, @DrawableRes int drawable, int corners) {
        Glide.with(context).load(drawable).apply(new RequestOptions().centerCrop()
                .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0))).into(imageView);
    }

    public void loadBitmapDrawable(Context context, ImageView imageView, Bitmap bitmap, int corners) {
        Glide.with(context).load(bitmap).apply(new RequestOptions().centerCrop()
                .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0))).into(imageView);
    }

    /**
     * Builds but does not start a request for a drawable resource with CenterCrop and the given
     * corners; the loadPictures methods and loadPicturesFitCenter use it as their thumbnail and
     * error requests.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int drawableRes, int corners) {
        return Glide.with(context).load(drawableRes).apply(
                new RequestOptions().centerCrop()
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(corners, 0)));
    }

    /**
     * The branch depends on whether imgPath contains the text webp anywhere, such as a.webp or a
     * query parameter; a null imgPath throws NullPointerException before any load.
     * optionalTransform applies CircleCrop where a transformation for the decoded type exists and
     * loads untransformed otherwise instead of failing.
     */
    public void loadCircle(ImageView imageView, String imgPath, @DrawableRes int drawable) {
        CircleCrop transformation = new CircleCrop();
        if (imgPath.contains("webp")) {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .placeholder(drawable)
                    .error(drawable)
                    .optionalTransform(transformation)// 对于非webp动图的转换
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))//对于webp动图的转换
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .placeholder(drawable)
                    .error(drawable)
                    .optionalTransform(transformation)
                    .into(imageView);
        }
    }

    public void loadRounded(ImageView imageView, String imgPath, int corners, @DrawableRes int drawable) {
        // Glide's RoundedCorners requires a radius in pixels greater than 0, so corners of 0 or
        // less throws IllegalArgumentException here.
        RoundedCorners transformation = new RoundedCorners(corners);
        if (imgPath.contains("webp")) {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .placeholder(drawable)
                    .error(drawable)
                    .optionalTransform(transformation)// 对于非webp动图的转换
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))//对于webp动图的转换
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .placeholder(drawable)
                    .error(drawable)
                    .optionalTransform(transformation)
                    .into(imageView);
        }
    }

    /**
     * Center-crops with no placeholder or error image; a path containing webp also gets the crop
     * on animated WebP frames.
     */
    public void loadWebp(ImageView imageView, String imgPath) {
        CenterCrop transformation = new CenterCrop();
        if (imgPath.contains("webp")) {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .optionalTransform(transformation)// 对于非webp动图的转换
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))//对于webp动图的转换
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imgPath)
                    .optionalTransform(transformation)
                    .into(imageView);
        }
    }
}
