/*
 * Holds the app's top-level navigation functions. Each one builds an explicit Intent for one
 * screen, attaches any arguments as extras, and starts it from the activity the caller passes in.
 * Many screens are gated on LoginHelper.isLogin(). When the user is not logged in, they call
 * toLogin() instead, which clears the session and opens the login screen from the application
 * context. Extras travel under string keys such as "common_key", and each target screen must read
 * them back with the same key and type. toWithdraw and toChooseCity do not launch right away: they
 * wait for a callback that reports account data or location permission.
 */
package com.teldaren.com.route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.galnovo.base.common.CloneBagConst
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.permission.PermissionHelper
import com.teldaren.com.business.enter.TecEnterActivity
import com.teldaren.com.business.enter.TecEnterApplyActivity
import com.teldaren.com.business.login.LoginActivity
import com.teldaren.com.business.login.LoginHelper
import com.teldaren.com.business.login.psw.LoginPhoneActivity
import com.teldaren.com.business.login.unbind.LoginUnBindActivity
import com.teldaren.com.business.main.basics.DndjMainActivity
import com.teldaren.com.business.main.basics.MainActivity
import com.teldaren.com.business.main.city.choose_city.ChooseCityActivity
import com.teldaren.com.business.main.city.search_city.SearchCityActivity
import com.teldaren.com.business.main.main_technician.ChooseTechnicianActivity
import com.teldaren.com.business.mine.address.add_address.AddAddressActivity
import com.teldaren.com.business.mine.address.address_management.AddressManagementActivity
import com.teldaren.com.business.mine.address.map.MapActivity
import com.teldaren.com.business.mine.collect.CollectionActivity
import com.teldaren.com.business.mine.comment.CommentActivity
import com.teldaren.com.business.mine.coupon.CouponActivity
import com.teldaren.com.business.mine.message.MessageCenterActivity
import com.teldaren.com.business.mine.recharge.balance.BalanceActivity
import com.teldaren.com.business.mine.recharge.consumption.ConsumptionActivity
import com.teldaren.com.business.mine.recharge.record.BalanceRecordActivity
import com.teldaren.com.business.mine.recharge.refund.RefundActivity
import com.teldaren.com.business.mine.recharge.refund.huawei.RefundHuaweiActivity
import com.teldaren.com.business.mine.recharge.refund.record.RefundRecordActivity
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawActivity
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawHelper
import com.teldaren.com.business.mine.recharge.withdraw.bind.BankSelectActivity
import com.teldaren.com.business.mine.recharge.withdraw.bind.WithdrawAccountBindCheckActivity
import com.teldaren.com.business.mine.recharge.withdraw.bind.WithdrawBindAccountActivity
import com.teldaren.com.business.mine.recharge.withdraw.record.WithdrawRecordActivity
import com.teldaren.com.business.mine.setting.SettingActivity
import com.teldaren.com.business.mine.setting.about_us.AboutUsActivity
import com.teldaren.com.business.mine.setting.certification.CertificationActivity
import com.teldaren.com.business.mine.setting.certification.CertificationInfoActivity
import com.teldaren.com.business.mine.setting.certification.face.FaceVerifyActivity
import com.teldaren.com.business.mine.setting.edit_info.EditInfoActivity
import com.teldaren.com.business.mine.setting.invoice.InvoiceApplyActivity
import com.teldaren.com.business.mine.setting.invoice.InvoiceOrderActivity
import com.teldaren.com.business.mine.setting.invoice.InvoiceRecordActivity
import com.teldaren.com.business.mine.setting.privacy.PrivacyActivity
import com.teldaren.com.business.mine.setting.write_off.WriteOffActivity
import com.teldaren.com.business.mine.setting.write_off.WriteOffWithPhoneActivity
import com.teldaren.com.business.order.add_clock.ProjectAddClockActivity
import com.teldaren.com.business.order.add_clock.ProjectOnlyAddClockActivity
import com.teldaren.com.business.order.feedback.OrderFeedbackActivity
import com.teldaren.com.business.order.order_cancel.OrderCancelReasonActivity
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity
import com.teldaren.com.business.order.order_pay.OrderPayActivity
import com.teldaren.com.business.order.project_voucher.ProjectVouchersActivity
import com.teldaren.com.business.splash.SplashActivity
import com.teldaren.com.business.technician.business.BusinessInfoActivity
import com.teldaren.com.business.technician.pic.PicPreviewActivity
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsActivity
import com.teldaren.com.business.web.WebBrowserActivity
import com.teldaren.com.business.web.WebHelper
import com.teldaren.com.toast.CustomToast
import pbpay.Pay

/**
 * Puts extras under "common_key" even when it is null. The key is then present with no string
 * value, so the splash screen cannot use hasExtra alone to tell the two calls apart.
 */
fun toSplash(activity: FragmentActivity?, extras: String? = null) {
    val intent = Intent(activity, SplashActivity::class.java)
    intent.putExtra("common_key", extras)
    activity?.startActivity(intent)
}

/**
 * Chooses the main screen by flavor and finishes the caller in both branches, so pressing back
 * from the main screen does not return to it. startActivity is called before finish so the new
 * screen is already requested when the current one closes.
 */
fun toMain(activity: FragmentActivity?) {
    // The literal goes on the left of the comparison, so a null flavor constant compares false and
    // falls through to MainActivity rather than throwing.
    if ("dndj" == CloneBagConst.getInstance().FLAVORS_DNDJ) {
        val intent = Intent(activity, DndjMainActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()
    } else {
        val intent = Intent(activity, MainActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()
    }
}

/**
 * @description 进入收藏页面
 */
fun toCollect(activity: FragmentActivity?) {
    val intent = Intent(activity, CollectionActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入代金券页面
 */
fun toCoupon(activity: FragmentActivity?, selectMoney: Long = 0L) {
    // selectMoney is stored as a Long under "common_key". With the default of 0L the extra is
    // always present, so CouponActivity must read it as a long for the value to round-trip.
    val intent = Intent(activity, CouponActivity::class.java)
    intent.putExtra("common_key", selectMoney)
    activity?.startActivity(intent)
}

/**
 * @description 进入项目代金券页面
 */
fun toCouponProject(activity: FragmentActivity?) {
    val intent = Intent(activity, ProjectVouchersActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入评论查看页面
 */
fun toComment(activity: FragmentActivity?) {
    val intent = Intent(activity, CommentActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入地址管理列表页面
 */
fun toAddressManagement(activity: FragmentActivity?, isItemClick: Boolean = false) {
    // The login gate is shared by several functions below. A logged-out user never reaches the
    // target screen; they are sent to the login screen with the current session cleared.
    if (LoginHelper.isLogin())
        activity?.startActivity(
            Intent(activity, AddressManagementActivity::class.java)
                .putExtra("common_key", isItemClick)
        )
    else
        toLogin()
}

/**
 * @description 进入添加地址页面
 */
fun toAddAddress(activity: FragmentActivity?) {
    val intent = Intent(activity, AddAddressActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入地图页面
 */
fun toMap(activity: FragmentActivity?) {
    val intent = Intent(activity, MapActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 支付
 */
fun toOrderPay(activity: FragmentActivity?) {
    val intent = Intent(activity, OrderPayActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入Web页面
 */
fun toWebView(
    activity: FragmentActivity?,
    title: String?,
    url: String?,
    isShowBottomBtn: Boolean = false,
    isNeedToken: Boolean = false,
    isShowTitleShare: Boolean = false
) {
    // TextUtils.isEmpty treats null and "" alike, and this check runs before the login check. An
    // empty URL therefore only shows a toast and never redirects to login, even when isNeedToken
    // is true.
    if (TextUtils.isEmpty(url)) {
        CustomToast.showAppToast("跳转地址为空~")
        return
    }
    // Login is required only when the caller asks for a token. If the check fails, no browser
    // screen is opened at all.
    if (isNeedToken && !LoginHelper.isLogin()) {
        toLogin()
        return
    }
    val intent = Intent(activity, WebBrowserActivity::class.java)
    // The browser receives the URL after WebHelper.buildUrl has processed it, never the raw url
    // argument. All four extras must be read with these exact keys, including the differently
    // styled "BROWSER_RIGHT_SHARE".
    intent.putExtra("key_browser_url", WebHelper.buildUrl(url, true))
    intent.putExtra("key_browser_title", title)
    intent.putExtra("key_browser_bottom_btn", isShowBottomBtn)
    intent.putExtra("BROWSER_RIGHT_SHARE", isShowTitleShare)
    activity?.startActivity(intent)
}

/**
 * @description 进入登录页面
 */
fun toLogin() {
    // Logs out before opening the login screen, so any current session is dropped even if the user
    // only needed to re-authenticate. Callers across this file rely on that.
    LoginHelper.logout()
    // Uses the application context, so no activity is needed. Android requires
    // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context, which is why
    // the flag is set below.
    val context = Utils.getApp()
    val intent = Intent(context, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

/**
 * @description 进入登录页面
 */
fun toLoginWithClear(type: Int) {
    LoginHelper.logout()
    val context = Utils.getApp()
    val intent = Intent(context, LoginActivity::class.java)
    intent.putExtra("key_to_login_type", type)
    // Combining NEW_TASK with CLEAR_TASK removes every existing activity in the task before login
    // opens, so back cannot return to screens from the old session. The type extra lets
    // LoginActivity know which case caused the reset.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}

/**
 * @description 进入短信验证码登录页面
 */
fun toLoginPhone(activity: FragmentActivity?, type: Int = 0) {
    val intent = Intent(activity, LoginPhoneActivity::class.java)
    // The default type of 0 is always written, so LoginPhoneActivity receives an int under
    // "common_key" on every call.
    intent.putExtra("common_key", type)
    activity?.startActivity(intent)
}

/**
 * @description 进入余额页面
 */
fun toBalance(activity: FragmentActivity?) {
    val intent = Intent(activity, BalanceActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入技师详情页面
 */
fun toTechnicianDetails(activity: FragmentActivity?) {
    val intent = Intent(activity, TechnicianDetailsActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入余额明细页面
 */
fun toBalanceRecord(activity: FragmentActivity?) {
    val intent = Intent(activity, BalanceRecordActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入设置页面
 */
fun toSetting(activity: FragmentActivity?) {
    val intent = Intent(activity, SettingActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入编辑资料页面
 */
fun toEditInfo(activity: FragmentActivity?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, EditInfoActivity::class.java)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 核销
 */
fun toWriteOff(activity: FragmentActivity?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, WriteOffActivity::class.java)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 华为退款
 */
fun toRefundHuiwei(activity: FragmentActivity?) {
    // This uses the same login gate as the other functions, written as an early return.
    if (!LoginHelper.isLogin()) {
        toLogin()
        return
    }
    val intent = Intent(activity, RefundHuaweiActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 手机号核销
 */
fun toWriteOffWithPhone(activity: FragmentActivity?) {
    val intent = Intent(activity, WriteOffWithPhoneActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 选择城市
 */
fun toChooseCity(activity: FragmentActivity?) {
    // ChooseCityActivity opens only once location permission is confirmed. The code first checks
    // whether the permission is already held, and otherwise requests it. The launch happens inside
    // the callback, so it runs whenever the permission result arrives rather than when this
    // function returns.
    PermissionHelper.hasLocationPermissions {
        if (it) {
            val intent = Intent(activity, ChooseCityActivity::class.java)
            activity?.startActivity(intent)
        } else {
            PermissionHelper.requestLocation {
                // If the user denies the request, nothing is opened and no message is shown.
                if (it) {
                    val intent = Intent(activity, ChooseCityActivity::class.java)
                    activity?.startActivity(intent)
                }
            }
        }
    }
}

/**
 * @description 搜索城市
 */
fun toSearchCity(activity: FragmentActivity?) {
    val intent = Intent(activity, SearchCityActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 认证
 */
fun toCertification(activity: FragmentActivity?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, CertificationActivity::class.java)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 已认证到认证信息
 */
fun toCertificationInfo(activity: FragmentActivity?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, CertificationInfoActivity::class.java)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 人脸验证页
 */
fun toFaceVerifyActivity(activity: Activity, isCertification: Boolean = false, cerId: String? = null) {
    val intent = Intent(activity, FaceVerifyActivity::class.java)
    intent.putExtra("CERTIFICATION_FLAG", isCertification)
    // The certification id is added only when non-null. The target can therefore use the absence
    // of the key to tell that no id was given, while the flag is always present.
    if (cerId != null) intent.putExtra("CERTIFICATION_ID", cerId)
    activity.startActivity(intent)
    // Passing 0 for both animations disables the enter and exit transitions for this launch. The
    // call has to follow startActivity to take effect.
    activity.overridePendingTransition(0, 0)
}

/**
 * @description 进入提现界面
 */
fun toWithdraw(activity: FragmentActivity) {

    // Callers must pass an activity that is an ActivityRx, because the cast fails for any other
    // FragmentActivity. Routing happens when the account callback fires, based on account.status.
    // Status 1 opens the withdraw screen, status 2 or 3 opens the review screen, and any other
    // value, for example 0, opens the bind screen.
    WithdrawHelper.getCashWithdrawAccount(activity as ActivityRx) {
        if (it.account.status == 1) {
            // With status 1, both the account number and the bank number must be non-empty. If
            // either one is empty, for example an empty bankNo, the user sees a toast and no
            // screen opens.
            if (!TextUtils.isEmpty(it.account.accountNumber) && !TextUtils.isEmpty(it.account.bankNo))
                activity.startActivity(Intent(activity, WithdrawActivity::class.java))
            else
                CustomToast.showAppToast("数据有误，请联系客服")
        } else if (it.account.status == 2 || it.account.status == 3) {
            // The raw status and the review reason are forwarded, so the review screen can display
            // whichever of the two states 2 or 3 it received.
            toBindWithdrawCheck(activity,  it.account.status, it.account.reason)
        } else
            toBindWithdraw(activity)
    }
}

/**
 * @description 提现记录
 */
fun toWithdrawRecord(activity: FragmentActivity?) {
    val intent = Intent(activity, WithdrawRecordActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入解除绑定手机页面
 */
fun toUnBindPhone(activity: FragmentActivity?) {
    val intent = Intent(activity, LoginUnBindActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 绑定提现账号界面
 */
fun toBindWithdraw(activity: FragmentActivity?) {
    val intent = Intent(activity, WithdrawBindAccountActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 选择银行
 */
fun toSelectBank(activity: FragmentActivity?) {
    val intent = Intent(activity, BankSelectActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 绑定提现账号审核界面
 */
fun toBindWithdrawCheck(activity: FragmentActivity?, status: Int, reason: String) {
    // The status is put as an Int and the reason as a String under the two WITHDRAW_CHECK keys.
    // These are the only arguments the review screen receives.
    val intent = Intent(activity, WithdrawAccountBindCheckActivity::class.java).putExtra("WITHDRAW_CHECK_STATUS", status).putExtra("WITHDRAW_CHECK_REASON", reason)
    activity?.startActivity(intent)
}

/**
 * @description 关于我们
 */
fun toAboutUs(activity: FragmentActivity?) {
    val intent = Intent(activity, AboutUsActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 申请发票
 */
fun toInvoice(activity: FragmentActivity?, orderid: Int) {
    // The order id is an Int under "key_order_id", the same key used by toOrderDetails and
    // toOrderCancelReason. Their target screens read the order the same way.
    val intent = Intent(activity, InvoiceApplyActivity::class.java).putExtra("key_order_id", orderid)
    activity?.startActivity(intent)
}

/**
 * @description 发票记录
 */
fun toInvoiceRecord(activity: FragmentActivity?) {
    val intent = Intent(activity, InvoiceRecordActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 选择技师
 */
fun toChooseTechnician(activity: FragmentActivity?, prod_id: String?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, ChooseTechnicianActivity::class.java)
        // prod_id is passed as a nullable String under "common_key". A null value is still added
        // as a key, so ChooseTechnicianActivity must handle a present but null product id.
        intent.putExtra("common_key", prod_id)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 订单详情
 */
fun toOrderDetails(activity: FragmentActivity?, orderId: Int) {
    val intent = Intent(activity, OrderDetailsActivity::class.java).putExtra("key_order_id", orderId)
    activity?.startActivity(intent)
}


/**
 * @description 订单反馈
 */
fun toOrderFeedback(activity: FragmentActivity?, orderInfo: Pay.OrderInfoRsp, order_id: Int) {
    val intent = Intent(activity, OrderFeedbackActivity::class.java)
    // The order response and the order id go under two separate keys, so OrderFeedbackActivity
    // reads the object from "common_key" and the int from "common_key_second".
    intent.putExtra("common_key", orderInfo)
    intent.putExtra("common_key_second", order_id)
    activity?.startActivity(intent)
}

/**
 * @description 加钟
 */
fun toAddClock(activity: FragmentActivity?) {
    val intent = Intent(activity, ProjectAddClockActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 仅加钟
 */
fun toOnlyAddClock(activity: FragmentActivity?) {
    val intent = Intent(activity, ProjectOnlyAddClockActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 取消原因
 */
fun toOrderCancelReason(activity: FragmentActivity?, orderId: Int, status: Int, isHalf: Boolean) {
    // The cancel screen gets the order id, its status and the half-cancel flag as three extras,
    // all set in one chained builder before the launch.
    val intent = Intent(activity, OrderCancelReasonActivity::class.java)
        .putExtra("key_order_id", orderId)
        .putExtra("key_order_status", status)
        .putExtra("key_order_status_cancel_half", isHalf)
    activity?.startActivity(intent)
}

/**
 * @description 进入交易开票页面
 */
fun toInvoiceOrder(activity: FragmentActivity?) {
    if (LoginHelper.isLogin()) {
        val intent = Intent(activity, InvoiceOrderActivity::class.java)
        activity?.startActivity(intent)
    } else {
        toLogin()
    }
}

/**
 * @description 进入隐私政策
 */
fun toPrivacy(activity: FragmentActivity?) {
    val intent = Intent(activity, PrivacyActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 进入退款
 */
fun toRefund(activity: FragmentActivity?) {
    val intent = Intent(activity, RefundActivity::class.java)
    activity?.startActivity(intent)

}

/**
 * @description 进入退款记录
 */
fun toRefundRecord(activity: FragmentActivity?) {
    val intent = Intent(activity, RefundRecordActivity::class.java)
    activity?.startActivity(intent)

}

/**
 * @description 进入消费明细
 */
fun toConsumption(activity: FragmentActivity?) {
    val intent = Intent(activity, ConsumptionActivity::class.java)
    activity?.startActivity(intent)

}

/**
 * @description 图片预览
 */
fun toPicPreview(activity: FragmentActivity?, index: Int, list: ArrayList<String>, labelList: ArrayList<String>, isShowLabel: Boolean) {
    // All four values are collected in a Bundle and merged into the Intent with putExtras. The
    // target reads them by the "key_" names set here: both lists as string ArrayLists, plus the
    // index as an Int and the label flag as a Boolean.
    val bundle = Bundle()
    bundle.putStringArrayList("key_list", list)
    bundle.putStringArrayList("key_label_list", labelList)
    bundle.putInt("key_index", index)
    bundle.putBoolean("key_show_label", isShowLabel)
    val intent = Intent(activity, PicPreviewActivity::class.java).putExtras(bundle)

    activity?.startActivity(intent)
}

/**
 * @description 消息中心
 */
fun toMessageCenter(activity: FragmentActivity?) {
    val intent = Intent(activity, MessageCenterActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 商户展示
 */
fun toBusinessInfo(activity: FragmentActivity?, tecId: Int) {
    val intent = Intent(activity, BusinessInfoActivity::class.java)
    // "common_key" carries a different type depending on the screen. It is a Long for coupons, a
    // Boolean for addresses, a String for technicians and an Int here. Each target must read it
    // with the type its router function puts.
    intent.putExtra("common_key", tecId)
    activity?.startActivity(intent)
}

/**
 * @description 技师入驻
 */
fun toTecEnter(activity: FragmentActivity?) {
    val intent = Intent(activity, TecEnterActivity::class.java)
    activity?.startActivity(intent)
}

/**
 * @description 技师入驻申请展示
 */
fun toTecEnterApply(activity: FragmentActivity?) {
    val intent = Intent(activity, TecEnterApplyActivity::class.java)
    activity?.startActivity(intent)
}
