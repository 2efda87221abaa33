/*
 * Connects each view field of LogWaterFragment to the layout view with the matching id, and clears
 * those fields again on unbind. The constructor looks each id up under the given root view and
 * casts the view to the field's type. unbind nulls every field and drops the target, so a second
 * unbind throws. The ids here must match the @BindView ids on the fragment's fields.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogWaterFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private LogWaterFragment target;

  /**
   * Every lookup is required. The field-name strings label the error raised when a view is missing
   * or has the wrong type.
   */
  @UiThread
  public LogWaterFragment_ViewBinding(LogWaterFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_size_unit, "field 'mTvPond'", TextView.class);
    target.mTvAddPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_add, "field 'mTvAddPond'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'mTvTime'", TextView.class);
    target.mTvWeahter = Utils.findRequiredViewAsType(source, R.id.tv_log_weather, "field 'mTvWeahter'", TextView.class);
    target.mEdWaterTem = Utils.findRequiredViewAsType(source, R.id.edit_log_water_tem, "field 'mEdWaterTem'", EditText.class);
    target.mEdOxy = Utils.findRequiredViewAsType(source, R.id.edit_log_oxy, "field 'mEdOxy'", EditText.class);
    target.mEdSalt = Utils.findRequiredViewAsType(source, R.id.edit_log_salt, "field 'mEdSalt'", EditText.class);
    target.mEdPH = Utils.findRequiredViewAsType(source, R.id.edit_log_ph, "field 'mEdPH'", EditText.class);
    target.mEdNH = Utils.findRequiredViewAsType(source, R.id.edit_log_nh, "field 'mEdNH'", EditText.class);
    target.mEdNIT = Utils.findRequiredViewAsType(source, R.id.edit_log_nit, "field 'mEdNIT'", EditText.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.edit_log_remark, "field 'mEdRemark'", EditText.class);
    target.mEdAlkalinity = Utils.findRequiredViewAsType(source, R.id.edit_log_alkalinity, "field 'mEdAlkalinity'", EditText.class);
    target.mEdHardness = Utils.findRequiredViewAsType(source, R.id.edit_log_hardness, "field 'mEdHardness'", EditText.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'mBtnHistory'", Button.class);
    target.mBtnAddLog = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAddLog'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogWaterFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the fragment stop holding views after its layout goes
    // away.
    target.mTopBar = null;
    target.mTvPond = null;
    target.mTvAddPond = null;
    target.mTvTime = null;
    target.mTvWeahter = null;
    target.mEdWaterTem = null;
    target.mEdOxy = null;
    target.mEdSalt = null;
    target.mEdPH = null;
    target.mEdNH = null;
    target.mEdNIT = null;
    target.mEdRemark = null;
    target.mEdAlkalinity = null;
    target.mEdHardness = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnHistory = null;
    target.mBtnAddLog = null;
  }
}
