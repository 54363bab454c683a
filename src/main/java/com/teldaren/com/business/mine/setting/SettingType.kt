/*
 * Kinds of settings rows. Rows store and match them only by ordinal.
 */
package com.teldaren.com.business.mine.setting

enum class SettingType {
    EDIT,
    BIND_PHONE,
    WRITE_OFF,
    CERTIFICATION,
    INVOICE,
    PERSON_INFO,
    THIRD_MSG,
    ABOUT_US,
    PRIVACY
}
