package com.dalribex.multiuseryu2le.videogo.ui.util;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/** Camera helpers for the video screens. */
public final class EZUtils {
    private EZUtils() {
    }

    /** The device's camera at the given index of its camera list, or null when there is none. */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int index) {
        // A null device, a null camera list or an index outside 0..size-1 gives null instead of
        // throwing; index 1 on a device with one camera is null.
        if (deviceInfo == null || deviceInfo.getCameraInfoList() == null
                || index < 0 || index >= deviceInfo.getCameraInfoList().size()) {
            return null;
        }
        return deviceInfo.getCameraInfoList().get(index);
    }
}
