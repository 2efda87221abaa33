// Stand-in for the EZVIZ (Ezviz open platform) SDK (com.videogo): the members this app calls; no camera cloud is reached.
package com.videogo.util;

import android.util.Log;

/** The SDK's debug log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
