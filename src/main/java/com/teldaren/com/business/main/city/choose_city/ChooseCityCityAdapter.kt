/*
 * Binds CityBean rows into one list in which an item with id 0 acts as a group header showing its
 * group text, and every other item shows its city name.
 */
package com.teldaren.com.business.main.city.choose_city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R

class ChooseCityCityAdapter (data:MutableList<CityBean>): BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_choose_city_city,data){
    override fun convert(helper: BaseViewHolder, item: CityBean) {
        // Each branch sets the visibility of all three views, because recycled holders keep the
        // state of the row they showed before.
        if (item.id == 0){
            helper.setText(R.id.tv_item_city_group,item.group)
            helper.setGone(R.id.view_item,true)
            helper.setGone(R.id.tv_item_city_name,true)
            helper.setGone(R.id.tv_item_city_group,false)
        }else{
            helper.setText(R.id.tv_item_city_name,item.name)
            helper.setGone(R.id.view_item,false)
            helper.setGone(R.id.tv_item_city_group,true)
            helper.setGone(R.id.tv_item_city_name,false)
        }
    }

}
