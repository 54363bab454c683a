/*
 * Shows a technician's service items in one of two modes and lets the user raise or lower each
 * item's count. In submit mode (isOrderCommit true) it lists every project from
 * OrderOperationHelper, shows the commit bar with a running total, and lets counts fall to zero.
 * In picker mode it lists only the already selected projects and keeps each count at 1 or more.
 * Counts are stored on the items of mProjectList and redrawn through ProjectListAdapter.
 * Committing asks OrderOperationHelper to gather the selection, then either opens payment or
 * reports that nothing is selected.
 */
package com.teldaren.com.business.project.list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ProtoConverter;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.dialog.VipDialog;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.project.OrderCommitDialogEvent;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

public class ProjectListFragment extends FragmentBaseBusiness {
    private ShapeTextView tvToCommitOrder;
    private ConstraintLayout clCommitOrder;
    private RecyclerView rvProjectList;
    private boolean isOrderCommit;//true 是订单提交页列表,false是选择器列表
    private boolean isBuyAgain;//true再次购买，未选服务时通知订单提交弹窗；false非再次购买
    private ProjectListAdapter projectListAdapter;

    private AppCompatTextView tvPrice;//价格
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced. addAll copies references to OrderOperationHelper's items, not the
     * items themselves.
     */
    private List<HttpLobby.ProductInfo> mProjectList = new ArrayList<HttpLobby.ProductInfo>();//技师服务项目列表


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_project_list;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvToCommitOrder = findView(R.id.tvToCommitOrder);
        rvProjectList = findView(R.id.rvProjectList);
        clCommitOrder = findView(R.id.clCommitOrder);
        tvPrice = findView(R.id.tvPrice);
        // Both mode flags come from the bundle given to initView. A missing key reads as false,
        // which means picker mode without buy-again.
        isOrderCommit = savedInstanceState.getBoolean("key_order_commit_fragment");
        isBuyAgain = savedInstanceState.getBoolean("key_order_commit_fragment_buy_again");

        clCommitOrder.setVisibility(isOrderCommit ? View.VISIBLE : View.GONE);
        //加载每个技师项目列表adapter
        projectListAdapter = new ProjectListAdapter(R.layout.item_project, mProjectList, isOrderCommit);
        rvProjectList.setAdapter(projectListAdapter);
        rvProjectList.setLayoutManager(new LinearLayoutManager(getContext()));
        tvToCommitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeat taps on this button within 2000 ms, so a double tap cannot open
                // two VIP dialogs or commit twice.
                if (!DebouncingUtils.isValid(v, 2000)) {
                    return;
                }
                //项目列表上立即支付需判断当前vip属性
                if ((OrderOperationHelper.getInstance().isVipDay()) && UserConfig.INSTANCE.getUserLv() <= 0) {
                    VipDialog vipDialog = new VipDialog();
                    vipDialog.setPrice(getNowTotalPrice(), getVipTotalPrice());
                    vipDialog.setFunc(() -> {
                        commitOrder();
                        return null;
                    });
                    vipDialog.show(ProjectListFragment.this.getChildFragmentManager(), "VipDialog");
                } else
                    commitOrder();
            }
        });

        // Runs after the adapter is set because it calls notifyDataSetChanged and, in submit mode,
        // writes tvPrice.
        fetchTechnicianProjectList();

        //每个item加减点击
        projectListAdapter.addChildClickViewIds(R.id.ivAdd, R.id.ivMinus);
        projectListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // An item whose required level exceeds the user's level blocks both add and minus and
            // only shows the level hint.
            if(mProjectList.get(position).getVip()> UserConfig.INSTANCE.getUserLv()){
                TechnicianHelper.INSTANCE.showLevelHintDialog(mProjectList.get(position).getTitle(),mProjectList.get(position).getVip());
                return;
            }
            if (view.getId() == R.id.ivAdd) {
                // Adding has no upper bound. The new count is stored on the item before the rows
                // rebind, the total is recalculated and the update event is posted.
                ProtoConverter.INSTANCE.convert(mProjectList.get(position), "selectNum_", mProjectList.get(position).getSelectNum() + 1);//项目数量加1
                projectListAdapter.notifyDataSetChanged();//更新数据
                calculateTotalPrice();//重新计算价格
                EventBus.getDefault().post(new UpdateOrderPayTotalPriceEvent());//更新选择订单总价值
            } else if (view.getId() == R.id.ivMinus) {
                // The minus floor differs by mode. Submit mode lets a count reach 0 and ignores
                // taps at 0, while picker mode stops at 1 with a toast, so a count of 1 stays 1.
                // Only the picker branch posts the update event.
                if (isOrderCommit) {//提交订单
                    if (mProjectList.get(position).getSelectNum() > 0) {
                        ProtoConverter.INSTANCE.convert(mProjectList.get(position), "selectNum_", mProjectList.get(position).getSelectNum() - 1);//项目数量减1
                        projectListAdapter.notifyDataSetChanged();//更新数据
                        calculateTotalPrice();//重新计算价格
                    }
                } else {//选择器
                    if (mProjectList.get(position).getSelectNum() > 1) {
                        ProtoConverter.INSTANCE.convert(mProjectList.get(position), "selectNum_", mProjectList.get(position).getSelectNum() - 1);//项目数量减1
                        projectListAdapter.notifyDataSetChanged();//更新数据
                        EventBus.getDefault().post(new UpdateOrderPayTotalPriceEvent());//更新选择订单总价值
                    } else {
                        CustomToast.showAppToast("服务数量不能小于1");
                    }
                }

            }
        });
    }

    //提交信息
    private void commitOrder() {
        // Runs first so the size check below reflects the counts chosen on this screen.
        OrderOperationHelper.getInstance().conversionSelectProject();//提交前整合已选项目、数量
        if (OrderOperationHelper.getInstance().getSelectProjectList().size() > 0) {
            OrderOperationHelper.getInstance().dismissDialog();
            // getContext() is cast to AppCompatActivity, so the fragment must be attached to one
            // when committing.
            RouterKt.toOrderPay((AppCompatActivity) getContext());
        } else {
            // With nothing selected in buy-again mode, OrderCommitDialogEvent(true) is posted
            // before the toast shows.
            if(isBuyAgain)
                EventBus.getDefault().post(new OrderCommitDialogEvent(true));
            CustomToast.showAppToast("请选择至少一个项目");
        }
    }

    //获取技师服务项目数据
    private void fetchTechnicianProjectList() {
        // Submit mode shows every project and fills the total at once. Picker mode shows only the
        // selected ones and leaves tvPrice untouched.
        if (isOrderCommit) {
            mProjectList.clear();
            mProjectList.addAll(OrderOperationHelper.getInstance().getProjectList());
            projectListAdapter.notifyDataSetChanged();
            calculateTotalPrice();
        } else {
            mProjectList.clear();
            mProjectList.addAll(OrderOperationHelper.getInstance().getSelectProjectList());
            projectListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 计算当前总金额,价格判断
     */
    private void calculateTotalPrice() {
        // On a VIP day the VIP total is shown whatever the user level; otherwise the current-price
        // total is shown.
        if (OrderOperationHelper.getInstance().isVipDay()) {
            tvPrice.setText(TextConversionHelper.getInstance().getShowAmount(getVipTotalPrice()));
        } else {
            tvPrice.setText(TextConversionHelper.getInstance().getShowAmount(getNowTotalPrice()));
        }
    }


    //当前非VIP 总价
    private long getNowTotalPrice() {
        long nowTotalPrice = 0;
        for (HttpLobby.ProductInfo project : mProjectList) {
            // The count is widened to long before multiplying, so count times price cannot
            // overflow int. For example, counts 2 and 1 at prices 3000 and 5000 sum to 11000, and
            // an empty list gives 0.
            nowTotalPrice += ((long) project.getSelectNum() * project.getNowPrice());
        }

        return nowTotalPrice;
    }

    //当前vip 总价
    private long getVipTotalPrice() {
        long vipTotalPrice = 0;
        for (HttpLobby.ProductInfo project : mProjectList) {
            // Same sum as getNowTotalPrice, using the VIP unit price.
            vipTotalPrice += ((long) project.getSelectNum() * project.getVipPrice());
        }
        return vipTotalPrice;
    }
}
