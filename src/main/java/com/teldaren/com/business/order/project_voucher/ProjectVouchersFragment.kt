/*
 * Shows the project vouchers available for the current order and saves the chosen one back into
 * the order. On start it fetches unused project vouchers and splits them into usable and unusable
 * ones against the order's selected products and any coupon already applied. It then builds one
 * list of title rows and voucher rows. A click on a usable row leaves at most one voucher
 * selected. Confirm writes that voucher, or null, into OrderOperationHelper, posts update events
 * and closes the activity.
 */
package com.teldaren.com.business.order.project_voucher

import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R
import com.teldaren.com.business.common.EmptyView
import com.teldaren.com.business.order.common_helper.OrderOperationHelper
import com.teldaren.com.event.UpdateOrderPayCouponEvent
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby

/**
 * 可用项目券
 */
class ProjectVouchersFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    override fun getContentViewResId(): Int {
        return R.layout.fragment_project_vouchers
    }

    private val mAdapter by lazy {
        ProjectVouchersAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findView<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter.apply {
                // Adds a blank footer 30dp tall so the last voucher is not flush with the bottom
                // edge.
                addFooterView(Space(this@ProjectVouchersFragment.context).apply { minimumHeight = dp2px(30f);minimumWidth = dp2px(1f) })

                setOnItemClickListener { adapter, view, position ->
                    val data = mAdapter.data[position]
                    // Title rows and unusable rows ignore clicks; only rows of
                    // PROJECT_VOUCHERS_TYPE_DATA can be selected.
                    if (data.type != PROJECT_VOUCHERS_TYPE_DATA) return@setOnItemClickListener
                    //增加选中方案 只能使用项目券或优惠券
                    if (OrderOperationHelper.getInstance().couponInfo != null) {
                        CustomToast.showAppToast("优惠券与项目券无法同时使用")
                        return@setOnItemClickListener
                    }
                    // Flips the clicked voucher and clears every other one, so a second click on
                    // the same row deselects it.
                    mAdapter.data?.forEach {
                        if (it.type == PROJECT_VOUCHERS_TYPE_DATA) {
                            if (it?.data?.id == data?.data?.id) {
                                ProtoConverter.convert(it.data, "isSelect_", !it.data!!.isSelect)
                            } else {
                                //如果选择了项目券 把其他项目券取消选中
                                ProtoConverter.convert(it.data, "isSelect_", false)
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        val confirmLayout = findView<View>(R.id.confirm_layout)
        confirmLayout.setOnClickListener {
            // Because clicks keep at most one row selected, this scan finds the single choice or
            // stays null, and null clears couponProjectInfo.
            var selectData: ProjectVouchersBean? = null
            mAdapter.data?.forEach {
                if (it.type == PROJECT_VOUCHERS_TYPE_DATA && it?.data?.isSelect == true) {
                    selectData = it
                }
            }
            OrderOperationHelper.getInstance().couponProjectInfo = selectData?.data
            EventBus.getDefault().post(UpdateOrderPayCouponEvent(OrderOperationHelper.getInstance().couponProjectInfo, ProjectVouchersHelper.TYPE_PROJECT))
            EventBus.getDefault().post(UpdateOrderPayTotalPriceEvent())
            activity?.finish()
        }
        // This callback runs on the main thread once the request returns.
        ProjectVouchersHelper.getCouponList(ProjectVouchersHelper.TYPE_USE_UN, ProjectVouchersHelper.TYPE_PROJECT) {
            //先排除不可选的 再筛选可选项目券
            val couponList = ProjectVouchersHelper.filterCouponProjectList(OrderOperationHelper.getInstance().couponInfo != null,
                    OrderOperationHelper.getInstance().selectProjectList!!, it)
            // If the fragment has no context, the callback returns before the list is built.
            mAdapter.setEmptyView(EmptyView(context ?: return@getCouponList))
            val finalList = ArrayList<ProjectVouchersBean>()
            if (couponList.first.size > 0) {
                finalList.add(ProjectVouchersBean(null, PROJECT_VOUCHERS_TYPE_TITLE, "可用项目券（共${couponList.first.size}张）"))
                couponList.first.forEach {
                    // The voucher saved earlier in couponProjectInfo has its isSelect flipped so
                    // the earlier choice shows again; every other usable voucher is cleared.
                    if (OrderOperationHelper.getInstance().couponProjectInfo != null && OrderOperationHelper.getInstance()?.couponProjectInfo?.id == it.data?.id) {
                        ProtoConverter.convert(it.data, "isSelect_", !it.data!!.isSelect)
                    } else {
                        ProtoConverter.convert(it.data, "isSelect_", false)
                    }
                    finalList.add(it)
                }
            }
            // With two usable vouchers and one unusable voucher, finalList holds five rows: a
            // title, two vouchers, a title and one voucher.
            if (couponList.second.size > 0) {
                finalList.add(ProjectVouchersBean(null, PROJECT_VOUCHERS_TYPE_TITLE, "不可用项目券（共${couponList.second.size}张）"))
                finalList.addAll(couponList.second)
            }
            mAdapter.setList(finalList)
            // Confirm is hidden when both groups are empty.
            confirmLayout.isVisible = finalList.size > 0
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProjectVouchersFragment()
    }
}
