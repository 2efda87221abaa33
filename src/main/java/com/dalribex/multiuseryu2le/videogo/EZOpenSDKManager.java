package com.dalribex.multiuseryu2le.videogo;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.videogo.openapi.EZOpenSDK;

/** Holds the one EZVIZ client of the app; initYsySDK gets it ready before a camera screen opens. */
public final class EZOpenSDKManager {
    private static EZOpenSDK openSDK;

    private EZOpenSDKManager() {
    }

    /**
     * Synchronized so the client is fetched and its server URL set only once, even on two first
     * calls.
     */
    public static synchronized void initYsySDK() {
        if (openSDK == null) {
            openSDK = EZOpenSDK.getInstance();
            // Needs the application object to exist already.
            openSDK.setServerUrl(LiuYuLeApplication.getInstance().getString(R.string.base_url));
        }
    }

    public static synchronized EZOpenSDK getOpenSDK() {
        initYsySDK();
        return openSDK;
    }
}
