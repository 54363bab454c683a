// Stand-in for AMap's DistrictSearch (AMap's search SDK asks AMap's servers). It looks the keyword
// up among the places the stand-in knows (CityTable): a district by its name, a city by its name
// with or without its "市"/"区"/"县" ending; the answer holds the place's centre. A name it does not
// know gives an empty list. The answer reaches the listener on the main thread with code 1000
// (AMapException.CODE_AMAP_SUCCESS).
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityTable;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    /** Declared to throw as the real one does; this one never throws. */
    public DistrictSearch(Context context) throws AMapException {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        String keyword = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        ArrayList<DistrictItem> found = new ArrayList<>();
        for (CityTable.Place place : CityTable.places()) {
            String name = place.district.isEmpty() ? place.city : place.district;
            if (!keyword.isEmpty() && (name.equals(keyword) || baseName(name).equals(keyword))) {
                found.add(new DistrictItem(new LatLonPoint(place.latitude, place.longitude)));
                break;
            }
        }
        DistrictResult result = new DistrictResult(
                new AMapException(AMapException.CODE_AMAP_SUCCESS, "success"), found);
        OnDistrictSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onDistrictSearched(result);
            }
        });
    }

    /** The name without its administrative ending: 深圳市 -> 深圳. */
    private static String baseName(String name) {
        return name.length() > 2 && name.matches(".*[市区县]$") ? name.substring(0, name.length() - 1) : name;
    }
}
