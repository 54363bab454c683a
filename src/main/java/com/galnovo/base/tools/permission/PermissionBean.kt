/*
 * Parcelable carrier for one permission request, passed between activities as an intent extra.
 * writeToParcel writes permission, title and hint in that order, and the parcel constructor reads
 * them back in the same order, so both must change together. A null string read back becomes an
 * empty string.
 */
package com.galnovo.base.tools.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * @param permission 权限
 * @param title 展示给用户的需要的权限名称
 * @param hint 展示给用户的权限解释
 */
class PermissionBean(
    val permission: String,
    val title: String,
    val hint: String,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permission)
        parcel.writeString(title)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionBean> {
        override fun createFromParcel(parcel: Parcel): PermissionBean {
            return PermissionBean(parcel)
        }

        override fun newArray(size: Int): Array<PermissionBean?> {
            return arrayOfNulls(size)
        }
    }
}
