// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout; the app only shows or hides it. */
public class QMUICollapsingTopBarLayout extends FrameLayout {

    public QMUICollapsingTopBarLayout(Context context) {
        super(context);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
