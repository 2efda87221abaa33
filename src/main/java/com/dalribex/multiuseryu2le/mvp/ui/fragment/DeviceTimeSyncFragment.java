/*
 * Sends a time-sync request for one device and keeps its button disabled while the request is
 * pending. initData runs readArguments, which takes the SensorTitleEntity from the "data"
 * argument. A click on the sync button disables it and passes the device id prefix and the current
 * epoch time in seconds to the presenter. The contract callback onPasswordChanged re-enables the
 * button whatever its argument. On destroy the fragment posts a ViewStateEvent(true) on the
 * default EventBus.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PasswordContract2;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DeviceTimeSyncFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.DeviceTimeSyncModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceTimeSyncPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import org.simple.eventbus.EventBus;

public class DeviceTimeSyncFragment extends BaseFragment<DeviceTimeSyncPresenter> implements PasswordContract2.View2 {

    @BindView(R.id.tv_time_top)
    TextView mTimeTop;
    @BindView(R.id.tv_time_bottom)
    TextView mTimeBottom;
    @BindView(R.id.time_sync_btn)
    Button mBtnSync;

    /**
     * Null until initData runs readArguments; timeSync reads it, so a click must come after
     * initData.
     */
    private HomeDataEntity.SensorTitleEntity sensorTitle = null;

    /**
     * 读取从上一个界面传递过来的参数
     */
    private void readArguments() {
        // The caller must set the "data" argument; newInstance attaches none.
        this.sensorTitle = getArguments().getParcelable("data");
    }

    /**
     * No arguments are set here, so whoever shows the fragment must add the "data" bundle.
     */
    public static DeviceTimeSyncFragment newInstance() {
        DeviceTimeSyncFragment fragment = new DeviceTimeSyncFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device_time_sync, container, false);
        return v;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DeviceTimeSyncFragmentComponent
                .builder()
                .initialize(appComponent)
                .deviceTimeSyncModule(new DeviceTimeSyncModule(this))
                .build()
                .inject(this);
    }

    /**
     * 点击设备时间同步
     */
    @OnClick(R.id.time_sync_btn)
    void timeSync() {
        // Disabled first, so repeated taps send no second request before onPasswordChanged
        // re-enables the button.
        mBtnSync.setEnabled(false);
        // The id is cut at its first '_': "ABC_2" sends "ABC". The id must contain '_', because
        // indexOf returns -1 otherwise and substring(0, -1) throws. Integer division drops the
        // milliseconds, so 12345 ms is sent as "12".
        mPresenter.syncDeviceTime(getContext(), sensorTitle.getDeviceId().substring(0, sensorTitle.getDeviceId().indexOf("_")), System.currentTimeMillis() / 1000 + "");
    }

    /**
     * 重新启用同步按钮
     */
    @Override
    public void  onPasswordChanged(boolean changed) {
        // The changed flag is ignored; any value re-enables the button.
        mBtnSync.setEnabled(true);
    }

    /**
     * 读取数据
     *
     * @param savedInstanceState savedInstanceState can be used to retrieve data
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.readArguments();
    }

    /**
     * 接收外部传入的数据
     */
    @Override
    public void setData(@Nullable Object message) {

    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    /**
     * 隐藏 {@code loading}
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }


    /**
     * 显示信息
     *
     * @param message message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the check before any toast is made.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);

    }

    @Override
    public void killMyself() {

    }

    /**
     * 跳转
     *
     * @param intent intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Posted on every destroy, before super.onDestroy runs.
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }
}
