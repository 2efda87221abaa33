/*
 * Connects SensorSetMainFragment's mToolBar to the R.id.topbar view under the given root and
 * clears that field again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SensorSetMainFragment_ViewBinding implements Unbinder {
  private SensorSetMainFragment target;

  @UiThread
  public SensorSetMainFragment_ViewBinding(SensorSetMainFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorSetMainFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
