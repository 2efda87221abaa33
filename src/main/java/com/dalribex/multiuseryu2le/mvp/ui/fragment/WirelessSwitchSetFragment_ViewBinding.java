package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds WirelessSwitchSetFragment's views and its save click from its layout and releases them in unbind.
 */
public class WirelessSwitchSetFragment_ViewBinding implements Unbinder {
  private WirelessSwitchSetFragment target;

  private View btnSaveView;

  @UiThread
  public WirelessSwitchSetFragment_ViewBinding(final WirelessSwitchSetFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_switch_name, "field 'etName'", EditText.class);
    target.tbMode = Utils.findRequiredViewAsType(source, R.id.tb_switch_mode, "field 'tbMode'", ToggleButton.class);
    View view = Utils.findRequiredView(source, R.id.btn_switch_save, "method 'save'");
    btnSaveView = view;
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
    WirelessSwitchSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.etName = null;
    target.tbMode = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
