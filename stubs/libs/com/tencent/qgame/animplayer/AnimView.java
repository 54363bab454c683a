// Stand-in for VAP's AnimView, written for this project: VAP is served by no registry, and it
// plays MP4 alpha animations through the device's hardware video decoder, which a JVM does not
// have. This view takes the same settings, and each play request fails as a player without a
// decoder would: the listener gets onFailed and then onVideoComplete, so a queue of animations
// moves on.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    /** Error type reported when the video cannot be decoded. */
    private static final int ERROR_DECODER_UNAVAILABLE = 10002;

    private IAnimListener mAnimListener;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        mAnimListener = listener;
    }

    // Nothing is ever decoded or drawn, so the mask, the slots' resources, the scale type and the
    // sound have nothing to apply to.

    public void supportMask(boolean isSupport, boolean isEdgeBlur) {
    }

    public void setFetchResource(IFetchResource fetchResource) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    public void setMute(boolean isMute) {
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        fail("no video decoder for asset " + assetsPath);
    }

    public void startPlay(File file) {
        fail("no video decoder for file " + file.getPath());
    }

    private void fail(String message) {
        if (mAnimListener != null) {
            mAnimListener.onFailed(ERROR_DECODER_UNAVAILABLE, message);
            mAnimListener.onVideoComplete();
        }
    }
}
