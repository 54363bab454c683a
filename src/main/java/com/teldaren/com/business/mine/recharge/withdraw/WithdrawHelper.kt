/*
 * Groups four withdrawal requests and one amount check in a stateless object. Each request method
 * builds a protobuf request with a base header from ProtoBuffUtil and sends its bytes through
 * ApiService. The call is composed with ToolRx.processDefault for the given activity and handled
 * by a BasePbObserver. A reply succeeds only when the observer reports success, the response is
 * non-null and its base error code is 0. Only then does the optional callback run; otherwise the
 * user sees a toast, a dialog or the certification page, and the callback is never called.
 */
package com.teldaren.com.business.mine.recharge.withdraw

import android.text.TextUtils
import android.widget.EditText

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.route.toCertification
import com.teldaren.com.toast.CustomToast

import okhttp3.ResponseBody

import pblobby.HttpLobby

object WithdrawHelper {
    //获取提现账户
    fun getCashWithdrawAccount(
        activity: ActivityRx,
        callBack: ((HttpLobby.GetCashWithdrawAccountRsp) -> Unit)? = null

        ) {
        val req = HttpLobby.GetCashWithdrawAccountReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()
        RetrofitManager.getInstance()
            .createService(ApiService::class.java)
            .getCashWithdrawAccount(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activity))
            .safeSubscribe(
                object : BasePbObserver<ResponseBody?, HttpLobby.GetCashWithdrawAccountRsp?>(
                    HttpLobby.GetCashWithdrawAccountRsp::class.java.name
                ) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetCashWithdrawAccountRsp?) {
                        // If base is null, the safe call yields null, which is not equal to 0, so
                        // a reply without a base header takes the failure branch.
                        if (isSuccess && rsp != null && rsp.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {

                            // 652: account not yet certified, open the certification page
                            if(rsp?.base?.errCode == 652) {
                                // This uses whichever activity is current rather than the activity
                                // argument; if there is none, a 652 reply ends with no message at
                                // all.
                                MyActivityManager.getInstance().currentActivity()?.apply {
                                    toCertification(this)
                                }
                            } else {
                                // With a null response, the message suffix is empty and the code
                                // passed is -1.
                                CustomToast.showServiceToast("获取当前账户数据失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                            }
                        }
                    }
                }
            )
    }

    //提现
    fun cashWithdraw(
        activity: ActivityRx?,
        accountNumber: String,
        cash: Long,
        paymentType: Int,
        callBack: ((Long) -> Unit)? = null
    ) {
        // cash is sent as the Long it arrives as; this method does no conversion or range check on
        // it.
        val req = HttpLobby.CashWithdrawReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setAccountNumber(accountNumber)
            .setCash(cash)
            .setPaymentType(paymentType)
            .build()
        RetrofitManager.getInstance()
            .createService(ApiService::class.java)
            .cashWithdraw(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activity))
            .safeSubscribe(
                object : BasePbObserver<ResponseBody?, HttpLobby.CashWithdrawRsp?>(
                    HttpLobby.CashWithdrawRsp::class.java.name
                ) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.CashWithdrawRsp?) {
                        if (isSuccess && rsp != null && rsp.base?.errCode == 0) {
                            // Only the balance field is passed on, not the whole response.
                            callBack?.invoke(rsp.balance)
                        } else {
                            // 683: show the server message in a hint dialog
                            if (rsp != null && rsp.base?.errCode == 683) {

                                // The left button is hidden, so the dialog offers a single confirm
                                // button.
                                val dialog = SimpleHintDialog.Builder()
                                    .setContentTxt(rsp.base?.errMsg)
                                    .setLeftShow(false)
                                    .setRightTxt("确定")

                                // Only this branch uses the activity argument directly; everywhere
                                // else it is only handed to processDefault.
                                dialog.build(activity?.supportFragmentManager, "SimpleHintDialog-WithdrawActivity");

                            } else {

                                CustomToast.showServiceToast("提现失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                            }
                        }
                    }
                }
            )
    }


    //提现记录
    fun getCashWithdrawRecordList(
        activity: ActivityRx?,
        page: Int,
        callBack: ((List<HttpLobby.CashWithdrawRecord>) -> Unit)? = null

        ) {
        // Page size is fixed at 20, and the page number is forwarded unchanged with no check for
        // zero or negative values.
        val req = HttpLobby.CashWithdrawRecordReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setPageNum(page)
            .setPageSize(20)
            .build()
        RetrofitManager.getInstance()
            .createService(ApiService::class.java)
            .getCashWithdrawRecord(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activity))
            .safeSubscribe(
                object : BasePbObserver<ResponseBody?, HttpLobby.CashWithdrawRecordRsp?>(
                    HttpLobby.CashWithdrawRecordRsp::class.java.name
                ) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.CashWithdrawRecordRsp?) {
                        if (isSuccess && rsp != null && rsp.base?.errCode == 0) {
                            // The list is handed over as it is, so an empty list still counts as
                            // success.
                            callBack?.invoke(rsp.dataList)
                        } else {
                            CustomToast.showServiceToast("获取提现记录失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                }
            )
    }

    //获取提现协议
    fun getCashAgreement(
        activity: ActivityRx?,
        callBack: ((HttpLobby.GetCashAgreementRsp) -> Unit)? = null

        ) {
        val req = HttpLobby.GetCashAgreementReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .build()
        RetrofitManager.getInstance()
            .createService(ApiService::class.java)
            .getCashAgreement(ProtoBuffUtil.createRequestBody(req.toByteArray()))
            .compose(ToolRx.processDefault(activity))
            .safeSubscribe(
                object : BasePbObserver<ResponseBody?, HttpLobby.GetCashAgreementRsp?>(
                    HttpLobby.GetCashAgreementRsp::class.java.name
                ) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.GetCashAgreementRsp?) {
                        if (isSuccess && rsp != null && rsp.base?.errCode == 0) {
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取提现协议失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                }
            )
    }



    /*
    校验金额
     */
    fun isMoneyInputCorrect(editText: EditText): Boolean {

        // The pattern accepts a number starting with 1-9 with an optional one or two decimals, or
        // a single digit followed by one or two decimals. For example, "12", "12.5" and "0.05"
        // pass, while "012", "5.", "12.345" and "-1" fail.
        val pattern = Regex("(^[1-9](\\d*)?(\\.\\d{1,2})?\$)|(^\\d\\.\\d{1,2}\$)")
        val money = editText.text.toString()



        // The checks run in order and stop at the first failure, each showing its own toast.
        if (TextUtils.isEmpty(money)) {
            CustomToast.showAppToast("请输入金额")
            return false
        }

        // This check is needed because the regex's second branch accepts "0.0" and "0.00"; "0"
        // would fail the regex anyway.
        if (money == "0" || money == "0.0" || money == "0.00") {
            CustomToast.showAppToast("请输入正确的金额")
            return false
        }



        // Regex.matches requires the whole text to match, so leading or trailing spaces make it
        // fail.
        if (!pattern.matches(money)) {
            CustomToast.showAppToast("请输入正确的金额")
            return false
        }

        // True only means the text is well formed; no upper limit or balance is checked here.
        return true
    }
}
