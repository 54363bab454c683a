/*
 * Holds one map place: its identity, address parts, coordinates, distance and selection flag. lat
 * and lng have no default.
 */
package com.teldaren.com.business.mine.address.map

data class MapBean(
    var id: String = "",
    var title: String = "",
    var addressDetail: String = "",
    var adName: String = "",
    var lat: Double?,
    var lng: Double?,
    var provinceName: String = "",
    var cityName: String = "",
    var distance: Float = 0f,
    var isSelected: Boolean = false
)
