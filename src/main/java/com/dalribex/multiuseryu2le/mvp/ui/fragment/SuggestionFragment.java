/*
 * Lets the user type a suggestion, pick one of three categories with a radio group, and submit it
 * through the presenter, together with the user id, account and nickname read from
 * PreferenceStore. initData attaches the top bar and radio group listeners. The submit action
 * reads the text field and the current suggestionType only at the moment of the click. When the
 * presenter calls onReportSent, a StringEvent carrying the success text is posted on the default
 * EventBus and the fragment closes itself with a back press. Loading and messages go through
 * LoadingDialogManager and ToastUtil.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.SuggestionFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.SuggestionModule;
import com.dalribex.multiuseryu2le.mvp.presenter.SuggestionPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.simple.eventbus.EventBus;

import app.contract.ReportContract;

/**
 * Implementing ReportContract.View2 is what lets the presenter call back into showLoading,
 * hideLoading, showMessage and onReportSent.
 */
public class SuggestionFragment extends BaseFragment<SuggestionPresenter> implements ReportContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.edit_suggestion)
    EditText edSuggestion;
    @BindView(R.id.sugges_radio_group)
    RadioGroup radioGroup;

    /**
     * This is the category code sent with the suggestion. It starts at 1 and changes only in the
     * radio listener, so it stays 1 until the listener sees one of the other known buttons
     * checked.
     */
    private int suggestionType = 1;

    private void initTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through a back press closes the screen the same way killMyself does.
                getActivity().onBackPressed();
            }
        });
        mTopBar.q(R.string.more_suggestion);
        // The view returned here gets a listener, so the submit action is available as soon as
        // initData has run.
        mTopBar.h(R.string.common_submit, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitSuggestion();
                    }
                });
    }

    public static SuggestionFragment newInstance() {
        return new SuggestionFragment();
    }

    private void submitSuggestion() {
        String suggestion = edSuggestion.getText().toString();
        // Only a null or zero-length string is rejected. Whitespace-only text such as "  " passes
        // TextUtils.isEmpty and is submitted.
        if (!TextUtils.isEmpty(suggestion)) {
            // Concatenating with "" turns the int code into the string the presenter expects, e.g.
            // 2 becomes "2". The three profile values are read again from PreferenceStore on every
            // submit.
            mPresenter.submitSuggestion(getContext(), suggestionType + "", suggestion,
                    PreferenceStore.getDefault(getContext()).getString("userId"),
                    PreferenceStore.getDefault(getContext()).getString("account"),PreferenceStore.getDefault(getContext()).getString("nickName"));
        } else {
            showMessage(getString(R.string.suggestion_edit_null_error));
        }
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The check uses the group's current checked id rather than checkedId. Any id
                // other than the three buttons, such as -1 after the check is cleared, leaves
                // suggestionType unchanged.
                if (group.getCheckedRadioButtonId() == R.id.sugges_rd01) {
                    suggestionType = 1;
                } else if (group.getCheckedRadioButtonId() == R.id.sugges_rd02) {
                    suggestionType = 2;
                } else if (group.getCheckedRadioButtonId() == R.id.sugges_rd03) {
                    suggestionType = 3;
                }
            }
        });

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestion, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onReportSent() {
        // The success message is broadcast before the fragment closes, so a subscriber elsewhere
        // can show it once this screen is gone.
        EventBus.getDefault().post(new StringEvent(getString(R.string.suggestion_success)));
        killMyself();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both initializers dereference bound view fields, so they must run after the views are
        // bound, not in the constructor or newInstance.
        initTopBar();
        initRadioGroup();
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passing this into SuggestionModule hands this fragment to the presenter as its view.
        // mPresenter stays null until inject(this) has run.
        SuggestionFragmentComponent.builder()
                .initialize(appComponent)
                .suggestionModule(new SuggestionModule(this))
                .build()
                .inject(this);
    }
}
