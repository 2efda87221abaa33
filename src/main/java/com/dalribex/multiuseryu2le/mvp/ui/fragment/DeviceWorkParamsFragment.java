/*
 * Shows and edits a sensor device's work parameters: oxygen bounds, salt, alarm level and the noon
 * and night oxygen-adding time windows, with the form shaped by the device model. initData reads a
 * SensorTitleEntity from the arguments, sets labels, visibility and defaults for its model, then
 * fills the inputs from the entity's stored parameters. The save button checks empty fields,
 * per-model numeric ranges and time order before passing a new DeviceWorkParamsEntity to the
 * presenter. The sync button asks the presenter to fetch with a model-specific action list, and
 * the result returns through showDeviceWorkParams, which reposts it on EventBus and refills the
 * form. The deviceModel string, set once from the arguments, drives every branch.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.qqtheme.framework.picker.e_2;

import app.contract.DeviceWorkContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerDeviceWorkParamsComponent;
import com.dalribex.multiuseryu2le.di.module.DeviceWorkParamsModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceWorkParamsPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.DecimalTextWatcher;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * Implements DeviceWorkView so the presenter injected in setupFragmentComponent can push loading
 * state, messages and fetched parameters back into this form.
 */
public class DeviceWorkParamsFragment extends BaseFragment<DeviceWorkParamsPresenter>
        implements DeviceWorkContract.DeviceWorkView {
    @BindView(R.id.btn_work_save)
    Button mBtnSave;
    @BindView(R.id.btn_work_sync)
    Button mBtnSync;
    @BindView(R.id.work_alarmlevel_view)
    View mAlarmLevelView;
    @BindView(R.id.work_oxygen_view)
    View mOxyGenView;
    /**
     * The four hint labels below get model-specific text in updateFormForDeviceModel.
     */
    @BindView(R.id.work_oxy_set_high_hint)
    TextView mTvHighHint;
    @BindView(R.id.work_oxy_set_high_line_hint)
    TextView mTvHighSubheadHint;
    @BindView(R.id.work_oxy_set_bottom_hint)
    TextView mTvLowHint;
    @BindView(R.id.work_oxy_set_top_hint)
    TextView mTvCeilingHint;
    @BindView(R.id.work_other_salt_unit)
    TextView mTvSaltUnit;
    @BindView(R.id.edit_oxy_set_top)
    EditText mEditCeiling;
    /**
     * For model 6_P this field holds the low2 warning limit and accepts decimals; for every other
     * model it holds the integer high value.
     */
    @BindView(R.id.edit_oxy_set_high)
    EditText mEditHigh;
    @BindView(R.id.edit_oxy_set_bottom)
    EditText mEditLow;
    @BindView(R.id.edit_work_other_salt)
    EditText mEditSalt;
    /**
     * Read into low2 only for models 6_W, 6_WP and 6_YYB.
     */
    @BindView(R.id.edit_oxy_set_warn)
    EditText mEditWarn;
    @BindView(R.id.edit_work_other_alarm_level)
    EditText mEditAlarmLevel;
    @BindView(R.id.view_warn)
    View mWarnView;
    /**
     * The four time labels hold "hour:minute" text, built from the picker arrays; the stored
     * entity uses a space instead of the colon.
     */
    @BindView(R.id.tv_work_add_oxy_noon)
    TextView mTvNoonStart;
    @BindView(R.id.tv_work_add_oxy_noon_end)
    TextView mTvNoonEnd;
    @BindView(R.id.tv_work_add_oxy_night)
    TextView mTvNightStart;
    @BindView(R.id.tv_work_add_oxy_night_end)
    TextView mTvNightEnd;

    /**
     * Parcelable read from the "data" argument; supplies the device id, the model and the stored
     * parameters used to prefill and to keep low2 on save.
     */
    private HomeDataEntity.SensorTitleEntity sensorTitle;
    /**
     * Milliseconds in one day, 86,400,000, which fits in an int so the product does not overflow;
     * used to get yesterday's date string.
     */
    private final long ONE_DAY = 1000*60*60*24;
    /**
     * Must be non-null before any of the switches below run, since switching on a null String
     * throws NullPointerException.
     */
    private String deviceModel = null;


    public static DeviceWorkParamsFragment newInstance() {
        DeviceWorkParamsFragment fragment = new DeviceWorkParamsFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_work_params, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the model must be loaded before the form is shaped, and the model
        // defaults of "0" are written before fillWorkParams so stored values overwrite them.
        loadSensorTitle();
        updateFormForDeviceModel();
        fillWorkParams(sensorTitle.getDeviceWorkParamsEntity());
        // Only these four inputs are limited to two decimal places; the warn and alarm-level
        // inputs are not.
        DecimalTextWatcher.limitDecimalPlaces(mEditLow, 2);
        DecimalTextWatcher.limitDecimalPlaces(mEditCeiling, 2);
        DecimalTextWatcher.limitDecimalPlaces(mEditHigh, 2);
        DecimalTextWatcher.limitDecimalPlaces(mEditSalt, 2);
    }

    /**
     * 从arguments获取传递的参数
     */
    private void loadSensorTitle() {
        sensorTitle = getArguments().getParcelable("data");
        if (sensorTitle != null) {
            deviceModel = sensorTitle.getDeviceModel();
        }
    }

    /* 获取小时选项数组 */
    private ArrayList<String> getHourOptions(boolean night){
        ArrayList<String> options = new ArrayList<>();
        String[] strArray = null;
        // Night hour options depend on the model; a model not listed leaves strArray null, which
        // yields an empty list. Noon uses one array for all models.
        if (night) {
            switch (deviceModel) {
                case "6_W":
                case "6_P":
                case "6_YYB":
                case "5":
                case "6_WP":
                    strArray = getResources().getStringArray(R.array.work_night_5);
                    break;
                case "3":
                    strArray = getResources().getStringArray(R.array.work_night_3);
                    break;
            }
        }else{
            strArray = getResources().getStringArray(R.array.work_noon);
        }
        if (strArray != null) {// 遍历数组
            for (String str : strArray) {
                options.add(str);
            }
        }
        return options;
    }

    /* 获取分钟选项数组 */
    private ArrayList<String> getMinuteOptions(){
        ArrayList<String> options = new ArrayList<>();
        String[] strArray = getResources().getStringArray(R.array.work_minute);
        // 遍历数组
        for (String str : strArray) {
            options.add(str);
        }
        return options;
    }

    /**
     * 写入设备输入栏需要显示的文字,根据设备型号
     */
    private void updateFormForDeviceModel() {
        // The 6_W group and model 5 share labels; 6_W, 6_WP and 6_YYB also show the warn row. 6_P
        // relabels the high field as a warning limit and hides the oxygen view. Only model 3 shows
        // the alarm-level row. Any other model only shows a toast.
        switch (deviceModel) {
            case "6_W":
            case "6_WP":
            case "6_YYB":
                mTvLowHint.setText(R.string.work_params_oxy_set_oxy_bottom_501);
                mTvCeilingHint.setText(R.string.work_params_oxy_set_oxy_top_501);
                mTvHighHint.setText(R.string.work_params_oxy_set_oxy_high_501);
                mAlarmLevelView.setVisibility(View.GONE);
                mTvSaltUnit.setVisibility(View.VISIBLE);
                mTvSaltUnit.setText("PPT");
                // 设置默认值
                mEditAlarmLevel.setText("0");
                mEditSalt.setText("0");
                mWarnView.setVisibility(View.VISIBLE);
                // Both levels of the stored entity may be null, so low2 is only prefilled when
                // both exist.
                if (sensorTitle.getDeviceWorkParamsEntity() != null
                        && sensorTitle.getDeviceWorkParamsEntity().getWorkBoundEntity() != null) {
                    mEditWarn.setText(sensorTitle.getDeviceWorkParamsEntity().getWorkBoundEntity().getLow2()+"");
                }
                break;
            case "6_P":
                mTvLowHint.setText(R.string.work_params_oxy_set_oxy_bottom_6p);
                mTvCeilingHint.setText(R.string.work_params_oxy_set_oxy_top_6p);
                mTvHighHint.setText(R.string.work_params_oxy_set_oxy_warning_limit_6p);
                mTvHighSubheadHint.setText(R.string.work_params_oxy_set_oxy_warning_limit_6p_hint);
                mOxyGenView.setVisibility(View.GONE);
                mAlarmLevelView.setVisibility(View.GONE);
                mTvSaltUnit.setVisibility(View.VISIBLE);
                mTvSaltUnit.setText("PPT");
                // 设置默认值
                mEditAlarmLevel.setText("0");
                mEditSalt.setText("0");
                break;
            case "5":
                mTvLowHint.setText(R.string.work_params_oxy_set_oxy_bottom_501);
                mTvCeilingHint.setText(R.string.work_params_oxy_set_oxy_top_501);
                mTvHighHint.setText(R.string.work_params_oxy_set_oxy_high_501);
                mAlarmLevelView.setVisibility(View.GONE);
                mTvSaltUnit.setVisibility(View.VISIBLE);
                mTvSaltUnit.setText("PPT");
                // 设置默认值
                mEditAlarmLevel.setText("0");
                mEditSalt.setText("0");
                break;
            case "3":
                mTvLowHint.setText(R.string.work_params_oxy_set_oxy_bottom);
                mTvCeilingHint.setText(R.string.work_params_oxy_set_oxy_top);
                mTvHighHint.setText(R.string.work_params_oxy_set_oxy_high);
                mAlarmLevelView.setVisibility(View.VISIBLE);
                break;
            default:
                showMessage("未知类型");
                break;
        }
    }

    /**
     * 将接收到的参数填入输入框
     */
    private void fillWorkParams(DeviceWorkParamsEntity entity) {
        // With a null entity the inputs keep the defaults from updateFormForDeviceModel, but sync
        // is still re-enabled and focus still moves to the low field.
        if (null != entity) {
            DeviceWorkParamsEntity.WorkBoundEntity workBound = entity.getWorkBoundEntity();
            DeviceWorkParamsEntity.OxygenTimeEntity noon = entity.getNoonTimeEntity();
            DeviceWorkParamsEntity.OxygenTimeEntity night = entity.getNightTimeEntity();
            String ts = entity.getSalt();
            String alarm = entity.getAlarmLevel();
            if (null != workBound) {
                mEditLow.setText(workBound.getLow() + "");
                mEditCeiling.setText(workBound.getCeiling() + "");
                if (deviceModel.equals("6_W") || deviceModel.equals("6_WP") || deviceModel.equals("6_YYB")) {
                    mEditWarn.setText(workBound.getLow2() + "");
                }
                if (deviceModel.equals("6_P")) {
                    mEditHigh.setText(workBound.getLow2() + "");
                    mEditHigh.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                } else {
                    // The cast truncates the double, so a stored high of 25.7 displays as "25",
                    // matching the integer-only input type set next.
                    mEditHigh.setText((int)workBound.getHigh() + "");
                    mEditHigh.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
            if(null != noon){
                String start = noon.getStart();
                String end = noon.getEnd();
                if(null != start && !"".equals(start) && !"null".equals(start)){
                    // Stored times separate hour and minute with a space, so "12 30" displays as
                    // "12:30"; null, empty and the literal "null" leave the label unchanged.
                    mTvNoonStart.setText(start.replace(" ",":"));
                }
                if(null != end && !"".equals(end) && !"null".equals(end)){
                    mTvNoonEnd.setText(end.replace(" ",":"));
                }
            }
            if(null != night){
                String start = night.getStart();
                String end = night.getEnd();
                if(null != start && !"".equals(start) && !"null".equals(start)){
                    mTvNightStart.setText(start.replace(" ",":"));
                }
                if(null != end && !"".equals(end) && !"null".equals(end)){
                    mTvNightEnd.setText(end.replace(" ",":"));
                }
            }
            // Missing salt or alarm level falls back to "0", the same default the model setup
            // writes.
            if(null != ts && !"".equals(ts) && !"null".equals(ts)){
                mEditSalt.setText(ts);
            }else{
                mEditSalt.setText("0");
            }
            if(null != alarm && !"".equals(alarm) && !"null".equals(alarm)){
                mEditAlarmLevel.setText(alarm);
            }else{
                mEditAlarmLevel.setText("0");
            }
        }
        // Re-enables the button that requestWorkParamsSync disables while a fetch is in flight.
        mBtnSync.setEnabled(true);
        // 获取焦点
        mEditLow.setFocusable(true);
        mEditLow.setFocusableInTouchMode(true);
        mEditLow.requestFocus();
        // 将光标移动到内容尾部
        mEditLow.setSelection(mEditLow.getText().toString().length());
    }

    // 点选择时间
    @OnClick(R.id.tv_work_add_oxy_night_end)
    void workNightEnd(View v){
        // Night labels pass true and noon labels pass false, which selects the hour array in
        // getHourOptions.
        showTimePicker((TextView) v,true);
    }

    @OnClick(R.id.tv_work_add_oxy_night)
    void workNightStart(View v){
        showTimePicker((TextView) v,true);
    }

    @OnClick(R.id.tv_work_add_oxy_noon_end)
    void workNoonEnd(View v){
        showTimePicker((TextView) v,false);
    }

    @OnClick(R.id.tv_work_add_oxy_noon)
    void workNoonStart(View v){
        showTimePicker((TextView) v,false);
    }

    /**
     * Builds a picker from the hour and minute option lists; the callback's two ints are used as
     * indexes into those same lists, so the label gets the array entries joined by a colon. The
     * lists are final so the anonymous callback can capture them.
     */
    public void showTimePicker(final TextView tv, final boolean night) {
        // 小时选择器初始化
        final ArrayList<String> hourList = getHourOptions(night);
        // 分钟选择器初始化
        final ArrayList<String> minuList = getMinuteOptions();
        e_2 picker = new e_2(getActivity(), hourList, minuList);
        picker.r0(true);
        picker.n0(true);
        picker.V0(0, 0);
        picker.x0(2);
        picker.Q(com.qmuiteam.qmui.util.e_2.d(this.getContext(), 9));
        picker.Z(com.qmuiteam.qmui.util.e_2.d(this.getContext(), 9));
        picker.b0(getString(R.string.work_seletor_time_title));
        picker.d0(com.qmuiteam.qmui.util.e_2.d(this.getContext(), 8));
        picker.R0(null,getString(R.string.time_hour));
        picker.U0(null,getString(R.string.time_minute));
        picker.F0(com.qmuiteam.qmui.util.e_2.d(this.getContext(), 10));
        picker.S(15, 10);
        picker.S0(new e_2.c_2() {
            @Override
            public void a(int hour, int minute) {
                tv.setText(hourList.get(hour)+":"+minuList.get(minute));
            }
        });

        picker.C();
    }

    @Override
    public void showDeviceWorkParams(DeviceWorkParamsEntity entity) {
        // Re-enabled even when the fetch returns null, so the user can retry.
        mBtnSync.setEnabled(true);

        if (entity != null) {
            // 根据entity数据重新初始化UI界面
            EventBus.getDefault().post(entity);
            fillWorkParams(entity);
        }
    }

    @OnClick(R.id.btn_work_save)
    void saveToDevice() {
        // Double.valueOf and Double.parseDouble throw NumberFormatException on text such as "." or
        // "-", which is turned into the data-error toast; other exceptions are not caught.
        try {
            saveWorkParams();
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.data_error));
        }
    }

    /**
     * Each check returns after showing its message, so the first failure stops the save and the
     * presenter is only called once every check passes. Empty checks run in the order warn, low,
     * ceiling, high, salt, then numeric ranges, then the time windows.
     */
    private void saveWorkParams() {
        DeviceWorkParamsEntity entity = new DeviceWorkParamsEntity();

        String eWarn = mEditWarn.getText().toString().trim();
        String eLower = mEditLow.getText().toString().trim();
        String eCeiling = mEditCeiling.getText().toString().trim();
        String eHigh = mEditHigh.getText().toString().trim();
        String eSalt = mEditSalt.getText().toString().trim();

        DeviceWorkParamsEntity.WorkBoundEntity workBound = new DeviceWorkParamsEntity.WorkBoundEntity();
        // The warn value is required only for the 6_W group; other models skip it.
        if (deviceModel.equals("6_W") || deviceModel.equals("6_YYB") || deviceModel.equals("6_WP")) {
            if (TextUtils.isEmpty(eWarn)) {
                showMessage(getString(R.string.work_params_set_oxy_super_limit_not_null));
                return;
            } else {
                workBound.setLow2(Double.valueOf(eWarn));
            }
        }
        if (TextUtils.isEmpty(eLower)) {
            showMessage(getString(R.string.work_params_set_oxy_limit_not_null));
            return;
        } 
        
        workBound.setLow(Double.valueOf(eLower));
        if (TextUtils.isEmpty(eCeiling)) {
            showMessage(getString(R.string.work_params_set_oxy_ceiling_not_null));
            return;
        } 
        
        workBound.setCeiling(Double.valueOf(eCeiling));
        if (TextUtils.isEmpty(eHigh)) {
            if (deviceModel.equals("6_P")) {
                showMessage(getString(R.string.work_params_set_oxy_super_limit_not_null));
            } else {
                showMessage(getString(R.string.work_params_set_oxy_high_not_null));
            }
            return;
        } else {
            // For 6_P the high input is low2 and high is never set. For other models low2 is
            // copied from the stored entity; for the 6_W group that overwrites the warn value set
            // above until it is restored near the end, e.g. warn "3" with stored low2 2.0 goes
            // 3.0, then 2.0, then 3.0 again.
            if (deviceModel.equals("6_P")) {
                workBound.setLow2(Double.valueOf(eHigh));
            } else {
                workBound.setHigh(Double.valueOf(eHigh));
                if ((null != sensorTitle.getDeviceWorkParamsEntity())
                        && (sensorTitle.getDeviceWorkParamsEntity().getWorkBoundEntity() != null)) {
                    workBound.setLow2(sensorTitle.getDeviceWorkParamsEntity().getWorkBoundEntity().getLow2());
                }
            }
        }
        entity.setWorkBoundEntity(workBound);

        if (TextUtils.isEmpty(eSalt)) {
            showMessage(getString(R.string.work_params_set_salt_not_null));
            return;
        } 
        
        entity.setSalt(eSalt);
        // Empty warn becomes -1; only the 6_W group checks it, and for that group empty warn was
        // already rejected.
        double dWarn = TextUtils.isEmpty(eWarn) ? -1 : Double.parseDouble(eWarn);
        double dLower = Double.parseDouble(eLower);
        double dCeiling = Double.parseDouble(eCeiling);
        double dHigh = Double.parseDouble(eHigh);
        double dSalt = Double.parseDouble(eSalt);

        // Ceiling must exceed lower by at least 0.5 for every model: lower 4 with ceiling 4.4
        // gives 0.4 and is rejected, ceiling 4.5 passes.
        if ((dCeiling - dLower) < 0.5) {
            showMessage(getString(R.string.work_params_set_ceiling_error));
            return;
        }

        // 03
        if (deviceModel.equals("3")) {
            // Bounds are inclusive; salt is range-checked only for models 3 and 5.
            if (dSalt < 0 || dSalt > 35) {
                showMessage(getString(R.string.work_params_set_3_salt_error));
                return;
            }
            if (dHigh < 10 || dHigh > 30) {
                showMessage(getString(R.string.work_params_set_oxy_high_error));
                return;
            }
            if (dLower < 0.5 || dLower > 6) {
                showMessage(getString(R.string.work_params_set_3_limit_error));
                return;
            }
            if (dCeiling < 1 || dCeiling > 6.5) {
                showMessage(getString(R.string.work_params_set_3_ceiling_error));
                return;
            }

        }
        // 05
        else if (deviceModel.equals("5")) {
            if (dSalt < 0 || dSalt > 100) {
                showMessage(getString(R.string.work_params_set_5_salt_error));
                return;
            }
            if (dHigh < 10 || dHigh > 30) {
                showMessage(getString(R.string.work_params_set_oxy_high_error));
                return;
            }
            if (dCeiling < 1.5 || dCeiling > 9.9) {
                showMessage(getString(R.string.work_params_set_5_ceiling_error));
                return;
            }
            if (dLower < 1 || dLower > 9.4) {
                showMessage(getString(R.string.work_params_set_5_limit_error));
                return;
            }
        }
        // 06p
        else if (deviceModel.equals("6_P")) {
            // For 6_P, dHigh is the warning limit typed into the high field, so it gets the 1 to
            // 6.5 range instead of 10 to 30.
            if (dHigh < 1 || dHigh > 6.5) {
                showMessage(getString(R.string.work_params_set_6p_super_limit_error));
                return;
            }
            if (dCeiling < 2 || dCeiling > 9.9) {
                showMessage(getString(R.string.work_params_set_6p_ceiling_error));
                return;
            }
            if (dLower < 1.5 || dLower > 9.4) {
                showMessage(getString(R.string.work_params_set_6p_limit_error));
                return;
            }
        }
        // 06
        else if (deviceModel.equals("6_W") || deviceModel.equals("6_YYB") || deviceModel.equals("6_WP")) {
            if (dWarn < 0 || dWarn > 8.9) {
                showMessage(getString(R.string.work_params_set_6w_limit_error));
                return;
            }
            if (dHigh < 10 || dHigh > 30) {
                showMessage(getString(R.string.work_params_set_oxy_high_error));
                return;
            }
            if (dCeiling < 1.5 || dCeiling > 9.9) {
                showMessage(getString(R.string.work_params_set_5_ceiling_error));
                return;
            }
            if (dLower < 1 || dLower > 9.4) {
                showMessage(getString(R.string.work_params_set_5_limit_error));
                return;
            }
            // Lower must sit at least 0.5 above the warn value: lower 3 with warn 2.6 gives 0.4
            // and is rejected, warn 2.5 passes.
            if ((dLower - dWarn) < 0.5) {
                showMessage(getString(R.string.work_params_set_6w_low2_limit_error));
                return;
            }
        }
        // Lists every model handled above; any other model skips the time checks and reaches the
        // presenter with no time windows set.
        switch (deviceModel){
            case "6_YYB":
            case "6_WP":
            case "6_W":
            case "6_P":
            case "3":
            case "5":
                String noonStart = mTvNoonStart.getText().toString().trim();
                String noonEnd = mTvNoonEnd.getText().toString().trim();
                String nightStart = mTvNightStart.getText().toString().trim();
                String nightEnd = mTvNightEnd.getText().toString().trim();
                // All four times must be filled; if any is empty the empty-time message is shown
                // and nothing is saved.
                if(!TextUtils.isEmpty(noonStart) && !TextUtils.isEmpty(noonEnd) && !TextUtils.isEmpty(nightStart) &&
                        !TextUtils.isEmpty(nightEnd)){
                    long longNoonStart,longNoonEnd,longNightStart,longNightEnd;
                    // Each "hour:minute" label is prefixed with a date string from DateUtils2 and
                    // parsed, so only the relative order of the resulting millis is used.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long current = System.currentTimeMillis();
                    String today = DateUtils2.formatMillis(current,DateUtils2.dateFormat);
                    String yesterday = DateUtils2.formatMillis(current - ONE_DAY,DateUtils2.dateFormat);

                    Date date1 = DateUtils2.parseDate(today +" "+ noonStart, sdf);
                    longNoonStart = DateUtils2.toMillis(date1);
                    Date date2 = DateUtils2.parseDate(today+" "+ noonEnd, sdf);
                    longNoonEnd = DateUtils2.toMillis(date2);
                    Date date3 = DateUtils2.parseDate(today+" "+ nightStart, sdf);
                    longNightStart = DateUtils2.toMillis(date3);
                    Date date4 = DateUtils2.parseDate(today+" "+ nightEnd, sdf);
                    longNightEnd = DateUtils2.toMillis(date4);

                    if(deviceModel.equals("5")|| deviceModel.equals("6_W")|| deviceModel.equals("6_YYB") ||
                            deviceModel.equals("6_WP") || deviceModel.equals("6_P")){
                        // 夜晚段时间在19点到23点之间的按前一天计算
                        String temp = nightStart.split(":")[0];
                        if(temp.contains("19") || temp.contains("20") || temp.contains("21") || temp.contains("22") || temp.contains("23")){
                            Date date = DateUtils2.parseDate(yesterday + " "+ nightStart, sdf);
                            longNightStart = DateUtils2.toMillis(date);
                        }
                        temp = nightEnd.split(":")[0];
                        if(temp.contains("19") || temp.contains("20") || temp.contains("21") || temp.contains("22") || temp.contains("23")){
                            Date date = DateUtils2.parseDate(yesterday + " "+ nightEnd, sdf);
                            longNightEnd = DateUtils2.toMillis(date);
                        }
                    }
                    // Only a strictly earlier end is rejected, so equal start and end times pass.
                    if (longNoonEnd < longNoonStart) {
                        // 提示中午结束时间不能小于开始时间
                        showMessage(getString(R.string.work_params_set_addoxy_noonend_error));
                        return;
                    }
                    if (longNightEnd < longNightStart) {
                        // 提示晚上结束时间不能小于开始时间
                        showMessage(getString(R.string.work_params_set_addoxy_nightend_error));
                        return;
                    }
                    DeviceWorkParamsEntity.OxygenTimeEntity noon = new DeviceWorkParamsEntity.OxygenTimeEntity();
                    // Converted back to the stored space form, "12:30" becomes "12 30", the
                    // reverse of fillWorkParams.
                    noon.setStart(noonStart.replace(":"," "));
                    noon.setEnd(noonEnd.replace(":"," "));
                    entity.setNoonTimeEntity(noon);
                    DeviceWorkParamsEntity.OxygenTimeEntity night = new DeviceWorkParamsEntity.OxygenTimeEntity();
                    night.setStart(nightStart.replace(":"," "));
                    night.setEnd(nightEnd.replace(":"," "));
                    entity.setNightTimeEntity(night);

                    // 06p, 06w 没有报警等级参数
                    if(deviceModel.equals("3")){
                        String level = mEditAlarmLevel.getText().toString().trim();
                        if(TextUtils.isEmpty(level)){
                            showMessage(getString(R.string.work_params_set_alarm_level_not_null));
                            return;
                        }else{
                            entity.setAlarmLevel(level);
                        }
                    }else if(deviceModel.equals("6_W")|| deviceModel.equals("6_YYB")|| deviceModel.equals("6_WP")){
                        // Restores the typed warn value as low2, replacing the stored low2 copied
                        // in earlier.
                        entity.getWorkBoundEntity().setLow2(dWarn);
                    }
                }else{
                    // 提示时间时间不能为空
                    showMessage(getString(R.string.work_params_set_add_oxygen_null));
                    return;
                }
                break;

        }
        // The device id comes from the argument entity, not from any fetched data.
        mPresenter.saveWorkParams(getContext(), deviceModel, sensorTitle.getDeviceId(), entity);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view given to
        // DeviceWorkParamsModule, then injects mPresenter.
        DaggerDeviceWorkParamsComponent
                .builder()
                .initialize(appComponent)
                .deviceWorkParamsModule(new DeviceWorkParamsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick(R.id.btn_work_sync)
    void syncWorkParamsFromDevice() {
        requestWorkParamsSync();
    }

    /**
     * Disables sync until showDeviceWorkParams or fillWorkParams re-enables it. Each model maps to
     * a fixed comma-separated action list; an unknown model leaves it null, so no fetch is made
     * and the button stays disabled.
     */
    private void requestWorkParamsSync() {
        mBtnSync.setEnabled(false);
        String deviceAction = null;
        switch (deviceModel) {
            case "6_P":
                deviceAction = "1,2";
                break;
            case "3":
                //03
                deviceAction = "1,4,5,2,3";
                break;
            case "6_W":
            case "6_WP":
            case "6_YYB":
            case "5":
                deviceAction = "1,4,5,2";
                break;
            default:
                showMessage("未知类型");
                break;
        }
        if (deviceAction != null && deviceAction.contains(",")) {
            mPresenter.fetchWorkParams(getContext(), deviceModel, sensorTitle.getDeviceId(), deviceAction);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance; hideLoading dismisses that same dialog.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Posts ViewStateEvent(true) before super.onDestroy so subscribers are told while this
        // fragment still exists.
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }
}
