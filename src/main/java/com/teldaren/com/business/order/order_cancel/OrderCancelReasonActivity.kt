/*
 * Lets the user pick cancel reasons for an order and confirm the cancellation. On start it loads
 * the reason labels into a list that the adapter shares, and row taps flip each label's isSelect.
 * Submitting does not cancel at once: it first fetches the order details. showHintDialog then
 * picks a warning from the order status, the time since leaving and payMoney minus taxiCost.
 * Confirming runs submitCancelReason, which sends the selected labels plus the free text and
 * broadcasts CancelOrderEvent on success.
 */
package com.teldaren.com.business.order.order_cancel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.dialog.SimpleHintDialog
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.tool.ToolRx
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.event.CancelOrderEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.network.retrofit.RetrofitServiceManager
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.toolbar.CustomToolBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import pbpay.Pay
import pbpay.Pay.CancelOrderRsp
import pbpay.Pay.OrderInfoRsp

class OrderCancelReasonActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    private var isHalf = false
    /**
     * Read from the "key_order_id" extra, defaulting to 0 when absent, and reused for both the
     * details request and the cancel request.
     */
    private var orderId = 0
    private var status = 0
    private val etReason by lazy { findViewById<EditText>(R.id.et_order_cancel_reason) }
    private val rvCancelReason by lazy { findViewById<RecyclerView>(R.id.rv_order_cancel_reason) }
    /**
     * The adapter is built from this same list instance, so getReason refills it in place rather
     * than reassigning it.
     */
    private var list: MutableList<Pay.Label> = mutableListOf()
    private val adapter by lazy { AdapterOrderCancelReason(list) }

    override fun getContentViewResId(): Int = R.layout.activity_order_cancel_reason

    override fun initView(savedInstanceState: Bundle?) {
        val toolBar: CustomToolBar = findViewById(R.id.toolbar_order_cancel_reason)
        toolBar.setCenterTitle("取消原因")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolBar, true)
        orderId = intent.getIntExtra("key_order_id", 0)
        findViewById<TextView>(R.id.tv_order_cancel_reason_submit).setOnClickListener {
            // The order is re-fetched on every tap, so the dialog reflects the current status and
            // server time rather than anything cached.
            fetchOrderDetails(orderId)
        }
        val tvReasonLength: TextView? = findViewById(R.id.tv_order_cancel_reason_length)
        etReason.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // Shows the current length against 30; typing 12 characters displays
                        // "12/30".
                        tvReasonLength?.text = "${p0?.length}/30"
                    }
                }
        )
        // The adapter and layout manager are attached before the reason request starts, so a
        // response always has a bound list to refresh.
        initRv()
        getReason()
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. Only errCode 0
     * opens the confirmation dialog. Transport failure and server errors show a toast and keep the
     * screen open.
     */
    fun fetchOrderDetails(orderId: Int) {
        RetrofitManager.getInstance()
                .createService<ApiService>(ApiService::class.java)
                .fetchOrderDetails(
                        ProtoBuffUtil.createRequestBody(
                                Pay.OrderInfoReq.newBuilder()
                                        .setBase(ProtoBuffUtil.createBaseReq())
                                        .setOid(orderId)
                                        .build()
                                        .toByteArray()
                        )
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody?, OrderInfoRsp?>(Pay.OrderInfoRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: OrderInfoRsp?) {
                        if (!isSuccess || rsp == null) {
                            CustomToast.showAppToast("获取订单详情失败")
                            return
                        }
                        if (rsp.base.errCode == 0) {
                            showHintDialog(rsp)
                        } else {
                            CustomToast.showServiceToast(
                                    "获取订单详情失败: " + rsp.base.errMsg,
                                    rsp
                                            .base
                                            .errCode
                            )
                        }
                    }
                })
    }

    private fun showHintDialog(rsp: OrderInfoRsp) {
        val orderStatus = rsp.orderStatus
        // Elapsed milliseconds from leaveTime to serverTime, with both strings parsed by
        // TimeUtils' default pattern. The thresholds below are 300000 ms (5 minutes) and 1800000
        // ms (30 minutes).
        val l = TimeUtils.string2Millis(rsp.serverTime) - TimeUtils.string2Millis(rsp.leaveTime)
        var content = "您确定取消订单吗？"
        // Statuses 60/61 depend on the time since leaving; 80/81/100 always charge
        when {
            // Example: status 60 with a leave time 10 minutes before server time gives l = 600000,
            // which falls in the second range and warns that the fare is deducted.
            orderStatus == 60 || orderStatus == 61 -> {
                content = when {
                    l < 300000 -> "您确定取消订单吗？"
                    l < 1800000 -> "您确定取消订单？将扣除车费"
                    // After 30 minutes the wording depends on payMoney - taxiCost. A result of 0
                    // deducts the fare only, above 5000 adds the fixed fee, and anything else,
                    // including a negative result, deducts all project fees.
                    l >= 1800000 -> when {
                        rsp.payMoney - rsp.taxiCost == 0 -> "您确定取消订单？将扣除车费"
                        rsp.payMoney - rsp.taxiCost > 5000 -> "您确定取消订单？将扣除车费及50元误工费"
                        else -> "您确定取消订单？将扣除车费及全部项目费"
                    }
                    else -> "您确定取消订单吗？"
                }
            }
            // These statuses use the same payMoney - taxiCost rule regardless of elapsed time. Any
            // status not listed keeps the plain confirmation text.
            orderStatus == 100 || orderStatus == 80 || orderStatus == 81 -> {
                if (rsp.payMoney - rsp.taxiCost == 0) {
                    content = "您确定取消订单？将扣除车费"
                } else if (rsp.payMoney - rsp.taxiCost > 5000) {
                    content = "您确定取消订单？将扣除车费及50元误工费"
                } else {
                    content = "您确定取消订单？将扣除车费及全部项目费"
                }
            }
        }

        SimpleHintDialog.Builder()
                .setContentTxt(content)
                .setLeftTxt("取消")
                .setLeftClickListener {
                    // The left button finishes the whole activity, not just the dialog, so the
                    // user leaves without cancelling.
                    finish()
                }
                .setRightTxt("确定")
                .setRightClickListener {
                    submitCancelReason()
                }
                .build(supportFragmentManager, "SimpleHintDialog-WithdrawActivity")
    }

    private fun initRv() {
        rvCancelReason.setAdapter(adapter)
        rvCancelReason.setLayoutManager(LinearLayoutManager(this))
        adapter.setOnItemClickListener { adapter, view, position ->
            ProtoConverter.convert(list[position], "isSelect_", !list[position].isSelect)
            adapter.notifyItemChanged(position)

        }
    }

    private fun getReason() {
        RetrofitServiceManager.getInstance().apiService
                .getOrderCancelReason(ProtoBuffUtil.createRequestBody(Pay.GetLabelReq.newBuilder().build().toByteArray()))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetLabelRsp>(Pay.GetLabelRsp::class.java.name) {
                    override fun onResponse(response: Boolean, rsp: Pay.GetLabelRsp?) {
                        if (!response || rsp == null) {
                            CustomToast.showAppToast("获取取消原因失败")
                        } else {
                            // The shared list is refilled in place, replacing any earlier labels,
                            // before the full refresh.
                            list.clear()
                            list.addAll(rsp.labelsList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * The reason is each selected label's content followed by "|", with the free text appended
     * last. For example, selected "A" and "B" with text "late" give "A|B|late", and no text gives
     * "A|B|".
     */
    private fun submitCancelReason() {
        val selectStr = StringBuilder()
        list.forEach {
            if (it.isSelect) {
                selectStr.append(it.content).append("|")
            }
        }
        // The check runs before the free text is appended, so typing text without selecting a
        // label still blocks submission.
        if (ToolText.isEmptyOrNull(selectStr.toString())) {
            CustomToast.showAppToast("请最少选择一种原因")
            return
        }
        RetrofitServiceManager.getInstance().apiService
                .cancelOrder(ProtoBuffUtil.createRequestBody(
                        Pay.CancelOrderReq.newBuilder()
                                .setBase(ProtoBuffUtil.createBaseReq())
                                .setOid(orderId)
                                .setReason(selectStr.append(etReason.text.toString()).toString())
                                .build()
                                .toByteArray()
                ))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(object : BasePbObserver<ResponseBody, CancelOrderRsp>(CancelOrderRsp::class.java.name) {
                    override fun onResponse(response: Boolean, rsp: CancelOrderRsp?) {
                        if (!response || rsp == null) {
                            CustomToast.showAppToast("取消订单提交失败")
                        } else {
                            if (rsp.base.errCode == 0) {
                                CustomToast.showAppToast("取消订单提交成功")
                                // The event is posted before finish so that other screens can
                                // react to the cancellation.
                                EventBus.getDefault().post(CancelOrderEvent())
                                finish()
                            } else {
                                // Falls back to an empty message and code -1 when base is missing.
                                CustomToast.showServiceToast("取消订单失败 ${rsp.base?.errMsg ?: ""}", rsp.base?.errCode ?: -1)
                            }
                        }
                    }
                })
    }
}
