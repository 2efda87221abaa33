/*
 * Binds PondEditBreedFragment's top bar, subtitle text and recycler view to views found in the
 * given root, with no click bindings. unbind nulls those fields and can run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PondEditBreedFragment_ViewBinding implements Unbinder {
  private PondEditBreedFragment target;

  @androidx.annotation.UiThread
  public PondEditBreedFragment_ViewBinding(PondEditBreedFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.pond_add_message, "field 'mTvSubTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_for_pond_breed, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    PondEditBreedFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvSubTitle = null;
    target.mRecyclerView = null;
  }
}
