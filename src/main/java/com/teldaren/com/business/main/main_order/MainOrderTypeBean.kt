package com.teldaren.com.business.main.main_order

import com.galnovo.base.common.ui.FragmentBaseBusiness

/**
 * One tab of the order list: its title, its order type and its list fragment.
 */
class MainOrderTypeBean(val title: String, val type: Int, val fragment: FragmentBaseBusiness<*, *>)
