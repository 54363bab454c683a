// Stand-in for AMap's RegeocodeAddress (AMap's search SDK asks AMap's servers): the address of a
// position. The stand-in knows places down to the district (see CityTable); finer parts are empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String township = "";
    private final String neighborhood = "";
    private final String building = "";
    private final StreetNumber streetNumber = new StreetNumber("", "");

    RegeocodeAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    /** The address as one text; a city named like its province (Beijing, Shanghai ...) is said once. */
    public String getFormatAddress() {
        return (province.equals(city) ? city : province + city) + district;
    }
}
