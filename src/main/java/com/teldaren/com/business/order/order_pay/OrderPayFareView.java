/*
 * Shows the trip fare on the payment screen once both a booking time and an order address are set
 * in OrderOperationHelper. An UpdateOrderPayFareEvent triggers a protobuf request for the cost. On
 * success the response is stored as the order fare bean, the description and cost are shown, and
 * UpdateOrderPayTotalPriceEvent is posted so other views can read the stored fare. This view is
 * made visible only here.
 */
package com.teldaren.com.business.order.order_pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.event.UpdateOrderPayFareEvent;
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

/**
 * 订单支付
 * 出行费用
 */

public class OrderPayFareView extends ConstraintLayout {
    private AppCompatTextView tvDescribe;
    private AppCompatTextView tvCost;

    public OrderPayFareView(Context context) {
        super(context);
        initView(context);
    }

    public OrderPayFareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPayFareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_order_pay_fare, this, true);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        tvCost = rootView.findViewById(R.id.tvCost);
    }


    /**
     * Because it is sticky, an event posted before this view was attached is delivered when it
     * registers. Both time and address must be present, because requestTripCost reads them without
     * checks. If either is missing, the event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateOrderPayFareViewUI(UpdateOrderPayFareEvent event) {
        if (OrderOperationHelper.getInstance().getOrderTimeSelectBean() != null &&
                OrderOperationHelper.getInstance().getOrderAddressInfo() != null) {
            setVisibility(VISIBLE);
            requestTripCost();
        }
    }

    /**
     * Builds the request from the technician uid, the address id and the selected time id, with
     * way fixed at 2. The hosting context must be an ActivityRx, which processDefault receives for
     * the request stream.
     */
    private void requestTripCost() {
        Pay.SelectAddressReq request = Pay.SelectAddressReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(OrderOperationHelper.getInstance().getTechnicianData().getUid())
                .setAddressId(OrderOperationHelper.getInstance().getOrderAddressInfo().getId())
                .setPeriodId(OrderOperationHelper.getInstance().getOrderTimeSelectBean().getSelectTimeId())
                .setWay(2)
                .build();
        RetrofitServiceManager.getInstance().getApiService()
                .requestTripCost(ProtoBuffUtil.createRequestBody(request.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.SelectAddressRsp>(Pay.SelectAddressRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean result, Pay.SelectAddressRsp selectAddressRsp) {
                        // A failed call or empty body and a non-zero server error code give
                        // different toasts; the second one carries the server message and code. In
                        // both cases the previously stored fare is kept.
                        if (result && selectAddressRsp != null) {
                            if (selectAddressRsp.getBase().getErrCode() == 0) {
                                // The fare is stored before the event is posted because receivers
                                // of UpdateOrderPayTotalPriceEvent read it from
                                // OrderOperationHelper.
                                OrderOperationHelper.getInstance().setOrderFareBean(selectAddressRsp);
                                tvDescribe.setText(selectAddressRsp.getDescribe());
                                tvCost.setText("¥ " + TextConversionHelper.getInstance().getShowAmount(selectAddressRsp.getCost()));
                                EventBus.getDefault().post(new UpdateOrderPayTotalPriceEvent());
                            } else {
                                CustomToast.showServiceToast("获取出行费用失败: " + selectAddressRsp.getBase().getErrMsg(),
                                        selectAddressRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取出行费用失败");
                        }
                    }
                });
    }

    /**
     * 注册EventBus
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register and unregister follow window attachment, so the fare request runs only while
        // the view is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

}
