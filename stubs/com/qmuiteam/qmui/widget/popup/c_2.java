// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls. QMUIPopup under its obfuscated name.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A bubble next to an anchor view. x = generateLayoutParams, r = setContentView, A = setAnimStyle,
 * H = setPreferredDirection, u = show(anchor). Directions: 0 above, 1 below, 2 whichever fits.
 */
public class c_2 {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final Context context;
    private final FrameLayout box;
    private int direction;
    private int animStyle;

    public c_2(Context context, int direction) {
        this.context = context;
        this.direction = direction;
        box = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.LTGRAY);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        box.setBackground(background);
    }

    public ViewGroup.LayoutParams x(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void r(View content) {
        box.removeAllViews();
        box.addView(content);
    }

    /** The animation style is kept but not played. */
    public void A(int animStyle) {
        this.animStyle = animStyle;
    }

    public void H(int direction) {
        this.direction = direction;
    }

    public void u(View anchor) {
        PopupWindow window = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        boolean above = direction == DIRECTION_TOP
                || (direction == DIRECTION_NONE && location[1] > context.getResources().getDisplayMetrics().heightPixels / 2);
        // No arrow is drawn and the bubble is not centred on the anchor; QMUIPopup does both.
        if (above) {
            window.showAsDropDown(anchor, 0, -anchor.getHeight() - box.getMeasuredHeight());
        } else {
            window.showAsDropDown(anchor);
        }
    }
}
