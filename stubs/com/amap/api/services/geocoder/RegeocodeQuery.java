// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A reverse-geocode request: a point, a search radius in metres and a coordinate type. */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
