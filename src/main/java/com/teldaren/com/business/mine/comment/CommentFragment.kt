/*
 * Shows a paged list of order comments in a RecyclerView inside a SmartRefreshLayout, fetched page
 * by page through EvaluateHelper.getSelfOrderCommons. The list type comes from the arguments that
 * newInstance writes. It decides what the evaluate button does, and it is also handed to the
 * adapter and to each fetch. Every fetch, whether from the first load, pull-to-refresh, load-more
 * or a RefreshOrderListEvent, goes through getSelfOrderCommons, whose callback records the page
 * and either replaces or extends the list. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.teldaren.com.business.mine.comment

import android.os.Bundle
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.order.EvaluateHelper
import com.teldaren.com.business.order.common_helper.OrderBuyAgainHelper
import com.teldaren.com.business.order.evaluate.OrderEvaluateDialog
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper
import com.teldaren.com.event.RefreshOrderListEvent
import com.teldaren.com.route.toOrderDetails
import com.teldaren.com.tools.ContractEmpty
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Holds the last page whose result was applied. Only the fetch callback and the refresh paths
     * write it, so load-more always asks for the page after the last one that arrived.
     */
    var mPage = 0
    val mAdapter: CommentAdapter by lazy {
        CommentAdapter()
    }

    /**
     * Defaults to 1 when no type argument is supplied.
     */
    private var type = 1
    /**
     * Kept so updateList can reload the list. It stays null until initView runs, so events that
     * arrive before then are ignored.
     */
    private var smartRefreshLayout: SmartRefreshLayout? = null

    override fun getContentViewResId(): Int = R.layout.fragment_comment

    override fun initView(savedInstanceState: Bundle?) {

        EventBus.getDefault().register(this)

        // Reads the key that newInstance writes; missing arguments fall back to 1.
        type = arguments?.getInt("common_key") ?: 1

        val recyclerView = findView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The footer adds 30dp of blank space after the last row.
        mAdapter.addFooterView(Space(context).apply {
            minimumHeight = dp2px(30f)
            minimumWidth = dp2px(1f)
        })

        // Only these child views are routed to the child-click listener below.
        mAdapter.addChildClickViewIds(
            R.id.comment_evaluate,
            R.id.comment_nick,
            R.id.comment_head
        )

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view, 1000)) return@setOnItemChildClickListener
            val data = mAdapter.data[position]
            when (view.id) {
                R.id.comment_evaluate -> {
                    // Type 1 opens the evaluate dialog for the order, and type 2 fetches the order
                    // through the buy-again helper. Any other type makes the button do nothing.
                    when (type) {
                        1 -> {
                            OrderEvaluateDialog
                                .newInstance(data.oid)
                                .show(childFragmentManager, "OrderEvaluateDialog")
                        }
                        2 -> {
                            OrderBuyAgainHelper.getInstance().fetchOrderDetails(data.oid)
                        }
                    }
                }

                // Both the nickname and the avatar open the technician details for the row's
                // tecId.
                R.id.comment_nick, R.id.comment_head -> {
                    TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(data.tecId, true)
                }
            }

        }

        mAdapter.setOnItemClickListener { _, _, position ->
            toOrderDetails(activity, mAdapter.data[position].oid)
        }
        // The type is set before the adapter is attached, so the first bind already sees it.
        mAdapter.setType(type)
        recyclerView.adapter = mAdapter
        val layout = findView<SmartRefreshLayout>(R.id.smart_refresh)
        layout.setOnRefreshListener {
            mPage = 0
            getSelfOrderCommons(mPage, layout)
        }
        layout.setOnLoadMoreListener {
            // The page number is advanced once the page has arrived. For example, after pages 0
            // and 1 the next load asks for page 2.
            getSelfOrderCommons(mPage + 1, layout)
        }
        smartRefreshLayout = layout
        getSelfOrderCommons(mPage, layout)
    }

    /**
     * Shows a loading dialog and requests one page. When the result arrives, the callback stores
     * the page in mPage, stops both refresh indicators and sets an empty view. Page 0 replaces the
     * list; any other page is appended. For example, load-more with mPage 1 requests page 2, and
     * its rows are appended with mPage then set to 2.
     */
    fun getSelfOrderCommons(page: Int, smartRefreshLayout: SmartRefreshLayout) {
        showLoadingDialog("CommentFragment")
        // The host activity must be an ActivityRx; the cast fails otherwise, and also when the
        // fragment is detached.
        EvaluateHelper.getSelfOrderCommons(activity as ActivityRx, type, page) {
            mPage = page
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            dismissLoadingDialog("CommentFragment")
            // The empty view is only set when the fragment still has a context.
            context?.let { ctx ->
                mAdapter.setEmptyView(
                    EmptyView(ctx)
                )
            }
            // This checks the page that was just stored, not the page in effect when the request
            // started.
            if (mPage == 0) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
        }
    }

    /**
     * Runs on the main thread because the reload touches views and the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: RefreshOrderListEvent) {
        smartRefreshLayout?.let {
            mPage = 0
            getSelfOrderCommons(mPage, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): CommentFragment {
            val fragment = CommentFragment()
            val bundle = Bundle()
            bundle.putInt("common_key", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
