/*
 * Hosts a single web fragment, builds it again on each new intent and forwards key presses to it.
 * It listens on EventBus between initView and onDestroy, and closes itself when a close action
 * arrives.
 */
package com.teldaren.com.business.web

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 仅做承载 WebFragment 的页面
 */
class WebBrowserActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var onKeyDownListener: OnKeyDownListener? = null

    override fun getContentViewResId(): Int = R.layout.activity_web_browser

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        replaceFragment(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        replaceFragment(intent?.extras)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    private fun replaceFragment(savedInstanceState: Bundle?) {

        val transaction = supportFragmentManager.beginTransaction()
        // Each call builds a fresh fragment and points key handling at it, so the previous
        // fragment stops receiving keys.
        val webFragment = WebFragment.newInstance(savedInstanceState, false)

        onKeyDownListener = webFragment
        transaction.replace(R.id.container_layout, webFragment)
        transaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // When a fragment is attached, its answer is final and the default key handling never
        // runs.
        return if (onKeyDownListener != null) {
            onKeyDownListener?.onKeyDown(keyCode, event)!!
        } else super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webAction(event: WebActionEvent) {
        // Other event types are ignored.
        when (event.type) {
            WEB_ACTION_CLOSE ->
                finish()
        }
    }
}
