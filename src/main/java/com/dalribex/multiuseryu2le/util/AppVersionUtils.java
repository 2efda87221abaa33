package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

/**
 * The app's version as the package manager reports it.
 */
public class AppVersionUtils {

    /**
     * versionCode of the installed package; 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null context or an unreadable package gives 0.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of the running app's package; "" when it cannot be read.
     */
    public static String getVersionName() {
        return getVersionName(LiuYuLeApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A null versionName is also reported as "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
