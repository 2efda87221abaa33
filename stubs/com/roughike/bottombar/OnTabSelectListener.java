// Stand-in for BottomBar (com.roughike.bottombar): the members this app calls.
package com.roughike.bottombar;

public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}
