/*
 * Ties the two views of the selector screen to its fields. The constructors look them up in a view
 * tree; the one-argument form searches the activity's whole window. unbind clears the fields once,
 * and a second call throws.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ItemSelectorActivity_ViewBinding implements Unbinder {
  private ItemSelectorActivity target;

  @UiThread
  public ItemSelectorActivity_ViewBinding(ItemSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemSelectorActivity_ViewBinding(ItemSelectorActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here at bind time rather than later as a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectorActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}
