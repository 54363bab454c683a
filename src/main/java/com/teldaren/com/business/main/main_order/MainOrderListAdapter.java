/*
 * Binds one order to each row of the order list: date, total, status text and color, technician
 * name, grade and avatar, a nested list of the order's item lines, action buttons, and a swipe
 * layout. The status decides which buttons show and whether the row can swipe. Rows are recycled,
 * so each bind resets the status color and the buttons before applying the current order.
 * MainOrderListFragment calls isEnable to ignore taps on rows that are swiped open, and calls
 * closeSwipe when a row's close control is tapped.
 */
package com.teldaren.com.business.main.main_order;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.route.RouterKt;

import java.util.List;

import pbpay.Pay;

/**
 * 订单列表适配器
 */
public class MainOrderListAdapter extends BaseQuickAdapter<Pay.OrderItem, BaseViewHolder> {

    /**
     * Holds the swipe layout of the row bound most recently, which is not always the row that is
     * open. closeSwipe also closes any other open row on screen.
     */
    private com.daimajia.swipe.SwipeLayout swipeLayout;

    public MainOrderListAdapter(int layoutResId, List<Pay.OrderItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pay.OrderItem item) {

        //日期
        helper.setText(R.id.tvDate, "日期：" + item.getDate());
        //总金额
        helper.setText(R.id.tvTotalPrice, "¥ " + TextConversionHelper.getInstance().getShowAmount(item.getSumPrice()));
        //订单状态
        helper.setText(R.id.tvOrderStatus, item.getStatusMsg());
        //技师昵称
        helper.setText(R.id.tvTecName, item.getTecNick());
        //订单状态文字颜色
        TextView tvOrderStatus = helper.getView(R.id.tvOrderStatus);
        // On the first bind the view's layout color is cached as a tag under its own id, and every
        // bind restores it. Without this, a recycled row that showed a server color for one order
        // would keep that color for a later order that has none.
        Object defaultStatusColors = tvOrderStatus.getTag(R.id.tvOrderStatus);
        if (defaultStatusColors == null) {
            defaultStatusColors = tvOrderStatus.getTextColors();
            tvOrderStatus.setTag(R.id.tvOrderStatus, defaultStatusColors);
        }
        tvOrderStatus.setTextColor((ColorStateList) defaultStatusColors);
        // A server color such as "#FF0000" replaces the default. A string that Color.parseColor
        // cannot read throws, the exception is caught, and the row keeps the restored default.
        if (ToolText.isNotEmpty(item.getStatusMsgColor())) {
            try {
                helper.setTextColor(R.id.tvOrderStatus, Color.parseColor(item.getStatusMsgColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //技师等级
        helper.setText(R.id.tvTecGrade, TextConversionHelper.getInstance().getTechnicianGrade(item.getGrade()));

        //上门技师头像
        AppCompatImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtils.getInstance().loadPictures(getContext(),
                ivHead,
                item.getTecHead(),
                R.mipmap.pic_default_head,
                R.mipmap.pic_default_head,
                ToolSize.dp2Px(getContext(), 10));

        //订单详情列表
        RecyclerView rvProjectList = helper.getView(R.id.rvProjectList);
        // A new nested adapter is made on each bind for the order's item lines. The inner list
        // takes the taps on those lines, so its click listener opens the same order details as the
        // outer row. getContext() must be a FragmentActivity for the cast.
        MainOrderProjectListAdapter adapter = new MainOrderProjectListAdapter(R.layout.item_order_project_list, item.getExplainOrderListList());
        rvProjectList.setAdapter(adapter);
        rvProjectList.setLayoutManager(new LinearLayoutManager(getContext()));
        //点击查看订单详情
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                RouterKt.toOrderDetails((FragmentActivity) getContext(), item.getOid())
        );

        //滑动布局
        swipeLayout = helper.getView(R.id.swipeLayout);

        // The four action buttons are all hidden below before the status branches show some,
        // because a recycled row would otherwise keep the buttons of an earlier order. Example:
        // status 0 shows only pay; 51 or 52 shows cancel and buy again; 130 shows buy again, plus
        // feedback when commentId is 0; any status not listed shows buy again only. Swipe starts
        // disabled, and only status 130 and the long status list turn it on.
        ShapeTextView buttonPay = helper.getView(R.id.buttonPay); //去支付
        ShapeTextView buttonBuyAgain = helper.getView(R.id.buttonBuyAgain);   //再次购买
        ShapeTextView buttonCancel = helper.getView(R.id.buttonCancel);   //取消订单
        ShapeTextView buttonFeedback = helper.getView(R.id.buttonFeedback);   //去反馈

        //隐藏所有按钮，根据订单状态显示不同按钮
        buttonPay.setVisibility(View.GONE);
        buttonBuyAgain.setVisibility(View.GONE);
        buttonCancel.setVisibility(View.GONE);
        buttonFeedback.setVisibility(View.GONE);

        //订单状态
        int status = item.getOrderStatus();

        //默认滑动布局不可滑动
        swipeLayout.setSwipeEnabled(false);
        //点击时直接关闭滑动布局
        swipeLayout.setClickToClose(true);
        /*订单状态*/
        if (status == 0) { //★★★★★★★★★★★★★★★待支付
            buttonPay.setVisibility(View.VISIBLE);
        } else if (status == 51 ||
                status == 52) { //★★★★★★★★★★★★★★★可取消
            buttonCancel.setVisibility(View.VISIBLE);
            buttonBuyAgain.setVisibility(View.VISIBLE);
        } else if (status == 130) {  //★★★★★★★★★★★★★★★待评价
            buttonBuyAgain.setVisibility(View.VISIBLE);
            //未评价
            if (item.getCommentId() == 0) {
                buttonFeedback.setVisibility(View.VISIBLE);
            } else {
                buttonFeedback.setVisibility(View.GONE);
            }
            swipeLayout.setSwipeEnabled(true);
        } else if (status == 1
                || status == 2
                || status == 11
                || status == 20
                || status == 30
                || status == 50
                || status == 53
                || status == 54
                || status == 70
                || status == 71
                || status == 90
                || status == 110) { //★★★★★★★★★★★★★★★可滑动删除
            buttonBuyAgain.setVisibility(View.VISIBLE);
            swipeLayout.setSwipeEnabled(true);
        } else {
            buttonBuyAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the row is not laid out, since getViewByPosition then gives null.
     * Otherwise it returns true only when the swipe layout is fully closed, so an open or
     * half-swiped row reports false.
     */
    public boolean isEnable(int position) {
        SwipeLayout cell = (SwipeLayout) getViewByPosition(position, R.id.swipeLayout);
        if (null == cell) {
            return true;
        }
        SwipeLayout.Status openStatus = cell.getOpenStatus();
        return openStatus == SwipeLayout.Status.Close;
    }

    /**
     * Closes the row bound most recently, then walks every adapter position and closes each
     * laid-out row that is not closed. Positions with no view come back as null and fail the
     * instanceof check.
     */
    public void closeSwipe() {
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
        for (int i = 0; i < getItemCount(); i++) {
            View cell = getViewByPosition(i, R.id.swipeLayout);
            if (cell instanceof SwipeLayout
                    && ((SwipeLayout) cell).getOpenStatus() != SwipeLayout.Status.Close) {
                ((SwipeLayout) cell).close(true);
            }
        }
    }
}
