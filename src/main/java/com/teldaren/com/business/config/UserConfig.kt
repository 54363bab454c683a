/*
 * Persists the signed-in user's profile, session token and app flags in one SharedPreferences file
 * through SPUtils, exposing each value as a property whose getter reads the file and whose setter
 * writes it at once. Nothing is cached in memory, so every read reflects the latest write from
 * anywhere in the app. The address and city settings are stored as Gson JSON text and rebuilt on
 * each read. clearData resets only the profile and session fields.
 */
package com.teldaren.com.business.config

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.galnovo.base.common.CloneBagConst
import com.teldaren.com.business.main.city.CityLocationBean
import pblobby.HttpLobby

object UserConfig {

  const val KEY_USER_ID = "key_user_id"
  const val KEY_USER_HEAD = "key_user_head"
  const val KEY_USER_NICK = "key_user_nick"
  const val KEY_USER_LV = "key_user_lv"
  const val KEY_USER_TOKEN = "key_user_token"
  const val KEY_USER_GENDER = "key_user_gender"
  const val KEY_USER_PHONE = "key_user_phone"
  const val KEY_USER_ENTER_STATUS = "key_user_enter_status"    // 用户是否入驻
  const val KEY_DEFAULT_ADDRESS = "KEY_DEFAULT_ADDRESS"
  const val KEY_CITY_CFG = "key_city_cfg"
  const val IS_OPEN_PUSH = "IS_OPEN_PUSH"
  const val IS_OPEN_GLOBAL = "IS_OPEN_GLOBAL"
  const val KEY_CHANNEL_ID = "key_channel_id"
  const val KEY_ACTIVE = "key_active"
  const val KEY_USER_CITY_ID = "key_user_city_id"
  const val AGREE_LOGIN_AGREEMENT = "agree_login_agreement" //同意登录协议
  const val KEY_USER_BIND = "key_user_bind_code"
  const val KEY_ORDER_SHOULD_KNOW_DIALOG = "key_order_should_know_dialog"

  /**
   * 用户APP隐私协议
   */
  const val APP_PRIVACY_AGREEMENT = "APP_PRIVACY_AGREEMENT"

  /**
   * Every accessor opens the preferences file named by this value, so changing it would make all
   * previously saved values read as their defaults.
   */
  private val SPNAME = CloneBagConst.getInstance().FLAVORS_DNDJ

  /**
   * Reads false until a true value has been written, and clearData leaves it alone, so agreement
   * is kept after a reset.
   */
  var privacyAgreement: Boolean
    get() {
      return getBoolean(APP_PRIVACY_AGREEMENT, false)
    }
    set(isAgree) {
      setBoolean(APP_PRIVACY_AGREEMENT, isAgree)
    }

  var isAgreeLoginAgreement: Boolean
    get() {
      return getBoolean(AGREE_LOGIN_AGREEMENT, false)
    }
    set(isAgree) {
      setBoolean(AGREE_LOGIN_AGREEMENT, isAgree)
    }

  /**
   * Each typed getter returns its default when the key has never been written; each setter writes
   * straight through SPUtils.
   */
  private fun setString(key: String, string: String) {
    SPUtils.getInstance(SPNAME).put(key, string)
  }

  private fun getString(key: String, default: String = ""): String {
    return SPUtils.getInstance(SPNAME).getString(key, default)
  }

  private fun setBoolean(key: String, value: Boolean) {
    SPUtils.getInstance(SPNAME).put(key, value)
  }

  private fun getBoolean(key: String, default: Boolean = false): Boolean {
    return SPUtils.getInstance(SPNAME).getBoolean(key, default)
  }

  private fun setInt(key: String, value: Int) {
    SPUtils.getInstance(SPNAME).put(key, value)
  }

  private fun getInt(key: String, default: Int = 0): Int {
    return SPUtils.getInstance(SPNAME).getInt(key, default)
  }

  private fun setLong(key: String, value: Long) {
    SPUtils.getInstance(SPNAME).put(key, value)
  }

  private fun getLong(key: String, default: Long = 0L): Long {
    return SPUtils.getInstance(SPNAME).getLong(key, default)
  }

  /**
   * A value of 0 means no stored user, because getLong defaults to 0 and clearData writes 0 back.
   */
  var userId: Long
    get() {
      return getLong(KEY_USER_ID)
    }
    set(value) {
      setLong(KEY_USER_ID, value)
    }
  var userNick: String
    get() {
      return getString(KEY_USER_NICK)
    }
    set(value) {
      setString(KEY_USER_NICK, value)
    }
  var userLv: Int
    get() {
      return getInt(KEY_USER_LV)
    }
    set(value) {
      setInt(KEY_USER_LV, value)
    }
  var userGender: Int
    get() {
      return getInt(KEY_USER_GENDER)
    }
    set(value) {
      setInt(KEY_USER_GENDER, value)
    }
  var userHead: String
    get() {
      return getString(KEY_USER_HEAD)
    }
    set(value) {
      setString(KEY_USER_HEAD, value)
    }
  /**
   * Kept as a Long, so reading it before any write gives 0 rather than empty text.
   */
  var userPhone: Long
    get() {
      return getLong(KEY_USER_PHONE)
    }
    set(value) {
      setLong(KEY_USER_PHONE, value)
    }
  var userToken: String
    get() {
      return getString(KEY_USER_TOKEN)
    }
    set(value) {
      setString(KEY_USER_TOKEN, value)
    }

  var enterStatus: Int
    get() {
      return getInt(KEY_USER_ENTER_STATUS)
    }
    set(value) {
      setInt(KEY_USER_ENTER_STATUS, value)
    }

  /**
   * Falls back to "0-1" until a channel is saved, and clearData does not reset it.
   */
  var channelId: String
    get() {
      return getString(KEY_CHANNEL_ID, "0-1")
    }
    set(value) {
      setString(KEY_CHANNEL_ID, value)
    }

  var address: HttpLobby.AddressInfo
    get() {
      // With nothing stored, the text "{}" is parsed, so a caller gets an object built from an
      // empty JSON object instead of null.
      return GsonUtils.fromJson<HttpLobby.AddressInfo>(getString(KEY_DEFAULT_ADDRESS, "{}"), HttpLobby.AddressInfo::class.java)
    }
    set(address) {
      var string = GsonUtils.toJson(address)
      setString(KEY_DEFAULT_ADDRESS, string)
    }

  /**
   * 获取城市配置
   */
  var cityCfg: CityLocationBean?
    get() {
      // Empty text means never set, so that case returns null before Gson is called; any parse
      // error also yields null through the catch.
      val string = getString(KEY_CITY_CFG, "")
      try {
        if (TextUtils.isEmpty(string)) {
          return null
        }
        return GsonUtils.fromJson(string, CityLocationBean::class.java)
      } catch (e: Exception) {
        return null
      }

    }
    set(value) {
      // Setting null serialises an empty Kotlin string, which Gson writes as a quoted JSON string,
      // not empty text, so the getter reaches fromJson and relies on the catch to return null.
      val string = GsonUtils.toJson(value ?: "")
      setString(KEY_CITY_CFG, string)
    }

  //打开消息推送
  var openPush: Boolean
    get() {
      // Defaults to true, and clearData writes true, so a reset and a first run both leave push
      // switched on.
      return getBoolean(IS_OPEN_PUSH, true)
    }
    set(s) {
      setBoolean(IS_OPEN_PUSH, s)
    }

  //全局配置
  var globalCfg: Boolean
    get() {
      return getBoolean(IS_OPEN_GLOBAL, false)
    }
    set(s) {
      setBoolean(IS_OPEN_GLOBAL, s)
    }

  //是否为活跃用户
  var isActive: Boolean
    get() {
      return getBoolean(KEY_ACTIVE, false)
    }
    set(s) {
      setBoolean(KEY_ACTIVE, s)
    }
  //用户CityId
  var userCityId: Int
    get() {
      return getInt(KEY_USER_CITY_ID, 0)
    }
    set(value) {
      setInt(KEY_USER_CITY_ID, value)
    }


  //是否绑定
  var userBindStatus: String
    get() {
      return getString(KEY_USER_BIND, "")
    }
    set(value) {
      setString(KEY_USER_BIND, value)
    }

  //下单前信息前提示
  var orderShouldKnowDialog: String
    get() {
      return getString(KEY_ORDER_SHOULD_KNOW_DIALOG, "")
    }
    set(value) {
      setString(KEY_ORDER_SHOULD_KNOW_DIALOG, value)
    }

  /**
   * Leaves the agreement flags, channelId, cityCfg, globalCfg, isActive, bind status and the order
   * dialog value unchanged.
   */
  fun clearData() {
    userGender = 0
    userPhone = 0L
    userNick = ""
    userLv = 0
    userToken = ""
    userId = 0
    userHead = ""
    enterStatus = 0
    // Stores an empty built AddressInfo instead of removing the key.
    address = HttpLobby.AddressInfo.newBuilder().build()
    openPush = true
    userCityId = 0
  }

}
