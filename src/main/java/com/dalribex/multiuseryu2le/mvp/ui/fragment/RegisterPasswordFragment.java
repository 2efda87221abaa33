/*
 * Collects the password for the last register step and forwards it to
 * RegisterActivity.requestCode, together with the vckey that newInstance stored in the fragment's
 * arguments. Nothing is injected and no presenter is used. The hosting activity must be a
 * RegisterActivity, because both the error message and the request go through a cast of
 * getActivity().
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Third step of RegisterActivity: the (new) password, sent with the "vckey" the code step gave.
 */
public class RegisterPasswordFragment extends BaseFragment {
    /** The server's minimum password length. */
    private static final int MIN_PASSWORD_LENGTH = 6;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    /**
     * Keeping vckey in the arguments Bundle rather than in a field means it is still present when
     * Android recreates the fragment. submitPassword reads it back at click time.
     */
    public static RegisterPasswordFragment newInstance(String vckey) {
        RegisterPasswordFragment fragment = new RegisterPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vckey", vckey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_password, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * A password shorter than 6 characters is refused with the field's hint.
     */
    @OnClick(R.id.btn_password_submit)
    void submitPassword() {
        String password = mEtPassword.getText().toString();
        // The length is checked on the raw text, not on trimmed text. Six spaces therefore pass,
        // while "abc" (3 < 6) is refused.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            ((RegisterActivity) getActivity()).showMessage(mEtPassword.getHint().toString());
            return;
        }
        ((RegisterActivity) getActivity()).requestCode(getArguments().getString("vckey"), password);
    }
}
