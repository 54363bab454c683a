/*
 * Uploads a zipped log bundle to the server. LoggerHelper's upload gets the uid, date, log id and
 * type, and its callback receives a saver, a target directory and a zip file. The callback sends
 * the zip with the date, log id and uid as one multipart form through the face service on the io
 * scheduler. On success and on error alike, it clears the saver's uploading flag and deletes both
 * the zip and the directory.
 */
package com.teldaren.com.tools

import android.util.Log
import com.galnovo.base.tools.utils.log.FileUtils
import com.galnovo.base.tools.utils.log.LoggerHelper
import com.teldaren.com.network.face.FaceService
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object UpLoadLogHelper {
    private var mLogService: FaceService? = null
    fun upload(uid: Long, date: String, logId: String, type: Int) {
        LoggerHelper.getInstance().upload(uid, date, logId, type) { saver, targetDir, zip ->
            if (mLogService == null) mLogService = RetrofitServiceManager.getInstance().faceService
            val body = zip!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Builder()
                .addFormDataPart("file", zip.name, body)
                .addFormDataPart("date", date)
                .addFormDataPart("logId", logId)
                .addFormDataPart("myuid", uid.toString())
                .setType(MultipartBody.FORM).build()
            // If no service can be obtained, nothing is sent, and the saver's flag and the files
            // are left as they are.
            if (mLogService != null) {
                mLogService!!.uploadLogFiles(multipartBody.parts)?.subscribeOn(Schedulers.io())
                    ?.subscribe({ s: String? ->
                        saver.isUploading = false
                        delete(targetDir!!, zip)
                        Log.d(LoggerHelper.TAG, "uploadLogFiles = $s")
                    }) { e: Throwable ->
                        saver.isUploading = false
                        delete(targetDir!!, zip)
                        Log.d(LoggerHelper.TAG, "uploadLogFiles = " + e.message)
                    }
            }
        }
    }

    /**
     * The zip is removed first, then its source directory.
     */
    private fun delete(targetDir: File, zip: File) {
        zip.delete()
        FileUtils.deleteDir(targetDir)
    }
}
