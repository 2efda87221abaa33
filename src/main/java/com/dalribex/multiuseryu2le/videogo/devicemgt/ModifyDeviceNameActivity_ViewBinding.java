/*
 * Butter Knife binding for ModifyDeviceNameActivity. The constructor looks up three views in the
 * given root, stores them in the activity's fields, and wires the save button to save() through a
 * debouncing listener. unbind clears the fields and the listener, and it may be called only once.
 */
package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ModifyDeviceNameActivity_ViewBinding implements Unbinder {
  private ModifyDeviceNameActivity target;

  private View view_btn_modify_name;

  @Keep
  public ModifyDeviceNameActivity_ViewBinding(ModifyDeviceNameActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public ModifyDeviceNameActivity_ViewBinding(final ModifyDeviceNameActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field description, when the id is missing or the
    // view has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'mEditName'", EditText.class);
    // One view serves both the mBtnSave field and the save() click, so the description names both.
    View view = Utils.findRequiredView(source, R.id.btn_modify_name, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = Utils.castView(view, R.id.btn_modify_name, "field 'mBtnSave'", Button.class);
    // Kept so that unbind can detach the click listener.
    view_btn_modify_name = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls save()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDeviceNameActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEditName = null;
    target.mBtnSave = null;

    // Detaches the listener so the button no longer holds a reference to the activity.
    view_btn_modify_name.setOnClickListener(null);
    view_btn_modify_name = null;
  }
}
