/*
 * Inflates activity_project_vouchers, titles the toolbar, applies the transparent status bar to
 * it, and places a new ProjectVouchersFragment in container_layout.
 */
package com.teldaren.com.business.order.project_voucher

import android.os.Bundle
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

/**
 * Hosts ProjectVouchersFragment, the project vouchers an order can use, under a toolbar.
 */
class ProjectVouchersActivity :
    ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_project_vouchers
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        toolbar.setCenterTitle("项目券")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)
        // replace, rather than add, removes any fragment already in container_layout, so only one
        // voucher list is shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_layout, ProjectVouchersFragment.newInstance())
            .commit()
    }
}
