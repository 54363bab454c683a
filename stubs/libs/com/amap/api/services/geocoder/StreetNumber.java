// Stand-in for AMap's StreetNumber (AMap's search SDK asks AMap's servers): the street and house
// number of an address, empty when not known.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street;
    private final String number;

    StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
