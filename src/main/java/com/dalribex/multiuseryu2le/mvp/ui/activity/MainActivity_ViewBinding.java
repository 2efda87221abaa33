/*
 * Binds MainActivity's bottomBar field to the BottomBar with id navigation. The one-argument
 * constructor searches the activity window's decor view; the two-argument form searches the given
 * source view. unbind clears the field and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @Keep
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
  }

  @Keep
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception when no view with this id exists in source, or when that
    // view is not a BottomBar.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomBar'", BottomBar.class);
  }
}
