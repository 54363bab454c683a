/*
 * Bottom sheet for editing one line of text. bindView applies the configured tip, hint and length
 * cap, then focuses the field and opens the keyboard. The save button checks that the text is not
 * empty, then opens a confirmation dialog whose right button hands the text to the listener and
 * closes this dialog. tip, hint and length are read once at bind time, so their setters must run
 * before the view is built; the listener and the confirmation text are read on click.
 */
package com.teldaren.com.business.common.dialog

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.R
import com.teldaren.com.toast.CustomToast

class EditDialog : BaseDialogFragment() {

    private var tip: String = ""
    private var hint: String = ""
    private var toastMsg: String = "确定修改？"
    private var saveListener: ((msg: String) -> Unit)? = null
    /**
     * A value of 0 or less leaves the field without a length filter; for example, 20 caps input at
     * 20 characters.
     */
    private var length: Int = 0


    override fun bindView(v: View?) {
        v?.let {
        val etValue = it.findViewById<EditText>(R.id.et_dialog_edit)
        val tvTip = it.findViewById<TextView>(R.id.tv_dialog_edit_tip)
        val save = it.findViewById<TextView>(R.id.tv_dialog_edit_save)

        save.setOnClickListener {

            // Empty input stops here with a toast, and no confirmation dialog is shown.
            if (ToolText.isEmptyOrNull(etValue.text.toString())) {
                CustomToast.showAppToast("输入内容不能为空")
                return@setOnClickListener
            }

            SimpleHintDialog.Builder().setContentTxt(toastMsg)
                    .setLeftTxt("取消").setLeftColor(android.R.color.black)
                    .setRightTxt("确定").setRightColor(android.R.color.black)
                    .setRightClickListener {
                        // Reads the field when confirm is pressed, not when save was pressed.
                        saveListener?.invoke(etValue.text.toString())
                        dismissAllowingStateLoss()
                    }.build(childFragmentManager,"SimpleHintDialog")


        }

        if(length>0){
            etValue.filters = arrayOf(InputFilter.LengthFilter(length))
        }
        etValue.hint = hint
        tvTip.text = tip

        // Posted so that the focus and keyboard request run after the view is attached and laid
        // out.
        etValue.post {
            etValue.requestFocus()
            KeyboardUtils.showSoftInput(etValue)
        }
        }
    }

    override fun getWidth(): Int {

        return ScreenUtils.getScreenWidth()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutRes(): Int {

        return R.layout.dialog_edit
    }

    fun setTip(tip: String) {
        this.tip = tip
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setToastMsg(toastMsg: String) {
        this.toastMsg = toastMsg
    }

    fun setListener(saveListener : (msg: String) -> Unit) {
        this.saveListener = saveListener
    }

    fun setLength(length:Int){
        this.length = length
    }

}
