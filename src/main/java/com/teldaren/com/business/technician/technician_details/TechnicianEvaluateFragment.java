/*
 * Lists all comments for the technician currently held by TechnicianDetailsHelper, one vertical
 * row per comment, with an empty-state view when there are none.
 */
package com.teldaren.com.business.technician.technician_details;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;

import java.util.ArrayList;
import java.util.List;

import pblobby.HttpLobby;

public class TechnicianEvaluateFragment extends FragmentBaseBusiness {

    //  技师评价
    private RecyclerView rvTechnicianEvaluate;
    private List<HttpLobby.Comments> mCommentsList = new ArrayList<>();
    private TechnicianEvaluateAdapter technicianEvaluateAdapter;

    @Override
    public void initView(Bundle bundle) {
        rvTechnicianEvaluate = findView(R.id.rvTechnicianEvaluate);
        // Cleared first so that a repeated initView on the same instance copies the helper's list
        // afresh instead of appending to the old copy.
        mCommentsList.clear();
        mCommentsList.addAll(TechnicianDetailsHelper.getInstance().getCommentList());

        technicianEvaluateAdapter = new TechnicianEvaluateAdapter(R.layout.item_technician_evaluate, mCommentsList);
        EmptyView emptyView = new EmptyView(getActivityCtx());
        emptyView.setEmptyData(R.mipmap.empty_evaluate, "暂无评价");
        // The empty view fills the list area when the copied list has no items.
        technicianEvaluateAdapter.setEmptyView(emptyView);
        rvTechnicianEvaluate.setAdapter(technicianEvaluateAdapter);
        rvTechnicianEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_technician_evaluate;
    }
}
