/*
 * Requests a location fix and passes it to a caller's Handler. startLocation stores the Handler,
 * builds a LocationClientHelper with the default option and the shared listener, and starts it. On
 * a successful callback the listener removes itself and destroys the client before posting the
 * result.
 */
package com.dalribex.multiuseryu2le.util;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dalribex.multiuseryu2le.service.LocationClientHelper;

public class LocationHelper {

    /**
     * Permissions callers are expected to hold before startLocation; this class never requests
     * them.
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationClientHelper locationClient;

    private Handler handler;

    private Context context;

    private LocationHelper(final Context context) {
        this.context = context;
    }

    public static LocationHelper create(final Context context) {
        return new LocationHelper(context);
    }

    /**
     * 发起定位
     */
    public void startLocation(final Handler handler) throws Exception {
        this.handler = handler;
        locationClient = new LocationClientHelper(context);
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption2(locationClient.getDefaultOption());
        locationClient.startLocation();
        System.out.print("成功发起定位");
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation obj) {
            if (obj == null) {
                return;
            }
            // Only error code 0 leads to a message; any other code is dropped, so a failed fix
            // sends nothing. Cleanup exceptions are swallowed so the message still goes out. The
            // handler receives what = 1 with the AMapLocation in obj.
            if (obj.getErrorCode() == 0) {
                try {
                    locationClient.removeLocationListener(locationListener);// 获得地址之后请注意移除
                    locationClient.destroy();
                } catch (Exception e) { }
                Message message = new Message();
                message.what = 1;
                message.obj = obj;
                handler.sendMessage(message);
            }
        }
    };
}
