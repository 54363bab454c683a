package com.galnovo.base.tools.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.tools.ext.dp2px

/**
 *   Gridlayout布局时使左右列之间实现均分，且items的间距大小可调
 *   并可跳过头部和底部的item，底部间隙为0时缺省使用左右间隙
 */
class SpacesGridItemDecoration @JvmOverloads constructor(//需要空隙的大小，空隙规则为均分，所以这里的间距也会有一定的压缩
    var spaceLeft: Int,
    var spaceBottom: Int,
    var count: Int, //列数，设置gridlayoutmanager的时候指定的列数
    var needBottom: Boolean = false,
    var hasHead: Boolean = false,
    var hasFoot: Boolean = false
) : RecyclerView.ItemDecoration() {

    //按列均分左右偏移量，非最后一行时按需加上底部间隙
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取itemview所在recyclerview里面的位置
        var position = parent.getChildAdapterPosition(view)
        if (count <= 0) {
            return
        }
        if (parent.adapter == null) {
            return
        }
        val totalCount = parent.adapter!!.itemCount
        if (totalCount < 0) {
            return
        }
        // The footer check uses the raw adapter position, before the header shift.
        if (hasFoot && position == totalCount - 1) {
            return
        }
        if (hasHead) {
            position--
        } //如果有头部，真正的内容则在position-1的位置，第一个正常是从“0”开始
        // Covers NO_POSITION (-1), and also the header item itself when hasHead is set.
        if (position < 0) {
            return
        }
        val lm = view.layoutParams as RecyclerView.LayoutParams
        val curPos = lm.viewLayoutPosition
        val width = spaceLeft.dp2px()
        //设置分配的大小，均分大小
        outRect.left = width * ((position % count) + 1 - 1) / (count)
        outRect.right = width - width * ((position % count) + 1) / (count)
        // The bottom gap uses the layout position, not the header-shifted one. A zero spaceBottom
        // falls back to spaceLeft.
        if (needBottom && !isLastRow(curPos, totalCount, count)) {
            outRect.bottom = (if (spaceBottom == 0) spaceLeft else spaceBottom).dp2px()
        }
    }

    /**
     * 判断item是否在最后一行
     *
     * @param curPos        当前item的索引，0开始
     * @param totalItems    item的总数，从1开始
     * @param spanCount     SpanCount的数量
     * @return 是否在最后一行
     */
    private fun isLastRow(curPos: Int, totalItems: Int, spanCount: Int): Boolean {
        val remainder = totalItems % spanCount //最后一行的个数
        return if (remainder == 0) {
            // Example with 3 columns: 7 items puts only index 6 in the last row, while 6 items
            // puts indexes 3 to 5 there.
            curPos + 1 > totalItems / spanCount * spanCount - spanCount
        } else {
            curPos + 1 > totalItems / spanCount * spanCount
        }
    }
}
