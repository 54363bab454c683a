/*
 * Builds the profile screen: a top user card, a settings list and a list of recommended
 * technicians that reuses the recycler, refresh and adapter fields of
 * TechnicianListCommonFragment. Control runs from the card outward: onResume and pull-to-refresh
 * both call the card's onResume, and its callback rebuilds the settings from the user info and
 * then refetches the technician list. fetchTechnicianList either loads the list or clears it with
 * setData(null). For the channel checked through ChannelHelper, the recommendation section is
 * hidden and never loaded.
 */
package com.teldaren.com.business.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.mine.basic.MineTopCardView;
import com.teldaren.com.business.mine.basic.adapter.AdapterSettings;
import com.teldaren.com.business.mine.basic.bean.SettingsBean;
import com.teldaren.com.business.mine.basic.helper.MineHelper;
import com.teldaren.com.business.technician.common.TechnicianListCommonFragment;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianListAdapter;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.tools.ChannelHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment extends TechnicianListCommonFragment {

    private MineTopCardView mMineTopCardView;
    private TextView mineRecommendHint;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ToolStatusBar.setStatusBarMargin(getActivity(), findView(R.id.mine_tool_bar));

        // Type 2 and the fields below are assigned before the base-class setup calls that follow.
        mCurrentType = 2;
        rvTechnician = findView(R.id.mine_recommend);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        technicianListAdapter = new TechnicianListAdapter(R.layout.item_technician_list);

        resetLoadMoreAndRefresh();
        initRecyclerViewAdapter();

        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is off, so the recommendation list is a single fetch per card reload.
        smartRefreshLayout.setEnableLoadMore(false);
        // The listener reads mMineTopCardView only when a refresh happens, after the field is
        // assigned below. It refreshes only the card; the list reloads through the card's
        // callback.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mMineTopCardView.onResume());


        mMineTopCardView = findView(R.id.mine_top_card_view);
        mineRecommendHint = findView(R.id.mine_recommend_hint);
        findView(R.id.mine_settings).setOnClickListener(this);
        findView(R.id.mine_message).setOnClickListener(this);

        AdapterSettings adapter = new AdapterSettings();
        RecyclerView recyclerView = findView(R.id.mine_setting_recyclerview);
        // If the list view is missing, the adapter is still filled by the card callback but is
        // never shown.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
                SettingsBean settingsBean = adapter.getItem(position);
                // Each case matches a settings item id to a destination, and any other id does
                // nothing. Cases 3, 6 and 7 use fixed titles instead of the item's own title.
                switch (settingsBean.getId()) {
                    case 1:
                        RouterKt.toWebView(getActivity(), settingsBean.getTitle(), HtmlConst.AGENT,
                                false, true, false);
                        break;
                    case 2:
                        RouterKt.toAddressManagement(getActivity(), false);
                        break;
                    case 3:
                        RouterKt.toWebView(getActivity(), "客服", "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true",
                                false, true, false);
                        break;
                    case 4:
                        RouterKt.toWebView(getActivity(), settingsBean.getTitle(), HtmlConst.FEEDBACK,
                                false, true, false);
                        break;
                    case 5:
                        RouterKt.toWebView(getActivity(), settingsBean.getTitle(), HtmlConst.COMPLAINTS,
                                false, true, false);
                        break;
                    case 6:
                        RouterKt.toWebView(getActivity(), "邀请好友", HtmlConst.INVITE_FRIEND,
                                false, true, false);
                        break;
                    case 7:
                        RouterKt.toWebView(getActivity(), "我的会员", HtmlConst.NOTIFICATION_MINE_LEVEL,
                                false, true, false);
                        break;
                    case 8:
                        RouterKt.toRefundHuiwei(getActivity());
                        break;
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // The callback runs on every card load, whether from resume or refresh, so both the
        // settings and the technicians are rebuilt each time; the success flag is not checked.
        mMineTopCardView.setCallBack((success, userInfoBean) -> {
            adapter.setList(MineHelper.INSTANCE.getMineSettingsData(userInfoBean));
            fetchTechnicianList();
            return null;
        });

        // The first text can only appear in the channel that is hidden just below, so visible
        // screens always show the second text.
        mineRecommendHint.setText(ChannelHelper.getInstance().isHuaWeiChannel()
                ? "在线理疗师" : "优秀理疗师推荐");
        if (ChannelHelper.getInstance().isHuaWeiChannel()) {
            mineRecommendHint.setVisibility(View.GONE);
            rvTechnician.setVisibility(View.GONE);
        }

    }

    private void fetchTechnicianList() {
        // A logged-out user or the hidden channel gets an empty list instead of a request.
        if (!LoginHelper.INSTANCE.isLogin() || ChannelHelper.getInstance().isHuaWeiChannel()) {
            setData(null);
            return;
        }
        // Without location permission the list is cleared rather than loaded.
        PermissionHelper.INSTANCE.hasLocationPermissions(isSuccess -> {
            if (isSuccess) {
                // Paging state is reset before the loading dialog opens and the request is sent,
                // and setData receives the result.
                resetLoadMoreAndRefresh();
                showLoadingDialog("TechnicianListFragment");
                TechnicianHelper.INSTANCE.getRecommendTecList(list -> {
                    setData(list);
                    return null;
                });
            } else {
                setData(null);
            }
            return null;
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.mine_settings) {
            RouterKt.toSetting(getActivity());
        } else if (id == R.id.mine_message) {
            RouterKt.toMessageCenter(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the card on every resume also runs the callback, so returning to this screen
        // refetches settings and recommendations.
        mMineTopCardView.onResume();
    }
}
