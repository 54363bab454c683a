/*
 * Binds one user comment per row: a display name passed through TextConversionHelper, the time,
 * the text, a star rating converted from the grade, and the comment's labels in a nested Flexbox
 * list.
 */
package com.teldaren.com.business.technician.technician_details;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.widget.order.RatingBar;

import java.util.List;

import pblobby.HttpLobby;

public class TechnicianEvaluateAdapter extends BaseQuickAdapter<HttpLobby.Comments, BaseViewHolder> {
    public TechnicianEvaluateAdapter(int layoutResId, List<HttpLobby.Comments> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpLobby.Comments item) {
        helper.setText(R.id.tvNick, TextConversionHelper.getInstance().getEvaluateUserName(item.getNick()));//用户名称
        helper.setText(R.id.tvTime, item.getAddTime());//时间
        helper.setText(R.id.tvContent, item.getContent());//评论内容
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBarStar);
        // The star count comes from the helper's conversion of the grade, not from the raw grade.
        ratingBar.setSelectedNumber(TextConversionHelper.getInstance().getOrderGradeStar(item.getGrade()));
        //标签
        RecyclerView rv = helper.getView(R.id.rvEvaluate);
        // A fresh label adapter and layout manager are set on each bind, so a recycled row view
        // shows this comment's labels instead of those it showed before.
        TechnicianEvaluateLabelAdapter adapter = new TechnicianEvaluateLabelAdapter(R.layout.item_order_label, item.getLabelsList());
        rv.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
    }
}
