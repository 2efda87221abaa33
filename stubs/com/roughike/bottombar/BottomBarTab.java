// Stand-in for BottomBar (com.roughike.bottombar): the members this app calls.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One tab: a title and a red badge count, hidden at 0. */
public class BottomBarTab extends LinearLayout {

    private final TextView title;
    private final TextView badge;

    public BottomBarTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Only a title and a badge are built here; the library's tab also shows an icon.
        title = new TextView(context);
        addView(title);
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        badge.setPadding(pad, 0, pad, 0);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(pad * 2);
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        addView(badge);
    }

    void setTitle(CharSequence text) {
        title.setText(text);
    }

    void setSelectedLook(boolean selected) {
        title.setTextColor(selected ? getContext().getColor(android.R.color.holo_blue_dark) : Color.GRAY);
    }

    public void setBadgeCount(int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
