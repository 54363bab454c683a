/*
 * Downloads animation files and remembers where each one was saved, keyed by the last segment of
 * the URL in the default MMKV store. download first checks that store and, unless needUpdate is
 * set, returns an existing file through the callback without using the network. Otherwise it hands
 * the URL to DownloadUtil and records the save path on success. The webp, SVGA and video helpers
 * all save into the same WEBP_CACHE folder.
 */
package com.teldaren.com.tools.download

import android.text.TextUtils
import com.galnovo.base.tools.utils.FileUtils
import com.teldaren.com.ApplicationBase
import com.tencent.mmkv.MMKV
import java.io.File

object DownloadAnimResUtils {
    const val WEBP_CACHE: String = "webp_cache"
    fun downloadWebpFile(url: String, callBack: ((Boolean, String?, File?) -> Unit)? = null) {
        download(url, WEBP_CACHE, false, callBack)
    }

    fun downloadSVGAFile(url: String, callBack: ((Boolean, String?, File?) -> Unit)? = null) {
        download(url, WEBP_CACHE, false, callBack)
    }

    fun downloadVideoFile(url: String, callBack: ((Boolean, String?, File?) -> Unit)? = null) {
        download(url, WEBP_CACHE, false, callBack)
    }

    fun download(url: String, dirSaveFileName: String? = null, needUpdate: Boolean = false, callBack: ((Boolean, String?, File?) -> Unit)? = null) {
        // An empty URL returns without ever calling the callback.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val dirName: String? = if (TextUtils.isEmpty(dirSaveFileName)) {
            WEBP_CACHE
        } else {
            dirSaveFileName
        }
        val webpFilePath = MMKV.defaultMMKV().decodeString(getNameFromUrl(url))
        if (!needUpdate && !TextUtils.isEmpty(webpFilePath)) {
            val webpFile = File(webpFilePath)
            // A recorded path whose file no longer exists falls through to a fresh download.
            if (webpFile.absoluteFile.exists()) {
                callBack?.invoke(true, url, webpFile)
                return
            }
        }
        // If no folder path can be obtained, the method returns silently without calling the
        // callback.
        val writePath: String = FileUtils.getModelPath(ApplicationBase.getContext(), dirName) ?: return
        DownloadUtil.get().download(url, writePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(savePath: String) {
                MMKV.defaultMMKV().encode(getNameFromUrl(url), savePath)
                callBack?.invoke(true, url, File(savePath))
            }

            override fun onDownloading(progress: Int) {

            }

            override fun onDownloadFailed(url: String?) {
                // This url is the listener's own argument, which shadows the requested one.
                callBack?.invoke(false, url, null)
            }
        })
    }

    /**
     * For example a/b/c.svga gives c.svga, so different URLs ending in the same name share one
     * cache entry.
     */
    fun getNameFromUrl(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else url.substring(url.lastIndexOf("/") + 1)
    }
}
