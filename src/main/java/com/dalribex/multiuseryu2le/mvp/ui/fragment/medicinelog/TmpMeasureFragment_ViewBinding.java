/*
 * Links TmpMeasureFragment's two EditText fields to their views by id, and clears them on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class TmpMeasureFragment_ViewBinding implements Unbinder {
  private TmpMeasureFragment target;

  @UiThread
  public TmpMeasureFragment_ViewBinding(TmpMeasureFragment target, View source) {
    this.target = target;

    target.mEdDisease = Utils.findRequiredViewAsType(source, R.id.edit_log_disease, "field 'mEdDisease'", EditText.class);
    target.mEdHtf = Utils.findRequiredViewAsType(source, R.id.edit_log_htf, "field 'mEdHtf'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TmpMeasureFragment target = this.target;
    // A repeated unbind throws; the target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdDisease = null;
    target.mEdHtf = null;
  }
}
