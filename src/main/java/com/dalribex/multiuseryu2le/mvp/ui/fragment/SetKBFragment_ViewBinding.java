/*
 * Connects SetKBFragment's two input fields, the K row view and the B hint text to their layout
 * views, and routes the sync and save buttons to clickSyncKB and clickSaveKB. unbind nulls those
 * fields, detaches both button listeners and may be called only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class SetKBFragment_ViewBinding implements Unbinder {
  private SetKBFragment target;

  /**
   * The button views are kept so that unbind can remove the listeners it attached.
   */
  private View btnKbSync;

  private View btnKbSave;

  @UiThread
  public SetKBFragment_ViewBinding(final SetKBFragment target, View source) {
    this.target = target;

    View view;
    target.edK = Utils.findRequiredViewAsType(source, R.id.edit_calibration_k, "field 'edK'", EditText.class);
    target.edB = Utils.findRequiredViewAsType(source, R.id.edit_calibration_b, "field 'edB'", EditText.class);
    target.viewK = Utils.findRequiredView(source, R.id.viewK, "field 'viewK'");
    target.tvBHint = Utils.findRequiredViewAsType(source, R.id.tem_top_unit_hint, "field 'tvBHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kb_sync, "method 'clickSyncKB'");
    btnKbSync = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so one tap triggers one sync.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSyncKB();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kb_save, "method 'clickSaveKB'");
    btnKbSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveKB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetKBFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edK = null;
    target.edB = null;
    target.viewK = null;
    target.tvBHint = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer hold it.
    btnKbSync.setOnClickListener(null);
    btnKbSync = null;
    btnKbSave.setOnClickListener(null);
    btnKbSave = null;
  }
}
