/*
 * Connects WirelessSwitchAddTimingFragment's view fields and click handlers to the views of its
 * layout. The constructor looks up each required view in source and assigns it to the fragment. It
 * sends clicks on the four option rows to onClicks and clicks on the confirm button to submit. It
 * keeps its own references to those clickable views so unbind can detach their listeners and null
 * out the fragment's view fields.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the fragment until unbind; a null target means the bindings were already cleared.
 */
public class WirelessSwitchAddTimingFragment_ViewBinding implements Unbinder {
  private WirelessSwitchAddTimingFragment target;

  private View viewRepeat;

  private View viewType;

  private View viewTime;

  private View viewState;

  private View btnSure;

  @Keep
  public WirelessSwitchAddTimingFragment_ViewBinding(final WirelessSwitchAddTimingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // viewRepeat is both a fragment field, whose visibility the fragment toggles, and a click
    // target, so it is stored in both places.
    view = Utils.findRequiredView(source, R.id.viewRepeat, "field 'viewRepeat' and method 'onClicks'");
    target.viewRepeat = view;
    viewRepeat = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a rapid double tap
    // runs onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewType, "method 'onClicks'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTime, "method 'onClicks'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewState, "method 'onClicks'");
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'submit'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WirelessSwitchAddTimingFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.viewRepeat = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvRepeat = null;
    target.tvStatus = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener objects.
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewState.setOnClickListener(null);
    viewState = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
