// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout (the real one also spreads window insets to its children). */
public class QMUIWindowInsetLayout extends FrameLayout {

    public QMUIWindowInsetLayout(Context context) {
        super(context);
    }

    public QMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
