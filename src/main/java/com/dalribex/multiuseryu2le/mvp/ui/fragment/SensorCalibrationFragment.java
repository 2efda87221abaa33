/*
 * Runs a timed sensor calibration for one device. initData reads the device entity from the
 * fragment arguments and, on Chinese locales, colours key phrases in the instruction texts.
 * Pressing the button disables it and asks the presenter to submit calibration for that device id.
 * The View2 callback onDeviceStatusChanged then either starts a three-minute countdown and swaps
 * the ready panel for the in-progress panel, or re-enables the button when the device is offline.
 * When the countdown ends, the success texts and the ready panel come back; the timer is cancelled
 * when the view is destroyed.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.DeviceStatusContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.SensorCalibrationComponent;
import com.dalribex.multiuseryu2le.di.module.SensorCalibrationModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.SensorCalibrationPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 传感器校准
 */
public class SensorCalibrationFragment extends BaseFragment<SensorCalibrationPresenter> implements DeviceStatusContract.View2 {

    /**
     * The views below are assigned by the generated binding class after the layout is inflated,
     * and set back to null by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.btn_calibration_sure)
    Button btn_calibration_sure;

    @BindView(R.id.tv_calibration_top)
    TextView tv_calibration_top;

    @BindView(R.id.tv_calibration_bottom)
    TextView tv_calibration_bottom;

    @BindView(R.id.view_sen_calib_ready)
    View view_sen_calib_ready;

    @BindView(R.id.view_sen_calib)
    View view_sen_calib;

    @BindView(R.id.tv_time_sync_01)
    TextView tv_time_sync_01;

    @BindView(R.id.tv_time_sync_02)
    TextView tv_time_sync_02;

    @BindView(R.id.tv_time_sync_03)
    TextView tv_time_sync_03;

    @BindView(R.id.tv_sen_calib_01)
    TextView tv_sen_calib_01;

    @BindView(R.id.tv_sen_calib_02)
    TextView tv_sen_calib_02;

    /**
     * 校准时长
     */
    private final long calibrationDuration = 180000L;
    /**
     * One tick per second, so with 180000 ms in total the countdown updates the text about 180
     * times before onFinish.
     */
    private final long tickInterval = 1000L;

    /**
     * Created once with the fragment and reused; start in onDeviceStatusChanged runs it again from
     * the full 180000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(calibrationDuration, tickInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            //当前剩余校准时间
            if (tv_calibration_top != null) {
                // Shows whole seconds left by integer division, e.g. 179400 ms remaining prints
                // 179; the null check skips ticks that arrive after the views were unbound.
                tv_calibration_top.setText(getString(R.string.calibration_loading_top_hint) + "："
                        + (millisUntilFinished / 1000) + getString(R.string.calibration_loading_hint));
            }
        }

        @Override
        public void onFinish() {
            //校准时长结束即校准完成
            tv_calibration_top.setText(R.string.calibration_sucess_top);
            tv_calibration_bottom.setText(R.string.calibration_sucess_bottom);
            btn_calibration_sure.setText(R.string.calibration_init_btn);
            btn_calibration_sure.setEnabled(true);
            LoadingDialogManager.getInstance().showSuccess(getContext(), getString(R.string.calibration_sucess_top));

            // Swaps back to the ready panel, the reverse of the swap done when calibration starts.
            view_sen_calib_ready.setVisibility(View.VISIBLE);
            view_sen_calib.setVisibility(View.GONE);
        }
    };

    /**
     * Device entity passed in under the "data" argument; its device id is what the button submits.
     */
    private HomeDataEntity.SensorTitleEntity sensorTitle;

    private void loadArguments() {
        Bundle arguments = getArguments();
        // Expects the arguments bundle to hold a Parcelable under the key "data".
        sensorTitle = arguments.getParcelable("data");
    }


    private void applyColorSpans() {
        // Runs only for languages whose code contains "zh", because the marker phrases searched
        // below are Chinese text taken from the inflated layout strings.
        if (Locale.getDefault().getLanguage().contains("zh")) {
            // span_gr and span_gr_two carry the same colour but are separate objects, because both
            // are set inside the same text further down.
            ForegroundColorSpan span_FFB = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_FFB));
            ForegroundColorSpan span_gr = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            ForegroundColorSpan span_gr_two = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

            String tv_time_sync_string = tv_time_sync_01.getText().toString();
            // Each range starts at the first occurrence of one marker and ends two characters past
            // the start of another, since each marker is two characters long; e.g. with "校准" at 0
            // and "期间" at 6, the span covers indices 0 up to 8 exclusive.
            int index_1 = tv_time_sync_string.indexOf("校准");
            int index_2 = tv_time_sync_string.indexOf("期间");
            int index_3 = tv_time_sync_string.indexOf("7");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tv_time_sync_string);
            stringBuilder.setSpan(span_gr_two, index_1, index_2 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // From the first "7" to the end of the text gets the color_FFB colour.
            stringBuilder.setSpan(span_FFB, index_3, tv_time_sync_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time_sync_01.setText(stringBuilder);

            String tv_time_sync_string_02 = tv_time_sync_02.getText().toString();
            int index_4 = tv_time_sync_string_02.indexOf("误差");
            int index_5 = tv_time_sync_string_02.indexOf("过大");
            int index_6 = tv_time_sync_string_02.indexOf("再次");
            int index_7 = tv_time_sync_string_02.indexOf("校准");
            int index_8 = tv_time_sync_string_02.indexOf("重");
            SpannableStringBuilder stringBuilder_02 = new SpannableStringBuilder(tv_time_sync_string_02);
            // Both primary-colour spans are set in this one text; setting the same span object
            // twice in one Spannable would move it rather than add a second range.
            stringBuilder_02.setSpan(span_gr_two, index_4, index_5 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder_02.setSpan(span_gr, index_6, index_7 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder_02.setSpan(span_FFB, index_8, tv_time_sync_string_02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time_sync_02.setText(stringBuilder_02);

            String tv_time_sync_string_03 = tv_time_sync_03.getText().toString();
            int index_9 = tv_time_sync_string_03.indexOf("更多");
            SpannableStringBuilder stringBuilder_03 = new SpannableStringBuilder(tv_time_sync_string_03);
            // Colours from "更多" up to, but not including, the last character.
            stringBuilder_03.setSpan(span_gr_two, index_9, tv_time_sync_string_03.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time_sync_03.setText(stringBuilder_03);

            // Shows the ready panel and hides the in-progress panel before calibration has
            // started.
            view_sen_calib_ready.setVisibility(View.VISIBLE);
            view_sen_calib.setVisibility(View.GONE);

            String tv_sen_calib_01_string = tv_sen_calib_01.getText().toString();
            String tv_sen_calib_02_string = tv_sen_calib_02.getText().toString();
            // "空气中的" is coloured to the end of its text, while "基准" gets just its own two
            // characters.
            int index_10 = tv_sen_calib_01_string.indexOf("空气中的");
            int index_11 = tv_sen_calib_02_string.indexOf("基准");
            SpannableStringBuilder stringBuilder_04 = new SpannableStringBuilder(tv_sen_calib_01_string);
            stringBuilder_04.setSpan(span_gr_two, index_10, tv_sen_calib_01_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stringBuilder_05 = new SpannableStringBuilder(tv_sen_calib_02_string);
            stringBuilder_05.setSpan(span_gr_two, index_11, index_11 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_sen_calib_01.setText(stringBuilder_04);
            tv_sen_calib_02.setText(stringBuilder_05);
        }
    }

    /**
     * Creates the fragment without arguments; the "data" bundle that loadArguments reads has to be
     * set on it separately.
     */
    public static SensorCalibrationFragment newInstance() {
        SensorCalibrationFragment fragment = new SensorCalibrationFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sensor_calibration, container, false);
    }

    @OnClick(R.id.btn_calibration_sure)
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_calibration_sure:
                // Disabled first so repeated taps do not submit twice; only onFinish or an offline
                // status in onDeviceStatusChanged enables it again.
                btn_calibration_sure.setEnabled(false);

                //准备开始校准
                mPresenter.submitCalibration(getContext(), sensorTitle.getDeviceId());
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this fragment
        // as the view, then injects this fragment; mPresenter is usable only after this runs.
        SensorCalibrationComponent.newBuilder()
                .initialize(appComponent)
                .sensorCalibrationModule(new SensorCalibrationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must be loaded before any click, since click reads sensorTitle; the spans are
        // applied to the texts already inflated from the layout.
        loadArguments();
        applyColorSpans();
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
        // Rejects a null message before it reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object result) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Posts ViewStateEvent(true) on the default EventBus before the base teardown runs, so
        // listeners are notified while this fragment still exists.
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks and the finish callback from reaching views that the binding
        // is about to clear; any exception from cancel is ignored.
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it posts a FragmentLabelEvent carrying the calibration
        // title and a null second value.
        EventBus.getDefault().post(new FragmentLabelEvent(getString(R.string.sensor_calibration_title), null));
    }

    @Override
    public void onDeviceStatusChanged(boolean isOnline) {
        // Online starts the countdown and switches panels while the button stays disabled with the
        // in-progress label; offline only re-enables the button so the user can try again.
        if (isOnline) {
            tv_calibration_top.setText(R.string.calibration_loading_top_hint);
            tv_calibration_bottom.setText(R.string.calibration_loading_bottom_hint);
            btn_calibration_sure.setText(R.string.calibration_loading_top_hint);
            countDownTimer.start();

            view_sen_calib_ready.setVisibility(View.GONE);
            view_sen_calib.setVisibility(View.VISIBLE);
        } else {
            btn_calibration_sure.setEnabled(true);
        }
    }
}
