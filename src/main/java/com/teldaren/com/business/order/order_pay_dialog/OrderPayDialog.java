/*
 * Bottom-sheet dialog that shows the amount due, lets the user pick a pay method, and starts
 * payment for the pay source held in OrderPayHelper. It registers on EventBus in bindView and
 * unregisters in onDestroy. The method list starts empty and is filled by updatePayList on
 * RefreshBalanceEvent, while updateUI handles successful PayResultEvents. The pay button branches
 * by source: 1 sends an extend-order request, 2 and 3 fetch order details and then call orderPay
 * with the device OAID, and 4 sends an upgrade request. Sources 1 and 4 pass the server's way,
 * data and url to PayHelper.pay.
 */
package com.teldaren.com.business.order.order_pay_dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.tool.ToolSize;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.order.EvaluateHelper;
import com.teldaren.com.business.order.add_clock.ProjectAddClockActivity;
import com.teldaren.com.business.order.add_clock.ProjectOnlyAddClockActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.order.order_pay.OrderPayTypeAdapter;
import com.teldaren.com.business.order.order_pay.OrderPayTypeBean;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.event.RefreshBalanceEvent;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.DeviceUtil;
import com.teldaren.com.tools.ext.ClickExtKt;
import com.teldaren.com.tools.wechat.PayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

import pbpay.Pay;

public class OrderPayDialog extends BaseDialogFragment {
    private AppCompatImageView ivClose;
    private AppCompatTextView tvPayNumber;
    private RecyclerView rvPayType;
    private ShapeTextView tvPay;

    private OrderPayTypeAdapter orderPayTypeAdapter;
    private List<OrderPayTypeBean> mOrderPayTypeList = new ArrayList<>();
    /**
     * Chosen method for sources 2 and 3; 0 means nothing was selected.
     */
    private int payType = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_pay;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // Fixed height of 380 dp converted to pixels; the width fills the parent.
        return ToolSize.dp2Px(ApplicationBase.getContext(), 380);
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void bindView(View itemView) {
        EventBus.getDefault().register(this);
        ivClose = itemView.findViewById(R.id.ivClose);
        tvPayNumber = itemView.findViewById(R.id.tvPayNumber);
        rvPayType = itemView.findViewById(R.id.rvPayType);
        tvPay = itemView.findViewById(R.id.tvPay);

        ivClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // Set once at bind time from OrderPayHelper's amount and not refreshed while the dialog is
        // open.
        tvPayNumber.setText("¥ " + TextConversionHelper.getInstance().getShowAmount(OrderPayHelper.getInstance().getPayNumber()));

        // The adapter holds this same list object, which is why updatePayList changes it in place
        // rather than replacing it.
        orderPayTypeAdapter = new OrderPayTypeAdapter(R.layout.item_order_pay_type_dialog, mOrderPayTypeList);
        rvPayType.setAdapter(orderPayTypeAdapter);
        rvPayType.setLayoutManager(new LinearLayoutManager(getContext()));

        // Records the tapped method in OrderOperationHelper and makes it the only selected entry,
        // so the pay branches below see a single selection.
        orderPayTypeAdapter.setOnItemClickListener((adapter, holder, positionAdapter) -> {
            OrderOperationHelper.getInstance().setPayType(mOrderPayTypeList.get(positionAdapter).getPayType());

            for (OrderPayTypeBean e : mOrderPayTypeList) {
                e.setSelect(false);
            }

            mOrderPayTypeList.get(positionAdapter).setSelect(true);
            orderPayTypeAdapter.notifyDataSetChanged();
        });

        // The list stays empty until a RefreshBalanceEvent reaches updatePayList.
        OrderPayHelper.getInstance().getBalance();

        // Repeat taps within 1000 ms are throttled to avoid duplicate payment requests.
        ClickExtKt.clickNoRepeat(tvPay, 1000L, v -> {
            // Reset on every tap. The async callbacks below use a per-tap copy of this value.
            payType = 0;
            if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_1) {
                addClockPay();
            } else if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_2 || OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_3) {
                // If several entries are selected, the last one wins; with none selected, type 0
                // is sent.
                for (OrderPayTypeBean e : mOrderPayTypeList) {
                    if (e.isSelect()) {
                        payType = e.getPayType();
                    }
                }

                // Order details are fetched first. A zero pay amount forces balance payment
                // whatever type was chosen. The order is sent only after the OAID has also been
                // obtained, using the type captured for this tap.
                final int selectedType = payType;
                EvaluateHelper.INSTANCE.fetchOrderDetails(OrderPayHelper.getInstance().getOrderId(), e -> {
                    // A zero pay amount forces balance payment whatever method was chosen. For
                    // example, payMoney 0 with another method selected sends PAY_BALANCE.
                    final int requestType = e.getPayMoney() == 0 ? PayResultEvent.PAY_BALANCE : selectedType;

                    DeviceUtil deviceUtil = DeviceUtil.INSTANCE;
                    deviceUtil.getOaid(getContext(), oaid -> {
                        // The order id is read again here, when the OAID callback fires.
                        OrderPayHelper.getInstance().orderPay(requestType, OrderPayHelper.getInstance().getOrderId(), oaid);
                        return null;
                    });
                    return null;
                });
            } else if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_4) {
                upgradeProject();
            } else {
                // Any other source value only shows this toast and sends nothing.
                CustomToast.showAppToast("订单支付类型不匹配，paySource不符合要求");
            }
            return null;
        });
    }

    private void upgradeProject() {
        // Type 0 is used when nothing is selected. It is sent as the way and also used to look up
        // the pay id.
        int type = 0;
        for (OrderPayTypeBean e : mOrderPayTypeList) {
            if (e.isSelect()) {
                type = e.getPayType();
            }
        }

        // The order id comes from OrderDetailsHelper, while the product ids and old explain id
        // come from OrderPayHelper.
        Pay.UpgradeOrderReq upgradeOrderReq = Pay.UpgradeOrderReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(OrderDetailsHelper.getInstance().getOrderId())
                .setNewProdId(OrderPayHelper.getInstance().getNewProjectId())
                .setOldProdId(OrderPayHelper.getInstance().getOldProjectId())
                .setWay(type)
                .setPayId(PayHelper.getInstance().getPayId(type))
                .setOldExplainOid(OrderPayHelper.getInstance().getOldExplainId())
                .build();

        RetrofitServiceManager.getInstance().getApiService().upgradeProject(ProtoBuffUtil.createRequestBody(upgradeOrderReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.UpgradeOrderRsp>(Pay.UpgradeOrderRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, Pay.UpgradeOrderRsp rsp) {
                        if (success && rsp != null) {
                            if (rsp.getBase().getErrCode() == 0) {
                                // 升级成功
                                FragmentActivity topActivity = MyActivityManager.getInstance().currentActivity();

                                // Payment is launched from the current top activity with the
                                // server-returned way, data and url plus the user token.
                                PayHelper.getInstance().pay(topActivity, rsp.getWay(), rsp.getData(), rsp.getUrl(), UserConfig.INSTANCE.getUserToken());
                            } else {
                                CustomToast.showServiceToast("升级失败: " + rsp.getBase().getErrMsg(), rsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("升级失败");
                        }
                    }
                });
    }

    private void addClockPay() {
        int type = 0;

        // 获取选中的支付方式
        for (OrderPayTypeBean e : mOrderPayTypeList) {
            if (e.isSelect()) {
                type = e.getPayType();
            }
        }

        // The builder is kept unbuilt so the product entries can be added before build.
        Pay.ExtendOrderReq.Builder addClockOrderReq = Pay.ExtendOrderReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setWay(type)
                .setPayId(PayHelper.getInstance().getPayId(type))
                .setOid(OrderDetailsHelper.getInstance().getOrderId());

        // 加钟
        List<HttpLobby.ProductInfo> productInfoList = new ArrayList<>(OrderPayHelper.getInstance().getProjectList());
        for (HttpLobby.ProductInfo productInfo : productInfoList) {
            if (productInfo.getSelectNum() > 0) {
                // 构造不可变的 ordersList 元素
                Pay.OrderProdList orderProdList = Pay.OrderProdList.newBuilder()
                        .setProdId(productInfo.getProdId())
                        .setNum(productInfo.getSelectNum())
                        .build();
                addClockOrderReq.addOrderList(orderProdList);
            }
        }

        Pay.ExtendOrderReq extendOrderReq = addClockOrderReq.build();

        RetrofitServiceManager.getInstance().getApiService().addClockPay(ProtoBuffUtil.createRequestBody(extendOrderReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.ExtendOrderRsp>(Pay.ExtendOrderRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, Pay.ExtendOrderRsp rsp) {
                        if (success && rsp != null) {
                            if (rsp.getBase().getErrCode() == 0) {
                                FragmentActivity topActivity = MyActivityManager.getInstance().currentActivity();

                                PayHelper.getInstance().pay(topActivity, rsp.getWay(), rsp.getData(), rsp.getUrl(), UserConfig.INSTANCE.getUserToken());
                            } else {
                                CustomToast.showServiceToast("支付失败: " + rsp.getBase().getErrMsg(), rsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("支付失败");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(PayResultEvent payResultEvent) {
        // Failed results are ignored here, and the dialog stays open.
        if (payResultEvent.isSuccess()) {
            CustomToast.showAppToast("支付成功");

            // The dialog is dismissed before the source-specific cleanup, which reads the pay
            // source from OrderPayHelper and not from the dialog.
            dismissAllowingStateLoss();

            FragmentActivity topActivity = MyActivityManager.getInstance().currentActivity();
            if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_1) {
                // For sources 1 and 4, cleanup runs only when the top activity is one of the
                // add-clock screens. Otherwise OrderPayHelper is not cleared and nothing is
                // refetched.
                if (topActivity instanceof ProjectAddClockActivity ||
                        topActivity instanceof ProjectOnlyAddClockActivity) {
                    OrderPayHelper.getInstance().clear();
                    topActivity.finish();
                    OrderDetailsHelper.getInstance().fetchOrderDetails();
                }
            } else if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_2) {
                OrderPayHelper.getInstance().clear();
                // Source 2 clears state and asks the order list to refresh; source 3 clears state
                // and refetches order details instead.
                EventBus.getDefault().post(new RefreshOrderListEvent());
            } else if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_3) {
                OrderPayHelper.getInstance().clear();
                OrderDetailsHelper.getInstance().fetchOrderDetails();
            } else if (OrderPayHelper.getInstance().getPaySource() == OrderPayHelper.PAY_SOURCE_4) {
                if (topActivity instanceof ProjectAddClockActivity ||
                        topActivity instanceof ProjectOnlyAddClockActivity) {
                    OrderPayHelper.getInstance().clear();
                    topActivity.finish();
                    OrderDetailsHelper.getInstance().fetchOrderDetails();
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePayList(RefreshBalanceEvent refreshBalanceRsp) {
        // Replaces the contents in place so the adapter keeps its list reference. Selection flags
        // come from the helper's list, not from earlier taps.
        mOrderPayTypeList.clear();
        mOrderPayTypeList.addAll(OrderPayHelper.getInstance().getOrderPayTypeList());
        orderPayTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in bindView, so the dialog stops receiving pay and balance
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }
}
