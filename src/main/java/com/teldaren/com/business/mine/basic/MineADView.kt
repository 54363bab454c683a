/*
 * Inflates a fixed card layout into this view and keeps its title, hint, image and background
 * views, which setData fills in one call. The listener passed to setData is set on this whole view
 * rather than on a child, so a tap anywhere on the card fires it.
 */
package com.teldaren.com.business.mine.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldaren.com.R

class MineADView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var adTitle: TextView
    private lateinit var adHint: TextView
    private lateinit var adImg: ImageView
    private lateinit var adRoot: ConstraintLayout

    init {
        // Because attachToRoot is true, the inflated children are added to this view and the
        // returned view is this view itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_mine_ad, this, true)
        adTitle = inflate.findViewById(R.id.ad_title)
        adHint = inflate.findViewById(R.id.ad_hint)
        adImg = inflate.findViewById(R.id.ad_img)
        adRoot = inflate.findViewById(R.id.ad_root)
    }

    fun setData(title: String, hint: String, imgRes: Int, bgRes: Int, onClickListener: OnClickListener) {
        adTitle.text = title
        adHint.text = hint
        adImg.setImageResource(imgRes)
        adRoot.setBackgroundResource(bgRes)
        setOnClickListener(onClickListener)
    }

}
