/*
 * Shows head images as a horizontal overlapping strip by filling one list in place and handing it
 * to a HeadListAdapter. Each constructor inflates the layout and wires the adapter once through
 * initView. Each setter clears the shared list, copies in the new heads and notifies the adapter,
 * so the adapter reads the same list object throughout.
 */
package com.teldaren.com.business.main.basics.headListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeadListView extends ConstraintLayout {

    private RecyclerView rvHeadList;

    private HeadListAdapter headListAdapter;

    /**
     * The adapter is given this exact object, so it is cleared and refilled but never reassigned.
     */
    private List<Integer> mList= new ArrayList<>();


    public HeadListView(Context context) {
        super(context);
        initView(context);
    }

    public HeadListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public HeadListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_head_list, this, true);

        rvHeadList  = view.findViewById(R.id.rvHeadList);

        createAdapter();

    }

    private void createAdapter() {
        headListAdapter = new HeadListAdapter(R.layout.item_recycler_head_list, mList);
        rvHeadList.setAdapter(headListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout puts position 0 at the far end of the row; the first two setters reverse
        // their input, so the two reversals cancel and [A,B,C] is laid out in the order A, B, C,
        // with A at the last position, which keeps a zero margin.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        rvHeadList.setLayoutManager(linearLayoutManager);
    }

    public void setListData(List<Integer> headList,boolean limit){
        mList.clear();
        if (!ToolList.isNullOrEmpty(headList)) {
            // With limit, more than two heads are cut to the first three: five heads [A,B,C,D,E]
            // become [A,B,C], then [C,B,A] after the reverse. Without limit, every head is kept.
            if (headList.size() > 2) {
                mList.addAll(limit?headList.subList(0,3) :headList);
            } else {
                mList.addAll(headList);
            }
            Collections.reverse(mList);
        }

        headListAdapter.notifyDataSetChanged();
    }

    public void setListDataFlashback(List<Integer> headList, boolean limit, int colorRes){
        mList.clear();
        if (!ToolList.isNullOrEmpty(headList)) {
            if (headList.size() > 2) {
                mList.addAll(limit?headList.subList(0,3) :headList);
            } else {
                mList.addAll(headList);
            }
            Collections.reverse(mList);
        }
        // getColor resolves colorRes here, so the adapter receives a colour value; it is set
        // before the notify so the rebind uses it.
        headListAdapter.setColorRes(getContext().getResources().getColor(colorRes));

        headListAdapter.notifyDataSetChanged();
    }

    public void setHeadListNoMargin(List<Integer> headList){
        mList.clear();
        // A null or empty input still notifies, so the old heads disappear.
        if (ToolList.isNullOrEmpty(headList)){
            headListAdapter.notifyDataSetChanged();
            return;
        }
        // This setter always caps at three heads and does not reverse, so heads keep their input
        // order by position.
        if (headList.size()>2){
            mList.addAll(headList.subList(0,3));
        }else {
            mList.addAll(headList);
        }
        LayoutParams layoutParams = (LayoutParams) rvHeadList.getLayoutParams();
        layoutParams.rightMargin = 0;
        headListAdapter.notifyDataSetChanged();
    }

}
