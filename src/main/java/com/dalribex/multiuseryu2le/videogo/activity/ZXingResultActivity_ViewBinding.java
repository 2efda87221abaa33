/*
 * Binds the activity's views and its click handler by id. The constructors look up each view under
 * a root view and store it in the activity's fields, and unbind reverses this. Binding has to
 * happen after the layout is set, because each lookup needs its view to exist.
 */
package com.dalribex.multiuseryu2le.videogo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ZXingResultActivity_ViewBinding implements Unbinder {
  private ZXingResultActivity target;

  private View viewAddCamera;

  @UiThread
  public ZXingResultActivity_ViewBinding(ZXingResultActivity target) {
    // Uses the window's decor view as the root, so a view is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingResultActivity_ViewBinding(final ZXingResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvSerial = Utils.findRequiredViewAsType(source, R.id.tv_camera_serial, "field 'mTvSerial'", TextView.class);
    target.mSpinnerPond = Utils.findRequiredViewAsType(source, R.id.spinner_pond, "field 'mSpinnerPond'", Spinner.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_camera_name, "field 'mEditName'", EditText.class);
    viewAddCamera = Utils.findRequiredView(source, R.id.btn_add_camera, "method 'addCamera'");
    // The debouncing listener ignores a click that comes right after another, so one fast double
    // tap does not call addCamera twice.
    viewAddCamera.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingResultActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvSerial = null;
    target.mSpinnerPond = null;
    target.mEditName = null;

    // Removing the listener means the button no longer refers to the activity through the click
    // handler.
    viewAddCamera.setOnClickListener(null);
    viewAddCamera = null;
  }
}
