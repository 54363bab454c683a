/*
 * Shows technicians in a four-column bottom dialog where the user can mark at most one, and passes
 * the marked item, or null, to the callback on confirm. The choice lives in mSelectedInfo, which
 * init can seed. Each time a list loads, whether the served list or a search result, every item
 * gets an "isSelect_" flag through ProtoConverter, and the adapter reads that flag to draw the
 * mark. Both lists compare against mSelectedInfo when they arrive, so init should run before the
 * dialog is shown.
 */
package com.teldaren.com.business.technician.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.utils.SpacesGridItemDecoration
import com.teldaren.com.R
import com.teldaren.com.business.technician.technician_list.TechnicianHelper
import com.teldaren.com.widget.search.SearchView
import pblobby.HttpLobby

class TechnicianDialog : BaseDialogFragment() {

    private var callBack: ((HttpLobby.TecItem?) -> Unit)? = null

    private var mSelectedInfo: HttpLobby.TecItem? = null
    private val mAdapter: TechnicianGridAdapter by lazy { TechnicianGridAdapter() }

    override fun getLayoutRes(): Int = R.layout.dialog_technician

    override fun bindView(v: View?) {
        v?.findViewById<SearchView>(R.id.dialog_search_view)?.setOnSearchClickListener {
            TechnicianHelper.searchTech(content = it) { list ->
                list?.forEach { tec -> ProtoConverter.convert(tec, "isSelect_", tec.uid == mSelectedInfo?.uid) }
                mAdapter.setList(list)
            }
        }
        v?.findViewById<RecyclerView>(R.id.dialog_recycler_view)?.apply {
            // The span count of 4 must match count in the item decoration, or the spacing
            // will not line up.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                SpacesGridItemDecoration(
                    spaceBottom = 12,
                    spaceLeft = 10,
                    count = 4,
                    hasHead = true
                )
            )
            mAdapter.setOnItemClickListener { _, _, position ->
                val item = mAdapter.data[position]
                // Matching is by uid rather than identity because search and served lists hold
                // different instances of the same technician.
                if (mSelectedInfo?.uid == item.uid) {
                    // Tapping the selected technician again clears the selection
                    mSelectedInfo = null
                    ProtoConverter.convert(item, "isSelect_", false)
                    mAdapter.notifyItemChanged(position)
                } else {
                    mSelectedInfo = item
                    // Every item is re-flagged and the whole list redrawn, because the position of
                    // the previously marked item is not kept.
                    mAdapter.data.forEach { ProtoConverter.convert(it, "isSelect_", it.uid == mSelectedInfo?.uid) }
                    mAdapter.notifyDataSetChanged()
                }
            }
            adapter = mAdapter
        }
        v?.findViewById<View>(R.id.dialog_confirm)?.setOnClickListener {
            // Passes null when nothing is selected, including after the user deselects.
            callBack?.invoke(mSelectedInfo)
            dismissAllowingStateLoss()
        }
        TechnicianHelper.getServedTecList { infoList ->
            if (mSelectedInfo != null)
                // The served list only flags the matching item true and leaves other flags as they
                // arrive.
                infoList?.forEach { if (it.uid == mSelectedInfo!!.uid) ProtoConverter.convert(it, "isSelect_", true) }
            mAdapter.setList(infoList)
        }
    }

    fun init(selectedInfo: HttpLobby.TecItem?): TechnicianDialog{
        this.mSelectedInfo = selectedInfo
        return this
    }

    fun setOnConfirmClickListener(callBack: (HttpLobby.TecItem?) -> Unit): TechnicianDialog {
        this.callBack = callBack
        return this
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getStyle(): Int = R.style.BottomDialogFloat
}
