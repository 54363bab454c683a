/*
 * Keeps a process-wide registry of dialogs keyed by tag, so a dialog shown in one place can be
 * dismissed by tag elsewhere, or all at once.
 */
package com.galnovo.base.tools

import com.galnovo.base.common.ui.BaseDialogFragment
import java.util.concurrent.ConcurrentHashMap

object LoadingHelper {
    private val map = ConcurrentHashMap<String, BaseDialogFragment>()

    fun getMap(): ConcurrentHashMap<String, BaseDialogFragment> {
        return map
    }

    fun containDialog(tag: String): Boolean {
        return map.containsKey(tag)
    }

    fun addDialog(tag: String, dialogFragment: BaseDialogFragment) {
        // An existing entry under the same tag is replaced without being dismissed.
        map[tag] = dialogFragment
    }

    fun removeDialog(tag: String) {
        if (map.containsKey(tag)) {
            val dialogFragment = map[tag]
            dialogFragment?.dismissAllowingStateLoss()
            map.remove(tag)
        }
    }

    fun dismiss() {
        // ConcurrentHashMap allows entries to be removed while its keys are iterated, so this loop
        // does not throw.
        for (tag in map.keys) {
            val dialogFragment = map[tag]
            dialogFragment?.dismissAllowingStateLoss()
            removeDialog(tag)
        }
    }

}
