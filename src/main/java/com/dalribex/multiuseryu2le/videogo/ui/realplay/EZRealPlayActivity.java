/*
 * initData reads the camera and the device from the intent and titles the bar. When there is a
 * camera, it checks the radio button for the camera's video level and writes a first result at
 * once; each later check updates the camera's level and overwrites that result. With isFromThrower
 * set, it shows the feeder panel and asks the presenter for the feeder's info and its log, which
 * come back through getRealPlayDeviceInfoResult and getDeviceOperaLogResult. cameraInfo is shared
 * by initData, onLevelPicked and reportLevel.
 */
package com.dalribex.multiuseryu2le.videogo.ui.realplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.DeviceOperaLogContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerEZRealPlayComponent;
import com.dalribex.multiuseryu2le.di.module.EZDeviceRealPlayModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceOperaLogEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.EZRealPlayPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import butterknife.BindView;

/**
 * Live view of one camera (extras "com.videogo.EXTRA_CAMERA_INFO" and "com.videogo.EXTRA_DEVICE_INFO").
 * The stream needs the EZVIZ player, which this build does not have, so the video area says so; the
 * picked video level goes back to the camera list as the result (EXTRA_DEVICE_ID, EXTRA_CAMERA_NO,
 * video_level). Opened from a feeder ("isFromThrower", "deviceInfoId"), it also shows the feeder
 * and its operation log of today.
 */
public class EZRealPlayActivity extends BaseActivity<EZRealPlayPresenter> implements DeviceOperaLogContract.DeviceOperaLogView {

    /**
     * The array index is the video level: radio_level_smooth is level 0, radio_level_balanced
     * level 1 and radio_level_hd level 2, both when checking the button and when reading a pick.
     */
    private static final int[] LEVEL_IDS = {R.id.radio_level_smooth, R.id.radio_level_balanced, R.id.radio_level_hd};

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.radio_realplay_level)
    RadioGroup mLevels;
    @BindView(R.id.view_realplay_thrower)
    View mThrowerView;
    @BindView(R.id.list_realplay_opera_log)
    LinearLayout mLogList;
    @BindView(R.id.tv_realplay_device)
    TextView mDeviceText;

    /**
     * Null when the intent carries no camera; the level controls are then hidden and no result is
     * set.
     */
    private EZCameraInfo cameraInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view; the feeder branch of initData calls
        // it.
        DaggerEZRealPlayComponent.builder()
                .appComponent(appComponent)
                .module(new EZDeviceRealPlayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ez_realplay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        cameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        EZDeviceInfo deviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mTopBar.a().setOnClickListener(v -> finish());
        // The camera name is used when there is a camera; otherwise the device name is.
        mTopBar.r(cameraInfo != null ? cameraInfo.getCameraName() : deviceInfo.getDeviceName());
        if (cameraInfo == null) {
            mLevels.setVisibility(View.GONE);
        } else {
            // The button is checked before the listener is attached, so this first check does not
            // run onLevelPicked, and reportLevel is called directly instead.
            mLevels.check(LEVEL_IDS[cameraInfo.getVideoLevel()]);
            reportLevel();
            mLevels.setOnCheckedChangeListener((group, checkedId) -> onLevelPicked(checkedId));
        }
        if (getIntent().getBooleanExtra("isFromThrower", false)) {
            // The same feeder id is passed to both requests.
            String deviceInfoId = getIntent().getStringExtra("deviceInfoId");
            mThrowerView.setVisibility(View.VISIBLE);
            mPresenter.loadDeviceInfo(deviceInfoId);
            // Each answer fills its own view, independently of the other.
            mPresenter.loadOperaLogs(this, deviceInfoId);
        }
    }

    private void onLevelPicked(int checkedId) {
        // A linear search over the three ids: checking radio_level_hd sets level 2, and an id not
        // in the table changes nothing.
        for (int level = 0; level < LEVEL_IDS.length; level++) {
            if (LEVEL_IDS[level] == checkedId) {
                cameraInfo.setVideoLevel(level);
                reportLevel();
            }
        }
    }

    /** The camera list reads the result whenever this screen closes, so there always is one. */
    private void reportLevel() {
        // Each call replaces the previous result, so the result returned is the level picked last.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.videogo.EXTRA_DEVICE_ID", cameraInfo.getDeviceSerial())
                .putExtra("com.videogo.EXTRA_CAMERA_NO", cameraInfo.getCameraNo())
                .putExtra("video_level", cameraInfo.getVideoLevel()));
    }

    @Override
    public void getDeviceOperaLogResult(boolean success, List<EZThrowerDeviceOperaLogEntity> list) {
        // Cleared first, so a repeated answer replaces the rows rather than adding to them.
        mLogList.removeAllViews();
        // On failure or an empty list, a single line is shown: the no-log text for an empty
        // success, the server error text for a failure. Because of the short-circuit, list is read
        // only when success is true.
        if (!success || list.isEmpty()) {
            TextView none = new TextView(this);
            none.setText(success ? R.string.camera_no_opera_log : R.string.loading_server_error);
            mLogList.addView(none);
            return;
        }
        // One plain TextView per entry, in list order, showing its opera string.
        for (EZThrowerDeviceOperaLogEntity log : list) {
            TextView row = new TextView(this);
            row.setText(log.getOperaStr());
            mLogList.addView(row);
        }
    }

    @Override
    public void getRealPlayDeviceInfoResult(boolean success, EZThrowerDeviceInfoEntity entity) {
        // On success, the feeder name and its pond name are joined by a middle dot, as in "Feeder
        // A · Pond 3"; entity is read only on success.
        mDeviceText.setText(success ? entity.getDevice_name() + " · " + entity.getPond_name()
                : getString(R.string.loading_server_error));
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
