/*
 * Connects PondLookFragment's annotated view fields to the inflated layout by id, and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, failing if a
 * view is missing or has another type. unbind nulls every field and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PondLookFragment_ViewBinding implements Unbinder {
  private PondLookFragment target;

  @UiThread
  public PondLookFragment_ViewBinding(PondLookFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvPondName = Utils.findRequiredViewAsType(source, R.id.edit_pond_name, "field 'mTvPondName'", TextView.class);
    target.mTvPondDeep = Utils.findRequiredViewAsType(source, R.id.edit_pond_deep, "field 'mTvPondDeep'", TextView.class);
    target.mTvPondSize = Utils.findRequiredViewAsType(source, R.id.edit_pond_size, "field 'mTvPondSize'", TextView.class);
    target.mTvPondDensity = Utils.findRequiredViewAsType(source, R.id.edit_pond_density, "field 'mTvPondDensity'", TextView.class);
    target.mTvPondBreed = Utils.findRequiredViewAsType(source, R.id.tv_pond_breed, "field 'mTvPondBreed'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_for_pond_look, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PondLookFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mTvPondName = null;
    target.mTvPondDeep = null;
    target.mTvPondSize = null;
    target.mTvPondDensity = null;
    target.mTvPondBreed = null;
    target.mRecyclerView = null;
  }
}
