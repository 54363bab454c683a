package com.galnovo.base.tools.ext

/**
 *
 * 设置一个Boolean扩展，既一个类似于kotlin的if else 方法，也可以说是只有if 没有 else方法
 *
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    // The block runs only when the receiver is true.
    return if (this) {
        TransferData(block())
    } else {
        Otherwise
    }
}

/**
 * Same as yes, under the name the order screens use.
 */
inline fun <T> Boolean.isTrue(block: () -> T): BooleanExt<T> = yes(block)

/**
 * This mirrors yes: the block runs only when the receiver is false.
 */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return if (this) {
        Otherwise
    } else {
        TransferData(block())
    }
}

/**
 * The block runs only when the preceding yes or no skipped its own block.
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    // Exhaustive without else because BooleanExt is sealed.
    return when (this) {
        is Otherwise -> block()
        is TransferData -> this.data
    }
}
