package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds WirelessSwitchOneKeyFragment's views and click handlers from its layout and releases them in unbind.
 */
public class WirelessSwitchOneKeyFragment_ViewBinding implements Unbinder {
  private WirelessSwitchOneKeyFragment target;

  private View tvOnKeyOnView;

  private View tvOnKeyOffView;

  @UiThread
  public WirelessSwitchOneKeyFragment_ViewBinding(final WirelessSwitchOneKeyFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_key_on, "method 'onClickOn'");
    tvOnKeyOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_key_off, "method 'onClickOff'");
    tvOnKeyOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOff();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WirelessSwitchOneKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;

    tvOnKeyOnView.setOnClickListener(null);
    tvOnKeyOnView = null;
    tvOnKeyOffView.setOnClickListener(null);
    tvOnKeyOffView = null;
  }
}
