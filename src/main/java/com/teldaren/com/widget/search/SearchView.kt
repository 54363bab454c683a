/*
 * Provides a search bar whose button reads the text field and hands non-empty input to a callback
 * registered through setOnSearchClickListener, hiding the soft keyboard first.
 */
package com.teldaren.com.widget.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.teldaren.com.R
import com.teldaren.com.toast.CustomToast

class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOnSearchClickListener is called; clicks before then still hide the
     * keyboard but deliver nothing.
     */
    private var callBack: ((content: String) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search, this, true)
        val text = view.findViewById<EditText>(R.id.search_content)
        view.findViewById<View>(R.id.search_button).setOnClickListener {
            val search = text.text.toString()
            // Empty input shows a toast and returns, so the keyboard stays open and no callback
            // runs; whitespace-only text passes, since isEmpty does not trim.
            if (TextUtils.isEmpty(search)) {
                CustomToast.showAppToast("请输入理疗师ID或昵称查找")
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(text)
            callBack?.let {
                it(search)
            }
        }
    }

    /**
     * Replaces any earlier listener, so only one is kept.
     */
    fun setOnSearchClickListener(callBack: ((content: String) -> Unit)) {
        this.callBack = callBack
    }

}
