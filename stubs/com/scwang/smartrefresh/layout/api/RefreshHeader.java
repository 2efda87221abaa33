// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header view shown above the content while refreshing. */
public interface RefreshHeader {

    View getView();
}
