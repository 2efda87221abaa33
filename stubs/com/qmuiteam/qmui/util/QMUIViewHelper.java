// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.util;

import android.view.View;

public class QMUIViewHelper {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
