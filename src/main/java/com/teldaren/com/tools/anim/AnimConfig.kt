/*
 * Holds one animation request: a resource string, where it comes from and a play duration of 3000
 * ms by default. It also carries bitmap, text and free-form maps, and an optional callback that a
 * loader runs when the animation completes.
 */
package com.teldaren.com.tools.anim

import android.graphics.Bitmap
import android.view.View

class AnimConfig(
    public var res: String? = null, public var duration: Long = 3000,
    public var type: AnimType = AnimType.ANIM_ASSET
) {
    public var md5: String? = null
    public var delayCompleteDuration = 0L
    public val videoBitmapRes = mutableMapOf<String, Bitmap>()
    public val videoTextRes = mutableMapOf<String, String>()
    public var params: MutableMap<String, Any> = mutableMapOf()
    var delayCompleteFunc: ((View?, AnimConfig) -> Unit)? = null

    open fun setConfig() {

    }

    open fun setConfig(res: String, type: AnimType) {
        this.res = res
        this.type = type
    }
}
