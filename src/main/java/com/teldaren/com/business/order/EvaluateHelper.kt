/*
 * Sends order-review, complaint and order-detail requests to the backend as serialized protobuf
 * messages and reports results through optional callbacks. Each public method does the same steps.
 * It builds a request whose base header comes from ProtoBuffUtil.createBaseReq(). It turns the
 * message into bytes and a request body and calls the matching ApiService endpoint from
 * RetrofitManager. It then subscribes with a BasePbObserver that is given the response class name.
 * A call succeeds only when isSuccess is true and the response's base errCode equals 0. On
 * failure, most methods show a service toast with the server message and code. No state is kept
 * between calls.
 */
package com.teldaren.com.business.order

import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.event.OrderEvaluateUpdateEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby
import pbpay.Pay

/**
 * The two TYPE constants are the values getSelfOrderCommons sends as the order type.
 */
object EvaluateHelper {

    /** 未评价 */
    const val TYPE_EVALUATE_NOT = 1
    /** 已评价 */
    const val TYPE_EVALUATE_ALREADY = 2

    /**
     * 提交订单评论
     * @param orderId 订单id
     * @param grade 评分
     * @param tags 标签.
     * @param content 用户输入的评价内容
     * @param showName 是否连名字都展示
     * @param callBack 成功回调
     */
    fun commitOrderCommons(orderId: Int, grade: String, tags: MutableList<String>? = null, content: String? = null,
                                   showName: Boolean = false, callBack: (() -> Unit)? = null) {
        // The builder stays unbuilt so that the optional tags and content can be added before
        // build(). The oid, grade and showName fields are always set.
        val request = Pay.CommitOrderCommonReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(orderId)
                .setGrade(grade)
                .setShowName(showName)

        // Tags are appended in list order. A null or empty list adds no tags.
        tags?.forEach {
            request.addTags(it)
        }

        // Content is set only when it is non-null, so a null content leaves the field unset.
        content?.run { request.setContent(this) }

        val commitOrderCommonReq = request.build()

        // This method takes no ActivityRx, so it picks its threads itself. The network call runs
        // on the io scheduler, and onResponse runs on the Android main thread, where the callback
        // and toast run.
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .commitOrderCommons(ProtoBuffUtil.createRequestBody(commitOrderCommonReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.CommitOrderCommonRsp>(Pay.CommitOrderCommonRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.CommitOrderCommonRsp?) {
                        // Both checks are needed, because isSuccess alone does not mean the server
                        // accepted the review. If rsp is null, rsp?.base?.errCode is null, which
                        // is not 0. The else branch then shows the prefix text followed by a
                        // space, and the code -1.
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke()
                        } else {
                            CustomToast.showServiceToast("提交评论 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }

                })
    }

    /**
     * 获取理疗师的评价列表
     * @param activityRx RxLifecycle
     * @param tecId 理疗师id
     * @param page 分页索引
     * @param callBack 成功回调
     */
    fun getTecCommons(activityRx: ActivityRx, tecId: Int, page: Int, callBack: ((MutableList<Pay.CommonItem>?) -> Unit)? = null) {
        // The page size is fixed at 20 items per request, and page chooses which block the server
        // returns.
        val getTecCommonsReq = Pay.GetTecCommonsReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(tecId)
                .setPageSize(20)
                .setPageIndex(page).build()
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .getTecCommons(ProtoBuffUtil.createRequestBody(getTecCommonsReq.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetTecCommonsRsp>(Pay.GetTecCommonsRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.GetTecCommonsRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            // Once the errCode check passes, rsp is smart-cast to non-null, so
                            // commentsList is read without a safe call.
                            callBack?.invoke(rsp.commentsList)
                        } else {
                            CustomToast.showServiceToast("获取理疗师的评价列表失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }

                })
    }

    /**
     * 获取订单的评价
     * @param activityRx RxLifecycle
     * @param orderId 订单id
     * @param callBack  成功回调
     */
    fun getOrderCommons(activityRx: ActivityRx, orderId: Int, callBack: ((Pay.CommonItem?) -> Unit)? = null) {
        // Only the base header and the order id are sent.
        val getOrderCommentReq = Pay.GetOrderCommentReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(orderId).build()
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .getOrderCommons(ProtoBuffUtil.createRequestBody(getOrderCommentReq.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetOrderCommentRsp>(Pay.GetOrderCommentRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.GetOrderCommentRsp?) {
                        // This method has no else branch. A failed call shows no toast and never
                        // invokes the callback, so the caller gets no signal.
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke(rsp.comments)
                        }
                    }

                })
    }

    /**
     * 获取用户的评价列表
     * @param activityRx RxLifecycle
     * @param type 订单类型, [TYPE_EVALUATE_NOT] 或 [TYPE_EVALUATE_ALREADY]
     * @param page 分页索引
     * @param callBack 成功回调
     */
    fun getSelfOrderCommons(activityRx: ActivityRx,
                            type: Int = TYPE_EVALUATE_NOT,
                            page: Int,
                            callBack: ((MutableList<Pay.CommonItem>) -> Unit)? = null) {
        // The type parameter defaults to TYPE_EVALUATE_NOT, but page follows it and has no
        // default. A caller that relies on the default must therefore pass page by name. The page
        // size is again fixed at 20.
        val getSelfOrderCommonsReq = Pay.GetSelfOrderCommentListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOrderType(type)
                .setPageIndex(page)
                .setPageSize(20)
                .build()

        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .getSelfOrderCommons(ProtoBuffUtil.createRequestBody(getSelfOrderCommonsReq.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.GetSelfOrderCommentListRsp>(Pay.GetSelfOrderCommentListRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.GetSelfOrderCommentListRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            // Here the callback takes a non-null list, which is safe because rsp
                            // was checked for null just before.
                            callBack?.invoke(rsp.commentsList)
                        } else {
                            CustomToast.showServiceToast("获取评价列表 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

    /**
     * 删除订单的评论
     *
     * @param activityRx RxLifecycle
     * @param commentId 评论id
     * @param orderId 订单id
     */
    fun userDeleteCommons(activityRx: ActivityRx, commentId: Int, orderId: Int) {
        // The request carries both the comment id and the order id.
        val delCommentReq = Pay.DelCommentReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setCommentId(commentId)
                .setOid(orderId).build()
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .userDeleteCommons(ProtoBuffUtil.createRequestBody(delCommentReq.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.DelCommentRsp>(Pay.DelCommentRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.DelCommentRsp?) {
                        // Success invokes no callback. Instead, an OrderEvaluateUpdateEvent is
                        // posted on the default EventBus, so any registered subscriber can react
                        // to the deletion.
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            EventBus.getDefault().post(OrderEvaluateUpdateEvent())
                        } else {
                            CustomToast.showServiceToast("删除用户对于该订单的评价失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }

    /**
     * 提交投诉反馈
     * @param activityRx RxLifecycle
     * @param orderId 订单id
     * @param tags 标签.
     * @param content 用户输入的投诉内容
     * @param phone 手机号
     * @param tecId 投诉的理疗师id
     * @param imgs 图片url
     * @param callBack 成功回调
     */
    fun submitComplaint(activityRx: ActivityRx, orderId: Int, tags: MutableList<String>? = null, content: String? = null,
                        phone: String? = null, tecId: Int? = null, imgs: MutableList<String>? = null, callBack: (() -> Unit)? = null) {
        // The builder is left open so that the optional lists and fields below can be added before
        // build().
        val request = HttpLobby.SubmitComplaintReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOrderId(orderId)

        // Tags fill the labelName repeated field and imgs fill the url field, each in list order.
        // A null list adds nothing.
        tags?.forEach {
            request.addLabelName(it)
        }

        imgs?.forEach {
            request.addUrl(it)
        }

        // Each optional value is set only when it is non-null. For tecId, run unboxes the Int?
        // into the builder's int setter.
        content?.run { request.setComplaintContent(this) }
        phone?.run { request.setPhone(this) }
        tecId?.run { request.setTecId(this) }

        val submitComplaintReq = request.build()

        // Success follows the same rule as the other methods. On failure, the else branch shows a
        // toast and the callback is not called.
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .submitComplaint(ProtoBuffUtil.createRequestBody(submitComplaintReq.toByteArray()))
                .compose(ToolRx.processDefault(activityRx))
                .safeSubscribe(object : BasePbObserver<ResponseBody, HttpLobby.SubmitComplaintRsp>(HttpLobby.SubmitComplaintRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.SubmitComplaintRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            callBack?.invoke()
                        } else {
                            CustomToast.showServiceToast("申诉反馈提交失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }

                })
    }

    /**
     * 通过订单详情获取理疗师头像
     */
    fun getTecHeadByOrderDetails(orderId: Int, callBack: ((String) -> Unit)? = null) {
        // This method reuses fetchOrderDetails and passes only the response's tecHead to the
        // callback. If that request fails, the order-detail toast is shown and this callback never
        // runs.
        fetchOrderDetails(orderId) {
            callBack?.invoke(it.tecHead)
        }
    }

    /**
     * 获取订单详情
     */
    fun fetchOrderDetails(orderId: Int, callBack: ((Pay.OrderInfoRsp) -> Unit)? = null) {
        // Only the base header and the order id are sent.
        val req = Pay.OrderInfoReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setOid(orderId)
                .build()

        // Like commitOrderCommons, this method has no ActivityRx, so it sets the io and
        // main-thread schedulers directly.
        RetrofitManager.getInstance()
                .createService(ApiService::class.java)
                .fetchOrderDetails(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(object : BasePbObserver<ResponseBody, Pay.OrderInfoRsp>(Pay.OrderInfoRsp::class.java.name) {
                    override fun onResponse(isSuccess: Boolean, rsp: Pay.OrderInfoRsp?) {
                        if (isSuccess && rsp?.base?.errCode == 0) {
                            // The whole OrderInfoRsp goes to the callback, so callers such as
                            // getTecHeadByOrderDetails pick out the fields they need.
                            callBack?.invoke(rsp)
                        } else {
                            CustomToast.showServiceToast("获取订单详情失败 ${rsp?.base?.errMsg ?: ""}", rsp?.base?.errCode ?: -1)
                        }
                    }
                })
    }
}
