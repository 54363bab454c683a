package com.galnovo.base.tools.ext

/**
 * Covariant, so a single Otherwise object can serve as BooleanExt of any T.
 */
sealed class BooleanExt<out T>
