// Part of the stand-in for AMap's search SDK (which asks AMap's servers): the places the stand-in
// searches know, read from the data file com/amap/api/services/cities.txt (one place a line:
// province, city, district or "-" for the city itself, latitude, longitude of its centre).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityTable {

    public static class Place {
        public final String province;
        public final String city;
        /** Empty for the row of a whole city. */
        public final String district;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String district, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Great-circle distance in metres to a point. */
        public double distanceTo(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(lat, lng));
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = CityTable.class.getResourceAsStream("/com/amap/api/services/cities.txt");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\s+");
                    list.add(new Place(f[0], f[1], "-".equals(f[2]) ? "" : f[2],
                            Double.parseDouble(f[3]), Double.parseDouble(f[4])));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }
}
