/*
 * Looks up views by id in the fragment's inflated layout and throws if one is missing. It stores
 * the password field on the target and routes submit clicks to submitPassword. unbind undoes this
 * and may run only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

/**
 * Binds RegisterPasswordFragment: the password field and the submit button.
 */
public class RegisterPasswordFragment_ViewBinding implements Unbinder {
    private RegisterPasswordFragment target;
    private View submitView;

    @UiThread
    public RegisterPasswordFragment_ViewBinding(final RegisterPasswordFragment target, View source) {
        this.target = target;

        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_password_submit, "method 'submitPassword'");
        submitView = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a quick double tap calls submitPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterPasswordFragment target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPassword = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
