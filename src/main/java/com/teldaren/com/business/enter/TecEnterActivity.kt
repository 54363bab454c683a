/*
 * Shows the screen that invites the user to apply to join, with a transparent status bar over the
 * toolbar. Tapping the confirm view opens the application screen and closes this one.
 */
package com.teldaren.com.business.enter

import android.os.Bundle
import android.view.View
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.route.toTecEnterApply
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class TecEnterActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

  override fun getContentViewResId(): Int {
    return R.layout.activity_tec_enter
  }

  override fun initView(savedInstanceState: Bundle?) {
    val tlTtoolbar = findViewById<CustomToolBar>(R.id.toolbar)
    tlTtoolbar.setCenterTitle("申请入驻")
    ToolStatusBar.setStatusBarFullTransparentMargin(this, tlTtoolbar, true)
    this.findViewById<View>(R.id.font_confirm).setOnClickListener {
      // Calling finish after starting the next screen removes this page from the back stack, so
      // Back returns past it.
      toTecEnterApply(this)
      finish()
    }
  }

}
