/*
 * Converts between byte arrays and hexadecimal text at two hex digits per byte. Encoding always
 * yields uppercase, and decoding accepts either case.
 */
package com.galnovo.base.tools.utils

object HexUtils {

    /**
     * 将byte数组转换成大写的16进制字符串，每个字节占两位
     */
    fun parseByte2HexStr(buf: ByteArray): String {
        val sb = StringBuilder()
        for (aBuf in buf) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather than
            // the sign-extended "ffffffff".
            var hex = Integer.toHexString(aBuf.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            sb.append(hex.uppercase())

        }
        return sb.toString()
    }

    /**
     *  将16进制字符串按每2个字符转换成一个字节，空字符串返回null
     */
    fun parseHexStr2Byte(hexStr: String): ByteArray? {
        if (hexStr.isEmpty()) {
            return null
        }
        // An odd-length string drops its last character, and a non-hex digit makes parseInt throw
        // NumberFormatException; "1A" gives 1*16+10 = 26.
        val result = ByteArray(hexStr.length / 2)
        for (i in 0 until hexStr.length / 2) {
            val high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16)
            val low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

}
