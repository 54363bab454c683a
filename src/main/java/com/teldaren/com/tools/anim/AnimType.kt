/*
 * Marks where a config's res is loaded from; downloads switch it to ANIM_FILE.
 */
package com.teldaren.com.tools.anim

enum class AnimType {
    ANIM_RAW, ANIM_ASSET, ANIM_FILE, ANIM_NET
}
