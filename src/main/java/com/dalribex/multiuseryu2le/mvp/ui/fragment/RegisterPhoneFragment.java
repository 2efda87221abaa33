package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * First step of RegisterActivity: the phone number, handed to the activity, which asks the
 * server for an SMS code. The argument "data" = true means change-password mode (only the tip
 * differs; the activity decides where the steps end).
 */
public class RegisterPhoneFragment extends BaseFragment {
    private EditText mEtPhone;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone, container, false);
        mEtPhone = view.findViewById(R.id.et_phone);
        view.findViewById(R.id.btn_phone_next).setOnClickListener(v -> submitPhone());
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean changingPassword = getArguments() != null && getArguments().getBoolean("data", false);
        getView().findViewById(R.id.tv_register_tip).setVisibility(changingPassword ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.tv_change_pwd_tip).setVisibility(changingPassword ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty number is refused with the field's hint; anything else goes to the activity.
     */
    void submitPhone() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ((RegisterActivity) getActivity()).showMessage(mEtPhone.getHint().toString());
            return;
        }
        ((RegisterActivity) getActivity()).onPhoneSubmitted(phone);
    }
}
