// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUIViewHelper under its obfuscated name.
package com.qmuiteam.qmui.util;

import android.view.View;

public class n_2 {

    /** generateViewId */
    public static int i() {
        return View.generateViewId();
    }
}
