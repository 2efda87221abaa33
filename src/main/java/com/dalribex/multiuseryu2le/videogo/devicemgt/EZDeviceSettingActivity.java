package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PondContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerEZDeviceSettingComponent;
import com.dalribex.multiuseryu2le.di.module.EZDeviceSettingModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZCameraAtPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.EZDeviceSettingPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

/**
 * Settings of one camera device (extra "com.videogo.EXTRA_DEVICE_INFO"): the top bar shows the
 * device name, with a back button.
 */
public class EZDeviceSettingActivity extends BaseActivity<EZDeviceSettingPresenter> implements PondContract.PondView {

    QMUITopBarLayout mTopBar;
    View mDeviceWifiLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEZDeviceSettingComponent.builder()
                .appComponent(appComponent)
                .module(new EZDeviceSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ez_device_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EZDeviceInfo deviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mTopBar.a().setOnClickListener(v -> finish());
        mTopBar.r(deviceInfo == null ? "" : deviceInfo.getDeviceName());
    }

    @Override
    public void getPondDataResult(List<HomeDataEntity.PondDataEntity> ponds) {
    }

    @Override
    public void getVideoDeviceOnPondReuslt(EZCameraAtPondEntity entity) {
    }

    @Override
    public void showQMUITipDialog(boolean show, String msg) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
