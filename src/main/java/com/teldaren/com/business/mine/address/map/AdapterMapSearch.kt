/*
 * Binds map search results to list rows, each showing the place title, a distance-and-address line
 * and a selection marker. The caller gives the center point through setLatLng. getDistance then
 * parses each item's location text and formats its straight-line distance from that center.
 */
package com.teldaren.com.business.mine.address.map

import android.text.TextUtils
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.R
import pblobby.HttpLobby

class AdapterMapSearch :
    BaseQuickAdapter<HttpLobby.MapPOIItem, BaseViewHolder>(R.layout.item_map_search) {

    /**
     * Stays null until setLatLng is called; it is the reference point for every row's distance.
     */
    private var centerLatLng: LatLng? = null

    override fun convert(holder: BaseViewHolder, item: HttpLobby.MapPOIItem) {
        holder.setText(R.id.tv_item_map_name, item.title)
        // The "self" entry shows only its address, with no distance prefix.
        if (item.id == "self") {
            holder.setText(R.id.tv_item_map_position, getText(item.address))
        } else {
            holder.setText(
                R.id.tv_item_map_position,
                getText(getDistance(item.location)) + " | " + getText(item.address)
            )
        }
        holder.getView<View>(R.id.status).visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
    }

    private fun getText(text: String): String {
        return if (TextUtils.isEmpty(text)) "" else text
    }

    // location is "longitude,latitude"
    private fun getDistance(location: String): String {
        // Fallback text, kept when the location is empty, has no comma, or splits into other than
        // two parts.
        var distance = "未知"
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            val locs = location.split(",")
            if (locs.size == 2) {
                distance =
                    ToolText.formatDistance(
                        AMapUtils.calculateLineDistance(centerLatLng, LatLng(locs[1].toDouble(), locs[0].toDouble()))
                    )
            }
        }
        return distance
    }

    fun setLatLng(latLng: LatLng) {
        centerLatLng = latLng
    }
}
