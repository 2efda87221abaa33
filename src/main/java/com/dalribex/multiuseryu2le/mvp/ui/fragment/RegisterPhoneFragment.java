package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_register_tip)
    TextView mTvRegisterTip;
    @BindView(R.id.tv_change_pwd_tip)
    TextView mTvChangePwdTip;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_phone, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments may be absent because this class has no newInstance. Register mode is then
        // shown.
        boolean changingPassword = getArguments() != null && getArguments().getBoolean("data", false);
        // Exactly one of the two tips is visible at any time.
        mTvRegisterTip.setVisibility(changingPassword ? View.GONE : View.VISIBLE);
        mTvChangePwdTip.setVisibility(changingPassword ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty number is refused with the field's hint; anything else goes to the activity.
     */
    @OnClick(R.id.btn_phone_next)
    void submitPhone() {
        // The text is trimmed, so a number of only spaces counts as empty. The activity never
        // receives leading or trailing spaces.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ((RegisterActivity) getActivity()).showMessage(mEtPhone.getHint().toString());
            return;
        }
        ((RegisterActivity) getActivity()).onPhoneSubmitted(phone);
    }
}
