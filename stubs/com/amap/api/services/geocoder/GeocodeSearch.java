// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

/**
 * Reverse geocoding. The AMap service cannot be reached from here, so every request is answered,
 * on the main thread, with the SDK's network-failure code and an empty address.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** The address a test has handed in; while set, every request is answered with it (code 1000). */
    private static RegeocodeAddress answer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers the following requests with this address (e.g. from a test); null answers the failure again. */
    public static void answerWith(RegeocodeAddress address) {
        answer = address;
    }

    /**
     * The query's point, radius and coordinate type are not read; the real search sends them to
     * the AMap service.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress found = answer;
        handler.post(() -> {
            if (listener != null && found != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, found), 1000);
            } else if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress()),
                        AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }
}
