/*
 * Lets a hosting activity hand key presses on to its content fragment.
 */
package com.teldaren.com.business.web

import android.view.KeyEvent

interface OnKeyDownListener {

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
