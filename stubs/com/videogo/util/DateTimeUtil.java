// Stand-in for the EZVIZ (Ezviz open platform) SDK (com.videogo): the members this app calls; no camera cloud is reached.
package com.videogo.util;

import java.util.Calendar;

/** Date helpers of the SDK. */
public final class DateTimeUtil {
    private DateTimeUtil() {
    }

    /** The current time. */
    public static Calendar getNow() {
        return Calendar.getInstance();
    }
}
