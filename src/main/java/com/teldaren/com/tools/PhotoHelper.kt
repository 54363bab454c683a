/*
 * Lets the user pick or capture a photo after camera and photo permission are granted, uploads the
 * chosen file with OSSHelper.upload, and hands the resulting URL to the caller. Both overloads
 * follow the same path: permission request, TakePhotoDialog, a loading dialog while uploading,
 * then the URL on code 0 or a toast with the message otherwise. One overload sets the selection
 * limit, and the other turns on cropping to a given size.
 */
package com.teldaren.com.tools

import androidx.fragment.app.FragmentActivity

import com.galnovo.base.common.ui.dialog.SimpleLoadingDialog
import com.galnovo.base.tools.other.MainHandler
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.toast.CustomToast

object PhotoHelper {

    /**
     * max becomes the dialog's selection limit; if permission is denied, no dialog opens and
     * callBack is never called.
     */
    fun takePhoto(activity: FragmentActivity, max: Int = 1, callBack: ((url: String) -> Unit)? = null) {

        PermissionHelper.requestCameraAndPhoto { result: Boolean ->

            if (result) {

                val dialog = com.teldaren.com.business.common.dialog.TakePhotoDialog()
                dialog.setSelectMax(max)
                dialog.setClickListener(object : com.teldaren.com.business.common.dialog.TakePhotoDialog.ClickListener {

                    override fun clickPhoto(path: String?) {
                        // Null or empty paths are ignored, so the non-null assertion below only
                        // sees a non-empty path.
                        if (ToolText.isNotEmpty(path)) {
                            // 上传服务器
                            val loadingDialog = SimpleLoadingDialog()
                            // The timestamp suffix gives each shown loading dialog its own
                            // fragment tag.
                            val tag = "SimpleLoadingDialog" + System.currentTimeMillis()
                            loadingDialog.show(activity.supportFragmentManager, tag)
                            // Passing the activity lets OSSHelper cancel the upload when the
                            // activity is destroyed.
                            OSSHelper.upload(path!!, activity) { code, msg ->
                                MainHandler.getInstance().post {
                                    // dismissAllowingStateLoss avoids an exception when the
                                    // activity has already saved its state by the time the upload
                                    // finishes.
                                    loadingDialog.dismissAllowingStateLoss()
                                    when (code) {
                                        0 -> callBack?.invoke(msg)
                                        else -> CustomToast.showAppToast(msg)
                                    }
                                }
                            }
                        }
                    }

                    // Deleting a selection needs no action here.
                    override fun del() {}
                })
                dialog.show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * Same flow as the other overload, but cropping is enabled with a cropX by cropY size, and the
     * selection limit is left at the dialog's default.
     */
    fun takePhoto(activity: FragmentActivity, cropX: Int, cropY: Int, callBack: ((url: String) -> Unit)? = null) {

        PermissionHelper.requestCameraAndPhoto { result: Boolean ->

            if (result) {

                val dialog = com.teldaren.com.business.common.dialog.TakePhotoDialog()

                dialog.setCrop(true)
                dialog.setCropSize(cropX, cropY)

                dialog.setClickListener(object : com.teldaren.com.business.common.dialog.TakePhotoDialog.ClickListener {

                    override fun clickPhoto(path: String?) {
                        if (ToolText.isNotEmpty(path)) {
                            // 上传服务器
                            val loadingDialog = SimpleLoadingDialog()
                            val tag = "SimpleLoadingDialog" + System.currentTimeMillis()
                            loadingDialog.show(activity.supportFragmentManager, tag)
                            OSSHelper.upload(path!!, activity) { code, msg ->
                                MainHandler.getInstance().post {
                                    loadingDialog.dismissAllowingStateLoss()
                                    when (code) {
                                        0 -> callBack?.invoke(msg)
                                        else -> CustomToast.showAppToast(msg)
                                    }
                                }
                            }
                        }
                    }

                    override fun del() {}
                })
                dialog.show(activity.supportFragmentManager)
            }
        }
    }


}
