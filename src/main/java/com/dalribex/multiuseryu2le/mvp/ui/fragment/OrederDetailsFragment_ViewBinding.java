/*
 * Binds the order fragment's views. The constructor looks up each required view in the inflated
 * layout by id and stores it in the matching fragment field. It wires the two address views and
 * the submit button to the fragment's click method through debouncing listeners. unbind undoes
 * this by clearing every field and listener, and a binding can be cleared only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class OrederDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private OrederDetailsFragment target;

  /**
   * These references are kept apart from the fragment fields so unbind can still remove the click
   * listeners after those fields are nulled.
   */
  private View addressHaveView;
  private View addressNoneView;
  private View submitView;

  @UiThread
  public OrederDetailsFragment_ViewBinding(final OrederDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type, so the layout must contain every one of these ids.
    target.tv_indent_details = Utils.findRequiredViewAsType(source, R.id.tv_indent_details, "field 'tv_indent_details'", TextView.class);
    target.tv_indent_payment = Utils.findRequiredViewAsType(source, R.id.tv_indent_payment, "field 'tv_indent_payment'", TextView.class);
    target.tv_indent_total_money = Utils.findRequiredViewAsType(source, R.id.tv_indent_total_money, "field 'tv_indent_total_money'", TextView.class);
    target.tv_indent_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_indent_pay_money, "field 'tv_indent_pay_money'", TextView.class);
    target.tv_indent_express_money = Utils.findRequiredViewAsType(source, R.id.tv_indent_express_money, "field 'tv_indent_express_money'", TextView.class);
    target.tv_receiving_name = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'tv_receiving_name'", TextView.class);
    target.tv_receiving_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiving_phone, "field 'tv_receiving_phone'", TextView.class);
    target.tv_receiving_address = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'tv_receiving_address'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_address_have, "field 'view_address_have' and method 'click'");
    target.view_address_have = view;
    addressHaveView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to click, so a quick
    // double tap on submit does not create two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_address_none, "field 'view_address_none' and method 'click'");
    target.view_address_none = view;
    addressNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submint, "field 'btn_submint' and method 'click'");
    target.btn_submint = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.radio_pay_way = Utils.findRequiredViewAsType(source, R.id.radio_pay_way, "field 'radio_pay_way'", RadioGroup.class);
    target.radiobtn_apliy = Utils.findRequiredViewAsType(source, R.id.radiobtn_apliy, "field 'radiobtn_apliy'", RadioButton.class);
    target.radiobtn_wx = Utils.findRequiredViewAsType(source, R.id.radiobtn_wx, "field 'radiobtn_wx'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrederDetailsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_indent_details = null;
    target.tv_indent_payment = null;
    target.tv_indent_total_money = null;
    target.tv_indent_pay_money = null;
    target.tv_indent_express_money = null;
    target.tv_receiving_name = null;
    target.tv_receiving_phone = null;
    target.tv_receiving_address = null;
    target.tv_total_money = null;
    target.view_address_have = null;
    target.view_address_none = null;
    target.btn_submint = null;
    target.radio_pay_way = null;
    target.radiobtn_apliy = null;
    target.radiobtn_wx = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    addressHaveView.setOnClickListener(null);
    addressHaveView = null;
    addressNoneView.setOnClickListener(null);
    addressNoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
