/*
 * Plays animations on one view one at a time. addAnim plays a config at once when nothing is
 * running and the queue is empty; otherwise it queues the config. Subclasses implement
 * startPlayAnim and call startNext when they finish. In alone mode, mNextRunnable on MainHandler
 * takes the next config from the queue. Otherwise the running flag is cleared and onAnimComplete
 * hands control to an outside manager. isAnimRunning, mConfig and the queue are shared by these
 * paths, and release(true) ends them for a destroyed page.
 */
package com.teldaren.com.tools.anim

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.galnovo.base.tools.other.MainHandler
import com.teldaren.com.tools.download.DownloadAnimResUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 动效加载的公共基类
 *
 */
abstract class AnimLoaderBase(var view: View? = null) {
    private val mQueue = WebpAnimQueue<AnimConfig>()
    private var handler: Handler? = null
    var mConfig: AnimConfig? = null
    public var isAnimRunning = AtomicBoolean(false);
    var onAnimComplete: ((duration: Long) -> Unit)? = null
    public var isRelease = false //页面是否释放
    var isUseAlone = true //使用内部队列管理

    @Synchronized
    open fun addAnim(config: AnimConfig) {
        // Configs with an empty res, and any config when there is no view, are dropped without
        // being queued.
        if (TextUtils.isEmpty(config.res) || view == null) return
        when {
            // Also queue when something is already waiting, so a new config cannot play ahead of
            // earlier ones.
            isAnimRunning.get() || !isQueueEmpty() -> {
                put(config)
            }
            else -> {
                startPlay(config)
            }
        }
    }

    private fun startPlay(config: AnimConfig) {
        isAnimRunning.set(true)
        // mNextRunnable is posted on MainHandler, which need not be this loader's handler.
        MainHandler.getInstance().handler.removeCallbacks(mNextRunnable)
        mConfig = config
        view?.visibility = View.VISIBLE
        startPlayAnim(config)
    }

    abstract fun startPlayAnim(config: AnimConfig)

    open fun downloadFile(config: AnimConfig) {
        val it = config.res!!
        DownloadAnimResUtils.download(it) { success, url, file ->
            if (file != null) {
                config.type = AnimType.ANIM_FILE
                config.res = file.absolutePath
                startPlay(config)
            } else {
                startNext(0)
            }
        }
    }

    /**
     * 播放下一个动效
     */
    open fun startNext(duration: Long) {
        if (isUseAlone) {
            interceptNext(duration) {
                // The delay passed in is duration when no intercept applies, and
                // delayCompleteDuration after an intercept.
                MainHandler.getInstance().postDelayed(mNextRunnable,it)
            }
        } else {
            isAnimRunning.set(false)
            onAnimComplete?.invoke(duration)
        }
    }

    /**
     * 可拦截下一次动效的播放
     */
    private fun interceptNext(duration: Long, next: ((Long) -> Unit)) {
        // Intercepts only when the current config has both a nonzero delayCompleteDuration and a
        // delayCompleteFunc. For example, with 500 ms and a func set, the func runs after duration
        // and the next play is posted 500 ms after that.
        if (mConfig?.delayCompleteDuration == 0L ||
            mConfig?.delayCompleteFunc == null
        ) {
            next.invoke(duration)
        } else {
            MainHandler.getInstance().postDelayed({
                // A release(true) before the delay ends stops both the func and the completion
                // callback.
                if (isRelease) return@postDelayed
                mConfig?.delayCompleteFunc?.invoke(view, mConfig!!)
                isAnimRunning.set(false)
                onAnimComplete?.invoke(duration)
                // Posted once more so that an animation started from onAnimComplete can set
                // isAnimRunning first; in that case the queued next play is skipped.
                MainHandler.getInstance().post {
                    if (isAnimRunning.get()) return@post
                    next.invoke(mConfig!!.delayCompleteDuration)
                }
            }, duration)
        }
    }

    fun setIsUseAlone(isAlone: Boolean) {
        this.isUseAlone = isAlone
    }

    private val mNextRunnable = Runnable {
        // release(false) also sets isRelease back to false. When the queue is empty, the loader
        // stays idle until addAnim plays directly.
        release(false)
        if (!isQueueEmpty()) {
            try {
                startPlay(mQueue.get())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    fun getAnimDuration(): Long {
        // Falls back to 3000 ms, the same as AnimConfig's default, when no config has played yet.
        return mConfig?.duration?:3000L
    }

    fun isRunnable(): Boolean {
        return isAnimRunning.get()
    }

    fun clearQueue() {
        mQueue.release()
    }

    private fun put(config: AnimConfig) {
        try {
            mQueue.put(config)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun isQueueEmpty(): Boolean {
        return mQueue.isQueueEmpty
    }

    /**
     * release(false) only resets the running state. release(true) also marks the page released,
     * drops every callback on the loader's own handler and empties the queue.
     */
    open fun release(isDestroy: Boolean) {
        isRelease = isDestroy
        isAnimRunning.set(false)
        MainHandler.getInstance().handler.removeCallbacks(mNextRunnable)
        if (isDestroy) {
            removeAllCallbacks()
            if (!isQueueEmpty()) {
                mQueue.release()
            }
        }
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun getHandler(): Handler {
        if (null == handler) {
            // A main-thread handler of the loader's own, so release(true) drops only its posts.
            handler = Handler(Looper.getMainLooper())
        }
        return handler!!
    }

    open fun getNameFromUrl(url: String?): String? {
        // Returns the text after the last slash, so "a/b/c.webp" gives "c.webp". A url with no
        // slash comes back whole, because lastIndexOf returns -1.
        return if (url != null && "" != url) url.substring(url.lastIndexOf("/") + 1) else null
    }

    fun post(runnable: Runnable) {
        getHandler().post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayed: Long) {
        getHandler().postDelayed(runnable, delayed)
    }

    fun removeCallbacks(runnable: Runnable) {
        getHandler().removeCallbacks(runnable)
    }

    fun removeAllCallbacks() {
        getHandler().removeCallbacksAndMessages(null)
    }
}
