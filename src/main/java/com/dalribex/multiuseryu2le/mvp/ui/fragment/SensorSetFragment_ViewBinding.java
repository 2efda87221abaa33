/*
 * Binds the group list view of SensorSetFragment by id into its mGroupListView field and clears it
 * again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class SensorSetFragment_ViewBinding implements Unbinder {
  private SensorSetFragment target;

  @UiThread
  public SensorSetFragment_ViewBinding(SensorSetFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no groupListView, or if that view is not a
    // QMUIGroupListView.
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorSetFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupListView = null;
  }
}
