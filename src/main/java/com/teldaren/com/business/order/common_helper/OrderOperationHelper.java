/*
 * Holds one shared, in-progress service order and drives it from booking check to payment.
 * checkCanSubscribe and checkCanSubscribeDirect get the device location, ask the server whether
 * the chosen technician can be booked, and require a bound phone. They then fetch the technician's
 * products and either open an OrderCommitDialog or go straight to the pay page with one product
 * selected. Screens then fill time, address, fare, payment way, coupons and remark through the
 * setters. verifyOrderPay checks that state, checks the service range, submits the order and hands
 * the returned order id to OrderPayHelper. The technician must be recorded first, because the
 * check and fetch methods read its uid without a null check.
 */
package com.teldaren.com.business.order.common_helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.tool.ToolRx;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.mine.address.AddressHelper;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.business.order.OrderShouldKnowDialog;
import com.teldaren.com.business.order.order_commit.OrderCommitDialog;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.business.order.order_pay.order_time_select.OrderTimeSelectBean;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.event.PayFinishEvent;
import com.teldaren.com.event.UpdateTimeSelectEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

import pbpay.Pay;

public class OrderOperationHelper {

    /**
     * Created lazily by getInstance; every screen reads and writes this one instance, so the
     * fields keep their values across activities until clearOrderMessage or a setter overwrites
     * them.
     */
    private static OrderOperationHelper mInstance;

    /**
     * 已弹出的下单弹窗
     */
    private List<OrderCommitDialog> orderCommitDialogs = new ArrayList<>();

    /**
     * Read without a null check by the check and fetch methods, so recordTechnicianDetails or
     * setTechnicianData must run before them; only verifyOrderPay guards against null.
     */
    public HttpLobby.TecItem technicianData;
    /**
     * The technician's full product list from the server; conversionSelectProject builds the
     * selection from the counts on these items.
     */
    public List<HttpLobby.ProductInfo> projectList = new ArrayList<>();

    /**
     * The products that actually go into the order and into the price sums. The two conversion
     * methods clear and refill this same list in place, while setSelectProjectList swaps the
     * reference.
     */
    public List<HttpLobby.ProductInfo> selectProjectList = new ArrayList<>();//选择得项目
    /**
     * Only read and written through its accessors and reset by clearOrderMessage; no logic in this
     * class branches on it.
     */
    private boolean isRecordFirstTime = false;    //是否记录了订单支付的参数

    //订单支付相关的参数
    private HttpLobby.GetTecWorkPlanRsp getTecWorkPlanRsp;  //理疗师工作时间安排
    private OrderTimeSelectBean orderTimeSelectBean;    //订单确认时选择的时间
    private HttpLobby.AddressInfo orderAddressInfo;       //订单确认时的选择的地址
    /**
     * verifyOrderPay refuses to submit while this is null, then reads its cost, distance and
     * select log id into the order request.
     */
    private Pay.SelectAddressRsp orderFareBean;    //车费
    /**
     * Zero means no way chosen and is rejected by verifyOrderPay; the value
     * PayResultEvent.PAY_BALANCE also triggers the balance check.
     */
    private int payType;        //支付方式
    /**
     * Compared with getTotalPrice only when the payment way is balance.
     */
    private int balance = 0;           //余额
    /**
     * This and couponProjectInfo are each subtracted in getTotalPrice, but verifyOrderPay rejects
     * the order when both are set.
     */
    private HttpLobby.CouponInfo couponInfo;        //使用的优惠券
    private HttpLobby.CouponInfo couponProjectInfo; //使用的项目券
    private String remark;      //订单备注
    /**
     * Filled from the server's order reply in verifyOrderPay; cleared to 0 by clearOrderMessage.
     */
    private int oid;     //订单id
    /**
     * When true and the user level is above 0, getTotalPrice uses each product's VIP price instead
     * of its current price.
     */
    private boolean isVipDay = false;

    /*---------------------------------下单相关------------------------------------------------*/

    public void checkCanSubscribe(boolean isShowTechnicianDetails) { //是否可预约
        // Captures the foreground activity once and uses it as the Rx lifecycle owner (cast to
        // ActivityRx) and as the router context. It then sends a CheckBeforeOrderReq with the
        // technician uid and the fix's latitude and longitude. Only when the server accepts and
        // the phone is bound does it chain to
        // requestTechnicianProjectListAndShowOrderCommitDialog.
        final FragmentActivity currentActivity =
                MyActivityManager.getInstance().currentActivity();
        // With no foreground activity the call does nothing and shows no message.
        if (currentActivity == null) {
            return;
        }
        MapHelper.INSTANCE
                .getCurrentPosition((aBoolean, aMapLocation) -> {
                    // A failed location callback (aBoolean false) ends here with no request and no
                    // toast.
                    if (aBoolean) {
                        // MapHelper.deact is called as soon as a fix arrives, before the request
                        // is built.
                        MapHelper.INSTANCE.deact();
                        Pay.CheckBeforeOrderReq req =
                                Pay.CheckBeforeOrderReq.newBuilder()
                                        .setBase(ProtoBuffUtil.createBaseReq())
                                        .setTecId(technicianData.getUid())
                                        .setLat(String.valueOf(aMapLocation.getLatitude()))
                                        .setLng(String.valueOf(aMapLocation.getLongitude()))
                                        .build();


                        RetrofitServiceManager
                                .getInstance()
                                .getApiService()
                                .checkCanSubscribe(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                                .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.CheckBeforeOrderRsp>(Pay.CheckBeforeOrderRsp.class.getName()) {
                                    @Override
                                    protected void onResponse(boolean result, Pay.CheckBeforeOrderRsp response) {
                                        // Three outcomes: a null or failed reply gives a generic
                                        // toast, a nonzero error code shows the server message
                                        // with its code, and code 0 continues.
                                        if (result && response != null) {
                                            if (response.getBase().getErrCode() == 0) {
                                                // The phone binding is checked only after the server
                                                // accepts, so an unbound user is sent to the binding
                                                // page instead of the product list.
                                                if (!LoginHelper.INSTANCE.isBindPhone()) {
                                                    CustomToast.showAppToast("绑定手机号后才能预约理疗师~");
                                                    RouterKt.toLoginPhone(currentActivity, LoginPhoneActivity.TYPE_PHONE_BINDING);
                                                    return;
                                                }
                                                requestTechnicianProjectListAndShowOrderCommitDialog(isShowTechnicianDetails);

                                            } else {
                                                CustomToast.showServiceToast("该理疗师暂时无法预约: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                                            }
                                        } else {
                                            CustomToast.showAppToast("获取理疗师是否可预约状态失败");
                                        }
                                    }
                                });
                    }

                    // The lambda implements a Kotlin function returning Unit, so Java returns
                    // null.
                    return null;
                });
    }

    //获取理疗师的服务项目与下单弹窗的请求处理
    public void requestTechnicianProjectListAndShowOrderCommitDialog(boolean isShowTechnicianDetails) {
        // Fetches the technician's products, stores them with the VIP-day flag, then opens a new
        // OrderCommitDialog for that technician. isShowTechnicianDetails is passed on to
        // setIsHaveHead.
        final FragmentActivity currentActivity =
                MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }
        HttpLobby.GetTecSProdReq req = HttpLobby.GetTecSProdReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(technicianData.getUid())
                .build();
        RetrofitServiceManager
                .getInstance()
                .getApiService()
                .fetchTechnicianProjectList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTecSProdRsp>(HttpLobby.GetTecSProdRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean result, HttpLobby.GetTecSProdRsp response) {
                        if (result && response != null) {
                            if (response.getBase().getErrCode() == 0) {
                                if (response.getProdListList().size() > 0) {
                                    // When the captured activity is OrderPayActivity, the reply is
                                    // dropped before anything is stored. projectList and the
                                    // VIP-day flag stay as they were and no dialog opens over the
                                    // pay page.
                                    if (currentActivity.getClass() == OrderPayActivity.class) {
                                        return;
                                    }
                                    setProjectList(response.getProdListList());
                                    setVipDay(response.getIsVipDay());


                                    OrderCommitDialog dialog = new OrderCommitDialog();
                                    // The dialog is recorded before it is shown so dismissDialog
                                    // can reach it; it is shown under this class's name as the
                                    // fragment tag.
                                    orderCommitDialogs.add(dialog);
                                    dialog.setTecId(technicianData.getUid());
                                    dialog.setIsHaveHead(isShowTechnicianDetails);
                                    dialog.show(currentActivity.getSupportFragmentManager(), getClass().getName());
                                } else {
                                    CustomToast.showAppToast("该理疗师暂无可服务项目");
                                }

                            } else {
                                CustomToast.showServiceToast("获取理疗师可服务项目失败: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取可服务项目失败");
                        }
                    }
                });
    }

    /**
     * Runs the same location and booking check as checkCanSubscribe, but on success continues to
     * requestTechnicianProjectListAndDirectOrderPay with prodId, so no commit dialog is involved.
     */
    public void checkCanSubscribeDirect(int prodId) { //是否可预约
        final FragmentActivity currentActivity =
                MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }
        MapHelper.INSTANCE
                .getCurrentPosition((aBoolean, aMapLocation) -> {
                    if (aBoolean) {
                        MapHelper.INSTANCE.deact();
                        Pay.CheckBeforeOrderReq req =
                                Pay.CheckBeforeOrderReq.newBuilder()
                                        .setBase(ProtoBuffUtil.createBaseReq())
                                        .setTecId(technicianData.getUid())
                                        .setLat(String.valueOf(aMapLocation.getLatitude()))
                                        .setLng(String.valueOf(aMapLocation.getLongitude()))
                                        .build();


                        RetrofitServiceManager
                                .getInstance()
                                .getApiService()
                                .checkCanSubscribe(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                                .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.CheckBeforeOrderRsp>(Pay.CheckBeforeOrderRsp.class.getName()) {
                                    @Override
                                    protected void onResponse(boolean result, Pay.CheckBeforeOrderRsp response) {
                                        if (result && response != null) {
                                            if (response.getBase().getErrCode() == 0) {
                                                if (!LoginHelper.INSTANCE.isBindPhone()) {
                                                    CustomToast.showAppToast("绑定手机号后才能预约理疗师~");
                                                    RouterKt.toLoginPhone(currentActivity, LoginPhoneActivity.TYPE_PHONE_BINDING);
                                                    return;
                                                }
                                                requestTechnicianProjectListAndDirectOrderPay(prodId);

                                            } else {
                                                CustomToast.showServiceToast("该理疗师暂时无法预约: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                                            }
                                        } else {
                                            CustomToast.showAppToast("获取理疗师是否可预约状态失败");
                                        }
                                    }
                                });
                    }

                    return null;
                });
    }

    /**
     * Fetches the technician's products and marks the one matching prodId with a count of 1. It
     * stores the list, rebuilds the selection, closes any commit dialogs and opens the pay page.
     */
    public void requestTechnicianProjectListAndDirectOrderPay(int prodId) {
        final FragmentActivity currentActivity =
                MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }
        HttpLobby.GetTecSProdReq req = HttpLobby.GetTecSProdReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(technicianData.getUid())
                .build();
        RetrofitServiceManager
                .getInstance()
                .getApiService()
                .fetchTechnicianProjectList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTecSProdRsp>(HttpLobby.GetTecSProdRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean result, HttpLobby.GetTecSProdRsp response) {
                        if (result && response != null) {
                            if (response.getBase().getErrCode() == 0) {
                                if (response.getProdListList().size() > 0) {
                                    List<HttpLobby.ProductInfo> prodListList = response.getProdListList();
                                    // For a product matching prodId, its VIP requirement is
                                    // compared with the user level. If the requirement is higher,
                                    // a level hint opens and the whole reply is abandoned without
                                    // storing anything. Example: product vip 2, user level 1 gives
                                    // the hint; user level 2 passes.
                                    for (HttpLobby.ProductInfo prod : prodListList) {
                                        if (prod.getProdId() == prodId) {
                                            if (prod.getVip() > UserConfig.INSTANCE.getUserLv()) {
                                                TechnicianHelper.INSTANCE.showLevelHintDialog(prod.getTitle(), prod.getVip());
                                                return;
                                            }
                                            // The matched product goes to ProtoConverter with
                                            // "selectNum_" and 1. conversionSelectProject below
                                            // keeps only products whose getSelectNum() is above
                                            // zero.
                                            ProtoConverter.INSTANCE.convert(prod, "selectNum_", 1);
                                        }
                                    }
                                    // Goes through getInstance(), which returns this same
                                    // singleton.
                                    OrderOperationHelper.getInstance().setProjectList(prodListList);
                                    OrderOperationHelper.getInstance().setVipDay(response.getIsVipDay());
                                    OrderOperationHelper.getInstance().conversionSelectProject();
                                    // When no product matches prodId, nothing passes the count
                                    // filter, so the selection is empty and the user gets a toast
                                    // instead of the pay page.
                                    if (OrderOperationHelper.getInstance().getSelectProjectList().size() > 0) {
                                        // Open commit dialogs are closed before navigating so none
                                        // stay behind the pay page.
                                        OrderOperationHelper.getInstance().dismissDialog();
                                        RouterKt.toOrderPay(currentActivity);
                                    } else {
                                        CustomToast.showAppToast("请选择至少一个项目");
                                    }
                                } else {
                                    CustomToast.showAppToast("该理疗师暂无可服务项目");
                                }
                            } else {
                                CustomToast.showServiceToast("获取理疗师可服务项目失败: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取可服务项目失败");
                        }
                    }
                });
    }

    /**
     * lat and lng come from the caller and are sent as given. The method checks the collected
     * order state, asks the server whether the address is within the technician's range, then
     * submits the order and starts payment on success.
     */
    public void verifyOrderPay(String lat, String lng) {
        final FragmentActivity currentActivity =
                MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }

        //对下单数据进行校验
        if (technicianData == null) {
            // Checks run in this order and stop at the first failure with a toast. The request
            // builder below dereferences technicianData, orderAddressInfo, orderTimeSelectBean and
            // orderFareBean without guards, relying on these checks.
            CustomToast.showAppToast("理疗师信息有误");
            return;
        }
        if (orderAddressInfo == null) {
            CustomToast.showAppToast("地址未选择");
            return;
        }
        if (orderTimeSelectBean == null) {
            CustomToast.showAppToast("时间未选择");
            return;
        }
        if (payType == 0) {
            CustomToast.showAppToast("支付方式选择有误");
            return;
        }
        if (selectProjectList.size() == 0) {
            CustomToast.showAppToast("项目未选择");
            return;
        }

        //优惠券与项目券不能同时使用
        if (couponInfo != null && couponProjectInfo != null) {
            // At most one of the two coupon kinds may be used in one order.
            CustomToast.showAppToast("优惠券与项目券不能同时使用");
            return;
        }
        //优惠券与项目券的有效时长
        if (couponInfo != null && !TextUtils.isEmpty(couponInfo.getEndTime())) {
            // A coupon is expired when now minus its parsed end time is positive. Example: an end
            // time 1000 ms before now gives 1000 > 0, which means expired. An empty end time skips
            // the check.
            if (TimeUtils.getNowMills() - TimeUtils.string2Millis(couponInfo.getEndTime()) > 0) {
                CustomToast.showAppToast("当前选择优惠券已过期");
                return;
            }
        }
        if (couponProjectInfo != null && !TextUtils.isEmpty(couponProjectInfo.getEndTime())) {
            if (TimeUtils.getNowMills() - TimeUtils.string2Millis(couponProjectInfo.getEndTime()) > 0) {
                CustomToast.showAppToast("当前选择项目券已过期");
                return;
            }
        }

        // Either coordinate being null or empty stops the order.
        if (ToolText.isEmptyOrNull(lat) || lat.equals("") || ToolText.isEmptyOrNull(lng) || lng.equals("")) {
            CustomToast.showAppToast("下单经纬度获取失败");
            return;
        }

        // Only the balance way is compared, against the full total after fare and coupon
        // deductions. Example: balance 5000, total 5500 gives the shortfall toast. If the fare is
        // not loaded yet, getTotalPrice counts it as 0, but the check that follows stops the order
        // anyway.
        if (payType == PayResultEvent.PAY_BALANCE && balance < getTotalPrice()) {   //判断余额
            CustomToast.showAppToast("余额不足");
            return;
        }
        if (orderFareBean == null) {  //车费还未获得
            CustomToast.showAppToast("正在计算车费，请稍等");
            return;
        }
        // Protobuf string setters throw on null, so a null remark becomes an empty string before
        // it reaches setRemark.
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }


        // The range check runs asynchronously with the address id and technician uid; everything
        // after it runs inside the callback.
        AddressHelper.INSTANCE.getScopeOfServices(orderAddressInfo.getId(), technicianData.getUid(), new Function2<Boolean, Pay.GetOrderDistanceRsp, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Pay.GetOrderDistanceRsp response) {
                // Blocks the order only when the reported distance is greater than the technician
                // range. Example: distance 12 and range 10 blocks; distance 10 and range 10
                // passes.
                if (aBoolean && (response.getDistance() > response.getTecRange())) { //不在服务范围
                    new SimpleHintDialog.Builder()
                            .setContentTxt("服务地址不在理疗师服务范围，请重新选择理疗师下单")
                            .setLeftShow(false)
                            .setRightTxt("确定")
                            .setRightColor(android.R.color.black)
                            .build(currentActivity.getSupportFragmentManager(), "SimpleHintDialog");
                    return null;
                }


                // Defaults to 0 when no fare object is present.
                int taxiCost = 0;
                if (orderFareBean != null) {
                    taxiCost = orderFareBean.getCost();
                }

                // The way picked for this tap; a later tap may change payType before the reply.
                final int way = payType;
                Pay.OrderReq.Builder builder = Pay.OrderReq.newBuilder()
                        .setBase(ProtoBuffUtil.createBaseReq())
                        .setTecId(technicianData.getUid())
                        .setAddressId(orderAddressInfo.getId())
                        .setRemark(remark)
                        .setServerDate(orderTimeSelectBean.getSelectTimeDate())
                        .setPeriodId(orderTimeSelectBean.getSelectTimeId())
                        .setWay(way)
                        .setTaxiCost(taxiCost)
                        .setDistance(orderFareBean.getDistance())
                        .setSelectLogId(orderFareBean.getSelectLogId())
                        .setLat(lat)
                        .setLng(lng);

                //判断是不普通优惠券还是项目券
                if (couponInfo != null) {
                    // Both coupon kinds are rejected together above, so normally only one of these
                    // two branches sets the ticket id. If both were set, the project coupon would
                    // win because it is applied second.
                    builder.setTicketId(couponInfo.getId());
                }
                if (couponProjectInfo != null) {
                    builder.setTicketId(couponProjectInfo.getId());
                }

                //下单项目参数
                boolean isError = false;
                // Each selected product becomes one OrderProdList entry with its count. A negative
                // count aborts the whole order, while a count of 0 is still sent.
                for (HttpLobby.ProductInfo orderInfo : selectProjectList) {
                    if (orderInfo.getSelectNum() < 0) { //错误数据，不请求数据，可以提示用户重新下单
                        isError = true;
                        break;
                    }
                    builder.addOrderList(Pay.OrderProdList.newBuilder()
                            .setProdId(orderInfo.getProdId())
                            .setNum(orderInfo.getSelectNum())
                            .build());
                }
                if (isError) {
                    CustomToast.showAppToast("下单数据错误，请重新下单");
                    return null;
                }

                Pay.OrderReq req = builder.build();

                // Submits the order; the reply decides whether payment starts or which error is
                // shown.
                RetrofitServiceManager
                        .getInstance()
                        .getApiService()
                        .verifyOrderPay(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                        .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                        .safeSubscribe(new BasePbObserver<ResponseBody, Pay.OrderRsp>(Pay.OrderRsp.class.getName()) {
                            @Override
                            protected void onResponse(boolean result, Pay.OrderRsp response) {
                                if (result && response != null) {
                                    if (response.getBase().getErrCode() == 0) {
                                        // The order id is stored on the singleton before payment
                                        // starts, so later screens can read it through getOid.
                                        oid = response.getOid();
                                        DeviceUtil.INSTANCE.getOaid(currentActivity, oaid -> {
                                                    // A payMoney of 0 from the server forces the balance
                                                    // way whatever way the user picked, so a fully
                                                    // discounted order never opens an external payment.
                                                    // Payment starts only after the OAID callback
                                                    // returns.
                                                    OrderPayHelper.getInstance().orderPay(response.getPayMoney() == 0 ? PayResultEvent.PAY_BALANCE : way, response.getOid(), oaid);
                                                    return null;
                                                }
                                        );


                                    } else if (response.getBase().getErrCode() == 699) {
                                        // For this error code, the server message is shown and a
                                        // PayFinishEvent(true) is posted to EventBus subscribers.
                                        CustomToast.showServiceToast("支付失败: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                                        EventBus.getDefault().post(new PayFinishEvent(true));
                                    } else if (response.getBase().getErrCode() == 694) {
                                        // For this error code, a dialog is shown that cannot be
                                        // dismissed by tapping outside, under its own tag so it
                                        // does not clash with the range dialog.
                                        new SimpleHintDialog.Builder()
                                                .setContentTxt("下单过于频繁，休息一下，明日\n再来哦～")
                                                .setLeftShow(false)
                                                .setRightTxt("确定")
                                                .setCancelOutside(false)
                                                .build(currentActivity.getSupportFragmentManager(), "SimpleHintDialog_order_more");
                                    } else {
                                        CustomToast.showServiceToast("支付失败: " + response.getBase().getErrMsg(), response.getBase().getErrCode());
                                    }
                                } else {
                                    CustomToast.showAppToast("确认订单信息失败");
                                }
                            }
                        });
                // Return value of the Kotlin Function2 callback.
                return null;
            }
        });

    }

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private OrderOperationHelper() {
    }

    /**
     * Does the same as setTechnicianData.
     */
    public void recordTechnicianDetails(HttpLobby.TecItem item) {
        this.technicianData = item;
    }

    /**
     * Rebuilds the selection in place, in projectList order, keeping only products with a count
     * above zero. Because the same list object is cleared and refilled, anyone holding it from
     * getSelectProjectList sees the new contents.
     */
    public void conversionSelectProject() {
        selectProjectList.clear();
        for (HttpLobby.ProductInfo info : projectList) {
            if (info.getSelectNum() > 0) {
                selectProjectList.add(info);
            }
        }
    }

    /**
     * Copies the given products as they are, with no filtering on their counts.
     */
    public void conversionBuyAgainSelectProject(List<HttpLobby.ProductInfo> history) {
        selectProjectList.clear();
        selectProjectList.addAll(history);
    }

    //打开时间选择View
    public void openOrderTimeSelectView() {
        // Only acts when the foreground activity is OrderPayActivity; otherwise the call does
        // nothing.
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderPayActivity) {
            ((OrderPayActivity) activity).showOrHideTimeSelect(true);
        }
    }

    //关闭时间选择View
    public void closeOrderTimeSelectView() {
        // Same as openOrderTimeSelectView, but hides the time selection.
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof OrderPayActivity) {
            ((OrderPayActivity) activity).showOrHideTimeSelect(false);
        }
    }

    /**
     * Unlike setOrderTimeSelectBean, this also posts an UpdateTimeSelectEvent so subscribers can
     * refresh the shown time.
     */
    public void setSelectTime(OrderTimeSelectBean bean) {
        this.orderTimeSelectBean = bean;
        EventBus.getDefault().post(new UpdateTimeSelectEvent());
    }

    /**
     * dismissAllowingStateLoss lets the close proceed even after the activity's state has been
     * saved. The list is emptied afterwards so the next dismiss does not revisit old dialogs.
     */
    public void dismissDialog() {
        for (OrderCommitDialog dialog : orderCommitDialogs) {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
        orderCommitDialogs.clear();
    }

    /**
     * 清除下单记录
     */
    public void clearOrderMessage() {
        // Resets only the payment-related fields, setting remark to an empty string rather than
        // null. technicianData, projectList, selectProjectList, the work plan, the VIP-day flag
        // and the recorded dialogs are left untouched.
        orderTimeSelectBean = null;
        orderAddressInfo = null;
        remark = "";
        couponInfo = null;
        couponProjectInfo = null;
        orderFareBean = null;
        payType = 0;
        oid = 0;
        isRecordFirstTime = false;
        balance = 0;
    }

    /*-----------------------------------数据set与get--------------------------------------------*/
    public HttpLobby.TecItem getTechnicianData() {
        return technicianData;
    }

    public void setTechnicianData(HttpLobby.TecItem technicianData) {
        this.technicianData = technicianData;
    }

    public List<HttpLobby.ProductInfo> getProjectList() {
        return projectList;
    }

    public boolean isVipDay() {
        return isVipDay;
    }

    public void setVipDay(boolean vipDay) {
        isVipDay = vipDay;
    }

    public void setProjectList(List<HttpLobby.ProductInfo> projectList) {
        this.projectList = projectList;
    }

    public HttpLobby.CouponInfo getCouponProjectInfo() {
        return couponProjectInfo;
    }

    public void setCouponProjectInfo(HttpLobby.CouponInfo couponProjectInfo) {
        this.couponProjectInfo = couponProjectInfo;
    }

    public List<HttpLobby.ProductInfo> getSelectProjectList() {
        return selectProjectList;
    }

    /**
     * Replaces the reference; later conversion calls clear and refill whichever list was given
     * here.
     */
    public void setSelectProjectList(List<HttpLobby.ProductInfo> selectProjectList) {
        this.selectProjectList = selectProjectList;
    }

    public HttpLobby.GetTecWorkPlanRsp getGetTecWorkPlanRsp() {
        return getTecWorkPlanRsp;
    }

    public void setGetTecWorkPlanRsp(HttpLobby.GetTecWorkPlanRsp getTecWorkPlanRsp) {
        this.getTecWorkPlanRsp = getTecWorkPlanRsp;
    }

    public OrderTimeSelectBean getOrderTimeSelectBean() {
        return orderTimeSelectBean;
    }

    public void setOrderTimeSelectBean(OrderTimeSelectBean orderTimeSelectBean) {
        this.orderTimeSelectBean = orderTimeSelectBean;
    }

    public HttpLobby.AddressInfo getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(HttpLobby.AddressInfo orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    public Pay.SelectAddressRsp getOrderFareBean() {
        return orderFareBean;
    }

    public void setOrderFareBean(Pay.SelectAddressRsp orderFareBean) {
        this.orderFareBean = orderFareBean;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public HttpLobby.CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(HttpLobby.CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public boolean isRecordFirstTime() {
        return isRecordFirstTime;
    }

    public void setRecordFirstTime(boolean recordFirstTime) {
        isRecordFirstTime = recordFirstTime;
    }

    /**
     * 获取项目总价格，不包含优惠券和车费
     */
    public long getTotalPriceWithOutCouponInfoAndOrderFare() {
        // Sums count times current price, ignoring VIP prices, coupons and fare. The long cast
        // stops the int product from overflowing. Example: 2 × 3000 + 1 × 1500 = 7500.
        long total = 0;
        for (HttpLobby.ProductInfo info : selectProjectList) {
            total = total + (long) info.getSelectNum() * info.getNowPrice();
        }
        return total;
    }

    /**
     * 获取项目总价格，减去优惠项目，加上车费
     * 没有选择车费时车费为0
     */
    public long getTotalPrice() {
        // Adds the fare only when it is above 0, prices each product by VIP or current price, then
        // subtracts both coupons. Example: fare 500, two items at 3000, coupon 1000 gives 500 +
        // 6000 − 1000 = 5500. On a VIP day with user level above 0, the VIP price replaces 3000.
        long total = 0;
        if (orderFareBean != null && orderFareBean.getCost() > 0) {
            total = total + orderFareBean.getCost();
        }
        for (HttpLobby.ProductInfo info : selectProjectList) {
            if (isVipDay && UserConfig.INSTANCE.getUserLv() > 0) {
                total += (long) info.getSelectNum() * info.getVipPrice();
            } else {
                total += (long) info.getSelectNum() * info.getNowPrice();
            }
        }
        if (couponInfo != null) {
            total = total - couponInfo.getMoney();
        }
        if (couponProjectInfo != null) {
            total = total - couponProjectInfo.getMoney();
        }
        return total;
    }

    /**
     * Shows the notice dialog at most once per local calendar day by comparing today's yyyy-MM-dd
     * string with the stored one. The date is stored right after showing, and the dialog receives
     * the function to run later. On the same day, or if anything throws, the function runs at once
     * instead; with no foreground activity it never runs.
     */
    public void showOrderShouldKnowDialog(Function0<Unit> function) {
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        try {
            String orderShouldKnowDialog = UserConfig.INSTANCE.getOrderShouldKnowDialog();
            String timeString = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            if (!timeString.equals(orderShouldKnowDialog)) {
                OrderShouldKnowDialog dialog = new OrderShouldKnowDialog();
                dialog.setFunc(function);
                dialog.show(activity.getSupportFragmentManager(), "OrderShouldKnowDialog");
                UserConfig.INSTANCE.setOrderShouldKnowDialog(timeString);
            } else {
                function.invoke();
            }
        } catch (Exception e) {
            function.invoke();
        }
    }

    /**
     * The method itself is synchronized, so creation happens at most once; the inner null check
     * under the class lock repeats the same test.
     */
    public static synchronized OrderOperationHelper getInstance() {
        if (null == mInstance) {
            synchronized (OrderOperationHelper.class) {
                if (null == mInstance) {
                    mInstance = new OrderOperationHelper();
                }
            }
        }
        return mInstance;
    }
}
