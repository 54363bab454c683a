/*
 * Binds each Integer in the list as an image resource on a round head view, pulling every row but
 * the last 20 pixels left so the heads overlap, and painting the border colour set through
 * setColorRes when it is non-zero.
 */
package com.teldaren.com.business.main.basics.headListView;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;
import com.teldaren.com.widget.roundview.CustomRoundView;

import java.util.List;

public class HeadListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Holds a resolved colour value rather than a resource id, since HeadListView passes
     * getColor's result; zero skips setBorderColor, and once set it stays for later binds.
     */
    private int colorRes = 0;

    List<Integer> mList;
    public HeadListAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Index size-1 is the last entry; with three heads, positions 0 and 1 get -20 and position
        // 2 gets 0.
        if (helper.getAdapterPosition() < mList.size()-1) {
            RelativeLayout relativeLayout = helper.getView(R.id.rlParent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.leftMargin = -20;
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout relativeLayout = helper.getView(R.id.rlParent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            relativeLayout.setLayoutParams(layoutParams);
        }

        final CustomRoundView imageView = helper.getView(R.id.iv_head);

        if(colorRes != 0){
            imageView.setBorderColor(colorRes);
        }

        imageView.setImageResource(item);
    }
}
