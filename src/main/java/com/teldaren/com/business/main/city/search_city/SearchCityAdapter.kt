/*
 * Binds each CityBean's name into a single-text row for search results; unlike the choose-city
 * list, no item is treated as a group header.
 */
package com.teldaren.com.business.main.city.search_city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.main.city.choose_city.CityBean

class SearchCityAdapter (data: MutableList<CityBean>): BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_search_city,data){
    override fun convert(helper: BaseViewHolder, item: CityBean) {
        helper.setText(R.id.tv_item_search_city,item.name)
    }
}
