/*
 * Stores app-wide flags and codes in MMKV's default instance. Each setter writes one key, and each
 * getter reads it back with a fixed default when the key is absent. MMKV must be initialized
 * before this object is first used, because the instance is fetched when the object is created.
 */
package com.galnovo.base.tools

import com.tencent.mmkv.MMKV

/**
 *
 * 全局本地参数存储
 */
object LocalDataConfig {

    const val KEY_GLOBAL_CONFIG = "KEY_LOCAL_GLOBAL_CONFIG"
    const val KEY_IS_DEBUG = "KEY_IS_DEBUG"  //本地测试服
    const val KEY_GLOBAL_INVITE_CODE = "KEY_GLOBAL_INVITE_CODE"  //系统安装获取的邀请码
    const val KEY_GLOBAL_BIND_CODE = "KEY_GLOBAL_BIND_CODE"  //安装获取的绑定码
    private val mmkvGlobal = MMKV.defaultMMKV()

    fun clearGlobalConfig() {
        mmkvGlobal.removeValueForKey(KEY_GLOBAL_CONFIG)
    }

    /**
     * The caller's type is used as the raw key, so it must not match one of the KEY_ constants.
     * Types that were never set read as true.
     */
    fun setPermissionShow(type: String, show: Boolean) {
        mmkvGlobal.encode(type, show)
    }

    fun getPermissionShow(type: String): Boolean {
        return mmkvGlobal.decodeBool(type, true)
    }

    fun setIsDebug(show: Boolean) {
        mmkvGlobal.encode(KEY_IS_DEBUG, show)
    }

    fun getIsDebug(): Boolean {
        // Defaults to false, so the debug flag is off until setIsDebug(true) has been stored.
        return mmkvGlobal.decodeBool(KEY_IS_DEBUG, false)
    }

    fun setOpenInstallInviteCode(inviteCode: String) {
        mmkvGlobal.encode(KEY_GLOBAL_INVITE_CODE, inviteCode)
    }

    fun getOpenInstallInviteCode(): String {
        // An absent key reads as an empty string rather than null.
        return mmkvGlobal.decodeString(KEY_GLOBAL_INVITE_CODE, "") ?: ""
    }

    fun removeInviteCode() {
        removeByKey(KEY_GLOBAL_INVITE_CODE)
    }


    fun setOpenInstallBindCode(bindCode: String) {
        mmkvGlobal.encode(KEY_GLOBAL_BIND_CODE, bindCode)
    }

    fun getOpenInstallBindCode(): String {
        return mmkvGlobal.decodeString(KEY_GLOBAL_BIND_CODE, "") ?: ""
    }

    fun removeBindCode() {
        removeByKey(KEY_GLOBAL_BIND_CODE)
    }

    fun removeByKey(key: String) {
        // Removes the value only when the key exists; an unknown key is a no-op.
        if (mmkvGlobal.containsKey(key)) {
            mmkvGlobal.removeValueForKey(key)
        }
    }
}
