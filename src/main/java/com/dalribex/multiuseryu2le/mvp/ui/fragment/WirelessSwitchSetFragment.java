package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.ConfigContract;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerWirelessSwitchSetComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchSetPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The settings of one channel of a wireless switch (argument "data", its WirelessSwitchDeviceEntity,
 * id "gateway_type_channel"): its name and its mode, auto or manual, the first digit of its state "3"
 * ("0" auto, as the switch lists show it).
 */
public class WirelessSwitchSetFragment extends BaseFragment<WirelessSwitchSetPresenter> implements ConfigContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_switch_name)
    EditText etName;
    @BindView(R.id.tb_switch_mode)
    ToggleButton tbMode;

    private WirelessSwitchParentEntity.WirelessSwitchDeviceEntity device;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWirelessSwitchSetComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_switch_set, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        device = getArguments().getParcelable("data");
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.r(device.getDeviceInfoName());
        etName.setText(device.getDeviceInfoName());
        JsonObject state = new Gson().fromJson(device.getDeviceDataState(), JsonObject.class);
        tbMode.setChecked(state != null && state.has("3") && state.get("3").getAsString().startsWith("0"));
    }

    @OnClick(R.id.btn_switch_save)
    void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.edit_sensor_name_hint));
            return;
        }
        String[] ids = device.getDeviceInfoId().split("_");
        mPresenter.applySettings(getContext(), ids[0], "mode", tbMode.isChecked() ? "0" : "1", name, ids[2]);
    }

    /** The channel took the settings: the screen closes. */
    @Override
    public void onConfigSaved(String showToken, String token) {
        killMyself();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
        getActivity().onBackPressed();
    }
}
