// Stand-in for the AMap location SDK (com.amap.api.location): the members this app calls.
package com.amap.api.location;

/** Receives the fixes (error code 0) and the failures (any other code) of an AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
