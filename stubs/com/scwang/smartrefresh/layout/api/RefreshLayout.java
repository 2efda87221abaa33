// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What the listeners get back. */
public interface RefreshLayout {

    /**
     * This stub declares only this member; the library's interface declares many more.
     */
    RefreshLayout finishLoadMore(int delayed);
}
