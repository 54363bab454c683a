/*
 * Builds the first tab: a horizontal project list above a recommended-technician list, the latter
 * driven through TecCommonFragment's shared smartRefreshLayout, rvTec, tecAdapter and helpers.
 * fetchHomeProjectList gates loading on location permission and a known city name; getList then
 * loads projects and, with permission, recommended technicians. Pull-to-refresh and city-change
 * events both re-run that gate. Tapping a project opens its web page, while its choose button
 * checks the user's level and the VIP-day flag before routing to technician selection or showing a
 * VipDialog.
 */
package com.teldaren.com.business.main.basics;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.adapter.AdapterDndjProject;
import com.teldaren.com.business.main.basics.adapter.AdapterDndjTec;
import com.teldaren.com.business.main.basics.base.TecCommonFragment;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.dialog.VipDialog;
import com.teldaren.com.business.project.home_list.ProductInfoBean;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.business.web.WebHelper;
import com.teldaren.com.route.RouterKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentDndjHomeProject extends TecCommonFragment {

    private RecyclerView rvSupport;
    /**
     * Backing list handed to the adapter in initRv; it is cleared and refilled in place so the
     * adapter keeps the same reference, and the click handlers index into it by position.
     */
    private List<ProductInfoBean> list = new ArrayList<>();
    private AdapterDndjProject adapterDndjProject;
    /**
     * VIP-day flag from the last project response; read by the choose-button handler to decide
     * whether a coupon or level is needed.
     */
    private boolean isVipDay = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        rvSupport = findView(R.id.rv_support);
        rvTec = findView(R.id.rv_support_tec);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner is closed on a 1000 ms timer rather than by the request, so it can stop
            // before data arrives.
            smartRefreshLayout.finishRefresh(1000);
            fetchHomeProjectList();
        });
        smartRefreshLayout.setEnableLoadMore(false);
        mCurrentType = 7;
        initRv();
        fetchHomeProjectList();
    }

    private void getList() {
        showLoadingDialog("ProjectHomeListFragment");
        // The callback hides the loader, resets the empty view and replaces the list contents; a
        // null or empty result leaves the list empty so the empty view shows. The VIP flag is
        // pushed to the adapter before notifyDataSetChanged so rebuilt rows use it.
        CommonResponseHelper.INSTANCE.fetchProjectList(0, (isVip, dataList) -> {
            dismissLoadingDialog("ProjectHomeListFragment");
            setEmptyView();
            list.clear();
            if (ToolList.isNotEmpty(dataList)) {
                list.addAll(dataList);
            }
            isVipDay = isVip;
            adapterDndjProject.setVipDay(isVip);
            adapterDndjProject.notifyDataSetChanged();
            return null;
        });
        // The technician section loads independently of the project request; without permission
        // setData(null) clears it.
        PermissionHelper.INSTANCE.hasLocationPermissions(aBoolean -> {
            if (aBoolean) {
                resetLoadMoreAndRefresh();
                showLoadingDialog("TechnicianListFragment");
                TechnicianHelper.INSTANCE.getRecommendTecList((data) -> {
                    setData(data);
                    return null;
                });
            } else {
                setData(null);
            }
            return null;
        });
    }

    private void initRv() {
        adapterDndjProject = new AdapterDndjProject(list);
        rvSupport.setAdapter(adapterDndjProject);
        rvSupport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapterDndjProject.setOnItemClickListener((adapter, view, position) ->
                RouterKt.toWebView(getActivity(), "", WebHelper.INSTANCE.buildProjectUrl(list.get(position).getInfo().getUrl(),
                        list.get(position).getInfo().getProdId()), true, true, false));
        // Only taps on iv_item_support_choose reach the child click listener below.
        adapterDndjProject.addChildClickViewIds(R.id.iv_item_support_choose);
        adapterDndjProject.setOnItemChildClickListener((adapter, view, position) -> {
            if (!DebouncingUtils.isValid(view, 1000)) {
                return;
            }
            // Example: an item needing vip 2 with user level 1 shows the level hint; vip 1 with
            // level 1 passes. On a VIP day the user then needs a project coupon or a level above
            // 0, otherwise a VipDialog shows both prices and continues to technician choice when
            // confirmed.
            if (list.get(position).getInfo().getVip() > UserConfig.INSTANCE.getUserLv()) {
                TechnicianHelper.INSTANCE.showLevelHintDialog(list.get(position).getInfo().getTitle(), list.get(position).getInfo().getVip());
            } else {
                if (isVipDay) {
                    if (list.get(position).getHasProjectCoupon() || UserConfig.INSTANCE.getUserLv() > 0) {
                        RouterKt.toChooseTechnician(getActivity(), adapterDndjProject.getData().get(position).getInfo().getProdId() + "");
                    } else {
                        VipDialog vipDialog = new VipDialog();
                        vipDialog.setPrice(list.get(position).getInfo().getNowPrice(), list.get(position).getInfo().getVipPrice());
                        vipDialog.setFunc(() -> {
                            RouterKt.toChooseTechnician(getActivity(), adapterDndjProject.getData().get(position).getInfo().getProdId() + "");
                            return null;
                        });
                        vipDialog.show(getChildFragmentManager(), "VipDialog");
                    }
                } else {
                    RouterKt.toChooseTechnician(getActivity(), adapterDndjProject.getData().get(position).getInfo().getProdId() + "");
                }
            }
        });
        tecAdapter = new AdapterDndjTec();
        initRecyclerViewAdapter();
    }

    @Override
    protected void setEmptyView() {
        // Returns when detached; any existing empty view is removed before a new one is attached.
        if (getContext() == null) return;

        if (adapterDndjProject.hasEmptyView()) {
            adapterDndjProject.removeEmptyView();
        }
        EmptyView emptyView = new EmptyView(getContext());
        // With no city config the prompt asks the user to pick a service city; otherwise it
        // reports that no projects are available.
        if (UserConfig.INSTANCE.getCityCfg() == null) {
            emptyView.setEmptyData(R.mipmap.ic_default_empty_location, "我们才能为您展示该城市可服务的项目", "请选择服务城市");
        } else {
            emptyView.setEmptyData(R.mipmap.ic_default_empty, "暂无项目请稍后再来");
        }
        adapterDndjProject.setEmptyView(emptyView);
    }

    private void fetchHomeProjectList() {
        PermissionHelper.INSTANCE.hasLocationPermissions(aBoolean -> {
            // Loading needs both permission and a city name other than the literal 未知城市; otherwise
            // the list is cleared, the empty view set and any refresh or load-more animation
            // stopped.
            if (aBoolean && !CityHelper.INSTANCE.getUserCityName().equals("未知城市")) {
                getList();
            } else {
                setEmptyView();
                adapterDndjProject.setList(null);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
            return null;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityActionEvent(CityActionEvent e) {
        // Only events flagged as a change trigger a reload.
        if (e.isChange()) {
            fetchHomeProjectList();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dndj_home;
    }
}
