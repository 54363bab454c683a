/*
 * Plays video animations in a Tencent AnimView by picking a source from an AnimConfig and serving
 * the view's mix-in images and text from that same config. The constructor registers the loader as
 * the view's listener and resource fetcher. It also passes a handler on a new HandlerThread to the
 * base class through setHandler. startPlayAnim picks asset, local file or network by config type.
 * A finished video or a skipped file moves on through startNext(0), and destruction of the view
 * triggers release(false) on the main handler.
 */
package com.teldaren.com.tools.anim

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.galnovo.base.tools.other.MainHandler
import com.teldaren.com.ApplicationBase
import com.teldaren.com.tools.utils.FileMd5Utils
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class VideoAnimLoader(
    private var mAnimView: AnimView? = null
) : AnimLoaderBase(mAnimView), IAnimListener, IFetchResource {
    private val TAG = "VideoAnimLoader"
    fun getAnimView(): AnimView? {
        return mAnimView
    }

    fun setAnimView(animView: AnimView?) {
        mAnimView = animView
    }

    /**
     * These settings apply only if a view was passed to the constructor; a view set later through
     * setAnimView gets none of them.
     */
    init {
        mAnimView?.supportMask(true, true)
        mAnimView?.setAnimListener(this)
        mAnimView?.setFetchResource(this)
        mAnimView?.setScaleType(ScaleType.FIT_CENTER)


        // The thread must be started before its looper is read, otherwise looper returns null.
        val thread = HandlerThread("Anim_Loader_Thread")
        thread.start()
        setHandler(Handler(thread.looper))
    }

    override fun startPlayAnim(config: AnimConfig) {
        mAnimView?.setMute(true)
        when (config.type) {
            AnimType.ANIM_RAW -> {
                // Raw resources are rejected outright, so callers must not pass ANIM_RAW here.
                throw IllegalArgumentException("非法来源")
            }

            AnimType.ANIM_ASSET -> {
                // config.res must be non-null for asset playback, since it is the asset path given
                // to startPlay.
                post {
                    mAnimView?.startPlay(
                        ApplicationBase.getInstance().resources.assets, config.res!!
                    )
                }
            }

            AnimType.ANIM_FILE -> {
                val file = File(config.res)
                // With no md5 in the config the check passes, so any existing file plays; if a
                // stored hash differs from the file's, the file is skipped and startNext(0) runs
                // instead.
                var isMD5Match = true
                if (config.md5 != null) {
                    isMD5Match = config.md5 == FileMd5Utils.getFileMD5(file)
                }
                if (file.isFile && file.exists() && isMD5Match) {
                    post {
                        mAnimView?.startPlay(file)
                    }
                } else {
                    startNext(0)
                }
            }


            AnimType.ANIM_NET -> {
                downloadFile(config)
            }

            else -> {
            }
        }
    }

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        if (mConfig == null) {
            return result(null)
        }

        // Mix-in images are matched by resource tag against videoBitmapRes; an unknown tag or a
        // missing config gives null.
        val tag: String = resource.tag
        if (mConfig!!.videoBitmapRes.containsKey(tag)) {
            val options = BitmapFactory.Options()
            options.inScaled = false
            result(mConfig!!.videoBitmapRes[tag])
        } else result(null)

    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        if (mConfig == null) {
            return result(null)
        }
        val tag: String = resource.tag
        // Same lookup as fetchImage, done against videoTextRes.
        result(if (mConfig!!.videoTextRes.containsKey(tag)) mConfig!!.videoTextRes[tag] else null)

    }

    override fun releaseResource(resources: List<Resource>) {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        // Failures are only logged, so unlike onVideoComplete no next animation is started here.
        Log.e(TAG, "onFailed errorType=" + errorType + " errorMsg=" + errorMsg)
    }

    override fun onVideoComplete() {
        startNext(0)
    }

    override fun onVideoDestroy() {
        // release(false) runs later on the main handler rather than inside this callback.
        MainHandler.getInstance().post {
            // 销毁
            release(false)
        }
    }

    override fun onVideoRender(frameIndex: Int, config: com.tencent.qgame.animplayer.AnimConfig?) {
    }

    override fun onVideoStart() {
    }
}
