// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUITipDialog under its obfuscated name.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

/** The tip dialog the builders make, so g_2.a_2(...).a() and QMUITipDialog.Builder(...).create() fit either type. */
public class g_2 extends QMUITipDialog {

    public g_2(Context context) {
        super(context);
    }
}
