// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. The dialog the builders make.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

/**
 * QMUIDialog under its obfuscated name. Every builder creates a b_2, so the one dialog can be handed
 * to both listener kinds (c_2.b_2 takes a b_2, QMUIDialogAction.ActionListener a QMUIDialog), and
 * QMUIDialog's nested builders are reachable as b_2.c_2, b_2.g_2 and b_2.h_2.
 */
public class b_2 extends QMUIDialog {

    public b_2(Context context) {
        super(context);
    }
}
