// Stand-in for AMap's GeocodeResult (AMap's search SDK asks AMap's servers): the answer of an
// address-to-position search, which the app never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
