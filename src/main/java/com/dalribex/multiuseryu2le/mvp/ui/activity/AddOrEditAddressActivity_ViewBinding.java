/*
 * Connects AddOrEditAddressActivity's fields to the views in its layout by id and routes clicks on
 * the back text, the region line and the submit button to the activity's click method. Each of
 * those three views is also kept in a field of its own so unbind can remove its listener. unbind
 * clears every field and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  private View tvReturnClickListenerView;
  private View addressMainClickView;
  private View submitClickView;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.total_main_title_tv_left, "field 'tvReturn' and method 'click'");
    target.tvReturn = Utils.castView(view, R.id.total_main_title_tv_left, "field 'tvReturn'", TextView.class);
    tvReturnClickListenerView = view;
    // The debouncing listener forwards the clicked view, so click can tell the three views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_center, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.total_main_title_tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_main, "field 'tv_address_main' and method 'click'");
    target.tv_address_main = Utils.castView(view, R.id.tv_address_main, "field 'tv_address_main'", TextView.class);
    addressMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ed_address_name = Utils.findRequiredViewAsType(source, R.id.ed_address_name, "field 'ed_address_name'", TextView.class);
    target.ed_address_phone = Utils.findRequiredViewAsType(source, R.id.ed_address_phone, "field 'ed_address_phone'", TextView.class);
    target.ed_address_details = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'ed_address_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submint, "field 'btn_submint' and method 'click'");
    target.btn_submint = Utils.castView(view, R.id.btn_submint, "field 'btn_submint'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturn = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_address_main = null;
    target.ed_address_name = null;
    target.ed_address_phone = null;
    target.ed_address_details = null;
    target.btn_submint = null;

    // Removing the listeners from the stored views stops them from holding references back to the
    // activity.
    tvReturnClickListenerView.setOnClickListener(null);
    tvReturnClickListenerView = null;
    addressMainClickView.setOnClickListener(null);
    addressMainClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
