/*
 * Shows the account write-off screen, where an agreement checkbox must be ticked before submitting
 * does anything, and the agreement text opens the write-off agreement in a web view. On submit, an
 * account whose stored phone is 0 is written off at once through WriteOffHelper. An account with a
 * phone is sent to the phone-verification screen first.
 */
package com.teldaren.com.business.mine.setting.write_off

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.web.consts.HtmlConst
import com.teldaren.com.route.toWebView
import com.teldaren.com.route.toWriteOffWithPhone
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class WriteOffActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_write_off
    }

    override fun initView(bundle: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar_write_off)!!
        toolbar.setCenterTitle("账号注销")

        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        // Local flag captured by both listeners; it mirrors the checkbox and starts false, so
        // submit only shows a toast until the box is ticked.
        var check_type = false
        findViewById<AppCompatCheckBox>(R.id.check_write_off).setOnCheckedChangeListener { _, isChecked ->
            check_type = isChecked
        }

        val tvRule = findViewById<TextView>(R.id.write_off_rule)!!
        tvRule.text = " 同意《" + StringUtils.getString(R.string.app_name) + "注销协议》"
        tvRule.setOnClickListener {
            toWebView(this,"注销协议", HtmlConst.LOGOUT)
        }

        findViewById<TextView>(R.id.tv_write_off).setOnClickListener {
            if (!check_type) {
                ToastUtils.showShort("请勾选协议")
                return@setOnClickListener
            }

            // A userPhone of 0 counts as no bound phone, so no SMS code is needed; WriteOffHelper
            // then builds its request without phone, code or msgid.
            if (UserConfig.userPhone == 0L) {
                WriteOffHelper.writeOff(this)
            } else {
                toWriteOffWithPhone(this)
            }
        }
    }
}
