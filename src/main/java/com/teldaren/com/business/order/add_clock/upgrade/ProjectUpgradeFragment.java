/*
 * Shows the items of the current order and, for the chosen item, the items it can be upgraded to,
 * then starts payment of the price difference. initView copies the order items from
 * OrderDetailsHelper and selects the first one. Each selection change calls
 * requestCanUpgradeProject, which finds the selected item, clears the upgrade list and refills it
 * from the server. Tapping Upgrade on a row checks the user's level, stores the old and new item
 * IDs and the difference in OrderPayHelper, and opens the payment-type dialog. A successful
 * PayResultEvent, received over EventBus between initView and onDestroy, reloads the upgrade list.
 */
package com.teldaren.com.business.order.add_clock.upgrade;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class ProjectUpgradeFragment extends FragmentBaseBusiness {

    private RecyclerView rvCurrentList, rvUpgradeProject;

    private ProjectUpgradeCurrentAdapter projectUpgradeCurrentAdapter;
    private ProjectUpgradeNewAdapter projectUpgradeNewAdapter;

    /**
     * Handed to the current-items adapter. The code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<Pay.OrderExplain> mCurrentProjectList = new ArrayList<>();
    private List<Pay.ProdCfgItem> mUpgradeList = new ArrayList<>();

    //当前选中  用于升级
    private Pay.OrderExplain currentProject = null;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so onPayResult only fires while this screen is
        // registered.
        EventBus.getDefault().register(this);

        rvCurrentList = findView(R.id.rvCurrentList);
        rvUpgradeProject = findView(R.id.rvUpgradeProject);

        mCurrentProjectList.clear();
        // The order details must already be held by OrderDetailsHelper. Its item list is copied
        // here so selection flags can be set on these entries.
        mCurrentProjectList.addAll(OrderDetailsHelper.getInstance().getOrderDetailsRsp().getExplainOrderListList());

        projectUpgradeCurrentAdapter = new ProjectUpgradeCurrentAdapter(R.layout.item_project_upgrade_current, mCurrentProjectList);
        rvCurrentList.setAdapter(projectUpgradeCurrentAdapter);
        rvCurrentList.setLayoutManager(new LinearLayoutManager(getContext()));


        projectUpgradeNewAdapter = new ProjectUpgradeNewAdapter(R.layout.item_project_upgrade_new, mUpgradeList);
        rvUpgradeProject.setAdapter(projectUpgradeNewAdapter);
        rvUpgradeProject.setLayoutManager(new LinearLayoutManager(getContext()));


        projectUpgradeCurrentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores repeated taps on the same view within the debounce window.
            if (!DebouncingUtils.isValid(view)) {
                return;
            }
            // Every flag is cleared first so that exactly one item is marked. For example, tapping
            // row 2 of 3 leaves only row 2 selected.
            for (Pay.OrderExplain explain : mCurrentProjectList) {
                ProtoConverter.INSTANCE.convert(explain, "isSelect_", false);
            }
            Pay.OrderExplain item = mCurrentProjectList.get(position);
            ProtoConverter.INSTANCE.convert(item, "isSelect_", true);

            projectUpgradeCurrentAdapter.notifyDataSetChanged();
            //重新查询可升级项目
            requestCanUpgradeProject();
        });

        // Resets any flags carried over from the order details before the default is picked, so
        // the first item ends up as the only selected one.
        for (Pay.OrderExplain explain : mCurrentProjectList) {
            ProtoConverter.INSTANCE.convert(explain, "isSelect_", false);
        }
        // With an empty order list nothing is selected and no upgrade request is made.
        if (mCurrentProjectList.size() > 0) {
            //默认选中第一个
            Pay.OrderExplain item = mCurrentProjectList.get(0);
            ProtoConverter.INSTANCE.convert(item, "isSelect_", true);
            //刷新数据
            projectUpgradeCurrentAdapter.notifyDataSetChanged();
            //查询可升级项目
            requestCanUpgradeProject();
        }


        // Child clicks are reported only for views registered here, so the listener below only
        // sees the Upgrade button.
        projectUpgradeNewAdapter.addChildClickViewIds(R.id.tvUpgrade);
        projectUpgradeNewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!DebouncingUtils.isValid(view)) {
                return;
            }
            if (view.getId() == R.id.tvUpgrade) {
                // The upgrade list is cleared whenever a new request starts. This bounds check
                // ignores a tap on a row that no longer exists.
                if (!ToolList.isNullOrEmpty(mUpgradeList) && mUpgradeList.size() > position) {
                    //判断用户等级
                    if (mUpgradeList.get(position).getVip() > UserConfig.INSTANCE.getUserLv()) {
                        //弹出升级弹窗
                        TechnicianHelper.INSTANCE.showLevelHintDialog(mUpgradeList.get(position).getName(),
                                mUpgradeList.get(position).getVip());
                        // A target whose vip level is above the user's, e.g. 2 against level 1,
                        // shows the level hint dialog instead and stops here, so no payment state
                        // is written.
                        return;
                    }

                    //重新赋值  该字段 设置差价
                    OrderPayHelper.getInstance().setPaySource(OrderPayHelper.PAY_SOURCE_4);
                    // The amount to pay is the upgrade's price difference, not its full price. All
                    // payment state is written into OrderPayHelper before showPayTypeSelectDialog
                    // is called.
                    OrderPayHelper.getInstance().setPayNumber(mUpgradeList.get(position).getPriceDiff());
                    OrderPayHelper.getInstance().setNewProjectId(mUpgradeList.get(position).getProdId());

                    // currentProject is the item that was selected in the top list when the last
                    // upgrade request ran.
                    OrderPayHelper.getInstance().setOldProjectId(currentProject.getProdId());
                    OrderPayHelper.getInstance().setOldExplainId(currentProject.getExplainId());

                    //弹出选择支付方式弹窗
                    OrderPayHelper.getInstance().showPayTypeSelectDialog();
                }
            }
        });
    }


    /**
     * 请求可升级项目列表
     */
    private void requestCanUpgradeProject() {
        //获取当前选中的项目
        for (Pay.OrderExplain explain : mCurrentProjectList) {
            // If more than one item were flagged, the last one would win. The click handlers keep
            // exactly one item flagged.
            if (explain.getIsSelect()) {
                currentProject = explain;
            }
        }

        //清空数据
        mUpgradeList.clear();
        // Empties the on-screen upgrade list at once, so targets for the previously selected item
        // cannot be tapped while the new request is in flight.
        projectUpgradeNewAdapter.notifyDataSetChanged();

        // Records which item this request is for, so the response can be checked against
        // currentProject.
        final Pay.OrderExplain requestedProject = currentProject;
        Pay.UpgradeableListReq req = Pay.UpgradeableListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(OrderDetailsHelper.getInstance().getOrderId())
                .setProdId(currentProject.getProdId())
                .setOldExplainOid(currentProject.getExplainId())
                .build();

        RetrofitServiceManager.getInstance().getApiService().requestCanUpgradeProject(ProtoBuffUtil.createRequestBody(req.toByteArray())).
                compose(ToolRx.<ResponseBody>processDefault((ActivityRx) getActivityCtx())).
                safeSubscribe(new BasePbObserver<ResponseBody, Pay.UpgradeableListRsp>(Pay.UpgradeableListRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean succ, Pay.UpgradeableListRsp obj) {
                        // If a newer selection replaced currentProject while this request was
                        // pending, the response belongs to an old item and is dropped. For
                        // example, selecting A then B quickly ignores A's late reply.
                        if (requestedProject != currentProject) {
                            return;
                        }
                        if (succ && obj != null) {
                            // Error code 0 means success. Any other code shows the server's
                            // message along with the code.
                            if (obj.getBase().getErrCode() == 0) {
                                //数据处理
                                if (obj.getCfgsList().size() > 0) {
                                    mUpgradeList.clear();
                                    mUpgradeList.addAll(obj.getCfgsList());
                                    // The member-day flag is set before the refresh so the rebound
                                    // rows use it.
                                    projectUpgradeNewAdapter.setVipDay(obj.getIsVipDay());
                                    projectUpgradeNewAdapter.notifyDataSetChanged();
                                } else {
                                    CustomToast.showAppToast("已无可升级项目");
                                }
                            } else {
                                CustomToast.showServiceToast("获取可升级列表失败: " + obj.getBase().getErrMsg(), obj.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取可升级列表失败");
                        }
                    }
                });
    }


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_project_upgrade;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        //支付成功  查询可升级列表
        if (event.isSuccess()) {
            // After a successful payment, the list for the still-selected item is fetched again
            // and the current rows are redrawn.
            requestCanUpgradeProject();
            projectUpgradeCurrentAdapter.notifyDataSetChanged();
        }
    }

}
