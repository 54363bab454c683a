package com.teldaren.com.business.bean

/**
 * A province of the assets file province.json, with its cities (bank-area picker).
 */
class AddressBean(val name: String = "", val cityList: List<City> = emptyList()) {
    class City(val name: String = "")
}
