/*
 * Shows the phone number the SMS code went to and takes the code. It sends the code, with the
 * current key, to RegisterActivity.verifyCode. A new code is requested through the same
 * onPhoneSubmitted call the phone step uses. The activity pushes state back through handleMessage,
 * which keeps the resend button in step with its countdown and replaces the key when a code is
 * resent.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Second step of RegisterActivity: the SMS code. "key" is the server's key for the code sent to
 * "phone"; the code goes to the activity with it. The resend button waits for the activity's
 * countdown.
 */
public class RegisterVerificationCodeFragment extends BaseFragment {
    private String phone;
    private String key;

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_code_resend)
    Button mBtnResend;
    @BindView(R.id.tv_code_phone)
    TextView mTvCodePhone;
    /**
     * Holds the original resend label, captured once so that showCountdown can put it back when
     * the countdown reaches zero.
     */
    private CharSequence resendText;

    public static RegisterVerificationCodeFragment newInstance(String phone, String key) {
        RegisterVerificationCodeFragment fragment = new RegisterVerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_code, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getArguments().getString("phone");
        key = getArguments().getString("key");
        mTvCodePhone.setText(phone);
        // This must come before showCountdown, because a running countdown overwrites the label
        // and the original text would then be lost.
        resendText = mBtnResend.getText();
        showCountdown(((RegisterActivity) getActivity()).countdownMillis);
    }

    @OnClick(R.id.btn_code_resend)
    void resendCode() {
        ((RegisterActivity) getActivity()).onPhoneSubmitted(phone);
    }

    @OnClick(R.id.btn_code_submit)
    void submitCode() {
        ((RegisterActivity) getActivity()).verifyCode(key, mEtCode.getText().toString().trim());
    }

    /**
     * From RegisterActivity: 1 = countdown (Long ms left), 2 = verification result (false: wrong
     * code, the field is cleared), 3 = a new code was sent (obj = its key).
     */
    public void handleMessage(Message msg) {
        // After unbind the view fields are null, so messages that arrive once the view is gone are
        // dropped.
        if (mBtnResend == null) {
            return;
        }
        switch (msg.what) {
            case RegisterActivity.MSG_COUNTDOWN:
                showCountdown((Long) msg.obj);
                break;
            case RegisterActivity.MSG_VERIFICATION_RESULT:
                if (!(Boolean) msg.obj) {
                    mEtCode.setText("");
                }
                break;
            case RegisterActivity.MSG_CODE_SENT:
                // The old key is replaced, so the next submitCode sends the key belonging to the
                // latest code.
                key = (String) msg.obj;
                break;
        }
    }

    private void showCountdown(long millis) {
        // Example: 15400 ms left gives a disabled button reading "15s", because integer division
        // drops the 400 ms. A value of 0 or less enables the button and restores resendText.
        mBtnResend.setEnabled(millis <= 0);
        mBtnResend.setText(millis > 0 ? (millis / 1000) + "s" : resendText);
    }
}
