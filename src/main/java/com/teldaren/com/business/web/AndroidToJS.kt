/*
 * Exposes methods that page scripts in a WebView can call, and turns those calls into native
 * sharing, navigation, title updates and image saving. The host activity is held only weakly, so
 * most calls first check that it is still alive and do nothing otherwise. Poster images arrive as
 * Base64 text and are decoded to a PNG in the public Pictures folder. The PNG is announced to the
 * media scanner and may then be handed to ShareHelper. Title changes leave through EventBus as
 * RefreshTitle events for whichever subscriber shows the title.
 */
package com.teldaren.com.business.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.utils.log.Logger
import com.teldaren.com.business.common.dialog.ShareDialog
import com.teldaren.com.route.toBalance
import com.teldaren.com.route.toWithdraw
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.wechat.ShareHelper

import java.io.File
import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

/**
 * 服务端提供的H5调用的Api供H5使用
 */
class AndroidToJS(activity: Activity) {

    /**
     * The reference is weak so the bridge does not keep a finished activity from being collected,
     * and every call reads it again with get().
     */
    private var mWeakReference: WeakReference<Activity>? = null

    init {
        mWeakReference = WeakReference(activity)
    }

    @JavascriptInterface
    fun shareLink(title: String, url: String, content: String) {

        Logger.write("OpenInstall", "url：$url")

        if (mWeakReference?.get() != null) {
            ShareDialog().apply {
                // The icon is a fixed asset packaged with the app, and only the title, text and
                // link come from the page.
                setData(title = title, content = content, "file:///android_asset/invite_share_icon.png", url)
                show((mWeakReference?.get() as FragmentActivity).supportFragmentManager, "ShareDialog")
            }

        }
    }

    @JavascriptInterface
    fun shareInviteCode(type: Int, inviteCode: Int) {

        Logger.write("shareInviteCode", "type：$type + code：$inviteCode")

        if (mWeakReference?.get() != null) {
            // A page type of 1 becomes 0 for ShareHelper, and any other value becomes 1.
            ShareHelper.getInstance().shareText(
                mWeakReference?.get(), inviteCode.toString(),
                if (type == 1) 0 else 1
            )
        }
    }

    @JavascriptInterface
    fun tecdrawal() {

        if (mWeakReference?.get() != null) {
            toWithdraw(mWeakReference?.get() as FragmentActivity)
        }
    }

    @JavascriptInterface
    fun closeWeb() {
        mWeakReference?.get()?.finish()
    }

    @JavascriptInterface
    fun updateTitle(title: String) {
        EventBus.getDefault().post(RefreshTitle(title))
    }

    @JavascriptInterface
    fun shareHB(img: String, type: Int) {

        if (ToolText.isEmptyOrNull(img)) {
            ToastUtils.showShort("图片生成失败")
            return
        }

        // Strips a PNG data URI prefix when one is present, so both "data:image/png;base64,AAAA"
        // and bare "AAAA" yield "AAAA".
        val base64Data = if (img.contains("data:image/png;base64,")) img.split("data:image/png;base64,")[1] else img

        // Types 1 and 2 save and then share with 0 and 1 respectively, 4 only saves, and any other
        // value is ignored.
        when (type) {
            1 -> share(base64Data, 0)
            2 -> share(base64Data, 1)
            4 -> save(base64Data)
        }
    }

    private fun share(data: String, type: Int) {

        val file = save(data)

        if (file == null) {
            ToastUtils.showShort("图片保存失败，无法分享")
        } else {
            ShareHelper.getInstance().shareImage(mWeakReference?.get(), file, type)
        }
    }

    private fun save(data: String): File? {

        // Without storage permission nothing is written: a permission request with code 1111 is
        // started and null is returned, so share reports failure.
        if (EasyPermissions.hasPermissions(
                Utils.getApp(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The timestamp prefix keeps repeated saves from overwriting one another.
            val fileName = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).absolutePath + File.separator +
                    "${System.currentTimeMillis()}h5_share.png"

            val bitmap = ImageUtils.bytes2Bitmap(Base64.decode(data, Base64.DEFAULT))

            if (ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.PNG)) {
                CustomToast.showAppToast("保存成功")

                val file = File(fileName)

                // 将文件插入系统图库
                val intent = Intent()
                intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                intent.data = Uri.fromFile(file)
                mWeakReference?.get()?.sendBroadcast(intent)
                return file

            } else {
                CustomToast.showAppToast("保存失败")
            }
        } else {
            mWeakReference?.get()?.let {
                EasyPermissions.requestPermissions(
                    it, "是否开启存储权限", 1111,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        return null
    }

    @JavascriptInterface
    fun H5toRecharge() {
        toBalance(mWeakReference?.get() as FragmentActivity)
    }
}
