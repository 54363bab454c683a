package com.galnovo.base.tools.ext

/**
 * Covariant, so a single Otherwise object can serve as BooleanExt of any T.
 */
sealed class BooleanExt<out T>

/**
 * The skipped branch of yes/no.
 */
object Otherwise : BooleanExt<Nothing>()

/**
 * The taken branch of yes/no, carrying its block's result.
 */
class TransferData<T>(val data: T) : BooleanExt<T>()
