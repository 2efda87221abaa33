/*
 * Stores the two EditTexts in LoginFragment's fields and wires three views to fragment methods
 * through debounced click listeners. The button and the two links are kept only in this class,
 * since the fragment has no fields for them. unbind() clears the listeners and references and
 * fails if it runs twice.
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
 * Binds LoginFragment: the account and password fields, the login button and the register and
 * forgotten-password links.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;
    /**
     * Kept so unbind can detach each listener; the fragment holds no reference to these three
     * views.
     */
    private View loginView;
    private View registerView;
    private View forgetPasswordView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
        // Looked up without a type cast because only setOnClickListener, a View method, is needed.
        View view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        loginView = view;
        // Debounced so that rapid repeat taps send one login request instead of several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.login();
            }
        });
        // The local view is reused for each lookup; the fields above keep what unbind needs.
        view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'register'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "method 'forgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.forgetPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw before any field is touched.
        this.target = null;

        target.etAccount = null;
        target.etPassword = null;

        // Removing the listeners releases the anonymous classes' hold on the fragment after
        // unbind.
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
