/*
 * Shows the paged technician list in the second tab, using TecCommonFragment's shared refresh
 * layout, adapter, pageIndex, orderType and isLoading. Refresh resets pageIndex to 0 and load-more
 * increments it before each fetchTechnicianList call. The callback shows any coupon dialog carried
 * by the response, rolls the page back on failure, or passes the data to setData. City-change
 * events restart from page 0.
 */
package com.teldaren.com.business.main.basics;

import android.os.Bundle;

import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.adapter.AdapterDndjTec;
import com.teldaren.com.business.main.basics.base.TecCommonFragment;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class FragmentDndjHomeTec extends TecCommonFragment {

    /**
     * Set true once a page with data arrives, and to the negation of isClear on every city event.
     */
    private boolean isSkip = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        rvTec = findView(R.id.rvTechnician);
        mCurrentType = 0;
        tecAdapter = new AdapterDndjTec();
        initRecyclerViewAdapter();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                fetchTechnicianList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                fetchTechnicianList();
            }
        });
        fetchTechnicianList();
    }


    private void fetchTechnicianList() {
        resetLoadMoreAndRefresh();
        Function3<Boolean, List, HttpLobby.SelectTecListRsp, Unit> func = (isSuc, data, rsp) -> {
            isLoading = false;
            if (rsp != null) {
                TechnicianHelper.INSTANCE.showCouponDialog(rsp.getCoupon(), rsp.getProjectCoupon());
            }
            // Only an explicit false counts as failure; a null isSuc takes the success path.
            // Example: on page 1 a load-more raises pageIndex to 2; if it fails it drops back to
            // 1, so the next load-more asks for page 2 again. Page 0 is never decremented.
            if (isSuc != null && !isSuc) {
                if (pageIndex > 0) pageIndex--;
                resetStatus();
            } else {
                if (ToolList.isNotEmpty(data)) {
                    isSkip = true;
                }
                setData(data);
            }
            return null;
        };
        TechnicianHelper.INSTANCE.fetchTechnicianList(pageIndex, orderType, null, func);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityActionEvent(CityActionEvent e) {
        if (e.isChange()) {
            pageIndex = 0;
            fetchTechnicianList();
        }
        // Runs for every city event, changed or not.
        isSkip = !e.isClear();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dndj_tec;
    }
}
