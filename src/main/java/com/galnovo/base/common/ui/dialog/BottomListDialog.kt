/*
 * Shows a bottom-anchored dialog with an optional title, a vertical list of choices and a cancel
 * button. Callers configure it through chained setters that only store values in fields. bindView
 * reads those fields once when it builds the view, so settings must be made before it runs. The
 * list comes either from plain strings, rendered by the inner adapter with the item size and
 * color, or from a caller-supplied adapter that replaces it entirely. Item taps run the stored
 * callback and then, by default, dismiss the dialog.
 */
package com.galnovo.base.common.ui.dialog

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.R
import com.galnovo.base.common.ui.BaseDialogFragment

/**
 * 底部弹窗
 */
class BottomListDialog : BaseDialogFragment() {
    /**
     * Passed to the base class through getCancelOutside; true lets a touch outside the dialog
     * close it.
     */
    private var mCancelOutSide = true
    /**
     * Null until set, in which case getWidth uses MATCH_PARENT and getHeight defers to the base
     * class default.
     */
    private var mWidth: Int? = null
    private var mHeight: Int? = null
    /**
     * When non-null, bindView installs this adapter instead of BottomListAdapter. In that case
     * itemSource, onItemClick, item styling and auto-dismiss are not applied by this class.
     */
    private var mAdapter: BaseQuickAdapter<*, *>? = null

    private var titleText: String? = null
    /**
     * Sizes are applied in dp units, so 13F gives 13dp text that does not follow the user's font
     * scale.
     */
    private var titleSize: Float = 13F
    @ColorRes private var titleColor: Int = R.color.c_666666
    private var cancelText: String? = null
    private var cancelSize: Float = 15F
    @ColorRes private var cancelColor: Int = R.color.black
    private var itemText: String? = null
    private var itemSize: Float = 15F
    @ColorRes private var itemColor: Int = R.color.black
    private var itemClickNeedDismiss: Boolean = true
    /**
     * Holds a private copy of the strings from setItemSource, so later changes to the caller's
     * list do not reach the dialog.
     */
    private val itemSource = mutableListOf<String>()
    private var onItemClick: ((BaseDialogFragment, BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_bottom_list
    }

    override fun getCancelOutside(): Boolean {
        return mCancelOutSide
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return mWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return mHeight ?: super.getHeight()
    }

    override fun bindView(v: View) {
        val title = v.findViewById<TextView>(R.id.title)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
        val cancel = v.findViewById<TextView>(R.id.cancel)
        // The cancel button always closes the dialog, whatever cancelText holds.
        cancel.setOnClickListener { dismissAllowingStateLoss() }

        // The title is hidden when titleText is null or empty, while the cancel button keeps its
        // layout text in that case.
        title.isVisible = !TextUtils.isEmpty(titleText)
        setTextSizeAndColor(title, titleText, titleSize, titleColor)
        setTextSizeAndColor(cancel, cancelText, cancelSize, cancelColor)

        recyclerView.layoutManager = LinearLayoutManager(context)
        if (mAdapter == null) {
            val bottomListAdapter = BottomListAdapter()
            bottomListAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick?.invoke(this, adapter, view, position)
                if (itemClickNeedDismiss) {
                    dismissAllowingStateLoss()
                }
            }
            recyclerView.adapter = bottomListAdapter
            bottomListAdapter.setList(itemSource)
        } else {
            recyclerView.adapter = mAdapter
        }
    }

    fun setCancelOutside(cancelOutSide: Boolean): BottomListDialog {
        this.mCancelOutSide = cancelOutSide
        return this
    }

    fun setWidth(width: Int): BottomListDialog {
        this.mWidth = width
        return this
    }

    fun setHeight(height: Int): BottomListDialog {
        this.mHeight = height
        return this
    }

    fun setTitleText(title: String): BottomListDialog {
        this.titleText = title
        return this
    }

    fun setTitleSize(size: Float): BottomListDialog {
        this.titleSize = size
        return this
    }

    fun setTitleColor(@ColorRes colorId: Int): BottomListDialog {
        this.titleColor = colorId
        return this
    }

    fun setCancelText(cancel: String): BottomListDialog {
        this.cancelText = cancel
        return this
    }

    fun setCancelSize(size: Float): BottomListDialog {
        this.cancelSize = size
        return this
    }

    fun setCancelColor(@ColorRes colorId: Int): BottomListDialog {
        this.cancelColor = colorId
        return this
    }

    fun setItemText(item: String): BottomListDialog {
        this.itemText = item
        return this
    }

    fun setItemSize(size: Float): BottomListDialog {
        this.itemSize = size
        return this
    }

    fun setItemColor(@ColorRes colorId: Int): BottomListDialog {
        this.itemColor = colorId
        return this
    }

    fun setItemClickNeedAutoDismiss(dismiss: Boolean): BottomListDialog {
        this.itemClickNeedDismiss = dismiss
        return this
    }

    fun setItemSource(
        list: List<String>,
        onItemClick: ((BaseDialogFragment, BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    ): BottomListDialog {
        // Clearing and then adding replaces the previous items. The callback is replaced as well,
        // and omitting it clears any earlier one.
        itemSource.clear()
        itemSource.addAll(list)
        this.onItemClick = onItemClick
        return this
    }


    fun setCustomAdapter(
        adapter: BaseQuickAdapter<*, *>? = null
    ): BottomListDialog {
        mAdapter = adapter
        return this
    }

    /**
     * Null or empty text leaves the view's existing text in place. colorId must be a color
     * resource id resolved through the view's context, not an ARGB value.
     */
    fun setTextSizeAndColor(textView: TextView, text: String?, size: Float, @ColorRes colorId: Int) {
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.getContext(),
                colorId
            )
        )
    }

    /**
     * Declared inner so that convert reads the dialog's current itemSize and itemColor for every
     * bound row.
     */
    inner class BottomListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_bottom) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val tvItem = holder.getView<TextView>(R.id.tv_item)
            setTextSizeAndColor(tvItem, item, itemSize, itemColor)
        }

    }
}
