/*
 * Placeholder view for pages with no content. It inflates its own layout and exposes setters for
 * the image, title, optional hint and optional action button. Null arguments leave the matching
 * part untouched, so earlier values stay on screen.
 */
package com.teldaren.com.business.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldaren.com.R

/**
 * Empty page view.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private lateinit var mEmptyImageView: ImageView

    private lateinit var mEmptyTextView: TextView

    private lateinit var mEmptyTextViewHint: TextView

    private lateinit var mEmptyTextButton: TextView

    /**
     * With attachToRoot true the layout becomes this view's child, and the returned root is
     * searched for the four views.
     */
    init{
        val view = LayoutInflater.from(context).inflate(R.layout.view_empty, this, true)
        mEmptyImageView = view.findViewById(R.id.empty_img)
        mEmptyTextView = view.findViewById(R.id.empty_text)
        mEmptyTextViewHint = view.findViewById(R.id.empty_text_hint)
        mEmptyTextButton = view.findViewById(R.id.empty_button)


    }

    /**
     * Always hides the hint line, since it passes a null hint.
     */
    fun setEmptyData(@DrawableRes resImg: Int?,text:String?) {
        resImg?.let { mEmptyImageView.setImageResource(it) }
        setEmptyTxtData(text)
        setEmptyHintData(null)
    }

    fun setEmptyData(@DrawableRes resImg: Int?,text:String?, hint: String? ) {
        resImg?.let { mEmptyImageView.setImageResource(it) }
        setEmptyTxtData(text)
        setEmptyHintData(hint)
    }

    /**
     * A null click leaves the button's visibility and listener as they were; this method never
     * hides the button.
     */
    fun setEmptyDataWithButton(@DrawableRes resImg: Int?,text:String?, hint: String?, click: ((View) -> Unit)?) {
        resImg?.let { mEmptyImageView.setImageResource(it) }
        setEmptyTxtData(text)
        setEmptyHintData(hint)
        click?.let {
            mEmptyTextButton.visibility = View.VISIBLE
            mEmptyTextButton.setOnClickListener{
                click.invoke(it)
            }
        }
    }


    /**
     * Null keeps the current text, while an empty string clears it.
     */
    fun setEmptyTxtData(text:String? ){
        if (text!=null) {
            mEmptyTextView.text = text
        }
    }

    /**
     * Both null and empty text hide the hint with GONE, so it takes no layout space.
     */
    fun setEmptyHintData(text: String? ){
        if (!TextUtils.isEmpty(text)) {
            mEmptyTextViewHint.text = text
            mEmptyTextViewHint.visibility = View.VISIBLE
        } else {
            mEmptyTextViewHint.visibility = View.GONE
        }
    }

}
