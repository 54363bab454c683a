/*
 * A LinearLayout that inflates view_balance_record into itself and keeps its four TextViews as
 * columns. The activity uses it as the header row and the adapter uses it for each list row. Text,
 * size and colour are set per column, and the grouped setters only pass each value on to the
 * per-column calls.
 */
package com.teldaren.com.business.mine.recharge.record

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldaren.com.R

class BalanceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * These fields are nullable, so each setter skips a column whose id is not found in the
     * inflated layout.
     */
    private var tvItem1: TextView? = null
    private var tvItem2: TextView? = null
    private var tvItem3: TextView? = null
    private var tvItem4: TextView? = null

    init {
        // With attachToRoot true, the returned view is this layout, so the ids below are looked up
        // among its own children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_balance_record, this, true)
        tvItem1 = view.findViewById(R.id.item1)
        tvItem2 = view.findViewById(R.id.item2)
        tvItem3 = view.findViewById(R.id.item3)
        tvItem4 = view.findViewById(R.id.item4)
    }

    /**
     * A null argument leaves that column's current text unchanged, so a caller can update only
     * some columns.
     */
    fun setText(item1: String?, item2: String?, item3: String?, item4: String?) {
        if (item1 != null) tvItem1?.text = item1
        if (item2 != null) tvItem2?.text = item2
        if (item3 != null) tvItem3?.text = item3
        if (item4 != null) tvItem4?.text = item4
    }

    fun setTextColor(resColor1: Int, resColor2: Int, resColor3: Int, resColor4: Int) {
        setItem1Color(resColor1)
        setItem2Color(resColor2)
        setItem3Color(resColor3)
        setItem4Color(resColor4)
    }

    /**
     * Sizes are in dp rather than sp, so they do not follow the system font-scale setting.
     */
    fun setTextSize(size1: Float, size2: Float, size3: Float, size4: Float) {
        tvItem1?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size1)
        tvItem2?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size2)
        tvItem3?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size3)
        tvItem4?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size4)
    }

    /**
     * resColor is a colour resource id, not an ARGB value, and ContextCompat resolves it against
     * this view's context.
     */
    fun setItem1Color(resColor: Int) {
        tvItem1?.setTextColor(ContextCompat.getColor(context, resColor))
    }

    fun setItem2Color(resColor: Int) {
        tvItem2?.setTextColor(ContextCompat.getColor(context, resColor))
    }

    fun setItem3Color(resColor: Int) {
        tvItem3?.setTextColor(ContextCompat.getColor(context, resColor))
    }

    fun setItem4Color(resColor: Int) {
        tvItem4?.setTextColor(ContextCompat.getColor(context, resColor))
    }
}
