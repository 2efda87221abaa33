/*
 * Lets the user view, fetch and save the K/B calibration values of one sensor. initData reads the
 * "data" SensorTitleEntity, adapts the views for sensor type 1 and fills the fields from the
 * cached KB values. The sync button asks the presenter to fetch the device's config, and
 * showKbParams writes a received KBEntity into the fields. Save checks ranges and passes a new
 * KBEntity to the presenter. On resume it sends its title to the host fragment, and on destroy it
 * posts ViewStateEvent(true) so the host can restore its right-hand button.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerSetKBComponent;
import com.dalribex.multiuseryu2le.di.module.SetKBModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.SetKBPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.DecimalTextWatcher;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import app.contract.DeviceWorkParamsContract;

import org.simple.eventbus.EventBus;

/**
 * KB校准设置
 */
public class SetKBFragment extends BaseFragment<SetKBPresenter> implements DeviceWorkParamsContract.View2{
    @BindView(R.id.edit_calibration_k)
    EditText edK;
    @BindView(R.id.edit_calibration_b)
    EditText edB;
    @BindView(R.id.viewK)
    View viewK;
    @BindView(R.id.tem_top_unit_hint)
    TextView tvBHint;
    /**
     * Loaded in initData; every handler below dereferences it without a check.
     */
    private HomeDataEntity.SensorTitleEntity sensorTitle;

    private void loadArguments() {
        sensorTitle = getArguments().getParcelable("data");
    }

    /**
     * 同步KB参数
     */
    private void syncDevice() {
        // This only starts the request and returns. Values reach the screen later through
        // showKbParams.
        mPresenter.fetchKbConfig(getContext(),
                sensorTitle.getDeviceId(),
                "23");
    }

    private void initViews(){
        // Type 1 sensors hide the K field and show a different B unit. saveKb branches on the same
        // type and checks only B for them.
        if (sensorTitle.getSensorType() == 1){
            viewK.setVisibility(View.GONE);
            tvBHint.setText(getString(R.string.calibration501_B_BJ_unit));
        }
        DecimalTextWatcher.limitDecimalPlaces(edK,3);
        DecimalTextWatcher.limitDecimalPlaces(edB,3);
        if (sensorTitle != null && sensorTitle.getDeviceWorkParamsEntity() != null && sensorTitle.getDeviceWorkParamsEntity().getKbEntity() != null){
            // String concatenation prints Java's default double text, e.g. 1.0 shows as "1.0" and
            // 0.05 as "0.05".
            edK.setText(sensorTitle.getDeviceWorkParamsEntity().getKbEntity().getK() + "");
            edB.setText(sensorTitle.getDeviceWorkParamsEntity().getKbEntity().getB() + "");
        }
    }

    public static SetKBFragment newInstance() {
        return new SetKBFragment();
    }

    /**
     * 校验并保存KB参数
     */
    private void saveKb(){
        String k = edK.getText().toString().trim();
        String b = edB.getText().toString().trim();
        // For type 1 only B is read; whatever is in K is ignored and the KBEntity's K is left
        // unset.
        if (sensorTitle.getSensorType() == 1){
            if (!TextUtils.isEmpty(b)){
                double sensorB;
                try {
                    sensorB = Double.parseDouble(b);
                } catch (NumberFormatException e) {
                    showMessage( getString(R.string.calibration501_B_hint) + getString(R.string.calibration501_B_BJ_unit));
                    return;
                }
                // Bounds are inclusive: "-9.9" and "9.9" pass, and "10" or "-9.91" shows the B
                // range hint.
                if (sensorB < -9.9 || sensorB > 9.9){
                    showMessage( getString(R.string.calibration501_B_hint) + getString(R.string.calibration501_B_BJ_unit));
                    return;
                }
                DeviceWorkParamsEntity.KBEntity kbEntity = new DeviceWorkParamsEntity.KBEntity();
                kbEntity.setB(sensorB);
                mPresenter.sendKbConfig(getContext(), sensorTitle.getDeviceId(), kbEntity);
            }else {
                showMessage(getString(R.string.calibration501_kb_set_null_error));
            }
            // This return keeps type 1 sensors from reaching the K+B checks below.
            return;
        }
        // All other types need both fields. A text that does not parse shows the same empty-field
        // message as a blank one.
        if (TextUtils.isEmpty(k) || TextUtils.isEmpty(b)){
            showMessage(getString(R.string.calibration501_kb_set_null_error));
        }else {
            double sensorK;
            double sensorB;
            try {
                sensorK = Double.parseDouble(k);
                sensorB = Double.parseDouble(b);
            } catch (NumberFormatException e) {
                showMessage(getString(R.string.calibration501_kb_set_null_error));
                return;
            }
            // K must lie in [0.6, 1.4] and B in [-0.2, 0.2], both inclusive. For example, K "1.05"
            // with B "0.3" passes the K check and stops at B with the B hint. K "0.5" is rejected
            // before B is checked.
            if (sensorK < 0.6 || sensorK > 1.4){
                showMessage( getString(R.string.calibration501_K_hint) + getString(R.string.calibration501_K_unit));
                return;
            }
            if (sensorB < -0.2 || sensorB > 0.2){
                showMessage( getString(R.string.calibration501_B_hint) + getString(R.string.calibration501_B_unit));
                return;
            }
            DeviceWorkParamsEntity.KBEntity kbEntity = new DeviceWorkParamsEntity.KBEntity();
            kbEntity.setK(sensorK);
            kbEntity.setB(sensorB);
            mPresenter.sendKbConfig(getContext(), sensorTitle.getDeviceId(), kbEntity);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_kb, container, false);
    }

    @OnClick(R.id.btn_kb_sync)
    void clickSyncKB(){
        syncDevice();
    }

    @OnClick(R.id.btn_kb_save)
    void clickSaveKB(){
        saveKb();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onParamsSaved(boolean isSuccess) {

    }

    @Override
    public void showLoading() {
        // The loading dialog is handled by a shared singleton; hideLoading dismisses it through
        // the same instance.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // This throws on null despite the @NonNull contract, so a missing message fails fast
        // instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must be loaded first, because initViews reads sensorTitle.
        loadArguments();
        initViews();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This builds the Dagger component and injects mPresenter. The click handlers call it
        // directly, so injection has to be done before they run.
        DaggerSetKBComponent
                .builder()
                .initialize(appComponent)
                .setModule(new SetKBModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showKbParams(DeviceWorkParamsEntity.KBEntity kbEntity) {
        // A null entity leaves the fields untouched. If either value is NaN, both fields show "0";
        // for example, K=1.0 with B=NaN displays "0" and "0".
        if (kbEntity == null){
            return;
        }
        double k = kbEntity.getK();
        double b = kbEntity.getB();
        if (Double.isNaN(k) || Double.isNaN(b)){
            edK.setText("0");
            edB.setText("0");
        }else {
            edK.setText(k + "");
            edB.setText( b + "");
        }
    }

    @Override
    public void onDestroy() {
        // This is posted before super.onDestroy. The host acts on it only for item type 1,
        // re-adding its host-information button.
        EventBus.getDefault().post(new ViewStateEvent(true));//恢复标题右侧按钮
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null fragment makes the host only change the title. Because this runs on every
        // resume, the title is restored when the screen returns from the back stack.
        EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_calibration501_title),null));
    }
}
