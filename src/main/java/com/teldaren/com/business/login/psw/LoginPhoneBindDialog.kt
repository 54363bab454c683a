/*
 * Confirmation dialog that shows an avatar and a nickname and reports the user's choice through a
 * callback. setData stores the url, nickname and callback, and bindView reads them when the view
 * is built, so setData must be called before showing. Both buttons pass the dialog and a confirm
 * flag to the callback but never dismiss the dialog; the caller does. Tapping outside does not
 * cancel it.
 */
package com.teldaren.com.business.login.psw

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R

class LoginPhoneBindDialog : BaseDialogFragment() {

    private var url : String?=null
    private var nick : String?=null
    private var callback : ((dialog:LoginPhoneBindDialog, isConfirm:Boolean)->Unit)?=null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_login_phone_bind
    }

    override fun getGravity(): Int =Gravity.CENTER

    override fun getWidth(): Int  = 269f.dp2px()

    override fun getStyle(): Int =R.style.BottomDialog

    override fun getCancelOutside(): Boolean = false

    override fun bindView(v: View?) {
        val head = v?.findViewById<ImageView>(R.id.head)
        val nickTv = v?.findViewById<TextView>(R.id.nick)
        v?.findViewById<View>(R.id.cancel)?.setOnClickListener {
            callback?.invoke(this@LoginPhoneBindDialog,false)
        }
        v?.findViewById<View>(R.id.confirm)?.setOnClickListener {
            callback?.invoke(this@LoginPhoneBindDialog,true)
        }

        head?.apply {
            // A null url becomes an empty string, and pic_default_head serves as both the
            // placeholder and the error image.
            GlideUtils.getInstance().loadPictures(this@LoginPhoneBindDialog.context,head,url?:"",
                    R.mipmap.pic_default_head, R.mipmap.pic_default_head)
        }
        nickTv?.apply {
            text = nick?:""
        }

    }


    /**
     * Returns this same instance, which allows chaining.
     */
    fun setData(url:String?, nick:String?, callback:((dialog:LoginPhoneBindDialog,isConfirm: Boolean)->Unit)?=null) : LoginPhoneBindDialog{
        this.url=url
        this.nick=nick
        this.callback=callback
        return  this@LoginPhoneBindDialog
    }


}
