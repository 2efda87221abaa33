// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUIDisplayHelper under its obfuscated name.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** d = dp2px(context, dp), e = dp2px(dp) with the system density, o = screen width, p = status bar height, s = a view's height. */
public class e_2 {

    public static int d(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int e(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int o(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int p(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : d(context, 24);
    }

    public static int s(View view) {
        return view.getHeight();
    }
}
