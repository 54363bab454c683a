/*
 * Refund management screen built on the empty contract presenter and view. Its toolbar sits under
 * a transparent status bar, and the right-hand text opens RefundApplyDialog.
 */
package com.teldaren.com.business.mine.recharge.refund.huawei

import android.os.Bundle
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class RefundHuaweiActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    override fun getContentViewResId(): Int = R.layout.activity_refund_huawei

    override fun initView(savedInstance: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        // Adds a margin so the toolbar clears the transparent status bar.
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        toolbar.setCenterTitle("退款管理")
        toolbar.setRightText("申请退款")
        // Each tap creates and shows a new dialog under the same tag.
        toolbar.setOnClick(
            rightTextClick = {
                RefundApplyDialog().show(supportFragmentManager, "RefundApplyDialog")
            })
    }

}
