// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.geocoder;

/** A reverse-geocode answer: the request and the address found. */
public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
