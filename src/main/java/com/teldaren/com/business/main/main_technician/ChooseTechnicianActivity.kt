/*
 * Hosts the technician-choosing screen. It titles the toolbar, lays it out under a transparent
 * status bar, and then places a TechnicianFindFragment built with mode 3 and the product id from
 * the launching intent into the container.
 */
package com.teldaren.com.business.main.main_technician

import android.os.Bundle
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.technician.technician_find.TechnicianFindFragment
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class ChooseTechnicianActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {


    override fun getContentViewResId() = R.layout.activity_choose_technician

    override fun initView(bundle: Bundle?) {
        val toolbarChoose: CustomToolBar = findViewById(R.id.toolbar_choose_technician)
        toolbarChoose.setCenterTitle("选择理疗师")

        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbarChoose, true)
        // A missing "common_key" extra falls back to "0". A non-numeric value makes toInt throw
        // inside replaceFragment.
        val prod_id = intent?.getStringExtra("common_key")?:"0"

        replaceFragment(prod_id)
    }

    private fun replaceFragment(prod_id: String) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container_layout, TechnicianFindFragment.getInstance(3, prod_id.toInt()))
        ft.commit()
    }

}
