/*
 * Shows a centred notice dialog of a fixed 269 by 189 dp, converted to pixels through the
 * application context. It uses the dialog_token_invalid layout, and its single tvSure button
 * closes it with state loss allowed.
 */
package com.teldaren.com.business.common.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.tool.ToolSize;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;

public class TokenInvalidDialog extends BaseDialogFragment {
    @Override
    public int getHeight() {
        return ToolSize.dp2Px(ApplicationBase.getContext(), 189);
    }

    @Override
    public int getWidth() {
        return ToolSize.dp2Px(ApplicationBase.getContext(), 269);
    }

    @Override
    public void bindView(View v) {
        tvSure = v.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
    }

    /**
     * Answers false to the base class's outside-cancel query, so the tvSure button is this class's
     * own way to close the dialog.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    private AppCompatTextView tvSure;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_token_invalid;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }
}
