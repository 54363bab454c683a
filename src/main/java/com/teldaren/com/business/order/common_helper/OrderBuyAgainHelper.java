/*
 * Rebuilds a past order as a new booking through a chain of asynchronous steps. fetchOrderDetails
 * loads the order by id and passes it to judgeDirection, which stores it in the shared
 * orderInfoRsp field and shows the order-notice dialog. When that dialog calls back,
 * checkCanSubscribeBuyAgain gets the device location and asks the server whether the order's
 * technician can be booked. If the user has a bound phone, requestTecProjectList then loads that
 * technician's products, pre-fills the old quantities and opens OrderCommitDialog in buy-again
 * mode. The last two steps read orderInfoRsp, so judgeDirection must run before either of them.
 */
package com.teldaren.com.business.order.common_helper;

import androidx.fragment.app.FragmentActivity;

import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.business.order.order_commit.OrderCommitDialog;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitManager;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import pblobby.HttpLobby;

import pbpay.Pay;

/**
 * 订单相关数据帮助类
 */

public class OrderBuyAgainHelper {
    /**
     * Created lazily on the first getInstance call, so every caller shares the one orderInfoRsp.
     */
    private static OrderBuyAgainHelper mInstance;

    private OrderCommitDialog orderCommitDialog;

    private Pay.OrderInfoRsp orderInfoRsp;

    private OrderBuyAgainHelper() {
    }

    /**
     * Returns the same object on every call, creating it only when mInstance is still null.
     */
    public static synchronized OrderBuyAgainHelper getInstance() {
        if (mInstance == null) {
            synchronized (OrderBuyAgainHelper.class) {
                if (mInstance == null) {
                    mInstance = new OrderBuyAgainHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取订单详情
     */
    public void fetchOrderDetails(int oid) {
        // With no foreground activity the method returns quietly, with no request and no toast.
        final FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null)
            return;

        Pay.OrderInfoReq body = Pay.OrderInfoReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(oid)
                .build();

        // The request runs on the io scheduler and the callback runs on the main thread, so the
        // toasts and the following dialog are shown from the UI thread.
        RetrofitManager.getInstance().createService(ApiService.class)
                .fetchOrderDetails(ProtoBuffUtil.createRequestBody(body.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.OrderInfoRsp>(Pay.OrderInfoRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, Pay.OrderInfoRsp response) {
                        // Covers a failed call and a body that could not be parsed alike, with one
                        // generic toast.
                        if (!isSuccess || response == null) {
                            CustomToast.showAppToast("获取订单详情失败");
                            return;
                        }
                        // An errCode of 0 means success; any other code shows the server's message
                        // with that code.
                        if (response.getBase().getErrCode() == 0) {
                            judgeDirection(response);
                        } else {
                            CustomToast.showServiceToast("获取订单详情失败: " + response.getBase().getErrMsg(),
                                    response.getBase().getErrCode());
                        }
                    }
                });
    }

    /**
     * 判断跳转
     */
    public void judgeDirection(Pay.OrderInfoRsp orderInfo) {
        // Overwritten on every call; the later steps read the technician id, nickname and explain
        // list from this value.
        orderInfoRsp = orderInfo;

        //订单须知
        OrderOperationHelper.getInstance().showOrderShouldKnowDialog(() -> {
            // The chain continues only when the notice dialog calls this callback; if the user
            // never confirms, nothing further happens.
            checkCanSubscribeBuyAgain();
            return null;
        });
    }

    /**
     * 检查理疗师能否预约  其他流程在回调中继续
     */
    public void checkCanSubscribeBuyAgain() {
        // The activity is later cast to ActivityRx for processDefault, so it must implement
        // ActivityRx or the cast throws ClassCastException.
        final FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        // When no position is obtained the callback does nothing: no request is made and no
        // message is shown.
        MapHelper.INSTANCE.getCurrentPosition((isSuccess, aMapLocation) -> {
            if (isSuccess) {
                MapHelper.INSTANCE.deact();
                // Latitude and longitude are sent as decimal strings produced by String.valueOf,
                // e.g. 31.2304 becomes "31.2304".
                Pay.CheckBeforeOrderReq body = Pay.CheckBeforeOrderReq.newBuilder()
                        .setBase(ProtoBuffUtil.createBaseReq())
                        .setTecId(orderInfoRsp.getTecId())
                        .setLat(String.valueOf(aMapLocation.getLatitude()))
                        .setLng(String.valueOf(aMapLocation.getLongitude()))
                        .build();
                RetrofitServiceManager.getInstance().getApiService()
                        .checkCanSubscribe(ProtoBuffUtil.createRequestBody(body.toByteArray()))
                        .compose(ToolRx.processDefault((ActivityRx) activity))
                        .safeSubscribe(new BasePbObserver<ResponseBody, Pay.CheckBeforeOrderRsp>(Pay.CheckBeforeOrderRsp.class.getName()) {
                            @Override
                            protected void onResponse(boolean isSuccess, Pay.CheckBeforeOrderRsp response) {
                                if (!isSuccess || response == null) {
                                    CustomToast.showAppToast("获取理疗师是否可预约状态失败");
                                    return;
                                }
                                // A code of 0 means the technician can be booked. Even then, the
                                // product list is requested only for a user with a bound phone;
                                // otherwise the user is sent to the phone-binding login.
                                if (response.getBase().getErrCode() == 0) {//0 可以预订
                                    if (LoginHelper.INSTANCE.isBindPhone()) {
                                        requestTecProjectList();
                                    } else {
                                        CustomToast.showAppToast("绑定手机号后才能预约理疗师~");
                                        RouterKt.toLoginPhone(activity, LoginPhoneActivity.TYPE_PHONE_BINDING);
                                    }
                                } else {
                                    CustomToast.showServiceToast("该理疗师暂时无法预约: " + response.getBase().getErrMsg(),
                                            response.getBase().getErrCode());
                                }
                            }
                        });
            }
            return null;
        });
    }

    /**
     * 请求理疗师服务项目列表
     */
    public void requestTecProjectList() {
        // Reads orderInfoRsp directly, so judgeDirection must already have stored an order.
        final FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        HttpLobby.GetTecSProdReq body = HttpLobby.GetTecSProdReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(orderInfoRsp.getTecId())
                .build();
        RetrofitServiceManager.getInstance().getApiService()
                .fetchTechnicianProjectList(ProtoBuffUtil.createRequestBody(body.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) activity))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTecSProdRsp>(HttpLobby.GetTecSProdRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, HttpLobby.GetTecSProdRsp response) {
                        if (!isSuccess || response == null) {
                            CustomToast.showAppToast("获取可服务项目失败");
                            return;
                        }
                        // A server error ends the flow here, before any shared state in
                        // OrderOperationHelper is changed.
                        if (response.getBase().getErrCode() != 0) {
                            CustomToast.showServiceToast("获取理疗师可服务项目失败" + response.getBase().getErrMsg(),
                                    response.getBase().getErrCode());
                            return;
                        }
                        // An empty product list skips the dialog and shows the toast in the else
                        // branch instead.
                        if (response.getProdListList().size() > 0) {//有理疗师服务项目
                            //创建一个HttpLobby.TecItem，保存理疗师的id和昵称
                            HttpLobby.TecItem tecItem = HttpLobby.TecItem.newBuilder()
                                    .setNick(orderInfoRsp.getTecNick())
                                    .setUid(orderInfoRsp.getTecId())
                                    .build();
                            //保存OrderCommitDialog上顶部理疗师显示必要信息
                            OrderOperationHelper.getInstance().recordTechnicianDetails(tecItem);
                            // The items in this list are changed in place below, and the same list
                            // is then handed to OrderOperationHelper.
                            List<HttpLobby.ProductInfo> temporaryList = response.getProdListList();
                            for (HttpLobby.ProductInfo item : temporaryList) {
                                // Only products whose vip level is at or below the user's level
                                // get the old quantity written into selectNum_. For example, a
                                // user at level 2 skips a level-3 product, which keeps its value
                                // as received.
                                if (item.getVip() <= UserConfig.INSTANCE.getUserLv()) {
                                    //保存OrderCommitDialog上列表选择数量
                                    ProtoConverter.INSTANCE.convert(item, "selectNum_", getOldOrderNumber(item.getProdId()));
                                }
                            }
                            //保存OrderCommitDialog数据
                            OrderOperationHelper.getInstance().setProjectList(temporaryList);
                            //弹出OrderCommitDialog
                            OrderCommitDialog orderCommitDialog = new OrderCommitDialog();
                            // The technician id, header flag and buy-again flag must be set before
                            // show so the dialog opens in buy-again mode.
                            orderCommitDialog.setTecId(tecItem.getUid());
                            orderCommitDialog.setIsHaveHead(true);
                            orderCommitDialog.setIsBuyAgain(true);
                            // Adding the current time to the tag gives each dialog a distinct tag,
                            // even for the same technician.
                            orderCommitDialog.show(activity.getSupportFragmentManager(), "OrderCommitDialog" +
                                    tecItem.getUid() + System.currentTimeMillis());
                        } else {
                            CustomToast.showAppToast("该理疗师暂无可服务项目");
                        }
                    }
                });
    }

    /**
     * Sums payNum over every explain entry with the given product id. For example, entries for
     * product 5 with payNum 1 and 2 give 3; a product that is not in the old order gives 0.
     */
    private int getOldOrderNumber(int prodId) {
        int totalNum = 0;
        for (Pay.OrderExplain item : orderInfoRsp.getExplainOrderListList()) {
            if (item.getProdId() == prodId) {
                totalNum += item.getPayNum();
            }
        }
        return totalNum;
    }
}
