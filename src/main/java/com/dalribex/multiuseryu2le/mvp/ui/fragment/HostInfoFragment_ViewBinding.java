/*
 * Looks up HostInfoFragment's RecyclerView and upgrade Button in the inflated layout and stores
 * them in the fragment's fields. Clicks on the button are routed to upgrade(). unbind() reverses
 * all of this and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class HostInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null here means the bindings were already released, so a second unbind
   * throws.
   */
  private HostInfoFragment target;

  private View upgradeView;

  @UiThread
  public HostInfoFragment_ViewBinding(final HostInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_host_upgrade, "field 'mBtnUpgrade' and method 'upgrade'");
    target.mBtnUpgrade = Utils.castView(view, R.id.btn_host_upgrade, "field 'mBtnUpgrade'", Button.class);
    // Kept separately so unbind can detach the click listener even after the fragment's field is
    // nulled.
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.upgrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HostInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnUpgrade = null;

    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
