/*
 * Draws a marker made of a background image with a round image on top, both inflated from
 * item_marker. setUrl loads a remote bitmap into the round image and reports through
 * OnMarkerIconLoadListener when it is shown. changeSelect swaps the background and resizes both
 * children between a larger selected look and a smaller normal one. The two children are looked up
 * once at construction, and every later call acts on those same views.
 */
package com.teldaren.com.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

public class MarkerView extends ConstraintLayout {

    private ImageView ivBg;
    private CustomRoundView crvMarker;
    private boolean isSelect = false;
    /**
     * Holds the listener from the latest setUrl call; each new call replaces it.
     */
    private OnMarkerIconLoadListener onMarkerIconLoadListener;

    public MarkerView(Context context) {
        super(context);
        initView(context);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, which is why changeSelect can cast their layout params to
        // ConstraintLayout.LayoutParams.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_marker, this);
        ivBg = rootView.findViewById(R.id.iv_marker_bg);
        crvMarker = rootView.findViewById(R.id.crv_item_marker);
    }


    /**
     * The listener is stored in the field, but the callback below uses the parameter it captured,
     * so each load notifies the listener that was passed along with it.
     */
    public void setUrl(String url, OnMarkerIconLoadListener onMarkerIconLoadListener) {
        this.onMarkerIconLoadListener = onMarkerIconLoadListener;
        try {
            // The request asks for a Bitmap with a thumbnail at 20% of full size and no disk
            // cache, so each call fetches the URL again unless the memory cache still holds it;
            // centerCrop fills the round view's bounds.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .thumbnail(0.2f)//缩略图
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // With a thumbnail requested, this can run once for the thumbnail and
                            // again for the full image, so the listener may be told about
                            // completion more than once.
                            crvMarker.setImageBitmap(resource);
                            if (onMarkerIconLoadListener != null) {
                                onMarkerIconLoadListener.markerIconLoadingFinished();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is built are only printed; the marker keeps its
            // previous image and the listener is not called.
            e.printStackTrace();
        }
    }


    public void changeSelect(boolean isSelect) {
        // The params objects are edited in place and then set back at the end, because changing
        // their fields alone does not request a new layout.
        ConstraintLayout.LayoutParams ivLP = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        ConstraintLayout.LayoutParams crvLP = (ConstraintLayout.LayoutParams) crvMarker.getLayoutParams();
        if (isSelect) {
            ivBg.setBackgroundResource(R.mipmap.marker_bg_select);
            ivLP.width = DensityExtKt.dp2px(60f);
            ivLP.height = DensityExtKt.dp2px(65f);
            crvLP.width = DensityExtKt.dp2px(46f);
            crvLP.height = DensityExtKt.dp2px(46f);
            crvLP.topMargin = DensityExtKt.dp2px(5f);
        } else {
            ivBg.setBackgroundResource(R.mipmap.marker_bg);
            ivLP.width = DensityExtKt.dp2px(46f);
            ivLP.height = DensityExtKt.dp2px(50f);
            crvLP.width = DensityExtKt.dp2px(36f);
            crvLP.height = DensityExtKt.dp2px(36f);
            crvLP.topMargin = DensityExtKt.dp2px(4f);
        }
        ivBg.setLayoutParams(ivLP);
        crvMarker.setLayoutParams(crvLP);
    }

    /**
     * 标记图片的加载是不是完成
     */
    public interface OnMarkerIconLoadListener {

        /**
         * Called from the image target after a bitmap has been placed in the round view.
         */
        void markerIconLoadingFinished();
    }


}
