package com.dalribex.multiuseryu2le.videogo;

import com.videogo.openapi.EZOpenSDK;

/** Holds the one EZVIZ client of the app; initYsySDK gets it ready before a camera screen opens. */
public final class EZOpenSDKManager {
    private static EZOpenSDK openSDK;

    private EZOpenSDKManager() {
    }

    public static synchronized void initYsySDK() {
        if (openSDK == null) {
            openSDK = EZOpenSDK.getInstance();
        }
    }

    public static synchronized EZOpenSDK getOpenSDK() {
        initYsySDK();
        return openSDK;
    }
}
