/*
 * Decides whether an integer code point counts as an emoji.
 */
package com.teldaren.com.tools.utils

object EmojiUtils {

    /**
     * 判断是否为emoji表情
     */
    fun isEmojiCharacter(code: Int): Boolean {
        // The first group is true for codes below 0x10000 outside the tab, newline and printable
        // ranges, for example 0xD83D; 0x41 gives false.
        return (code != 0x0 && code != 0x9 && code != 0xA && code != 0xD && code !in 0x20..0xD7FF && code !in 0xE000..0xFFFD && code < 0x10000) || code == 0xA9 || code == 0xAE || code == 0x2122 || code == 0x3030 || code in 0x25B6..0x27BF || code == 0x2328 || code in 0x23E9..0x23FA || code in 0x1F000..0x1FFFF || code in 0x2702..0x27B0 || code in 0x1F601..0x1F64F
    }

}
