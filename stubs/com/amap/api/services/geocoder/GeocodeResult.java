// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.geocoder;

/** A forward-geocode answer (the app asks for none). */
public class GeocodeResult {
}
