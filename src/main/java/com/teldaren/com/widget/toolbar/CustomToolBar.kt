/*
 * Inflates one layout into this ConstraintLayout and keeps six of its children: a left icon and
 * text, a centre title with a hint line, and a right text and icon. The setters pass visibility,
 * text, sp size, colour, fake-bold and image changes straight to those children. Five children get
 * clickNoRepeat listeners once in init, and each tap calls the callback that setOnClick last
 * stored.
 */
package com.teldaren.com.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.teldaren.com.R
import com.teldaren.com.tools.ext.clickNoRepeat

class CustomToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var ivLeft: ImageView
    private lateinit var tvLeft: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvTitleHint: TextView

    private lateinit var tvRight: TextView
    private lateinit var ivRight: ImageView

    init {
        // The root is not null and no attachToRoot flag is given, so the layout is attached to
        // this, the returned view is this, and the lookups below search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.base_layout_toolbar, this)

        ivLeft = view.findViewById(R.id.toolbar_icon_left)
        tvLeft = view.findViewById(R.id.toolbar_title_left)
        tvTitle = view.findViewById(R.id.toolbar_title_center)
        tvTitleHint = view.findViewById(R.id.toolbar_title_center_hint)

        tvRight = view.findViewById(R.id.toolbar_title_right)
        ivRight = view.findViewById(R.id.toolbar_icon_right)

        // The listener reads the field at tap time, so setOnClick may run any time after
        // construction; a null callback makes the tap do nothing.
        tvLeft.clickNoRepeat {
            leftTextClick?.invoke(it)
        }

        // Without a custom handler the left icon closes the hosting activity
        ivLeft.clickNoRepeat {
            if (leftIconClick != null) {
                leftIconClick?.invoke(it)
            } else {
                // The check fails when the view's context is a wrapper rather than the activity
                // itself, and then the tap does nothing.
                if (it.context is FragmentActivity) {
                    (it.context as FragmentActivity).finish()
                }
            }
        }

        tvRight.clickNoRepeat {
            rightTextClick?.invoke(it)
        }

        ivRight.clickNoRepeat {
            rightIconClick?.invoke(it)
        }

        tvTitle.clickNoRepeat {
            centerTitleClick?.invoke(it)
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setLeftIconVisible(visibility: Int) {
        ivLeft.visibility = visibility
    }

    /**
     * res is a drawable resource id.
     */
    fun setLeftIcon(res: Int) {
        ivLeft.setImageResource(res)
    }

    fun setLeftTextVisible(visibility: Int) {
        tvLeft.visibility = visibility
    }

    fun setLeftText(text: String) {
        tvLeft.text = text
    }

    fun setLeftTextSize(textSize: Float) {
        // The value is read as sp, so 16f gives 16sp, scaled by the user's font-size setting.
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * textColor must be a resolved ARGB int; an R.color id passed here is read as a colour value.
     */
    fun setLeftTextColor(textColor: Int) {
        tvLeft.setTextColor(textColor)
    }

    fun setLeftTextBold(isBold: Boolean) {
        // Sets only the paint's fake-bold flag; the typeface stays the same.
        tvLeft.paint.isFakeBoldText = isBold
    }

    fun setCenterTitleVisible(visibility: Int) {
        tvTitle.visibility = visibility
    }

    fun setCenterTitleHintVisible(visibility: Int) {
        tvTitleHint.visibility = visibility
    }

    fun setCenterTitle(text: String) {
        tvTitle.text = text
    }

    fun setCenterTitleSize(textSize: Float) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setCenterTitleColor(textColor: Int) {
        tvTitle.setTextColor(textColor)
    }

    fun setCenterTitleBold(isBold: Boolean) {
        tvTitle.paint.isFakeBoldText = isBold
    }

    fun setCenterTitleHint(text: String) {
        tvTitleHint.text = text
    }

    fun setCenterTitleHintSize(textSize: Float) {
        tvTitleHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setCenterTitleHintColor(textColor: Int) {
        tvTitleHint.setTextColor(textColor)
    }

    fun setCenterTitleHintBold(isBold: Boolean) {
        tvTitleHint.paint.isFakeBoldText = isBold
    }

    fun setRightIconVisible(visibility: Int) {
        ivRight.visibility = visibility
    }

    fun setRightIcon(res: Int) {
        ivRight.setImageResource(res)
    }

    fun setRightTextVisible(visibility: Int) {
        tvRight.visibility = visibility
    }

    fun setRightText(text: String) {
        tvRight.text = text
    }

    fun setRightTextSize(textSize: Float) {
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setRightTextColor(textColor: Int) {
        tvRight.setTextColor(textColor)
    }

    fun setRightTextBold(isBold: Boolean) {
        tvRight.paint.isFakeBoldText = isBold
    }

    /**
     * Kotlin runs these initializers after the init block above because they come later in the
     * file, so any value assigned to them inside init would be reset to null.
     */
    private var leftTextClick: ((View) -> Unit)? = null
    private var leftIconClick: ((View) -> Unit)? = null
    private var rightTextClick: ((View) -> Unit)? = null
    private var rightIconClick: ((View) -> Unit)? = null
    private var centerTitleClick: ((View) -> Unit)? = null
    /**
     * Replaces all five callbacks at once. An omitted argument becomes null, so
     * setOnClick(rightIconClick = f) also clears an earlier left-icon handler and brings back the
     * finish fallback.
     */
    fun setOnClick(
        leftTextClick: ((View) -> Unit)? = null,
        leftIconClick: ((View) -> Unit)? = null,
        rightTextClick: ((View) -> Unit)? = null,
        rightIconClick: ((View) -> Unit)? = null,
        centerTitleClick: ((View) -> Unit)? = null
    ) {
        this.leftTextClick = leftTextClick
        this.leftIconClick = leftIconClick
        this.rightTextClick = rightTextClick
        this.rightIconClick = rightIconClick
        this.centerTitleClick = centerTitleClick
    }
}
