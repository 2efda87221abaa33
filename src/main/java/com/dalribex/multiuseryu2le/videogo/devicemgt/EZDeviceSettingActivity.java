/*
 * Shows one camera's settings and lets the user move it to another pond or delete it, all through
 * the injected presenter, which answers through the PondView callbacks. initData reads the device
 * from the intent and asks for the camera's current pond. A tap on the pond row asks for the pond
 * list, and the pick is sent as an update. The tip dialog shown after that update reloads the
 * current pond on success, so the label follows the server. deviceInfo is set once in initData and
 * is read by the delete, pick and tip handlers.
 */
package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.g_2;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Settings of one camera device (extra "com.videogo.EXTRA_DEVICE_INFO"): its name and serial, the
 * pond it watches (tap to pick another of the user's ponds) and deleting it from the account.
 */
public class EZDeviceSettingActivity extends BaseActivity<EZDeviceSettingPresenter> implements PondContract.PondView {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ez_device_wifi_layout)
    View mDeviceWifiLayout;
    @BindView(R.id.tv_ez_device_name)
    TextView mNameText;
    @BindView(R.id.tv_ez_device_serial)
    TextView mSerialText;
    @BindView(R.id.tv_ez_device_pond)
    TextView mPondText;
    private EZDeviceInfo deviceInfo;

    /**
     * Injects mPresenter, built with this activity as its view; initData and every click handler
     * call the presenter, so they depend on this having run first.
     */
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
        // The device comes only from the launching intent; the later handlers read it back from
        // this field.
        deviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mTopBar.a().setOnClickListener(v -> finish());
        mTopBar.r(deviceInfo.getDeviceName());
        mNameText.setText(deviceInfo.getDeviceName());
        // The serial is passed as the format argument of the camera_serial string resource.
        mSerialText.setText(getString(R.string.camera_serial, deviceInfo.getDeviceSerial()));
        // Asks which pond the camera is on; the answer arrives in getVideoDeviceOnPondReuslt,
        // which fills mPondText.
        mPresenter.loadPondCameras(deviceInfo.getDeviceSerial());
    }

    @OnClick(R.id.view_ez_device_pond)
    void choosePond() {
        // Asks for the user's ponds; they come back in getPondDataResult, which opens the picker.
        mPresenter.loadPondInfo(this);
    }

    @OnClick(R.id.btn_ez_device_delete)
    void confirmDelete() {
        // A two-action confirm dialog: the cancel action only closes it, and only the second
        // action deletes.
        new b_2.h_2(this)
                .setTitle(R.string.common_title_hint)
                .d(getString(R.string.camera_delete_hint))
                .addAction(R.string.common_cancel, (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.camera_delete), 2, (dialog, index) -> {
                    // The dialog is closed before the request is sent, so it cannot start a second
                    // delete.
                    dialog.dismiss();
                    mPresenter.deleteDevice(this, deviceInfo.getDeviceSerial());
                })
                .show();
    }

    /** The user's ponds to pick from; the pick is saved as the camera's pond. */
    @Override
    public void getPondDataResult(List<HomeDataEntity.PondDataEntity> ponds) {
        // A null or empty list opens no picker and shows nothing.
        if (ponds == null || ponds.isEmpty()) {
            return;
        }
        // names[i] comes from ponds.get(i), so the tapped index `which` selects the pond at the
        // same position.
        String[] names = new String[ponds.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ponds.get(i).getPond_name();
        }
        new b_2.g_2(this)
                .setTitle(getString(R.string.camera_choose_pond))
                .f(names, (dialog, which) -> {
                    dialog.dismiss();
                    // the presenter hands its arguments on as serial, pond id, pond name
                    mPresenter.updateDeviceChannelName(this, deviceInfo.getDeviceSerial(),
                            ponds.get(which).getId() + "", ponds.get(which).getPond_name());
                })
                .show();
    }

    @Override
    public void getVideoDeviceOnPondReuslt(EZCameraAtPondEntity entity) {
        if (entity != null) {
            // A pond id of 0 means the camera is on no pond and shows the camera_no_pond text; a
            // null entity leaves the label as it was.
            mPondText.setText(entity.getPond_id() == 0 ? getString(R.string.camera_no_pond) : entity.getPond_name());
        }
    }

    /** A saved pond (show true) is read back from the server. */
    @Override
    public void showQMUITipDialog(boolean show, String msg) {
        // The style depends on show, and the dialog is shown on both outcomes.
        g_2 tipDialog = new g_2.a_2(this).c(show ? 2 : 3).d(msg).a();
        tipDialog.show();
        // Posting through mPondText runs the dismissal on the main thread 1500 ms later, without
        // keeping a handler field.
        mPondText.postDelayed(tipDialog::dismiss, 1500);
        if (show) {
            // A failed save does not reload, so the label keeps the old pond.
            mPresenter.loadPondCameras(deviceInfo.getDeviceSerial());
        }
    }

    @Override
    public void showLoading() {
        // Uses the shared loading dialog, which hideLoading dismisses.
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
