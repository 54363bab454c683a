/*
 * Walks a context's wrapper chain to find the FragmentActivity that hosts it.
 */
package com.teldaren.com.tools

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object ContentHelper {

    /**
     * The FragmentActivity behind a view's context (unwrapping ContextWrappers), or null.
     */
    fun getActivityContent(context: Context?): FragmentActivity? {
        var current = context
        // Stops at the first context that is not a ContextWrapper, null included, and then returns
        // null.
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
