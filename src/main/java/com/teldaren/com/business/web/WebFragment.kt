/*
 * Hosts a WebView page whose address, title and toolbar options come from the nested argument
 * bundle built by newInstance. initView reads those arguments, wires the toolbar, the bottom
 * button and back handling, records the first URL's origin, and then configures and loads the
 * WebView. The jsCallClient JavaScript interface stays registered only while the main frame is on
 * that same scheme, host and port. The WebViewClient re-checks this on each main-frame navigation
 * and page start, and mBridgeAdded holds the current state. EventBus delivers title updates, and
 * back presses walk the WebView history before posting a close event.
 */
package com.teldaren.com.business.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.dialog.ShareDialog
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.toChooseTechnician
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>(), OnKeyDownListener {
    private var TAG: String = "WEB_TAG"
    private val JS_CALL_ANDROID_HANDLE = "jsCallClient"
    /**
     * Result of the image picker opened from onShowFileChooser. A picked Uri is handed to the
     * stored page callback as a one-element array, and a cancelled pick passes null instead.
     */
    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.GetContent()) { imgUri ->
            imgUri?.let { mMultiFileCallback?.onReceiveValue(arrayOf(it)) } ?: mMultiFileCallback?.onReceiveValue(null)
        }

    private var mToolbar: CustomToolBar? = null
    private var mWebView: WebView? = null
    /**
     * Callback from the latest onShowFileChooser call, answered by takePhoto.
     */
    private var mMultiFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Parsed form of the URL loaded first; isTrustedUrl compares every later main-frame address
     * against its scheme, host and port.
     */
    private var mTrustedUri: Uri? = null
    /**
     * True while jsCallClient is registered on the WebView. setBridge is the only writer, so this
     * always matches the last add or remove.
     */
    private var mBridgeAdded = false
    override fun initView(bundle: Bundle?) {
        // Registered here and unregistered in onDestroy; refreshTitle and the close event rely on
        // it.
        EventBus.getDefault().register(this)
        activity?.window?.let {
            KeyboardUtils.fixAndroidBug5497(it)
        }
        mToolbar = findView(R.id.toolbar) as CustomToolBar
        val ivReturn = findView(R.id.iv_web_return) as ImageView
        val llReturn = findView(R.id.ll_web_return) as LinearLayout

        mWebView = findView(R.id.web_view) as WebView

        // Only a false value, which is also the default, applies the transparent status bar margin
        // below.
        val isDialog = arguments?.getBoolean("common_key") ?: false

        val consumerBundle = arguments?.getBundle("common_key_second")
        val url = consumerBundle?.getString("key_browser_url") ?: ""
        // With no URL the method stops before the WebView is configured or loaded, so mTrustedUri
        // stays null and isTrustedUrl returns false for every address.
        if (TextUtils.isEmpty(url)) {
            CustomToast.showAppToast("网页地址为空，已关闭网页")
            return
        }
        val title = consumerBundle?.getString("key_browser_title") ?: ""
        if (!isDialog) {
            ToolStatusBar.setStatusBarFullTransparentMargin(this.activity, mToolbar, true)
        }
        val showBottomBtn = consumerBundle?.getBoolean("key_browser_bottom_btn") ?: false
        findView<LinearLayout>(R.id.ll_web).visibility = if (showBottomBtn) View.VISIBLE else View.GONE
        // The bottom bar and the toolbar are never shown together; the bottom bar brings its own
        // return button.
        if (showBottomBtn) {
            mToolbar?.visibility = View.GONE
            llReturn.visibility = View.VISIBLE
        } else {
            mToolbar?.visibility = View.VISIBLE
            llReturn.visibility = View.GONE
        }
        val tvBottomButton = findView(R.id.tv_web_bottom_btn) as TextView
        tvBottomButton.setOnClickListener { v: View ->
            if (!DebouncingUtils.isValid(v, 2000)) return@setOnClickListener
            // The prod_id is read from the starting URL, not from the page currently shown.
            toChooseTechnician(activity, WebHelper.getParamsValue(url, "prod_id"))
        }
        ivReturn.setOnClickListener {
            goBack()
        }

        val showRightShare = consumerBundle?.getBoolean("BROWSER_RIGHT_SHARE") ?: false
        if (showRightShare) {
            mToolbar?.setRightIconVisible(View.VISIBLE)
            mToolbar?.setRightIcon(R.mipmap.ic_title_share)
            mToolbar?.setOnClick(null, null, null, {
                val dialog = ShareDialog()
                dialog.setData(
                    "来${StringUtils.getString(R.string.app_name)}，最高80%提成",
                    "${UserConfig.userNick}推荐您共同加入${StringUtils.getString(R.string.app_name)}理疗师大家庭，赶紧一起来吧！",
                    UserConfig.userHead,
                    HtmlConst.JISHIZHAOMU
                )
                dialog.show(childFragmentManager, "ShareDialog")
            }, null)
        } else {
            mToolbar?.setRightIconVisible(View.GONE)
        }

        // goBack is passed as the second handler and a toast of the starting URL as the fifth.
        mToolbar?.setOnClick(null, {
            goBack()
        }, null, null, {
            CustomToast.showAppToast(url)
        })

        mToolbar?.setCenterTitle(title)
        // Must be set before initWebView, because the first page start checks the loaded URL
        // against it.
        mTrustedUri = Uri.parse(url)
        initWebView(mWebView)

        mWebView?.loadUrl(url)

        Log.i(TAG, url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(web: WebView?) {
        if (web == null) return

        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only top-level navigations change the bridge, and iframe loads leave it as it
                // is. Returning false lets the WebView load the address itself.
                if (request.isForMainFrame) {
                    setBridge(view, isTrustedUrl(request.url?.toString()))
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Going back or forward skips shouldOverrideUrlLoading, and a changed bridge only
                // reaches the next load, so the page loads once more with the right bridge.
                if (setBridge(view, isTrustedUrl(url))) view.reload()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val title = view.title
                // Once a page finishes, a non-empty document title replaces the title taken from
                // the arguments.
                if (ToolText.isNotEmpty(title)) {
                    mToolbar?.setCenterTitle(title!!)
                }
            }
        }

        web.webChromeClient = WebChromeClient()
        val webSetting = web.settings

        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.savePassword = true//是否保持密码
        webSetting.saveFormData = true//是否保持数据表格
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.builtInZoomControls = false//不能缩放
        webSetting.setSupportZoom(false)//不能放大缩小
        webSetting.displayZoomControls = false //不显示默认放大缩小控件
        webSetting.domStorageEnabled = true
        // Every load goes to the network rather than the HTTP cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE

        web.webChromeClient = object : WebChromeClient() {
            //For Android >= 5.0
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                //5.0及以上回调
                Log.e("Webview", "onShowFileChooser")
                mMultiFileCallback = filePathCallback
                // The chooser parameters are ignored, and the picker always asks for images.
                // Returning true means the page waits for takePhoto to answer mMultiFileCallback.
                takePhoto.launch("image/*")
                return true
            }
        }
        // Registers the bridge before the first loadUrl, since the starting URL matches
        // mTrustedUri. onPageStarted then sees no change and does not reload.
        setBridge(web, true)
    }

    /**
     * Adds or removes jsCallClient and reports whether the state changed; a request that matches
     * mBridgeAdded returns false. Without an attached activity, an add is skipped, returns false
     * and leaves mBridgeAdded false, so the next call tries again.
     */
    private fun setBridge(view: WebView, enabled: Boolean): Boolean {
        if (enabled == mBridgeAdded) return false
        if (enabled) {
            val act = activity ?: return false
            view.addJavascriptInterface(AndroidToJS(act), JS_CALL_ANDROID_HANDLE)
        } else {
            view.removeJavascriptInterface(JS_CALL_ANDROID_HANDLE)
        }
        mBridgeAdded = enabled
        return true
    }

    private fun isTrustedUrl(url: String?): Boolean {
        val trusted = mTrustedUri ?: return false
        val uri = Uri.parse(url ?: return false)
        return uri.scheme.equals(trusted.scheme, true) && uri.host.equals(trusted.host, true) && uri.port == trusted.port
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun getContentViewResId(): Int = R.layout.fragment_web

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?, isDialog: Boolean): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            // initView reads these two keys back; the nested bundle carries the browser options.
            args.putBoolean("common_key", isDialog)
            args.putBundle("common_key_second", bundle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        //避免WebView内存泄漏
        destroy(mWebView);
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun destroy(webView: WebView?) {
        if (webView != null) {
            (webView.parent as ViewGroup).removeView(webView)
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.removeAllViews()
            try {
                webView.destroy()
                // Clears stored web data for every origin, not only the pages loaded here. Any
                // exception from these two calls is dropped.
                WebStorage.getInstance().deleteAllData()
            } catch (e: Throwable) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitle(event: RefreshTitle?) {
        // Delivered on the main thread; null events and empty titles leave the toolbar unchanged.
        if (event != null && ToolText.isNotEmpty(event.title)) {
            mToolbar?.setCenterTitle(event.title)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed, even when goBack ends up posting the close event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return false
    }

    private fun goBack() {
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            // At the first history entry, closing is requested by posting an event rather than by
            // finishing anything directly.
            EventBus.getDefault().post(WebActionEvent(WEB_ACTION_CLOSE))
        }
    }
}
