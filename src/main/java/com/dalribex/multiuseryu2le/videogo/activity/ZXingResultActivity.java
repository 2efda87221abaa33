/*
 * Drives the add-camera screen through its presenter. initData reads the serial, asks for the pond
 * list and starts a one-shot location request. getPondDataResult fills ponds and the spinner in
 * the same order, so a spinner position is an index into ponds. addCamera checks the input and
 * calls addVideo; addVideoSuccessed then uploads the place if a fix arrived, notifies the list and
 * closes. The callbacks share serialNo, ponds and fix.
 */
package com.dalribex.multiuseryu2le.videogo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.ZXingResultContract;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.ZXingResultComponentImpl;
import com.dalribex.multiuseryu2le.di.module.ZXingResultModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ZXingResultPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Finishes adding a scanned camera: the scan hands in the camera's serial number (extra
 * "serialNo"); the user picks one of his ponds and names the camera; the camera joins the pond,
 * the camera list is told (ADD_DEVICE_SUCCESS_ACTION), and the pond's place is sent when the
 * phone has a location fix.
 */
public class ZXingResultActivity extends BaseActivity<ZXingResultPresenter> implements ZXingResultContract.View2 {
    /**
     * Intent extra key the scanner must set; without it serialNo is null and addCamera turns down
     * every submit.
     */
    public static final String EXTRA_SERIAL = "serialNo";

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_camera_serial)
    TextView mTvSerial;
    @BindView(R.id.spinner_pond)
    Spinner mSpinnerPond;
    @BindView(R.id.edit_camera_name)
    EditText mEditName;

    private String serialNo;
    /**
     * Starts empty, so addCamera's bounds check fails until getPondDataResult replaces the list.
     * The spinner's positions index into this list.
     */
    private List<HomeDataEntity.PondDataEntity> ponds = new ArrayList<>();
    private AMapLocationClient locationClient;
    /**
     * First successful location reading, or null until one arrives; addVideoSuccessed uploads a
     * place only when this is set.
     */
    private AMapLocation fix;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData, addCamera and the result callbacks all call.
        ZXingResultComponentImpl.builder()
                .appComponent(appComponent)
                .module(new ZXingResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zxing_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        serialNo = getIntent().getStringExtra(EXTRA_SERIAL);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.camera_add_title);
        mTvSerial.setText(serialNo);
        // The reply arrives in getPondDataResult; until then the spinner has no entries.
        mPresenter.loadPondList(this);
        try {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(location -> {
                // AMap reports error code 0 for a successful fix; failed reports are ignored and
                // the request keeps running.
                if (location != null && location.getErrorCode() == 0) {
                    fix = location;
                    // Stops after the first good fix, so fix keeps that one reading.
                    locationClient.stopLocation();
                }
            });
            locationClient.startLocation();
        } catch (Exception e) {
            // Creating or starting the client failed: no location is gathered, fix stays null, and
            // onDestroy skips the stop.
            locationClient = null;
        }
    }

    @OnClick(R.id.btn_add_camera)
    void addCamera() {
        String name = mEditName.getText().toString().trim();
        int position = mSpinnerPond.getSelectedItemPosition();
        // Rejects a missing serial, a blank name or a pond selection that is not valid. With no
        // ponds loaded the position is -1, which fails the bounds check.
        if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(name) || position < 0 || position >= ponds.size()) {
            showMessage(getString(R.string.pond_error_hint));
            return;
        }
        HomeDataEntity.PondDataEntity pond = ponds.get(position);
        // Sends the chosen pond's id and name with the camera; success comes back through
        // addVideoSuccessed.
        mPresenter.addVideo(this, serialNo, pond.getPondId(), pond.getPond_name(), name);
    }

    @Override
    public void getPondDataResult(List<HomeDataEntity.PondDataEntity> list) {
        // A null reply is kept as an empty list, so addCamera's bounds check still works.
        ponds = list == null ? new ArrayList<>() : list;
        List<String> names = new ArrayList<>();
        for (HomeDataEntity.PondDataEntity pond : ponds) {
            names.add(pond.getPond_name());
        }
        // Names are added in list order, so spinner position n shows ponds.get(n).
        mSpinnerPond.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void addVideoSuccessed() {
        if (fix != null) {
            // Uses the current spinner position as the index into ponds, as addCamera did.
            HomeDataEntity.PondDataEntity pond = ponds.get(mSpinnerPond.getSelectedItemPosition());
            // The model sends its fourth value as the longitude and its fifth as the latitude.
            mPresenter.uploadLocation(this, pond.getPondId(), "android", "camera",
                    "" + fix.getLongitude(), "" + fix.getLatitude());
        }
        // Tells the camera list about the new camera, whether or not a location was sent, before
        // the screen closes.
        sendBroadcast(new Intent("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION"));
        finish();
    }

    @Override
    public void showQMUITipDialog(boolean show, String msg) {
        // A false show does not just hide the dialog; it shows msg as a failure.
        if (show) {
            LoadingDialogManager.getInstance().showLoading(this, msg);
        } else {
            LoadingDialogManager.getInstance().showFailure(this, "" + msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Only set when the client was created; if no fix arrived, this stops a request that is
        // still running.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        super.onDestroy();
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
        // Fails fast on a null message before the toast is built.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
