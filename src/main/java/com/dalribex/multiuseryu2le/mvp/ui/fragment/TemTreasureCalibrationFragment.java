/*
 * Edits the three error-config values of one terminal taken from the arguments. initData fills the
 * fields with the terminal's current values and appends its name to the title string. The sure
 * button hands the three trimmed texts, with the terminal id, to the injected presenter. The
 * remaining methods implement the contract's view side with a shared loading dialog, short toasts
 * and a back-press close.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.StatisticsContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerTemTreasureCalibrationComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureCalibrationPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 温度宝校准: the water-surface, water and bed offsets of one probe (argument "data", a
 * TerminalEntity), shown with their current values and sent together.
 */
public class TemTreasureCalibrationFragment extends BaseFragment<TemTreasureCalibrationPresenter> implements StatisticsContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ed_water_surface)
    EditText mEdWaterSurface;
    @BindView(R.id.ed_water)
    EditText mEdWater;
    @BindView(R.id.ed_bed)
    EditText mEdBed;

    private TerminalSourceEntity.TerminalEntity terminal;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this fragment as the view, then
        // injects mPresenter, which submit relies on.
        DaggerTemTreasureCalibrationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tem_treasure_calibration, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "data" argument must be a non-null TerminalEntity. terminal is kept for submit,
        // which needs its id.
        terminal = getArguments().getParcelable("data");
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.r(getString(R.string.tem_calibartion_title) + " " + terminal.getName());
        // String.valueOf writes each stored value as text, so the user starts by editing the
        // current offset rather than an empty field.
        mEdWaterSurface.setText(String.valueOf(terminal.getWater_surface_error_config()));
        mEdWater.setText(String.valueOf(terminal.getWater_error_config()));
        mEdBed.setText(String.valueOf(terminal.getBed_error_config()));
    }

    @OnClick(R.id.btn_sure)
    void submit() {
        // The values are passed to calibrateTreasure as raw trimmed strings. This fragment neither
        // parses nor checks them, so an empty field arrives as an empty string.
        mPresenter.calibrateTreasure(getContext(), terminal.getId(), mEdWaterSurface.getText().toString().trim(),
                mEdWater.getText().toString().trim(), mEdBed.getText().toString().trim());
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // A null message throws here before any toast is attempted.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The top-bar listener set in initData also calls this, so both close paths use the host
        // activity's back handling.
        getActivity().onBackPressed();
    }
}
