/*
 * Binds the work-parameter fragment's layout to its fields and click handlers, and releases them
 * again. The constructor looks up each view by ID in the source view and casts it to the declared
 * type. It stores each view on the target fragment. For six of the views it also installs a
 * debouncing click listener that forwards to a fragment method, and it keeps those six views in
 * fields of its own. unbind may run at most once after construction: it nulls every field it set
 * on the target and then detaches the six listeners.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class DeviceWorkParamsFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; set to null as the marker that unbind has
   * already run.
   */
  private DeviceWorkParamsFragment target;

  /**
   * The clickable views are kept here as well as on the target because unbind still needs them, to
   * remove their listeners, after the target's own fields are nulled.
   */
  private View viewNoonStart;

  private View viewNoonEnd;

  private View viewNightStart;

  private View viewNightEnd;

  private View viewSync;

  private View viewSave;

  /**
   * Must run on the main thread. Each required lookup throws with the quoted field description if
   * the ID is missing from source or names a view of another type, so the layout must contain
   * every ID used here.
   */
  @UiThread
  public DeviceWorkParamsFragment_ViewBinding(final DeviceWorkParamsFragment target, View source) {
    this.target = target;

    View view;
    target.mEditLow = Utils.findRequiredViewAsType(source, R.id.edit_oxy_set_bottom, "field 'mEditLow'", EditText.class);
    target.mEditCeiling = Utils.findRequiredViewAsType(source, R.id.edit_oxy_set_top, "field 'mEditCeiling'", EditText.class);
    target.mEditHigh = Utils.findRequiredViewAsType(source, R.id.edit_oxy_set_high, "field 'mEditHigh'", EditText.class);
    target.mEditWarn = Utils.findRequiredViewAsType(source, R.id.edit_oxy_set_warn, "field 'mEditWarn'", EditText.class);
    target.mEditSalt = Utils.findRequiredViewAsType(source, R.id.edit_work_other_salt, "field 'mEditSalt'", EditText.class);
    target.mTvSaltUnit = Utils.findRequiredViewAsType(source, R.id.work_other_salt_unit, "field 'mTvSaltUnit'", TextView.class);
    target.mEditAlarmLevel = Utils.findRequiredViewAsType(source, R.id.edit_work_other_alarm_level, "field 'mEditAlarmLevel'", EditText.class);
    // The view is looked up once as a plain View, so the same reference both fills the field
    // through castView and receives the click listener. The description names both uses so that a
    // failure message covers them.
    view = Utils.findRequiredView(source, R.id.tv_work_add_oxy_noon, "field 'mTvNoonStart' and method 'workNoonStart'");
    target.mTvNoonStart = Utils.castView(view, R.id.tv_work_add_oxy_noon, "field 'mTvNoonStart'", TextView.class);
    viewNoonStart = view;
    // The debouncing listener filters repeated clicks in quick succession, so a double tap reaches
    // workNoonStart once, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workNoonStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_add_oxy_noon_end, "field 'mTvNoonEnd' and method 'workNoonEnd'");
    target.mTvNoonEnd = Utils.castView(view, R.id.tv_work_add_oxy_noon_end, "field 'mTvNoonEnd'", TextView.class);
    viewNoonEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workNoonEnd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_add_oxy_night, "field 'mTvNightStart' and method 'workNightStart'");
    target.mTvNightStart = Utils.castView(view, R.id.tv_work_add_oxy_night, "field 'mTvNightStart'", TextView.class);
    viewNightStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workNightStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_add_oxy_night_end, "field 'mTvNightEnd' and method 'workNightEnd'");
    target.mTvNightEnd = Utils.castView(view, R.id.tv_work_add_oxy_night_end, "field 'mTvNightEnd'", TextView.class);
    viewNightEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workNightEnd(p0);
      }
    });
    // These three are bound as plain Views with no cast, so any view type carrying these IDs is
    // accepted.
    target.mWarnView = Utils.findRequiredView(source, R.id.view_warn, "field 'mWarnView'");
    target.mOxyGenView = Utils.findRequiredView(source, R.id.work_oxygen_view, "field 'mOxyGenView'");
    target.mAlarmLevelView = Utils.findRequiredView(source, R.id.work_alarmlevel_view, "field 'mAlarmLevelView'");
    target.mTvLowHint = Utils.findRequiredViewAsType(source, R.id.work_oxy_set_bottom_hint, "field 'mTvLowHint'", TextView.class);
    target.mTvCeilingHint = Utils.findRequiredViewAsType(source, R.id.work_oxy_set_top_hint, "field 'mTvCeilingHint'", TextView.class);
    target.mTvHighHint = Utils.findRequiredViewAsType(source, R.id.work_oxy_set_high_hint, "field 'mTvHighHint'", TextView.class);
    target.mTvHighSubheadHint = Utils.findRequiredViewAsType(source, R.id.work_oxy_set_high_line_hint, "field 'mTvHighSubheadHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_work_sync, "field 'mBtnSync' and method 'syncWorkParamsFromDevice'");
    target.mBtnSync = Utils.castView(view, R.id.btn_work_sync, "field 'mBtnSync'", Button.class);
    viewSync = view;
    // The sync and save handlers take no arguments, unlike the four time handlers, so the clicked
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncWorkParamsFromDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_save, "field 'mBtnSave' and method 'saveToDevice'");
    target.mBtnSave = Utils.castView(view, R.id.btn_work_save, "field 'mBtnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveToDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWorkParamsFragment target = this.target;
    // A second call throws instead of silently passing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to a view hierarchy that is being torn
    // down.
    target.mEditLow = null;
    target.mEditCeiling = null;
    target.mEditHigh = null;
    target.mEditWarn = null;
    target.mEditSalt = null;
    target.mTvSaltUnit = null;
    target.mEditAlarmLevel = null;
    target.mTvNoonStart = null;
    target.mTvNoonEnd = null;
    target.mTvNightStart = null;
    target.mTvNightEnd = null;
    target.mWarnView = null;
    target.mOxyGenView = null;
    target.mAlarmLevelView = null;
    target.mTvLowHint = null;
    target.mTvCeilingHint = null;
    target.mTvHighHint = null;
    target.mTvHighSubheadHint = null;
    target.mBtnSync = null;
    target.mBtnSave = null;

    // Listeners are removed as well, since each anonymous listener holds the fragment and would
    // otherwise keep it reachable from the views.
    viewNoonStart.setOnClickListener(null);
    viewNoonStart = null;
    viewNoonEnd.setOnClickListener(null);
    viewNoonEnd = null;
    viewNightStart.setOnClickListener(null);
    viewNightStart = null;
    viewNightEnd.setOnClickListener(null);
    viewNightEnd = null;
    viewSync.setOnClickListener(null);
    viewSync = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
