/*
 * Edits one camera's name. initData fills the field from the device in the intent, and the save
 * button sends the trimmed text and the device serial to the presenter. On the presenter's success
 * callback, the held device copy is renamed and handed back to the caller as the activity result
 * before the screen closes. Other messages from the presenter only appear as toasts, and the
 * screen stays open.
 */
package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.ModifyDeviceNameContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerModifyDeviceNameComponent;
import com.dalribex.multiuseryu2le.di.module.ModifyDeviceNameModule;
import com.dalribex.multiuseryu2le.mvp.presenter.ModifyDeviceNamePresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 修改摄像头名称: the camera (extra "com.videogo.EXTRA_DEVICE_INFO") gets the typed name; on
 * success the screen closes with the new name as its result.
 */
public class ModifyDeviceNameActivity extends BaseActivity<ModifyDeviceNamePresenter> implements ModifyDeviceNameContract.ModifyDeviceNameView {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.edit_device_name)
    EditText mEditName;
    @BindView(R.id.btn_modify_name)
    Button mBtnSave;

    private EZDeviceInfo deviceInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view; save() calls it.
        DaggerModifyDeviceNameComponent.builder()
                .appComponent(appComponent)
                .modifyDeviceNameModule(new ModifyDeviceNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_device_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Holds the device, used both for the prefilled name and for the serial sent on save.
        deviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mTopBar.a().setOnClickListener(v -> finish());
        mTopBar.q(R.string.edit_sensor_name);
        // The field is prefilled with the current name, so saving without edits sends the same
        // name back.
        mEditName.setText(deviceInfo.getDeviceName());
    }

    @OnClick(R.id.btn_modify_name)
    void save() {
        // The text is trimmed, so "  Pond 1 " is sent as "Pond 1".
        mPresenter.modifyDeviceName(this, deviceInfo.getDeviceSerial(), mEditName.getText().toString().trim());
    }

    @Override
    public void modifyVideoDeviceNameResultSuccessed() {
        // Applies the same trimming as save(), so when the field is unchanged the returned name
        // equals the one sent.
        deviceInfo.setDeviceName(mEditName.getText().toString().trim());
        // The caller gets the renamed device back under the same extra key it passed in.
        setResult(RESULT_OK, new Intent().putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo));
        finish();
    }

    @Override
    public void showQMUITipDialog(boolean show, String msg) {
        // Every tip is shown as a short toast; the show flag is not read.
        showMessage(msg);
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
