// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A spinning indeterminate ProgressBar. */
public class QMUILoadingView extends ProgressBar {

    public QMUILoadingView(Context context) {
        super(context);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
