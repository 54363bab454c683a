/*
 * Process-wide singleton that holds the order being viewed (its id, the last fetched OrderInfoRsp
 * and a countdown string) and sends the order requests for it. Every request method first looks up
 * the current activity and returns silently when there is none. Requests are protobuf bodies, and
 * each response is checked first for transport success, then for errCode 0. Results leave as
 * EventBus events or toasts: fetchOrderDetails caches the response and posts
 * UpdateOrderDetailsUIEvent, finishOrder re-fetches on success, and fetchTechnicianProjectList
 * reads the technician id from the cached response.
 */
package com.teldaren.com.business.order.order_details;

import androidx.fragment.app.FragmentActivity;

import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.event.DeleteOrderListEvent;
import com.teldaren.com.event.GetAddClockProjectEvent;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitManager;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

import pbpay.Pay;

public class OrderDetailsHelper {

    /**
     * Status codes are not contiguous; they are grouped in tens with gaps between, so a code
     * cannot be used as a sequential index.
     */
    public static final int ORDER_STATUS_0 = 0;//未知
    public static final int ORDER_STATUS_1 = 1;//待确认
    public static final int ORDER_STATUS_10 = 10;//待付款
    public static final int ORDER_STATUS_11 = 11;//已付款
    public static final int ORDER_STATUS_20 = 20;//已关闭
    public static final int ORDER_STATUS_30 = 30;//已退款(退款中)
    public static final int ORDER_STATUS_40 = 40;//待评价
    public static final int ORDER_STATUS_50 = 50;//待接单
    public static final int ORDER_STATUS_51 = 51;//待联系理疗师
    public static final int ORDER_STATUS_52 = 52;//待赶往
    public static final int ORDER_STATUS_53 = 53;//已到达
    public static final int ORDER_STATUS_54 = 54;//等待开始
    public static final int ORDER_STATUS_60 = 60;//服务中
    public static final int ORDER_STATUS_61 = 61;//服务结束
    public static final int ORDER_STATUS_70 = 70;//理疗师拒单
    public static final int ORDER_STATUS_71 = 71;//用户已取消
    public static final int ORDER_STATUS_80 = 80;//用户已删除
    public static final int ORDER_STATUS_81 = 81;//理疗师已删除
    public static final int ORDER_STATUS_90 = 90;//已退款
    public static final int ORDER_STATUS_100 = 100;//等待服务
    public static final int ORDER_STATUS_101 = 101;//服务暂停
    public static final int ORDER_STATUS_110 = 110;//理疗师取消
    public static final int ORDER_STATUS_120 = 120;//服务完成
    public static final int ORDER_STATUS_130 = 130;//理疗没打卡取消

    /**
     * Created on the first getInstance call and kept for the life of the process, so the state
     * below is shared by every caller of the helper.
     */
    private static OrderDetailsHelper mInstance;

    private OrderDetailsHelper() {
    }

    /**
     * Lazily creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static synchronized OrderDetailsHelper getInstance() {
        if (mInstance == null) {
            synchronized (OrderDetailsHelper.class) {
                if (mInstance == null) mInstance = new OrderDetailsHelper();
            }
        }
        return mInstance;
    }

    /**
     * 0 means no order is set, which is also the value clear restores. fetchOrderDetails and
     * finishOrder send this id, but deleteOrder does not.
     */
    private int orderId = 0;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Null until fetchOrderDetails succeeds, and null again after clear. Only a response with
     * errCode 0 replaces it, so a failed fetch leaves the previous data in place.
     */
    private Pay.OrderInfoRsp orderDetailsRsp = null;

    public Pay.OrderInfoRsp getOrderDetailsRsp() {
        return orderDetailsRsp;
    }

    public void setOrderDetailsRsp(Pay.OrderInfoRsp orderDetailsRsp) {
        this.orderDetailsRsp = orderDetailsRsp;
    }

    /**
     * 今日服务倒计时时间
     */
    private String serviceCountDownTime = "";

    public String getServiceCountDownTime() {
        return serviceCountDownTime;
    }

    public void setServiceCountDownTime(String serviceCountDownTime) {
        this.serviceCountDownTime = serviceCountDownTime;
    }

    /**
     * Resets id, cached response and countdown to their initial values. The singleton outlives
     * screens, so without this a new order would start with the previous order's data.
     */
    public void clear() {
        orderId = 0;
        orderDetailsRsp = null;
        serviceCountDownTime = "";
    }

    /**
     * 获取订单接口
     */
    public void fetchOrderDetails() {
        // The activity is captured before the request, so the callback dismisses loading on that
        // activity even if another one has come to the foreground by then.
        FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) return;
        Pay.OrderInfoReq orderInfoReq = Pay.OrderInfoReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(orderId)
                .build();
        // Threads are set explicitly here, with work on the IO scheduler and the callback on the
        // main thread. The other requests compose ToolRx.processDefault with the activity instead.
        RetrofitManager.getInstance().createService(ApiService.class).fetchOrderDetails(ProtoBuffUtil.createRequestBody(orderInfoReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.OrderInfoRsp>(Pay.OrderInfoRsp.class.getName()) {

                    @Override
                    protected void onResponse(boolean success, Pay.OrderInfoRsp orderInfoRsp) {
                        if (success && null != orderInfoRsp) {//连接服务器成功
                            if (orderInfoRsp.getBase().getErrCode() == 0) {//获取订单详情
                                // The cache is replaced before the event is posted, so subscribers
                                // that read getOrderDetailsRsp in their handler see the new
                                // response.
                                orderDetailsRsp = orderInfoRsp;
                                EventBus.getDefault().post(new UpdateOrderDetailsUIEvent());
                            } else {
                                // No update event follows, so the loading shown for this fetch is closed here.
                                if (currentActivity instanceof ActivityBaseBusiness) ((ActivityBaseBusiness<?, ?>) currentActivity).dismissLoadingDialog();
                                CustomToast.showServiceToast("获取订单详情失败: " + orderInfoRsp.getBase().getErrMsg(), orderInfoRsp.getBase().getErrCode());
                            }
                        } else {
                            // This branch covers transport failure and null responses, and uses a
                            // generic toast because there is no server message to show.
                            if (currentActivity instanceof ActivityBaseBusiness) ((ActivityBaseBusiness<?, ?>) currentActivity).dismissLoadingDialog();
                            CustomToast.showAppToast("获取订单详情失败");
                        }
                    }
                });
    }

    /**
     * oId is sent as given and does not touch the cached orderId. It is echoed back in
     * DeleteOrderListEvent, and each receiver removes the order by it.
     */
    public void deleteOrder(int oId) {
        FragmentActivity currentActive = MyActivityManager.getInstance().currentActivity();
        if (currentActive == null) return;
        Pay.DelOrderReq delOrderReq = Pay.DelOrderReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(oId)
                .build();
        // processDefault receives the activity cast to ActivityRx, so this call needs the current
        // activity to be an ActivityRx or the cast throws ClassCastException.
        RetrofitServiceManager.getInstance().getApiService().deleteOrder(ProtoBuffUtil.createRequestBody(delOrderReq.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActive))
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.DelOrderRsp>(Pay.DelOrderRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, Pay.DelOrderRsp delOrderRsp) {
                        if (success && null != delOrderRsp) {//连接服务器成功
                            if (delOrderRsp.getBase().getErrCode() == 0) {//删除订单
                                EventBus.getDefault().post(new DeleteOrderListEvent(oId));
                            } else {
                                // On server or transport failure, no DeleteOrderListEvent is
                                // posted.
                                CustomToast.showServiceToast("订单删除失败: " + delOrderRsp.getBase().getErrMsg(), delOrderRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("订单删除失败");
                        }
                    }
                });
    }

    /**
     * 获取该理疗师的可服务列表
     */
    public void fetchTechnicianProjectList() {
        FragmentActivity currentActive = MyActivityManager.getInstance().currentActivity();
        if (currentActive == null) return;
        HttpLobby.GetTecSProdReq getTecSProdReq = HttpLobby.GetTecSProdReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(orderDetailsRsp.getTecId())
                .build();
        RetrofitServiceManager.getInstance().getApiService().fetchTechnicianProjectList(ProtoBuffUtil.createRequestBody(getTecSProdReq.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActive))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTecSProdRsp>(HttpLobby.GetTecSProdRsp.class.getName()) {

                    @Override
                    protected void onResponse(boolean success, HttpLobby.GetTecSProdRsp getTecSProdRsp) {
                        if (success && null != getTecSProdRsp) {//连接服务器成功
                            if (getTecSProdRsp.getBase().getErrCode() == 0) {//获取理疗师的可服务项目列表
                                //项目列表
                                if (getTecSProdRsp.getProdListList().size() > 0) {
                                    EventBus.getDefault().post(new GetAddClockProjectEvent(getTecSProdRsp.getProdListList(), getTecSProdRsp.getIsVipDay()));
                                } else {
                                    CustomToast.showAppToast("该理疗师暂无可服务项目");
                                }
                            } else {
                                CustomToast.showServiceToast("获取可服务项目失败: " + getTecSProdRsp.getBase().getErrMsg(), getTecSProdRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取可服务项目失败");
                        }
                    }
                });
    }

    /**
     * 服务打卡结束服务
     */
    public void finishOrder() {
        FragmentActivity currentActive = MyActivityManager.getInstance().currentActivity();
        if (currentActive == null) return;
        // Finishes the order held in orderId rather than a passed id, so setOrderId must already
        // point at the intended order.
        Pay.FinishOrderReq finishOrderReq = Pay.FinishOrderReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(orderId)
                .build();
        RetrofitServiceManager.getInstance().getApiService().finishOrder(ProtoBuffUtil.createRequestBody(finishOrderReq.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActive))
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.FinishOrderRsp>(Pay.FinishOrderRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, Pay.FinishOrderRsp finishOrderRsp) {
                        if (success && null != finishOrderRsp) {//连接服务器成功
                            if (finishOrderRsp.getBase().getErrCode() == 0) {//服务打卡结束服务
                                // On success, the details are fetched again for the same orderId,
                                // and listeners refresh through the UpdateOrderDetailsUIEvent that
                                // this fetch posts. finishOrder itself posts no event.
                                fetchOrderDetails();
                            } else {
                                CustomToast.showServiceToast("结束项目失败: " + finishOrderRsp.getBase().getErrMsg(), finishOrderRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("结束项目失败");
                        }
                    }
                });
    }

}
