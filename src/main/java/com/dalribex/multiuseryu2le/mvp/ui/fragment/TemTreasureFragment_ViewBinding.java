/*
 * Fills four view fields of TemTreasureFragment by id: the load-state layout, the refresh layout,
 * the list and the search box. It throws if any is missing. Taps on tv_search are routed to the
 * fragment's search method through a debounced listener. unbind reverses all of this, once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TemTreasureFragment_ViewBinding implements Unbinder {
  private TemTreasureFragment target;

  private View viewSearch;

  @UiThread
  public TemTreasureFragment_ViewBinding(final TemTreasureFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    // tv_search has no field in the fragment. viewSearch keeps it so that unbind can remove the
    // listener, which would otherwise still reference the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TemTreasureFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the destroyed view.
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mEdSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
