/*
 * Shows a full-width bottom dialog for committing an order: an optional technician header sits
 * above a ProjectListFragment hosted in flContainer. Callers set the header flag, the technician
 * id and the buy-again flag through the setters, and bindView and getHeight read them. While the
 * fragment exists, it listens on EventBus for OrderCommitDialogEvent and dismisses itself when the
 * event asks it to.
 */
package com.teldaren.com.business.order.order_commit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.tool.ToolSize;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.business.project.OrderCommitDialogEvent;
import com.teldaren.com.business.project.list.ProjectListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCommitDialog extends BaseDialogFragment {

    /**
     * This flag sets both header visibility and dialog height. It is false by default, so the
     * header stays hidden unless setIsHaveHead(true) is called.
     */
    private boolean isShowTechnicianDetails;
    private long tecId = 0;
    private boolean isBuyAgain = false;

    private OrderCommitTechnicianDetailsView orderCommitTechnicianDetailsView;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_commit;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void bindView(View v) {
        orderCommitTechnicianDetailsView = v.findViewById(R.id.orderCommitTechnicianDetailsView);
        // The header requests technician data only when it is visible, so a hidden header sends no
        // request.
        orderCommitTechnicianDetailsView.setVisibility(isShowTechnicianDetails ? View.VISIBLE : View.GONE);
        if (orderCommitTechnicianDetailsView != null && orderCommitTechnicianDetailsView.getVisibility() == View.VISIBLE) {
            orderCommitTechnicianDetailsView.updateUI(tecId);
        }

        // The child fragment manager restores fragments it already holds. When bindView runs again
        // after recreation, the existing list is kept instead of a second one being stacked on
        // top.
        if (getChildFragmentManager().findFragmentById(R.id.flContainer) != null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putBoolean("key_order_commit_fragment", true);
        bundle.putBoolean("key_order_commit_fragment_buy_again", isBuyAgain);
        Fragment projectListFragment = new ProjectListFragment();
        projectListFragment.setArguments(bundle);
        transaction.add(R.id.flContainer, projectListFragment);

        transaction.show(projectListFragment);
        transaction.commit();
    }

    @Override
    public int getHeight() {
        // Converts 460dp with the header, or 364dp without it, to pixels, so showing the header
        // adds 96dp.
        return isShowTechnicianDetails ? ToolSize.dp2Px(ApplicationBase.getContext(), 460)
                : ToolSize.dp2Px(ApplicationBase.getContext(), 364);
    }

    /**
     * These setter values are read only when bindView and getHeight run, so setting them
     * afterwards does not change a view that is already built.
     */
    public void setIsHaveHead(boolean isShowTechnicianDetails) {
        this.isShowTechnicianDetails = isShowTechnicianDetails;
    }

    public void setIsBuyAgain(boolean isBuyAgain) {
        this.isBuyAgain = isBuyAgain;
    }

    public void setTecId(long tecId) {
        this.tecId = tecId;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy. Events are delivered only during
        // the fragment's lifetime, and EventBus keeps no reference to it afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. An event whose isDismiss is false is ignored, and
     * dismissAllowingStateLoss lets the dismissal proceed even after instance state has been
     * saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialogByError(OrderCommitDialogEvent event) {
        if (event.isDismiss()) {
            dismissAllowingStateLoss();
        }
    }

}
