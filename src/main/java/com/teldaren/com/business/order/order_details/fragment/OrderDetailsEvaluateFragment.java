/*
 * Shows the user's evaluation of the current order and lets the user delete it. It loads once in
 * initView through EvaluateHelper, using the order id held by OrderDetailsHelper. There is no
 * event subscription, so later order updates do not reload it.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;

import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.order.EvaluateHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.widget.order.OrderInfoView;

public class OrderDetailsEvaluateFragment extends FragmentBaseBusiness {

    private OrderInfoView orderInfoView;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_evaluate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderInfoView = findView(R.id.orderInfoView);
        // The host activity must be an ActivityRx, or the cast throws. When the callback delivers
        // null, the view is left untitled and empty.
        EvaluateHelper.INSTANCE.getOrderCommons((ActivityRx) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), item -> {
            if (item != null) {
                orderInfoView.setTitle("评价信息");
                orderInfoView.setOnDeleteClickListener(view -> {
                    // Deletion happens only when the dialog's right button is pressed, using the
                    // comment's id together with the current order id.
                    new SimpleHintDialog.Builder()
                            .setContentTxt("确定删除评价？")
                            .setLeftTxt("取消")
                            .setRightTxt("确定")
                            .setRightClickListener(view1 -> {
                                EvaluateHelper.INSTANCE.userDeleteCommons((ActivityRx) getActivityCtx(), item.getCommentId(), OrderDetailsHelper.getInstance().getOrderId());
                            })
                            .build(getChildFragmentManager(), "SimpleHintDialog-OrderDetailsEvaluateFragment");
                });
                // TextConversionHelper converts the grade to a star value, which is then passed
                // along with the tags, content and time.
                orderInfoView.setData(TextConversionHelper.getInstance().getOrderGradeStar(item.getGrade()),
                        item.getTagsList(),
                        item.getContent(), item.getCommonTime());
            }
            return null;
        });
    }

}
