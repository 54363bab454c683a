/*
 * Rebuilds web addresses by splitting off an anchor that follows the query, taking the path before
 * the first '?' and the key=value pairs after it, then writing the pairs back with extra
 * parameters appended. queryFragment, getRequestUrl and getRequestParamMap do the splitting.
 * buildProjectUrl and buildUrl join the pieces, and getParamsValue reads one key. Values are
 * copied as text, without encoding or decoding.
 */
package com.teldaren.com.business.web

import android.text.TextUtils

import com.galnovo.base.common.CloneBagConst
import com.teldaren.com.business.config.UserConfig

object WebHelper {
    fun buildProjectUrl(url: String, prod_id: Int): String {
        val fragment = queryFragment(url)
        val mainUrl = url.removeSuffix(fragment)
        //地址去除参数
        val baseUrl = getRequestUrl(mainUrl)
        //地址参数
        val requestParamMap = getRequestParamMap(mainUrl)
        val paramStr = StringBuilder()
        // mutableMapOf keeps insertion order, so existing parameters are written back in their
        // original order, each followed by '&'.
        for (key in requestParamMap.keys) {
            paramStr.append(key).append("=")
                .append(requestParamMap[key])
                .append("&")
        }
        paramStr.append("prod_id=$prod_id")
        return "$baseUrl?$paramStr$fragment"

    }

    /**
     * A null url yields an empty path and no pairs, so with needToken false the result starts with
     * "?applicationId=". With needToken true, token and uid come ahead of the two fixed
     * parameters.
     */
    fun buildUrl(url: String?, needToken: Boolean = true): String {
        if (needToken) {
            val fragment = queryFragment(url)
            val mainUrl = url?.removeSuffix(fragment)
            //地址去除参数
            val baseUrl = getRequestUrl(mainUrl)
            //地址参数
            val requestParamMap = getRequestParamMap(mainUrl)
            val paramStr = StringBuilder()
            for (key in requestParamMap.keys) {
                paramStr.append(key).append("=")
                    .append(requestParamMap[key])
                    .append("&")
            }
            paramStr.append("token=${UserConfig.userToken}")
                .append("&uid=${UserConfig.userId}")
                .append("&applicationId=com.xhc.dndj")
                .append("&apkId=${CloneBagConst.getInstance().getApkid("dndj")}")
            return "$baseUrl?$paramStr$fragment"

        } else {
            val fragment = queryFragment(url)
            val mainUrl = url?.removeSuffix(fragment)
            //地址去除参数
            val baseUrl = getRequestUrl(mainUrl)
            //地址参数
            val requestParamMap = getRequestParamMap(mainUrl)
            val paramStr = StringBuilder()
            for (key in requestParamMap.keys) {
                paramStr.append(key).append("=")
                    .append(requestParamMap[key])
                    .append("&")
            }
            paramStr.append("applicationId=com.xhc.dndj")
                .append("&apkId=${CloneBagConst.getInstance().getApkid("dndj")}")
            return "$baseUrl?$paramStr$fragment"
        }
    }

    /**
     * The anchor after the query, such as "#/page" in "a?x=1#/page", or "" when there is none
     */
    private fun queryFragment(url: String?): String {
        val hashIndex = url?.indexOf('#') ?: -1
        val queryIndex = url?.indexOf('?') ?: -1
        // The anchor counts only when a '?' comes before the first '#'. For "h#/p?x=1" it returns
        // "", so the hash route stays in the path and x=1 is read as the query.
        return if (queryIndex in 0 until hashIndex) url!!.substring(hashIndex) else ""
    }

    /**
     * 获取不带参数的请求路径
     */
    private fun getRequestUrl(url: String?): String {
        //判断参数是否为空
        if (url.isNullOrEmpty()) {
            return ""
        }
        var path = url
        //如果带参数，去除参数部分
        if (url.contains("?")) {
            // Only the text before the first '?' is kept.
            path = url.split("?")[0]
        }
        return path
    }

    /**
     * 获取请求的参数Map
     */
    private fun getRequestParamMap(url: String?): Map<String, String?> {
        val params = mutableMapOf<String, String?>()
        //判断参数是否为空
        if (url.isNullOrEmpty()) {
            return params
        }
        //如果带参数，获取参数
        if (url.contains("?")) {
            // Only the text between the first and second '?' is read.
            val paramStr = url.split("?")[1]
            if (paramStr.isEmpty()) {
                return params
            }
            if (paramStr.contains("&")) { //有两个以上参数
                val list = paramStr.split("&")
                for (item in list) {
                    if (item.contains("=")) {
                        // Items without '=' are dropped, and limit 2 keeps any later '=' in the
                        // value, so "a=b=c" maps a to "b=c". A repeated key keeps its last value.
                        val pair = item.split("=", limit = 2)
                        params[pair[0]] = pair[1]
                    }
                }
            } else { //只有一个参数
                if (paramStr.contains("=")) {
                    val pair = paramStr.split("=", limit = 2)
                    params[pair[0]] = pair[1]
                }
            }
        }
        return params
    }

    fun getParamsValue(url: String?, key: String): String? {
        //判断参数是否为空
        if (TextUtils.isEmpty(url)) {
            // An empty or null url gives "", while a key missing from a non-empty url gives null.
            return ""
        }
        val requestParamMap = getRequestParamMap(url)
        return requestParamMap[key]
    }

}
