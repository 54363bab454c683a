package com.teldaren.com.business.mine.setting.privacy

/**
 * Only equality of type is checked, so values must be unique and never 0, which is PrivacyBean's
 * "no action" default.
 */
enum class PrivacyType(val type: Int) {

    PUSH(1),  // 推送消息

    LOCATION(2),  // 手机

    CAMERA(3),  // 摄像头

    NETWORK(4),  // 网络访问

    NOTICE(5),   // 后台通知

    SAVE(6), // 保存至相册

    REVERT(7), // 撤回隐私

    PUSH_HELP(11) //通知帮助H5
}
