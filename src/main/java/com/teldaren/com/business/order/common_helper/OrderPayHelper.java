/*
 * Keeps the payment state for the current order in one shared instance: order id, pay source,
 * amount, old and new project ids, explain id, the product list and the list of pay-type options.
 * showPayTypeSelectDialog opens one reused OrderPayDialog, and orderPay checks its inputs, sends
 * the pay request and passes the server's way, data and url to PayHelper. getBalance rebuilds the
 * pay-type options from the account balance, falling back to a default set on failure, and posts
 * RefreshBalanceEvent so listeners can reload them. clear resets the order fields but leaves the
 * pay-type options as they are.
 */
package com.teldaren.com.business.order.common_helper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.order.order_pay.OrderPayTypeBean;
import com.teldaren.com.business.order.order_pay_dialog.OrderPayDialog;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.event.RefreshBalanceEvent;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.wechat.PayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

import pbpay.Pay;

/**
 * 订单支付帮助类
 */

public class OrderPayHelper {
    /**
     * 30 * 60 * 1000 is evaluated as an int, giving 1,800,000 ms, which fits before it is widened
     * to long.
     */
    public static long HALF_HOUR_TIME = 30 * 60 * 1000;//半个小时

    /**
     * Candidate values for paySource, which this class only stores and returns.
     */
    public static int PAY_SOURCE_1 = 1;
    public static int PAY_SOURCE_2 = 2;
    public static int PAY_SOURCE_3 = 3;
    public static int PAY_SOURCE_4 = 4;


    /**
     * A single shared instance, so values set by one screen are seen by every later caller until
     * clear runs.
     */
    private static OrderPayHelper mInstance;
    /**
     * Created once and reused on every later call to showPayTypeSelectDialog.
     */
    private OrderPayDialog orderPayDialog;

    /**
     * Zero means "not set" for these fields; clear puts each of them back to zero.
     */
    private int orderId = 0;
    private int paySource = 0;
    private long payNumber = 0L;
    private int oldProjectId = 0;
    private int newProjectId = 0;
    private int oldExplainId = 0;

    /**
     * setProjectList stores the reference it is given, so getProjectList returns that same list
     * object.
     */
    private List<HttpLobby.ProductInfo> projectList = new ArrayList<>();
    /**
     * Rebuilt in place by getBalance and returnDefaultList, so a reference obtained earlier sees
     * the new entries unless setOrderPayTypeList has replaced the list.
     */
    private List<OrderPayTypeBean> orderPayTypeList = new ArrayList<>();

    private OrderPayHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every call after it.
     */
    public static synchronized OrderPayHelper getInstance() {
        if (mInstance == null) {
            synchronized (OrderPayHelper.class) {
                if (mInstance == null) {
                    mInstance = new OrderPayHelper();
                }
            }
        }
        return mInstance;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPaySource() {
        return paySource;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public long getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(long payNumber) {
        this.payNumber = payNumber;
    }

    public List<HttpLobby.ProductInfo> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<HttpLobby.ProductInfo> projectList) {
        this.projectList = projectList;
    }

    public int getOldProjectId() {
        return oldProjectId;
    }

    public void setOldProjectId(int oldProjectId) {
        this.oldProjectId = oldProjectId;
    }

    public int getNewProjectId() {
        return newProjectId;
    }

    public void setNewProjectId(int newProjectId) {
        this.newProjectId = newProjectId;
    }

    public List<OrderPayTypeBean> getOrderPayTypeList() {
        return orderPayTypeList;
    }

    public void setOrderPayTypeList(List<OrderPayTypeBean> orderPayTypeList) {
        this.orderPayTypeList = orderPayTypeList;
    }

    public int getOldExplainId() {
        return oldExplainId;
    }

    public void setOldExplainId(int oldExplainId) {
        this.oldExplainId = oldExplainId;
    }

    /**
     * 选择支付方式
     */
    public void showPayTypeSelectDialog() {
        final FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }
        if (orderPayDialog == null) {
            orderPayDialog = new OrderPayDialog();
        }
        // Showing a fragment that is already added makes FragmentManager throw an
        // IllegalStateException, so a second tap while the dialog is up does nothing.
        if (!orderPayDialog.isAdded())
            orderPayDialog.show(currentActivity.getSupportFragmentManager(),
                    this.getClass().getName());
    }

    /**
     * 订单支付
     */
    public void orderPay(int way, long oid, String oaid) {
        final FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return;
        }
        // Invalid input is rejected with a toast before any request is built: a way of 0 first,
        // then an oid of 0.
        if (way == 0) {
            CustomToast.showAppToast("支付方式选择有误");
            return;
        }
        if (oid == 0) {
            CustomToast.showAppToast("订单号不正确");
            return;
        }
        // The payId is looked up from PayHelper for the chosen way and sent with the order and
        // account ids.
        Pay.OrderPayReq body = Pay.OrderPayReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
                .setWay(way)
                .setOid(oid)
                .setOaid(oaid)
                .setPayId(PayHelper.getInstance().getPayId(way))
                .build();


        GsonUtils.toJson(body);

        RetrofitServiceManager.getInstance().getApiService()
                .orderPay(ProtoBuffUtil.createRequestBody(body.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.OrderPayRsp>(Pay.OrderPayRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, Pay.OrderPayRsp response) {
                        if (!isSuccess || response == null) {
                            CustomToast.showAppToast("支付订单数据生成失败");
                            return;
                        }
                        // The order list refresh is posted before payment starts, so listeners
                        // reload even if the payment is later abandoned.
                        if (response.getBase().getErrCode() == 0) {
                            //刷新订单列表
                            EventBus.getDefault().post(new RefreshOrderListEvent());

                            // This reads the activity that is current when the response arrives,
                            // which may not be the one checked at the start.
                            final FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
                            PayHelper.getInstance().pay(activity,
                                    response.getWay(), response.getData(), response.getUrl(),
                                    UserConfig.INSTANCE.getUserToken());
                        } else if (response.getBase().getErrCode() == 694) {
                            // For error code 694 a modal hint with a single confirm button, which
                            // cannot be closed by tapping outside, is shown instead of a toast. It
                            // is attached to the activity captured when orderPay was called.
                            new SimpleHintDialog.Builder()
                                    .setContentTxt("下单过于频繁，休息一下，明日\n再来哦～")
                                    .setLeftShow(false)
                                    .setRightTxt("确定")
                                    .setCancelOutside(false)
                                    .build(currentActivity.getSupportFragmentManager(),
                                            "SimpleHintDialog_pay_more");
                        } else {
                            CustomToast.showServiceToast("支付订单数据生成失败: " + response.getBase().getErrMsg(),
                                    response.getBase().getErrCode());
                        }
                    }
                });
    }

    /**
     * 获取账户余额
     */
    public void getBalance() {
        // The request carries only the base fields, and there is no activity check because nothing
        // here needs one.
        Pay.GetBalanceReq body = Pay.GetBalanceReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq())
                .build();
        RetrofitServiceManager.getInstance().getApiService()
                .getBalance(ProtoBuffUtil.createRequestBody(body.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.GetBalanceRsp>(Pay.GetBalanceRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, Pay.GetBalanceRsp response) {
                        // On a failed call the default options are built before the toast, so the
                        // list never stays empty.
                        if (!isSuccess || response == null) {
                            CustomToast.showAppToast("获取用户账户余额失败");
                            returnDefaultList();
                            return;
                        }
                        if (response.getBase().getErrCode() == 0) {
                            // The list is cleared first, so it always ends with exactly three
                            // entries in the order Alipay, WeChat, balance.
                            orderPayTypeList.clear();
                            // A positive balance preselects the balance option, shows the
                            // formatted amount and stores the balance in OrderOperationHelper. A
                            // balance of 0 or less preselects Alipay, labels the balance as 0, and
                            // leaves the stored balance unchanged.
                            if (response.getBalance() > 0) {
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_ALIPAY, false, "支付宝"));
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_WE_CHAT, false, "微信"));
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_BALANCE, true, "账户余额" + "（"
                                        + TextConversionHelper.getInstance().getShowAmount(response.getBalance()) + "元）"));
                                OrderOperationHelper.getInstance().setBalance(response.getBalance());
                            } else {
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_ALIPAY, true, "支付宝"));
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_WE_CHAT, false, "微信"));
                                orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_BALANCE, false, "账户余额" + "（0元）"));
                            }
                            // Posted on every path that rebuilds the list, so listeners re-read
                            // the options.
                            EventBus.getDefault().post(new RefreshBalanceEvent());
                        } else {
                            // The default options are built before the server-error toast, the
                            // same as in the network-failure branch.
                            returnDefaultList();
                            CustomToast.showServiceToast("获取用户账户余额失败: " + response.getBase().getErrMsg(),
                                    response.getBase().getErrCode());
                        }
                    }
                });
    }

    /**
     * Builds the same three options as the zero-balance branch, with Alipay preselected, and posts
     * the refresh event.
     */
    private void returnDefaultList() {
        orderPayTypeList.clear();
        orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_ALIPAY, true, "支付宝"));
        orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_WE_CHAT, false, "微信"));
        orderPayTypeList.add(new OrderPayTypeBean(PayResultEvent.PAY_BALANCE, false, "账户余额" + "（0元）"));
        EventBus.getDefault().post(new RefreshBalanceEvent());
    }

    /**
     * Resets the per-order fields but leaves orderPayTypeList and the reused dialog as they are.
     */
    public void clear() {
        orderId = 0;
        paySource = 0;
        payNumber = 0L;
        // Empties in place the list object currently held, which is the one last passed to
        // setProjectList.
        projectList.clear();
        newProjectId = 0;
        oldProjectId = 0;
        oldExplainId = 0;
    }
}
