/*
 * Lists the app's privacy permission prompts, each pairing a key string with a title and a tip
 * explaining the use; permissionType is empty in every entry.
 */
package com.galnovo.base.tools.permission

import com.blankj.utilcode.util.StringUtils
import com.galnovo.base.R

/**
 * The app name in titles and tips is read from resources once, when the enum is first used, so the
 * text stays fixed afterwards.
 */
enum class PrivacyJurisdictionEnum(val keyName: String, val showName: String = "", val showTip: String = "", val permissionType: String = "") {
    PRIVACY_JURISDICTION_1(
        "privacy_jurisdiction_1",
        "允许" + StringUtils.getString(R.string.app_name) + "访问位置信息",
        "用于完成安全保障、完善订单信息以及基于地址位置的服务等相关功能", ""),
    PRIVACY_JURISDICTION_2(
        "privacy_jurisdiction_2",
        "允许" + StringUtils.getString(R.string.app_name) + "访问相机功能",
        "实名认证、上传头像等需要使用该权限的相关功能", ""),
    PRIVACY_JURISDICTION_3(
        "privacy_jurisdiction_3",
        "允许" + StringUtils.getString(R.string.app_name) + "读取手机状态和电话权限",
        "允许${StringUtils.getString(R.string.app_name)}读取手机状态和电话权限；用于完成账号登录、安全保障、获取地理位置以便正常使用地图服务等功能",
        ""),
    PRIVACY_JURISDICTION_4(
        "privacy_jurisdiction_4",
        "允许" + StringUtils.getString(R.string.app_name) + "访问麦克风功能",
        "用于录音等需要使用该权限的相关功能", ""),
    PRIVACY_JURISDICTION_5(
        "privacy_jurisdiction_5",
        "允许" + StringUtils.getString(R.string.app_name) + "使用文件存储和访问",
        "为了您在更换头像等功能中上传或保存照片，我们需要访问您的文件", ""),
    PRIVACY_JURISDICTION_7(
        "privacy_jurisdiction7",
        "允许" + StringUtils.getString(R.string.app_name) + "访问电话权限",
        "紧急呼救、联系客服等功能需要使用该权限的相关功能", "");
}
