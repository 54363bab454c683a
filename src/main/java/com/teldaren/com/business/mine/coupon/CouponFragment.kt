/*
 * Lists the user's coupons fetched from the server by usage state, and either lets the user pick
 * one coupon for an order being paid or sends them to the technician tab. newInstance packs the
 * filter type and an order amount into the arguments, and initView reads them back. A positive
 * amount switches on order mode: the confirm bar appears, the list is filtered to usable coupons,
 * and taps run checks before toggling a selection. The confirm bar stores the selected coupon in
 * OrderOperationHelper, posts the coupon and total-price events, then finishes the activity.
 */
package com.teldaren.com.business.mine.coupon

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolRx
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.main.basics.MainTabEvent
import com.teldaren.com.business.order.common_helper.OrderOperationHelper
import com.teldaren.com.business.order.project_voucher.ProjectVouchersHelper
import com.teldaren.com.event.UpdateOrderPayCouponEvent
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent
import com.teldaren.com.network.ProtoBuffUtil
import com.teldaren.com.network.retrofit.ApiService
import com.teldaren.com.network.retrofit.BasePbObserver
import com.teldaren.com.network.retrofit.RetrofitManager
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby

class CouponFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    //是否是会员日
    private var isVipDay = false


    override fun getContentViewResId() = R.layout.fragment_coupon

    companion object {
        /**
         * These values are sent as the request's use filter and also compared against
         * CouponInfo.use, and only coupons whose use equals TYPE_UN_USED react to taps.
         */
        const val TYPE_ALL = 0
        const val TYPE_UN_USED = 1
        const val TYPE_USED = 2
        const val TYPE_EXPIRED = 3


        //传递从订单处点过来的金额
        @JvmStatic
        fun newInstance(type: Int, selectMoney: Long): CouponFragment {
            val args = Bundle()
            // These two keys must match the ones initView reads back; a missing type falls back to
            // TYPE_ALL and a missing amount to 0.
            args.putInt("common_key", type)
            args.putLong("common_key_second", selectMoney)

            val fragment = CouponFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter: CouponAdapter by lazy { CouponAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        // Any positive amount means the page was opened from an order, and 0 or a missing argument
        // means plain browsing.
        val selectMoney = arguments?.getLong("common_key_second") ?: 0L
        //是否是从订单消费跳转
        val isFormOrder = selectMoney > 0

        val recyclerView = findView(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        mAdapter.setIsFormOrder(isFormOrder)

        //从订单消费过来，可以展示
        val conform_layout: View = findView(R.id.confirm_layout)
        conform_layout.visibility = if (isFormOrder) View.VISIBLE else View.GONE
        conform_layout.setOnClickListener {
            // If no item is flagged, null is stored and clears any coupon the order held before;
            // if several were flagged, the last one in list order wins.
            var select: HttpLobby.CouponInfo? = null
            mAdapter.data.forEach {
                if (it.isSelect) select = it
            }

            OrderOperationHelper.getInstance().couponInfo = select


            // The coupon event carries the value just stored in OrderOperationHelper, and the
            // total-price event follows it before the activity closes.
            EventBus.getDefault().post(
                UpdateOrderPayCouponEvent(
                    OrderOperationHelper.getInstance().couponInfo,
                    ProjectVouchersHelper.TYPE_COUPON
                )
            )


            EventBus.getDefault().post(UpdateOrderPayTotalPriceEvent())
            activity?.finish()
        }


        //footerView
        val space = with(Space(context)) {
            minimumHeight = 30f.dp2px()
            minimumWidth = 1f.dp2px()
            this
        }
        mAdapter.addFooterView(space)


        //使用优惠券
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]

            // Taps on used or expired coupons fall through and do nothing.
            if (item.use == TYPE_UN_USED) {
                if (isFormOrder) {
                    //下单可用，判断满足的金额


                    //会员日时，会员用户不可使用优惠券
                    if (isVipDay && UserConfig.userLv > 0) {
                        CustomToast.showAppToast("会员日优惠券不可用")
                        return@setOnItemClickListener
                    }


                    //已经选择了项目券
                    if (OrderOperationHelper.getInstance().couponProjectInfo != null) {
                        CustomToast.showAppToast("优惠券与项目券无法同时使用")
                        return@setOnItemClickListener
                    }


                    //当前时间是否满足开始时间
                    if (TimeUtils.string2Millis(item.startTime) > System.currentTimeMillis()) {
                        CustomToast.showAppToast("${item.startTime}开始使用")
                        return@setOnItemClickListener
                    }


                    //不含优惠券和车费的总价是否满足使用条件
                    val totalPriceWithOutCouponInfoAndOrderFare =
                        OrderOperationHelper.getInstance().totalPriceWithOutCouponInfoAndOrderFare
                    // Both values are in the raw units that getShowAmount formats, so a total of
                    // 5000 against a condition of 8000 is refused with the formatted 8000 in the
                    // toast.
                    if (totalPriceWithOutCouponInfoAndOrderFare < item.condition) {
                        CustomToast.showAppToast(
                            "需满${TextConversionHelper.getInstance()
                                .getShowAmount(item.condition)}可用"
                        )
                        return@setOnItemClickListener
                    }

                    // Tapping the selected coupon clears it, and tapping another one moves the
                    // selection, because every other coupon is reset to false; the flag is written
                    // through ProtoConverter on the isSelect_ field of each list item.
                    mAdapter.data.forEach {
                        if (it.id == item.id) {
                            ProtoConverter.convert(it, "isSelect_", !it.isSelect)
                        } else {
                            ProtoConverter.convert(it, "isSelect_", false)
                        }
                    }

                    // A full refresh is used because both the old and the new selected rows can
                    // change.
                    mAdapter.notifyDataSetChanged()

                } else {
                    //非下单入口，关闭页面并切换到技师页
                    activity?.finish()
                    EventBus.getDefault().post(
                        MainTabEvent("technician", 0)
                    )
                }
            }

        }

        val type = arguments?.getInt("common_key") ?: TYPE_ALL
        getCouponList(type, selectMoney)
    }


    /**
     * Only use is sent to the server; selectMoney is used purely for client-side filtering of the
     * reply.
     */
    private fun getCouponList(use: Int, selectMoney: Long) {
        // The same tag must be passed to dismissLoadingDialog in the callback.
        showLoadingDialog("CouponFragment")
        val getCouponListReq = HttpLobby.GetCouponListReq.newBuilder()
            .setBase(ProtoBuffUtil.createBaseReq())
            .setUse(use)
            .build()

        RetrofitManager.getInstance()
            .createService(ApiService::class.java)
            .getCouponList(ProtoBuffUtil.createRequestBody(getCouponListReq.toByteArray()))
            .compose(
                ToolRx.processDefault(
                    activity as ActivityRx
                )
            )
            .safeSubscribe(object :
                BasePbObserver<ResponseBody, HttpLobby.CouponListRsp>(HttpLobby.CouponListRsp::class.java.name) {
                override fun onResponse(isSuccess: Boolean, rsp: HttpLobby.CouponListRsp?) {
                    dismissLoadingDialog("CouponFragment")
                    // The empty view is set on every reply, success or failure, but only while the
                    // fragment still has a context.
                    context?.let {
                        mAdapter.setEmptyView(EmptyView(it))
                    }

                    // An errCode of 0 counts as success; a null reply or any other code leads to
                    // the toast below, with -1 as the code when the reply is null.
                    if (isSuccess && rsp?.base?.errCode == 0) {
                        //是否是会员日
                        isVipDay = rsp.isVipDay

                        val data = ArrayList<HttpLobby.CouponInfo>()
                        // Filtering happens only for TYPE_ALL with a positive amount: with
                        // selectMoney 10000, an unused coupon with condition 8000 stays while one
                        // with 12000 is dropped, and the coupon already held by the order is
                        // marked selected again by matching id.
                        if (use == TYPE_ALL && selectMoney > 0) {
                            //筛选满足金额条件的可用优惠券
                            rsp.couponsList.forEach {
                                if (it.condition <= selectMoney && it.use == TYPE_UN_USED) {
                                    val couponInfo = it
                                    if (OrderOperationHelper.getInstance().couponInfo != null && OrderOperationHelper.getInstance().couponInfo.id == couponInfo.id) {
                                        ProtoConverter.convert(couponInfo, "isSelect_", true)
                                    }


                                    data.add(couponInfo)
                                }
                            }
                        } else {
                            data.addAll(rsp.couponsList)
                        }


                        mAdapter.setList(data)
                    } else {
                        CustomToast.showServiceToast(
                            "获取优惠券失败 ${rsp?.base?.errMsg ?: ""}",
                            rsp?.base?.errCode ?: -1
                        )
                    }
                }
            })
    }


}
