/*
 * Shows the approval state of a withdrawal account binding, taken from the status and reason in
 * the starting intent. Status 2 shows a pending message and hides the resubmit button. Status 3
 * shows the rejection with its reason and shows the button, which opens the binding screen and
 * closes this one.
 */
package com.teldaren.com.business.mine.recharge.withdraw.bind;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * 用户绑定提现账号审核
 */
public class WithdrawAccountBindCheckActivity extends ActivityBaseBusiness {

    private AppCompatImageView ivStatus;
    private AppCompatTextView tvStatus, tvTip, tvReCommit;
    /**
     * 审核状态，2：审核中，3：审核不通过
     */
    private int status = 0;
    private String reason;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_withdraw_check;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CustomToolBar toolBar = findViewById(R.id.toolbar_withdraw_check);
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar ,true);
        toolBar.setCenterTitle("提现账号绑定");
        tvStatus = findViewById(R.id.tv_withdraw_check);
        ivStatus = findViewById(R.id.iv_withdraw_check);
        tvTip = findViewById(R.id.tv_withdraw_check_tip);
        tvReCommit = findViewById(R.id.tv_withdraw_check_btn);
        // A missing extra gives 0, which falls to the default branch.
        status = getIntent().getIntExtra("WITHDRAW_CHECK_STATUS", 0);
        reason = getIntent().getStringExtra("WITHDRAW_CHECK_REASON");
        switch (status) {
            case 2:
                tvStatus.setText("提现信息审核中");
                ivStatus.setImageResource(R.mipmap.ic_default_empty);
                tvTip.setText("请耐心等待");
                tvReCommit.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setText("提现信息审核不通过");
                ivStatus.setImageResource(R.mipmap.ic_default_empty);
                // The reason extra is shown as is; when it is missing, the tip shows empty text.
                tvTip.setText(reason);
                tvReCommit.setVisibility(View.VISIBLE);
                break;
            // Statuses 0 and 1, and any other value, leave the texts, image and button as the
            // layout defines them.
            case 0:
            case 1:
            default:
                break;
        }
        // The listener is set for every status; whether the user can reach it depends on the
        // button's visibility.
        tvReCommit.setOnClickListener(v -> {
            RouterKt.toBindWithdraw(this);
            finish();
        });
    }
}
