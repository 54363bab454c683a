/*
 * Shows the current user's "Official" message session with pull-to-refresh, load-more and a
 * delete-all action. mPage is the paging cursor: -1 asks for the first page, and load-more sets it
 * to the seq of the last loaded message. getMessages passes the cursor to MessageHelper and in its
 * callback replaces the list when the cursor is -1 or appends otherwise, so the cursor must be set
 * before each call. Delete-all asks for confirmation, calls MessageHelper.deleteMessages, and
 * empties the list in its callback.
 */
package com.teldaren.com.business.mine.message

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.widget.toolbar.CustomToolBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MessageCenterActivity :
    ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId() = R.layout.activity_message_center


    private val mAdapter: MessageCenterAdapter by lazy { MessageCenterAdapter() }

    /**
     * The same session id is used for both fetching and deleting.
     */
    private val mSessionId = "Official"
    //-1 表示第一页
    private var mPage = -1L


    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar).apply {
            ToolStatusBar.setStatusBarFullTransparentMargin(this@MessageCenterActivity, this, true)
            setCenterTitle("消息中心")
            setRightIcon(R.mipmap.ic_delete_trash)
            // The trash icon only opens the confirmation dialog; nothing is deleted until its
            // right button is pressed.
            setOnClick(rightIconClick = { showDeleteAllMessageDialog() })
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MessageCenterActivity)
            adapter = mAdapter
        }

        val smartRefreshLayout = (findView(R.id.smart_refresh) as SmartRefreshLayout)
            .apply {
                setOnRefreshListener {
                    // A refresh resets the cursor, so the callback replaces the list instead of
                    // appending.
                    mPage = -1L
                    getMessages(mPage, this@apply)
                }
                setOnLoadMoreListener {
                    // An empty list has no last seq to page from, so the load-more spinner is
                    // stopped at once.
                    if (mAdapter.data.isEmpty()) {
                        this@apply.finishLoadMore()
                        return@setOnLoadMoreListener
                    }
                    // If the last loaded message has seq 1520, the next request is sent with page
                    // 1520 and its results are appended.
                    val lastSeq = mAdapter.data[mAdapter.data.size - 1].seq
                    mPage = lastSeq

                    getMessages(mPage, this@apply)
                }
            }

        getMessages(mPage, smartRefreshLayout)
    }


    fun getMessages(page: Long, smartRefreshLayout: SmartRefreshLayout) {
        showLoadingDialog()

        MessageHelper.getMessages(
            this,
            UserConfig.userId,
            mSessionId,
            page = page
        ) {
            // Both finish calls run whichever gesture started the fetch, so neither spinner is
            // left running.
            dismissLoadingDialog()
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            // A failed fetch answers null and leaves the list as it is.
            if (it == null) return@getMessages

            mAdapter.setEmptyView(EmptyView(this))
            // The choice reads the mPage field rather than the page argument; every caller passes
            // mPage.
            if (mPage == -1L) {
                mAdapter.setList(it.rsp.msgListList)
            } else {
                mAdapter.addData(it.rsp.msgListList)
            }
        }
    }

    private fun showDeleteAllMessageDialog() {
        val simpleHintDialog = SimpleHintDialog.Builder()
            .setContentTxt("一键清除所有消息")
            .setLeftTxt("取消")
            .setRightTxt("确定")
            .setRightClickListener {

                MessageHelper.deleteMessages(this, UserConfig.userId, mSessionId) {
                    // Passing null empties the adapter's list.
                    mAdapter.setList(null)
                    CustomToast.showAppToast("删除成功")
                }

            }.build(supportFragmentManager, "SimpleHintDialog")
    }


}
