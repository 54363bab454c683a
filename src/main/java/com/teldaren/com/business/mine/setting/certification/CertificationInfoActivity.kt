/*
 * Displays the user's certified name and card id, fetched through CertificationHelper when the
 * view is set up.
 */
package com.teldaren.com.business.mine.setting.certification

import android.os.Bundle
import android.widget.TextView
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar

class CertificationInfoActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_certification_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCertificationInfo = findViewById<CustomToolBar>(R.id.toolbar_certification_info)
        toolbarCertificationInfo.setCenterTitle("实名认证")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbarCertificationInfo, true)
        val tvCertificationInfoName = findViewById<TextView>(R.id.tv_certification_info_name)
        val tvCertificationInfoCard = findViewById<TextView>(R.id.tv_certification_info_card)
        // The fields are filled only when success is true. On failure they are left unchanged, and
        // the helper has already shown a toast. If no activity is current, this callback never
        // runs.
        CertificationHelper.getCertificationInfo { success, rsp ->
            if (success) {
                // rsp is non-null whenever success is true, so these safe calls only satisfy the
                // nullable type.
                tvCertificationInfoName.text = rsp?.name
                tvCertificationInfoCard.text = rsp?.cardId
            }
        }
    }
}
