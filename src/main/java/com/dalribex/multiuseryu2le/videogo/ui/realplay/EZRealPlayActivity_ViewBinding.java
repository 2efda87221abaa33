/*
 * Wires EZRealPlayActivity's five view fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view. unbind can run
 * only once per binding.
 */
package com.dalribex.multiuseryu2le.videogo.ui.realplay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class EZRealPlayActivity_ViewBinding implements Unbinder {
  private EZRealPlayActivity target;

  @UiThread
  public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target) {
    // Binding from the decor view needs the activity's content to be set already, or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; mThrowerView is taken
    // as a plain View with no type check.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mLevels = Utils.findRequiredViewAsType(source, R.id.radio_realplay_level, "field 'mLevels'", RadioGroup.class);
    target.mThrowerView = Utils.findRequiredView(source, R.id.view_realplay_thrower, "field 'mThrowerView'");
    target.mLogList = Utils.findRequiredViewAsType(source, R.id.list_realplay_opera_log, "field 'mLogList'", LinearLayout.class);
    target.mDeviceText = Utils.findRequiredViewAsType(source, R.id.tv_realplay_device, "field 'mDeviceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EZRealPlayActivity target = this.target;
    // A second unbind fails loudly rather than passing silently. target is cleared first, so the
    // binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLevels = null;
    target.mThrowerView = null;
    target.mLogList = null;
    target.mDeviceText = null;
  }
}
