/*
 * Shows only the add-clock part of the flow: a toolbar and a single ProjectAddClockFragment in the
 * flContainer view, with no upgrade tab.
 */
package com.teldaren.com.business.order.add_clock;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.order.add_clock.add.ProjectAddClockFragment;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public class ProjectOnlyAddClockActivity extends ActivityBaseBusiness {

    @Override
    public void initView(Bundle savedInstanceState) {
        CustomToolBar customToolBar = findViewById(R.id.customToolBar);
        ToolStatusBar.setStatusBarFullTransparentMargin(this, customToolBar, true);
        customToolBar.setCenterTitle("加钟");

        // After a configuration change or a process restore, the fragment manager already holds
        // the fragment in the container. Returning here stops a second copy from being stacked
        // over it.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ProjectAddClockFragment projectAddClockFragment = new ProjectAddClockFragment();
        // flContainer must exist in activity_only_project_add_clock. A new fragment is added only
        // when the container holds no restored one.
        transaction.add(R.id.flContainer, projectAddClockFragment);
        transaction.show(projectAddClockFragment);
        transaction.commit();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_only_project_add_clock;
    }
}
