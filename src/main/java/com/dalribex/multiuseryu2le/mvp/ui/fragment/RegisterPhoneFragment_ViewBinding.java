/*
 * Fills RegisterPhoneFragment's three view fields from the layout and throws if an id is absent.
 * Taps on the next button are routed to submitPhone through a debounced listener. unbind nulls the
 * fields, detaches the listener and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

/**
 * Binds RegisterPhoneFragment: the phone field, the two tips and the next button.
 */
public class RegisterPhoneFragment_ViewBinding implements Unbinder {
    private RegisterPhoneFragment target;
    private View nextView;

    @UiThread
    public RegisterPhoneFragment_ViewBinding(final RegisterPhoneFragment target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'mTvRegisterTip'", TextView.class);
        target.mTvChangePwdTip = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd_tip, "field 'mTvChangePwdTip'", TextView.class);
        // The next button has no field in the fragment. nextView keeps it only so that unbind can
        // remove the listener, which otherwise still references the fragment.
        View view = Utils.findRequiredView(source, R.id.btn_phone_next, "method 'submitPhone'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitPhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterPhoneFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind throws rather than clearing
        // views a second time. After unbind the fragment holds no references to the destroyed
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mTvRegisterTip = null;
        target.mTvChangePwdTip = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
