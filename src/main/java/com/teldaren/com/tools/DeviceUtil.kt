/*
 * Reads two device identifiers and hands each to a callback rather than returning it. The OAID
 * path loads a PEM certificate from assets, passes it to MdidSdkHelper, and only then starts the
 * SDK, whose listener reports the ID. The IMEI path uses TelephonyManager. On Android M and later
 * without READ_PHONE_STATE, it asks for that permission and answers from the permission callback
 * instead. Both paths report an empty string on every failure they detect, so callers cannot tell
 * the causes apart.
 */
package com.teldaren.com.tools

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import com.bun.miitmdid.core.MdidSdkHelper
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.utils.log.Logger

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import pub.devrel.easypermissions.EasyPermissions

object DeviceUtil {
    var TAG = "DeviceUtil"

    /**
     * 获取oaid
     */
    fun getOaid(context: Context, result: (String) -> Unit) {
        // An unreadable asset becomes an empty string, which is still passed to InitCert.
        val certPem: String = loadPemFromAssetFile(context)
        val res = MdidSdkHelper.InitCert(context, certPem)
        if (res) {
            // The returned code is only logged. The OAID arrives through the listener lambda,
            // which may run after this method returns.
            val code = MdidSdkHelper.InitSdk(
                context,
                false,
                true,
                false,
                false
            ) { idSupplier ->
                if (!idSupplier.isSupported) {
                    Logger.writeBeauty(TAG, "不支持补充设备标识符获取")
                    result("")
                    return@InitSdk
                }

                // A supported but limited device also yields an empty string, the same as an
                // unsupported one.
                if (idSupplier.isLimited) {
                    Logger.writeBeauty(TAG, "限制应用获取匿名设备标识符")

                    result("")
                    return@InitSdk
                }
                Log.d("oaid", "oaid=" + idSupplier.oaid)

                result(idSupplier.oaid)
            }
            Logger.writeBeauty(TAG, "获取oaid code=$code")
        } else {
            Logger.writeBeauty(TAG, "证书初始化失败")

            result("")
        }
    }

    @SuppressLint("HardwareIds")
    fun getImei(context: Context, result: (String) -> Unit) {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deviceId: String
            // Below M, deviceId is read with no runtime permission check.
            deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!EasyPermissions.hasPermissions(context, "android.permission.READ_PHONE_STATE"
                    )
                ) {
                    // The return below keeps the trailing result(deviceId) from also firing, so
                    // the callback runs once on this path.
                    PermissionHelper.requestPhone { all ->
                        if (all) {
                            result(getUniqueId(tm))
                        } else {
                            Logger.writeBeauty(TAG, "拒绝电话权限")
                            result("")
                        }
                    }
                    return
                } else {
                    getUniqueId(tm)
                }
            } else {
                tm.deviceId
            }
            result(deviceId)
        } catch (e: Exception) {
            Logger.writeBeauty(TAG, "获取imei报错$e")
            result("")
        }
    }

    @SuppressLint("HardwareIds")
    fun getUniqueId(telephonyManager: TelephonyManager): String {
        var imei: String
        try {
            // The !! turns a null ID into an exception that the catch converts to an empty string,
            // so this never returns null.
            imei = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephonyManager.imei else telephonyManager.deviceId)!!
        } catch (e: Exception) {
            imei = ""
        }
        return imei
    }


    /*
    获取pem证书文本信息
    * */
    private fun loadPemFromAssetFile(context: Context): String {
        return try {
            val inStream = context.assets.open("com.xhc.dndj.cert.pem")
            BufferedReader(InputStreamReader(inStream)).use { bufReader ->
                var line: String? = null
                val builder = StringBuilder()
                // readLine strips line endings and each line gets '\n' back, so "A\r\nB" becomes
                // "A\nB\n".
                while (bufReader.readLine()?.also { line = it } != null) {
                    builder.append(line).append('\n')
                }
                builder.toString()
            }
        } catch (e: IOException) {
            Logger.writeBeauty(TAG, "pem解析报错$e")

            ""
        }
    }
}
