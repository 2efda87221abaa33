/*
 * Binds NoTitleAgentWebFragment's toolbar field from a root view by id and clears it again in
 * unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class NoTitleAgentWebFragment_ViewBinding implements Unbinder {
  private NoTitleAgentWebFragment target;

  @androidx.annotation.UiThread
  public NoTitleAgentWebFragment_ViewBinding(NoTitleAgentWebFragment target, View source) {
    this.target = target;

    // Throws if R.id.toolbar is missing from source or is not a Toolbar.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTopBar'", Toolbar.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    NoTitleAgentWebFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
