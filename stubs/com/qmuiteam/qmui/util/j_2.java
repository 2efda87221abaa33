// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. The package helper under its obfuscated name.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class j_2 {

    /** The app's version name, or "" when it cannot be read. */
    public static String a(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
