/*
 * Callback for the verification outcome; msg is empty on success.
 */
package com.teldaren.com.business.mine.setting.certification.face

interface OnFaceVerifyListener  {

    fun onVerify(isSuccess: Boolean, msg: String)
}
