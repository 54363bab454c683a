package com.galnovo.base.tools

/**
 *
 * 通过反射给对象的字段赋值
 */
object ProtoConverter {

    /**
     *
     * @param obj 需要转换的对象
     * @param paramsName 字段名称
     * @param paramsValue 要设置的字段值
     */
    fun convert(obj: Any?, paramsName: String, paramsValue: Any) {
        // Any failure, such as a missing field or a wrong value type, is printed and ignored.
        try {
            // A null obj is a no-op. Only fields declared on the class itself are found, not
            // inherited ones.
            val field = obj?.javaClass?.getDeclaredField(paramsName)
            field?.isAccessible = true
            field?.set(obj, paramsValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
