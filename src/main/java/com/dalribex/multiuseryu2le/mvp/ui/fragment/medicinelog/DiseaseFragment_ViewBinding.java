/*
 * Links DiseaseFragment's five annotated view fields to views in the inflated layout, and releases
 * them again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class DiseaseFragment_ViewBinding implements Unbinder {
  private DiseaseFragment target;

  @UiThread
  public DiseaseFragment_ViewBinding(DiseaseFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; a missing view or wrong type throws, with the
    // quoted field name in the message.
    target.mTvPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_size_unit, "field 'mTvPond'", TextView.class);
    target.mTvAddPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_add, "field 'mTvAddPond'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'mTvTime'", TextView.class);
    target.mEdDisease = Utils.findRequiredViewAsType(source, R.id.edit_log_disease, "field 'mEdDisease'", EditText.class);
    target.mEdHtf = Utils.findRequiredViewAsType(source, R.id.edit_log_htf, "field 'mEdHtf'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseFragment target = this.target;
    // A second unbind throws instead of silently passing; target is cleared first so the fragment
    // is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPond = null;
    target.mTvAddPond = null;
    target.mTvTime = null;
    target.mEdDisease = null;
    target.mEdHtf = null;
  }
}
