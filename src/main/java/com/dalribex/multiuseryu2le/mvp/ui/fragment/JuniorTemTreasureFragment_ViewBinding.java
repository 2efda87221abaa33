/*
 * Binds the views of JuniorTemTreasureFragment with ButterKnife, wires the search button's click
 * to the fragment's search method, and unbind undoes all of it in one step.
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

public class JuniorTemTreasureFragment_ViewBinding implements Unbinder {
  private JuniorTemTreasureFragment target;

  /**
   * Kept so unbind can detach the click listener from the search button, because the fragment has
   * no field of its own for that view.
   */
  private View viewSearch;

  @UiThread
  public JuniorTemTreasureFragment_ViewBinding(final JuniorTemTreasureFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    viewSearch = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps calls search
    // once.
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
    JuniorTemTreasureFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mEdSearch = null;

    // The anonymous listener captures target, so detaching it stops the search view from keeping
    // the fragment reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
