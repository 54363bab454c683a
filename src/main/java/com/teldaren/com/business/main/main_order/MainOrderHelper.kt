package com.teldaren.com.business.main.main_order

import android.os.Bundle
import com.galnovo.base.common.ui.FragmentBaseBusiness

object MainOrderHelper {

    /**
     * Each type is passed to its list fragment under "KEY_MAIN_ORDER_TYPE".
     */
    const val MAIN_ORDER_TYPE_0: Int = 0x0 //All 全部订单
    const val MAIN_ORDER_TYPE_1: Int = 0x1 //Progress 进行中订单
    const val MAIN_ORDER_TYPE_2: Int = 0x2 //ToBeRepaired 待补单
    const val MAIN_ORDER_TYPE_3: Int = 0x3 //Finished 已完成订单
    const val MAIN_ORDER_TYPE_4: Int = 0x4 //ToBeFeedback 待反馈
    const val MAIN_ORDER_TYPE_5: Int = 0x5 //Canceled 已取消订单

    /**
     * Returns the six tabs in the fixed order 0 to 5. Every call builds new fragment instances, so
     * call it once per screen.
     */
    fun getMainOrderList(): List<MainOrderTypeBean> {
        var orderList = ArrayList<MainOrderTypeBean>()

        orderList.add(MainOrderTypeBean("全部", MAIN_ORDER_TYPE_0, getFragmentByType(MAIN_ORDER_TYPE_0)))
        orderList.add(MainOrderTypeBean("进行中", MAIN_ORDER_TYPE_1, getFragmentByType(MAIN_ORDER_TYPE_1)))
        orderList.add(MainOrderTypeBean("待补单", MAIN_ORDER_TYPE_2, getFragmentByType(MAIN_ORDER_TYPE_2)))
        orderList.add(MainOrderTypeBean("已完成", MAIN_ORDER_TYPE_3, getFragmentByType(MAIN_ORDER_TYPE_3)))
        orderList.add(MainOrderTypeBean("待反馈", MAIN_ORDER_TYPE_4, getFragmentByType(MAIN_ORDER_TYPE_4)))
        orderList.add(MainOrderTypeBean("已取消", MAIN_ORDER_TYPE_5, getFragmentByType(MAIN_ORDER_TYPE_5)))

        return orderList
    }

    fun getFragmentByType(type: Int): FragmentBaseBusiness<*, *> {
        val bundle = Bundle()
        // The type goes in the arguments bundle, so a re-created fragment still gets it.
        bundle.putInt("KEY_MAIN_ORDER_TYPE", type)

        return MainOrderListFragment().apply {
            arguments = bundle
        }
    }
}
