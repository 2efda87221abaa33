/*
 * Binds PondEditBasicFragment's view fields to views found in the given root and routes clicks on
 * tv_pond_breed to seletorBreed. unbind clears those fields and the click listener, and it can run
 * only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PondEditBasicFragment_ViewBinding implements Unbinder {
  private PondEditBasicFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View breedView;

  @androidx.annotation.UiThread
  public PondEditBasicFragment_ViewBinding(final PondEditBasicFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mEditPondName = Utils.findRequiredViewAsType(source, R.id.edit_pond_name, "field 'mEditPondName'", EditText.class);
    target.mEdPondDeep = Utils.findRequiredViewAsType(source, R.id.edit_pond_deep, "field 'mEdPondDeep'", EditText.class);
    target.mEdPondSize = Utils.findRequiredViewAsType(source, R.id.edit_pond_size, "field 'mEdPondSize'", EditText.class);
    target.mEdPondDensity = Utils.findRequiredViewAsType(source, R.id.edit_pond_density, "field 'mEdPondDensity'", EditText.class);
    // One lookup serves both the field and the click binding; castView checks the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_pond_breed, "field 'mTvPondBreed' and method 'seletorBreed'");
    target.mTvPondBreed = Utils.castView(view, R.id.tv_pond_breed, "field 'mTvPondBreed'", TextView.class);
    breedView = view;
    // The debouncing listener drops rapid repeat clicks before calling seletorBreed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorBreed();
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    PondEditBasicFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEditPondName = null;
    target.mEdPondDeep = null;
    target.mEdPondSize = null;
    target.mEdPondDensity = null;
    target.mTvPondBreed = null;

    breedView.setOnClickListener(null);
    breedView = null;
  }
}
