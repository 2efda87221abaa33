/*
 * Binds RegisterActivity's mTopBar field to the QMUITopBar with id topbar. The lookup uses the
 * window's decor view, or a given source view. unbind sets the field back to null and throws
 * IllegalStateException if bindings were already cleared.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @Keep
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }

  @Keep
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Throws when no view with id topbar exists in source, or when that view is not a QMUITopBar.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }
}
