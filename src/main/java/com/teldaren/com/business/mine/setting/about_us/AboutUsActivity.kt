/*
 * Shows an about screen with a version line and a list of agreement entries, each of which opens
 * its URL in the in-app web view when tapped. initView sets up the toolbar and the version text,
 * then initRV binds the adapter to the shared list, and setDatas fills that list. The adapter
 * wraps the same list instance, so the entries added to list are the rows it renders and the ones
 * the click handler indexes.
 */
package com.teldaren.com.business.mine.setting.about_us

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.toWebView
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class AboutUsActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private val rvAboutUs by lazy {
        findViewById<RecyclerView>(R.id.rv_about_us)
    }

    /**
     * Shared with the adapter and the click handler: a tap at position p reads list[p], so the
     * list and the adapter's data must stay the same object.
     */
    private val list = mutableListOf<AboutUsBean>()

    private val adapter by lazy {
        AboutUsAdapter(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarAboutUs = findViewById<CustomToolBar>(R.id.toolbar_about_us)
        ToolStatusBar.setStatusBarFullTransparentMargin(this@AboutUsActivity, toolbarAboutUs, true)
        toolbarAboutUs.setCenterTitle("关于我们")

        val tvVersion = findViewById<TextView>(R.id.tv_version)
        // The version resource is a format string filled with the hard-coded version, then two
        // spaces and the channel id are appended.
        tvVersion.text = "${String.format(getString(R.string.version), "2.5.2")}  ${UserConfig.channelId}"


        initRV()
        setDatas()
    }

    override fun getContentViewResId(): Int = R.layout.activity_about_us

    private fun setDatas() {
        list.add(AboutUsBean("隐私协议", HtmlConst.PRIVACY_POLICY_HTML))
        list.add(AboutUsBean("软件使用协议", HtmlConst.APP_USE_HTML))
    }

    private fun initRV() {
        rvAboutUs.layoutManager = LinearLayoutManager(this@AboutUsActivity)
        rvAboutUs.adapter = adapter
        // The position comes from the adapter, so it indexes the same backing list.
        adapter.setOnItemClickListener { _, _, position ->
            toWebView(this@AboutUsActivity, list[position].title, list[position].url)
        }
    }
}
