/*
 * Connects OrderResultFragment's six annotated fields to views in its layout, three as plain View
 * and three cast to TextView, and clears them on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class OrderResultFragment_ViewBinding implements Unbinder {
    private OrderResultFragment target;

    @androidx.annotation.UiThread
    public OrderResultFragment_ViewBinding(OrderResultFragment target, View source) {
        this.target = target;
        // findRequiredView only checks that the view exists, while the AsType variant used below
        // also checks that it is a TextView. Either one throws with the field name in the message
        // if its check fails.
        target.view_pay_success = Utils.findRequiredView(source, R.id.view_pay_success, "field 'view_pay_success'");
        target.view_pay_fail = Utils.findRequiredView(source, R.id.view_pay_fail, "field 'view_pay_fail'");
        target.view_for_loading = Utils.findRequiredView(source, R.id.view_for_loading, "field 'view_for_loading'");
        target.tv_pay_success_orderid = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_orderid, "field 'tv_pay_success_orderid'", TextView.class);
        target.tv_pay_fail_orderid = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_orderid, "field 'tv_pay_fail_orderid'", TextView.class);
        target.tv_pay_fail = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail, "field 'tv_pay_fail'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        OrderResultFragment target = this.target;
        // Clearing the fields drops the fragment's references to the view tree; a second unbind
        // throws because target is already null.
        if (target != null) {
            this.target = null;
            target.view_pay_success = null;
            target.view_pay_fail = null;
            target.view_for_loading = null;
            target.tv_pay_success_orderid = null;
            target.tv_pay_fail_orderid = null;
            target.tv_pay_fail = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
