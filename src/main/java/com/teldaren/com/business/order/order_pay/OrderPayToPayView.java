/*
 * Renders the bottom payment bar of the order-pay screen: a total price, an agreement checkbox
 * with a link to the trading rules page, and a commit button. Tapping commit requires the checkbox
 * to be ticked. It then requests the current location, and only when that succeeds hands latitude
 * and longitude as strings to OrderOperationHelper.verifyOrderPay. The price text is read again
 * from OrderOperationHelper's total whenever an UpdateOrderPayTotalPriceEvent arrives, and the
 * view listens for that event only while attached to a window.
 */
package com.teldaren.com.business.order.order_pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.hjq.shape.view.ShapeTextView;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.ext.ClickExtKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部付款区域
 */
public class OrderPayToPayView extends ConstraintLayout {
    private AppCompatCheckBox cbAgreement;
    private AppCompatTextView tvPrice;
    private ShapeTextView tvToCommitOrder;

    public OrderPayToPayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderPayToPayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPayToPayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. The layout is inflated with this view as root and attached, so
     * the lookups below search this view's own children.
     */
    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_order_pay_to_pay, this, true);

        tvPrice = inflate.findViewById(R.id.tvPrice);
        tvToCommitOrder = inflate.findViewById(R.id.tvToCommitOrder);
        cbAgreement = inflate.findViewById(R.id.cbAgreement);

        inflate.findViewById(R.id.tvAgreement).setOnClickListener(v -> {
            // The cast requires the view to be created with a FragmentActivity context; any other
            // context throws ClassCastException when the link is tapped.
            RouterKt.toWebView((FragmentActivity) context, "用户交易规则", HtmlConst.BUSINESS_RULE, false, false, false);
        });

        // 3000 is the interval handed to clickNoRepeat for repeated taps. The lambdas return null
        // because their Kotlin function types expect a returned value.
        ClickExtKt.clickNoRepeat(tvToCommitOrder, 3000, v -> {
            //点击底部确认支付按钮
            if (!cbAgreement.isChecked()) {
                CustomToast.showAppToast("请先阅读并同意协议");
                return null;
            }
            //获取高德地图定位
            MapHelper.INSTANCE.getCurrentPosition((isSuccess, aMapLocation) -> {
                // A failed location lookup does nothing and shows no message, so the tap simply
                // ends.
                if (isSuccess) {
                    OrderOperationHelper.getInstance().verifyOrderPay(String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
                }
                return null;
            });
            return null;
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateTotalPrice(UpdateOrderPayTotalPriceEvent event) {
        // The event's contents are not used. The price always comes from the helper's current
        // total, formatted by getShowAmount and prefixed with the yuan sign.
        long totalPrice = OrderOperationHelper.getInstance().getTotalPrice();
        tvPrice.setText("¥ " + TextConversionHelper.getInstance().getShowAmount(totalPrice));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because the subscriber is sticky, registering delivers the last sticky price event at
        // once, so a view attached after the total was set still shows it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from reaching this view after it leaves the
        // window. Attach and detach must stay paired.
        EventBus.getDefault().unregister(this);
    }
}
