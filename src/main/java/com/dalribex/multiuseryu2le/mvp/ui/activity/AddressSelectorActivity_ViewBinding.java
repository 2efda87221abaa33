/*
 * Binds the address selector's top bar and selector views from the layout into the activity's
 * fields, and clears them again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.view.AddressSelector;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AddressSelectorActivity_ViewBinding implements Unbinder {
  private AddressSelectorActivity mTarget;

  @UiThread
  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target, View source) {
    this.mTarget = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.address_selector, "field 'addressSelector'", AddressSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectorActivity target = this.mTarget;
    // A second unbind is rejected because the first one set mTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTopBar = null;
    target.addressSelector = null;
  }
}
