/*
 * Reads the global animator duration scale through reflection and, when it is 0 so animations end
 * instantly, forces it back to 1. The returned value is the scale in effect afterwards, or 1.0
 * when the first lookup fails.
 */
package com.galnovo.base.tools.utils

import android.util.Log
import java.lang.reflect.Method

object ValueAnimatorHelper {

    fun hookValueAnimator(): Double { // 通过反射读取动画时长缩放，若为0则通过android.animation.ValueAnimator.setDurationScale()重置为1
        var scale = 1.0
        try {
            val c: Class<*>? = Class.forName("android.animation.ValueAnimator")
            if (c == null) {
                return 1.0
            }
            val m: Method? = c.getDeclaredMethod("getDurationScale")
            if (m == null) {
                return 1.0
            }
            // The method is static, so the receiver given to invoke is ignored. A reflection
            // failure at any step is caught below and leaves scale at its last value, for example
            // 0.0 when only the setter fails.
            scale = (m.invoke(c) as Float).toDouble()
            if (scale == 0.0) {
                val setter: Method? = c.getDeclaredMethod("setDurationScale", Float::class.javaPrimitiveType)
                if (setter == null) {
                    return scale
                }
                setter.isAccessible = true
                setter.invoke(c, 1.0f)
                scale = 1.0
                Log.i(
                    "ValueAnimatorHelper",
                    "The animation duration scale has been reset to " + scale + "x, because you closed it on developer options."
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.i("ValueAnimatorHelper", "scale === $scale")
        return scale
    }
}
