// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUIKeyboardHelper under its obfuscated name.
package com.qmuiteam.qmui.util;

import android.view.View;

public class g_2 {

    /** hideKeyboard */
    public static boolean a(View view) {
        return QMUIKeyboardHelper.hideKeyboard(view);
    }
}
