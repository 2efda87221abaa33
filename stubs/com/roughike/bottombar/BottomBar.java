// Stand-in for BottomBar (com.roughike.bottombar): the members this app calls.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tabs. The real one reads its tabs from an XML resource; here the activity adds them with
 * addTab(id, title). The listener is told of the current tab when set, and of every tab clicked.
 */
public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int selectedId = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab; the first one added is selected. */
    public BottomBarTab addTab(final int id, CharSequence title) {
        BottomBarTab tab = new BottomBarTab(getContext());
        tab.setId(id);
        tab.setTitle(title);
        tab.setOnClickListener(v -> selectTabWithId(id));
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selectedId == -1) {
            selectTabWithId(id);
        } else {
            tab.setSelectedLook(false);
        }
        return tab;
    }

    public void selectTabWithId(int id) {
        if (getTabWithId(id) == null) {
            return;
        }
        selectedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomBarTab) {
                ((BottomBarTab) getChildAt(i)).setSelectedLook(getChildAt(i).getId() == id);
            }
        }
        // Fires even for the tab that is already selected; BottomBar calls onTabSelected only on a
        // change.
        if (listener != null) {
            listener.onTabSelected(id);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && selectedId != -1) {
            listener.onTabSelected(selectedId);
        }
    }

    public BottomBarTab getTabWithId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id && getChildAt(i) instanceof BottomBarTab) {
                return (BottomBarTab) getChildAt(i);
            }
        }
        return null;
    }
}
