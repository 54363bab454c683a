/*
 * Shows the comment history as a full-width bottom sheet 509 dp tall, hosting a
 * TechnicianEvaluateFragment in its flContainer. The base dialog class takes its size, gravity,
 * style and layout from the overrides here. bindView adds the fragment except on the Huawei
 * channel, where the container stays empty.
 */
package com.teldaren.com.business.technician.technician_details;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.tool.ToolSize;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.tools.ChannelHelper;

/**
 * 技师详情 --- 评价记录
 */
public class TechnicianEvaluateDialog extends BaseDialogFragment {

    @Override
    public void bindView(View v) {
        //华为渠道屏蔽内容
        if (!ChannelHelper.getInstance().isHuaWeiChannel()) {
            // A recreated dialog gets its list back from the child fragment manager.
            if (getChildFragmentManager().findFragmentById(R.id.flContainer) != null) {
                return;
            }
            //添加fragment
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            TechnicianEvaluateFragment fragment = new TechnicianEvaluateFragment();
            transaction.add(R.id.flContainer, fragment);
            transaction.show(fragment);
            // commit() schedules the transaction to run later on the main thread instead of
            // running it immediately.
            transaction.commit();
        }
    }

    @Override
    public int getHeight() {
        // 509 dp converted to pixels using the application context's display metrics.
        return ToolSize.dp2Px(ApplicationBase.getContext(), 509);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_technician_evaluate;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
