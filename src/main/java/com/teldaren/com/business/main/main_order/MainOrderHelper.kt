/*
 * Builds the order tabs: six type codes, 0 to 5, each paired with a Chinese tab title and a new
 * MainOrderListFragment. Each fragment carries its code under "KEY_MAIN_ORDER_TYPE". Every call of
 * getMainOrderList creates six new fragment instances.
 */
package com.teldaren.com.business.main.main_order

import android.os.Bundle
import com.galnovo.base.common.ui.FragmentBaseBusiness

object MainOrderHelper {

    const val MAIN_ORDER_TYPE_ALL: Int = 0x0 //All 全部订单
    const val MAIN_ORDER_TYPE_PROGRESS: Int = 0x1 //Progress 进行中订单
    const val MAIN_ORDER_TYPE_TO_BE_REPAIRED: Int = 0x2 //ToBeRepaired 待补单
    const val MAIN_ORDER_TYPE_FINISHED: Int = 0x3 //Finished 已完成订单
    const val MAIN_ORDER_TYPE_TO_BE_FEEDBACK: Int = 0x4 //ToBeFeedback 待反馈
    const val MAIN_ORDER_TYPE_CANCELED: Int = 0x5 //Canceled 已取消订单

    /**
     * Entries are added in code order 0 to 5, so a tab's index in the returned list equals its
     * type code.
     */
    fun getMainOrderList(): List<MainOrderTypeBean> {
        var orderList = ArrayList<MainOrderTypeBean>()

        orderList.add(MainOrderTypeBean("全部", MAIN_ORDER_TYPE_ALL, getFragmentByType(MAIN_ORDER_TYPE_ALL)))
        orderList.add(MainOrderTypeBean("进行中", MAIN_ORDER_TYPE_PROGRESS, getFragmentByType(MAIN_ORDER_TYPE_PROGRESS)))
        orderList.add(MainOrderTypeBean("待补单", MAIN_ORDER_TYPE_TO_BE_REPAIRED, getFragmentByType(MAIN_ORDER_TYPE_TO_BE_REPAIRED)))
        orderList.add(MainOrderTypeBean("已完成", MAIN_ORDER_TYPE_FINISHED, getFragmentByType(MAIN_ORDER_TYPE_FINISHED)))
        orderList.add(MainOrderTypeBean("待反馈", MAIN_ORDER_TYPE_TO_BE_FEEDBACK, getFragmentByType(MAIN_ORDER_TYPE_TO_BE_FEEDBACK)))
        orderList.add(MainOrderTypeBean("已取消", MAIN_ORDER_TYPE_CANCELED, getFragmentByType(MAIN_ORDER_TYPE_CANCELED)))

        return orderList
    }

    /**
     * The type travels in the arguments bundle rather than a field, so the value is kept when
     * Android re-creates the fragment from saved state.
     */
    fun getFragmentByType(type: Int): FragmentBaseBusiness<*, *> {
        val bundle = Bundle()
        bundle.putInt("KEY_MAIN_ORDER_TYPE", type)

        return MainOrderListFragment().apply {
            arguments = bundle
        }
    }
}
