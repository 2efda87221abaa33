/*
 * Links MedicitionRecordFragment's eight annotated EditText fields to their views by id in the
 * inflated layout, and nulls them all on unbind. Binding must run after the layout is inflated,
 * since every lookup searches the source view.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment.medicinelog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class MedicitionRecordFragment_ViewBinding implements Unbinder {
  private MedicitionRecordFragment target;

  @UiThread
  public MedicitionRecordFragment_ViewBinding(MedicitionRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not an EditText, naming the field in the
    // message, so a layout change that drops one of these ids fails here instead of later.
    target.mEdDrugName = Utils.findRequiredViewAsType(source, R.id.edit_log_record_drug, "field 'mEdDrugName'", EditText.class);
    target.mEdExplain = Utils.findRequiredViewAsType(source, R.id.edit_log_record_explain, "field 'mEdExplain'", EditText.class);
    target.mEdEffect = Utils.findRequiredViewAsType(source, R.id.edit_log_medicine_record_effect, "field 'mEdEffect'", EditText.class);
    target.mEdUsage = Utils.findRequiredViewAsType(source, R.id.edit_log_medicine_record_usage, "field 'mEdUsage'", EditText.class);
    target.mEdSource = Utils.findRequiredViewAsType(source, R.id.edit_log_medicine_record_source, "field 'mEdSource'", EditText.class);
    target.mEdNumber = Utils.findRequiredViewAsType(source, R.id.edit_log_medicine_record_number, "field 'mEdNumber'", EditText.class);
    target.mEdPerson = Utils.findRequiredViewAsType(source, R.id.edit_log_medicine_record_person, "field 'mEdPerson'", EditText.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.edit_log_remark, "field 'mEdRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicitionRecordFragment target = this.target;
    // Calling unbind twice throws; the target reference is dropped before the fields are cleared,
    // so the binding no longer points at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdDrugName = null;
    target.mEdExplain = null;
    target.mEdEffect = null;
    target.mEdUsage = null;
    target.mEdSource = null;
    target.mEdNumber = null;
    target.mEdPerson = null;
    target.mEdRemark = null;
  }
}
