/*
 * Immutable holder of a city id, a city name and an isLocation flag.
 */
package com.teldaren.com.business.main.city

data class CityLocationBean(val cityId:Int,val cityName:String,val isLocation:Boolean)
