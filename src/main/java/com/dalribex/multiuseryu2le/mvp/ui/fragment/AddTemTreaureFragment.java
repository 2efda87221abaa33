/*
 * Collects a device number, a name and a map place for a new device and hands them to the
 * presenter. The scan and place clicks only ask the presenter for camera or location permission.
 * The matching granted callbacks start the scan screen (request 19) or the map screen (request 8),
 * and onActivityResult copies their results into the number field and into location. submit checks
 * the inputs and, by isAddBase, calls editTreasure or addTreasure. onSuccess then closes the
 * screen with the host activity's back action.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.AddTemTreaureContract;

import com.google.zxing.activity.CaptureActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAddTemTreaureComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.GDAddressEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AddTemTreaurePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AMapActivity;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 添加温度宝或基站: the device number (typed or scanned), its name and its place on the map
 * (AMapActivity, request 8). "isAddBase" true adds a base station, else a probe.
 */
public class AddTemTreaureFragment extends BaseFragment<AddTemTreaurePresenter> implements AddTemTreaureContract.AddTemTreaureView {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ed_device_id)
    EditText mEdDeviceId;
    @BindView(R.id.ed_device_name)
    EditText mEdDeviceName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Read once in initData from the arguments and never changed afterwards; it picks both the
     * title and which presenter call submit makes.
     */
    private boolean isAddBase;
    /**
     * Null until the map screen returns a place; submit refuses to send anything while it is null.
     */
    private GDAddressEntity location;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddTemTreaureComponent
                .newBuilder()
                .appComponent(appComponent)
                .addTemTreaureModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_tem_treaure, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key both give false, so without arguments the screen adds
        // a probe.
        isAddBase = getArguments() != null && getArguments().getBoolean("isAddBase", false);
        // A click on the view returned by the top bar's a() closes the screen through killMyself;
        // the resource passed to q() depends on isAddBase.
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.q(isAddBase ? R.string.tem_base_add : R.string.tem_add_device_title);
    }

    @OnClick(R.id.btn_scan)
    void scan() {
        mPresenter.requestCameraPermission(getContext());
    }

    @OnClick(R.id.tv_location)
    void pickLocation() {
        mPresenter.requestLocationPermission(getContext());
    }

    @OnClick(R.id.btn_sure)
    void submit() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty: "  " becomes ""
        // and fails the first check.
        String deviceId = mEdDeviceId.getText().toString().trim();
        String name = mEdDeviceName.getText().toString().trim();
        // The checks run in order: number and name first, then the place; a request goes out only
        // when all three are set, and each failure shows one toast.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.tem_edit_name_error));
        } else if (location == null) {
            showMessage(getString(R.string.tem_location_seletor_title));
        } else if (isAddBase) {
            mPresenter.editTreasure(getContext(), deviceId, name, location);
        } else {
            mPresenter.addTreasure(getContext(), deviceId, name, location);
        }
    }

    @Override
    public void onCameraPermissionGranted() {
        // Request code 19 is the one onActivityResult matches for the scan result.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), 19);
    }

    @Override
    public void onLocationPermissionGranted() {
        startActivityForResult(new Intent(getContext(), AMapActivity.class), 8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 19 only result code 161 is taken, and the "qr_scan_result" extra replaces
        // the number field; any other result leaves the field as it was. In both matched branches
        // data and its extras must be non-null.
        if (requestCode == 19 && resultCode == 161) {
            mEdDeviceId.setText(data.getExtras().getString("qr_scan_result"));
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            location = data.getExtras().getParcelable("location");
            // A result without a "location" parcelable sets location back to null, so submit asks
            // for a place again, while the text view keeps whatever address it showed before.
            if (location != null) {
                mTvLocation.setText(location.getAddress());
            }
        }
        // The superclass still sees every result after this class has handled its own two request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions bound to the host activity is built on each call.
        return new RxPermissions(getActivity());
    }

    @Override
    public void onSuccess() {
        // Closes the screen the same way the top bar click does.
        killMyself();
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
        // Needs the fragment to be attached, since getActivity() is used without a null check.
        getActivity().onBackPressed();
    }
}
