/*
 * Shows the user's collected technicians by hosting a TechnicianListFragment, created with the
 * collect type, inside container_layout under a toolbar titled with a transparent status bar.
 * initView looks up its views in activity_collection, which is the layout that getContentViewResId
 * supplies.
 */
package com.teldaren.com.business.mine.collect

import android.os.Bundle
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.technician.common.TechnicianListCommonFragment
import com.teldaren.com.business.technician.technician_list.TechnicianListFragment
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class CollectionActivity :
    ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        toolbar.setCenterTitle("收藏")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        val fragmentManager = supportFragmentManager
        // A recreated screen gets its list back from the fragment manager.
        if (fragmentManager.findFragmentById(R.id.container_layout) != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The fragment is only created on a first start, because the check above returns early
        // when a fragment already sits in the container.
        val fragment = TechnicianListFragment.getInstance(TechnicianListCommonFragment.TECH_TYPE_COLLECT_MINE)
        fragmentTransaction.add(R.id.container_layout, fragment)
        // A newly added fragment is already visible, so show changes nothing here. commit
        // schedules the transaction rather than running it at once.
        fragmentTransaction.show(fragment).commit()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_collection
    }
}
