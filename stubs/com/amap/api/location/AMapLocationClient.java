// Stand-in for the AMap location SDK (com.amap.api.location): the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No positioning here: a started client reports, on the main thread, one failure (error code 12,
 * no location source), and then whatever {@link #reportLocation} is given (e.g. by a test) while it
 * stays started.
 */
public class AMapLocationClient {
    public static final int ERROR_NO_SOURCE = 12;

    private static final List<AMapLocationClient> STARTED = new ArrayList<>();

    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** Gives every started client a fix (error code 0) at these coordinates and names. */
    public static void reportLocation(double longitude, double latitude, String province, String city, String district) {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setProvince(province);
        fix.setCity(city);
        fix.setDistrict(district);
        List<AMapLocationClient> clients;
        synchronized (STARTED) {
            clients = new ArrayList<>(STARTED);
        }
        for (AMapLocationClient c : clients) {
            c.deliver(fix);
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Unlike the real client, nothing is located: the only report is the failure below, and the
     * option set is never read.
     */
    public void startLocation() {
        synchronized (STARTED) {
            if (STARTED.contains(this)) {
                return;
            }
            STARTED.add(this);
        }
        AMapLocation failure = new AMapLocation("lbs");
        failure.setErrorCode(ERROR_NO_SOURCE);
        failure.setErrorInfo("no location source");
        deliver(failure);
    }

    public void stopLocation() {
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        synchronized (STARTED) {
            return STARTED.contains(this);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(final AMapLocation location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapLocationListener l = listener;
            if (l != null && isStarted()) {
                l.onLocationChanged(location);
            }
        });
    }
}
