/*
 * Binds the views of a layout to the view fields of a LogCastMiaoFishFragment, and later releases
 * them. The constructor looks up each id in the given root view, checks that the view has the
 * expected widget class and stores it in the matching fragment field. unbind detaches the fragment
 * and sets each of those fields back to null. The binding must be made after the layout is
 * inflated, and unbind can run only once per binding.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogCastMiaoFishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private LogCastMiaoFishFragment target;

  @UiThread
  public LogCastMiaoFishFragment_ViewBinding(LogCastMiaoFishFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. A layout without any one of these eighteen ids cannot be bound.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_size_unit, "field 'mTvPond'", TextView.class);
    target.mTvAddPond = Utils.findRequiredViewAsType(source, R.id.tv_pond_add, "field 'mTvAddPond'", TextView.class);
    target.mTvStockTime = Utils.findRequiredViewAsType(source, R.id.tv_log_stock_time, "field 'mTvStockTime'", TextView.class);
    target.mTvBreed = Utils.findRequiredViewAsType(source, R.id.tv_log_breed, "field 'mTvBreed'", TextView.class);
    target.mEdStockWeight = Utils.findRequiredViewAsType(source, R.id.edit_log_stock_weight, "field 'mEdStockWeight'", EditText.class);
    target.mEdStockArrear = Utils.findRequiredViewAsType(source, R.id.edit_log_stock_arrear, "field 'mEdStockArrear'", EditText.class);
    target.mEdStockSize = Utils.findRequiredViewAsType(source, R.id.edit_log_stock_size, "field 'mEdStockSize'", EditText.class);
    target.mEdStockSource = Utils.findRequiredViewAsType(source, R.id.edit_log_stock_source, "field 'mEdStockSource'", EditText.class);
    target.mTvCatchTime = Utils.findRequiredViewAsType(source, R.id.tv_log_catch_time, "field 'mTvCatchTime'", TextView.class);
    target.mEdCatchWeight = Utils.findRequiredViewAsType(source, R.id.edit_log_catch_weight, "field 'mEdCatchWeight'", EditText.class);
    target.mEdCatchArrear = Utils.findRequiredViewAsType(source, R.id.edit_log_catch_arrear, "field 'mEdCatchArrear'", EditText.class);
    target.mEdSellArea = Utils.findRequiredViewAsType(source, R.id.edit_log_sell_area, "field 'mEdSellArea'", EditText.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.edit_log_remark, "field 'mEdRemark'", EditText.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'mBtnHistory'", Button.class);
    target.mBtnAddLog = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAddLog'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so its view fields can still be
    // reset after the binding drops it. A second call finds null and throws.
    LogCastMiaoFishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds its old views. The fragment
    // object can outlive its view, and these fields would otherwise still point to the old
    // widgets.
    target.mTopBar = null;
    target.mTvPond = null;
    target.mTvAddPond = null;
    target.mTvStockTime = null;
    target.mTvBreed = null;
    target.mEdStockWeight = null;
    target.mEdStockArrear = null;
    target.mEdStockSize = null;
    target.mEdStockSource = null;
    target.mTvCatchTime = null;
    target.mEdCatchWeight = null;
    target.mEdCatchArrear = null;
    target.mEdSellArea = null;
    target.mEdRemark = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnHistory = null;
    target.mBtnAddLog = null;
  }
}
