/*
 * Shows a user's head picture with an optional head-dress overlay on top, inflating a layout that
 * holds a CustomRoundView for the head and an ImageView for the overlay. The head picture is
 * loaded through GlideUtils as a circle or with rounded corners. The overlay URL is looked up by
 * id in DownLoadResourceHelper.mHeadDressMap. Call setStatus before setImageContent, because
 * loadImg reads currentType and currentRadius at the moment each load starts.
 */
package com.teldaren.com.widget.pic

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.DownLoadResourceHelper
import com.teldaren.com.widget.roundview.CustomRoundView

import pblobby.HttpLobby

class HeadAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var headView: CustomRoundView?
    private var imageAnimView: ImageView?

    var currentType = 0
    /**
     * A value of -1 means no radius; in rounded mode, any value not above zero falls back to
     * circle loading.
     */
    var currentRadius = -1

    companion object {
        const val TYPE_CIRCLE = 0
        const val TYPE_ROUNDED = 1
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_head_view, this, true)
        headView = view.findViewById(R.id.head)
        imageAnimView = view.findViewById(R.id.imageAnimView)
    }

    /**
     * Width and height are in dp and converted with dp2px; only the head view is resized, and the
     * overlay keeps its layout size.
     */
    fun setSize(width: Float, height: Float) {
        headView?.apply {
            layoutParams.apply {
                this.height = dp2px(height)
                this.width = dp2px(width)
                layoutParams = this
            }
        }
    }


    /**
     * Returns this so calls can chain, e.g. setStatus(TYPE_ROUNDED, 8).setImageContent(url, 3).
     */
    fun setStatus(type: Int, radius: Int): HeadAnimView {
        currentType = type
        currentRadius = radius
        return this
    }

    fun setImageContent(urlContent: String = "", headResId: Int? = null): HeadAnimView {

        // The overlay is cleared when the id is null or not above zero, or when the mapped dress
        // is missing or has an empty url; otherwise the dress url is loaded as WebP.
        if (headResId != null && headResId > 0) {
            val dress: HttpLobby.HeadDress? = DownLoadResourceHelper.mHeadDressMap[headResId]
            val url = dress?.url
            if (TextUtils.isEmpty(url)) {
                imageAnimView?.setImageDrawable(null)
            } else {
                imageAnimView?.let {
                    loadImg(it, url!!, true)
                }
            }
        } else {
            imageAnimView?.setImageDrawable(null)
        }
        headView?.let {
            loadImg(it, urlContent)
        }
        return this
    }

    /**
     * Makes the view visible before loading. WebP loads ignore the shape settings; otherwise
     * radius 8 in TYPE_ROUNDED gives rounded corners, radius 0 or -1 gives a circle, and a type
     * matching neither constant starts no load.
     */
    private fun loadImg(imageView: ImageView, url: String, isWebp: Boolean = false) {
        imageView.visibility = View.VISIBLE
        if (isWebp) {
            GlideUtils.getInstance().loadWebp(imageView, url)
        } else {
            when (currentType) {
                TYPE_CIRCLE -> GlideUtils.getInstance().loadCircle(imageView, url, R.mipmap.pic_default_head)
                TYPE_ROUNDED -> {
                    if (currentRadius > 0) {
                        GlideUtils.getInstance().loadRounded(imageView, url, currentRadius, R.mipmap.pic_default_head)
                    } else
                        GlideUtils.getInstance().loadCircle(imageView, url, R.mipmap.pic_default_head)
                }
            }
        }
    }

}
