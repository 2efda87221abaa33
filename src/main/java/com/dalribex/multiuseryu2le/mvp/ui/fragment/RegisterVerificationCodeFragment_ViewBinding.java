/*
 * Binds RegisterVerificationCodeFragment's three view fields by id and throws if any is missing.
 * Debounced click listeners call resendCode and submitCode. unbind nulls the fields, detaches both
 * listeners and fails if called a second time.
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

/**
 * Binds RegisterVerificationCodeFragment: the code field, the phone line and the resend and
 * submit buttons.
 */
public class RegisterVerificationCodeFragment_ViewBinding implements Unbinder {
    private RegisterVerificationCodeFragment target;
    private View resendView;
    private View submitView;

    @UiThread
    public RegisterVerificationCodeFragment_ViewBinding(final RegisterVerificationCodeFragment target, View source) {
        this.target = target;

        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mBtnResend = Utils.findRequiredViewAsType(source, R.id.btn_code_resend, "field 'mBtnResend'", Button.class);
        target.mTvCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_code_phone, "field 'mTvCodePhone'", TextView.class);
        // btn_code_resend is looked up a second time. The field mBtnResend lets the fragment
        // enable the button and change its text, while resendView keeps the click target for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.btn_code_resend, "method 'resendCode'");
        resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.resendCode();
            }
        });
        // The local view variable is reused for the submit button, which has no field in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_code_submit, "method 'submitCode'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterVerificationCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw. Once the fields are null, the
        // fragment's handleMessage finds mBtnResend null and ignores messages.
        this.target = null;

        target.mEtCode = null;
        target.mBtnResend = null;
        target.mTvCodePhone = null;

        resendView.setOnClickListener(null);
        resendView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
