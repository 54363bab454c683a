/*
 * Runs the order payment screen. initView resets the shared OrderOperationHelper and
 * OrderPayHelper singletons, hosts a project list and a hidden time-selection fragment, sizes the
 * project area and sets up a single-choice list of payment types. That list stays empty until a
 * RefreshBalanceEvent fills it from OrderPayHelper, and the chosen type is written back to
 * OrderOperationHelper. A PayResultEvent opens the order details and closes the screen, while a
 * PayFinishEvent only closes it. The public methods show or hide the time picker and resize the
 * address view.
 */
package com.teldaren.com.business.order.order_pay;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.order_pay.order_time_select.OrderTimeSelectParentFragment;
import com.teldaren.com.business.project.OrderCommitDialogEvent;
import com.teldaren.com.business.project.list.ProjectListFragment;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.event.PayFinishEvent;
import com.teldaren.com.event.RefreshBalanceEvent;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends ActivityBaseBusiness {
    private CustomToolBar toolbar;
    private FragmentContainerView flContainer;
    private RecyclerView rvPayType;
    private OrderPayTypeAdapter orderPayTypeAdapter;
    private OrderPayAddressView orderPayAddressView;
    private OrderPayDetailsView orderPayDetailsView;
    private OrderPayToPayView orderPayToPayView;
    private OrderTimeSelectParentFragment orderTimeSelectParentFragment;
    /**
     * This list is passed to the adapter, and updatePayList refills it in place rather than
     * replacing it.
     */
    private List<OrderPayTypeBean> mOrderPayTypeList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        toolbar = findViewById(R.id.toolbar);
        flContainer = findViewById(R.id.flContainer);
        rvPayType = findViewById(R.id.rvPayType);

        orderPayAddressView = findViewById(R.id.orderPayAddressView);
        orderPayDetailsView = findViewById(R.id.orderPayDetailsView);
        orderPayToPayView = findViewById(R.id.orderPayToPayView);

        //阻断底部布局点击
        orderPayToPayView.setOnTouchListener((v, event) -> true);

        // Clearing both helpers before anything reads them means the screen starts without state
        // left over from an earlier order.
        OrderOperationHelper.getInstance().clearOrderMessage();
        OrderPayHelper.getInstance().clear();

        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true);
        toolbar.setCenterTitle("订单支付");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated screen gets both fragments back from the fragment manager.
        orderTimeSelectParentFragment = (OrderTimeSelectParentFragment) fragmentManager.findFragmentById(R.id.flContainerTimeSelect);
        // This runs only on first creation. The project list goes into flContainer with
        // key_order_commit_fragment set to false and is shown. The time picker is added hidden to
        // its own container until showOrHideTimeSelect shows it.
        if (orderTimeSelectParentFragment == null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_order_commit_fragment", false);
            ProjectListFragment projectListFragment = new ProjectListFragment();
            projectListFragment.setArguments(bundle);
            orderTimeSelectParentFragment = new OrderTimeSelectParentFragment();
            beginTransaction.add(R.id.flContainer, projectListFragment);
            beginTransaction.add(R.id.flContainerTimeSelect, orderTimeSelectParentFragment);
            beginTransaction.show(projectListFragment);
            beginTransaction.hide(orderTimeSelectParentFragment);
            beginTransaction.commit();
        }


        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flContainer.getLayoutParams();
        // Allows one 88 dp row per selected project: three projects give 264 dp converted to
        // pixels, and an empty selection gives a height of 0. The height is computed only here, so
        // later changes to the selection do not resize the area.
        layoutParams.height = ToolSize.dp2Px(this, 88) * OrderOperationHelper.getInstance().getSelectProjectList().size();
        flContainer.setLayoutParams(layoutParams);

        orderPayTypeAdapter = new OrderPayTypeAdapter(R.layout.item_order_pay_type, mOrderPayTypeList);
        rvPayType.setAdapter(orderPayTypeAdapter);
        rvPayType.setLayoutManager(new LinearLayoutManager(this));

        // Keeps exactly one item selected. The tapped type is stored, every flag is cleared, and
        // then the tapped item's flag is set before a full redraw.
        orderPayTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderOperationHelper.getInstance().setPayType(mOrderPayTypeList.get(position).getPayType());

            for (OrderPayTypeBean orderPayTypeBean : mOrderPayTypeList) {
                orderPayTypeBean.setSelect(false);
            }

            mOrderPayTypeList.get(position).setSelect(true);
            orderPayTypeAdapter.notifyDataSetChanged();
        });

        // The pay-type list stays empty until updatePayList runs.
        OrderPayHelper.getInstance().getBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        // The toast appears only on success. Both outcomes still open the order details by
        // OrderOperationHelper's oid, clear OrderPayHelper, ask order lists to refresh and close
        // this screen.
        if (event.isSuccess()) {
            CustomToast.showAppToast("下单成功");
        }

        RouterKt.toOrderDetails(this, OrderOperationHelper.getInstance().getOid());
        OrderPayHelper.getInstance().clear();
        EventBus.getDefault().post(new RefreshOrderListEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePayList(RefreshBalanceEvent event) {
        // Refills the same list object the adapter was built with. If several items are flagged as
        // selected, the last one's pay type wins. If none is flagged, the stored pay type stays as
        // it was.
        mOrderPayTypeList.clear();
        mOrderPayTypeList.addAll(OrderPayHelper.getInstance().getOrderPayTypeList());

        for (OrderPayTypeBean orderPayTypeBean : mOrderPayTypeList) {
            if (orderPayTypeBean.isSelect()) {
                OrderOperationHelper.getInstance().setPayType(orderPayTypeBean.getPayType());
            }
        }

        orderPayTypeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinish(PayFinishEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first one and each return from another screen.
        EventBus.getDefault().post(new OrderCommitDialogEvent(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the order state on exit as well, matching the clear in initView.
        OrderOperationHelper.getInstance().clearOrderMessage();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activty_order_pay;
    }

    public void showOrHideTimeSelect(boolean isShow) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The fragment must already be added. Otherwise the transaction is left uncommitted and
        // nothing changes.
        if (isShow) {
            if (orderTimeSelectParentFragment.isAdded()) {
                beginTransaction.show(orderTimeSelectParentFragment).commit();
            }
        } else {
            if (orderTimeSelectParentFragment.isAdded()) {
                beginTransaction.hide(orderTimeSelectParentFragment).commit();
            }
        }
    }

    public void updateOrderAddressViewHeight(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) orderPayAddressView.getLayoutParams();
        // The argument is in dp: for example, 120 becomes ToolSize.dp2Px(this, 120) pixels.
        layoutParams.height = ToolSize.dp2Px(this, height);
        orderPayAddressView.setLayoutParams(layoutParams);
    }

    /*
     * 点击其它地方隐藏软键盘
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked. The event is always passed on to super, so the tap
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(OrderPayActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 根据点击位置是否是EditText判断是否要隐藏软键盘
     * */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The bounds check is strict, so a touch exactly on an edge counts as outside. For
        // example, with left 100 and width 200, a rawX of 300 is not below right (300), so the
        // keyboard is hidden. A null focus, or focus on a view that is not an EditText, returns
        // false.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right &&
                    event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
}
