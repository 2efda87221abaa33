/*
 * Reads the account and password fields, checks that neither is blank, and passes them to
 * LoginPresenter. The presenter reports back through onLoginResult or showLoginError. Register and
 * forgot-password both open RegisterPhoneFragment inside RegisterActivity and differ only in the
 * "data" flag.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.LoginContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerLoginComponent;
import com.dalribex.multiuseryu2le.di.module.LoginModule;
import com.dalribex.multiuseryu2le.mvp.presenter.LoginPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Account and password (prefilled with the stored ones) -> login -> MainActivity. Links to
 * registration and to the forgotten-password steps.
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View2 {

    @BindView(R.id.et_login_account)
    EditText etAccount;
    @BindView(R.id.et_login_password)
    EditText etPassword;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @OnClick(R.id.tv_login_register)
    void register() {
        // Passing no bundle marks plain registration; forgetPassword opens the same page with
        // "data" set to true.
        RegisterActivity.start(getContext(), RegisterPhoneFragment.class, null);
    }

    @OnClick(R.id.tv_login_forget_password)
    void forgetPassword() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("data", true);
        RegisterActivity.start(getContext(), RegisterPhoneFragment.class, bundle);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PreferenceStore prefs = PreferenceStore.getDefault(getContext());
        // Prefilled from the "account" and "password" keys in PreferenceStore.
        etAccount.setText(prefs.getString("account"));
        etPassword.setText(prefs.getString("password"));
    }

    /** An empty field shows its hint as the message and sends nothing. */
    @OnClick(R.id.btn_login)
    void login() {
        // The account is trimmed, so input made only of spaces counts as empty; the password is
        // sent as typed, spaces included.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            // The account is checked first, so when both fields are empty only the account hint
            // appears.
            showMessage(etAccount.getHint().toString());
        } else if (TextUtils.isEmpty(password)) {
            showMessage(etPassword.getHint().toString());
        } else {
            mPresenter.login(getContext(), account, password);
        }
    }

    @Override
    public void onLoginResult(boolean result) {
        // A false result does nothing here; errors reach the user through showLoginError.
        if (result) {
            startActivity(new Intent(getActivity(), MainActivity.class).putExtra(MainActivity.EXTRA_LOGGED_IN, true));
            // Finishing the hosting activity removes the login screen, so back from MainActivity
            // does not return to it.
            getActivity().finish();
        }
    }

    @Override
    public void showLoginError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
