/*
 * Builds the follow list on top of TechnicianListCommonFragment. getInstance stores the list type
 * under "common_key", and initView wires the views, the adapter and the refresh listener. Every
 * load goes through fetchFollowList, which resets the paging state and passes the whole list
 * returned by getFollowList to setData. It loads on each resume and on pull-to-refresh; load-more
 * only resets the status.
 */
package com.teldaren.com.business.technician.technician_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teldaren.com.R;
import com.teldaren.com.business.technician.common.TechnicianListCommonFragment;

/**
 * The technicians the user follows (TECH_TYPE_COLLECT on the technician tab,
 * TECH_TYPE_COLLECT_MINE on the favourites screen), loaded from getFollowList in one page.
 */
public class TechnicianListFragment extends TechnicianListCommonFragment {

    /**
     * The type is kept in the arguments under "common_key", the same key initView reads back from
     * the saved state.
     */
    public static TechnicianListFragment getInstance(int type) {
        TechnicianListFragment fragment = new TechnicianListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("common_key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_technician_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the type is read from the saved state, falling back to TECH_TYPE_COLLECT
        // when the key is absent.
        if (savedInstanceState != null) {
            mCurrentType = savedInstanceState.getInt("common_key", TECH_TYPE_COLLECT);
        }
        rvTechnician = findView(R.id.rvTechnician);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        technicianListAdapter = new TechnicianListAdapter(R.layout.item_technician_list);
        initRecyclerViewAdapter();
        resetLoadMoreAndRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The follow list comes in one response, so load-more has nothing more to fetch
                // and only resets the list status.
                resetStatus();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes true, while the resume load passes false.
                fetchFollowList(true);
            }
        });
    }

    /**
     * Loads on every resume, so a technician followed or unfollowed elsewhere shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchFollowList(false);
    }

    private void fetchFollowList(boolean isRefresh) {
        // pageIndex goes back to 0 because every load fetches the full list from the start.
        isLoading = true;
        pageIndex = 0;
        // The callback is a Kotlin function returning Unit, which Java expresses as return null.
        TechnicianHelper.INSTANCE.getFollowList(isRefresh, list -> {
            setData(list);
            return null;
        });
    }
}
