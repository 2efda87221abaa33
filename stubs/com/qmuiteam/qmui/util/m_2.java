// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. A status bar helper under its obfuscated name.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.view.View;

public class m_2 {

    /** setStatusBarLightMode: dark status bar icons on a light bar. */
    public static boolean u(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
