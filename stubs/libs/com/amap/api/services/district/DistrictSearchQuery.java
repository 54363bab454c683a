// Stand-in for AMap's DistrictSearchQuery (AMap's search SDK asks AMap's servers): the name of the
// place to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
