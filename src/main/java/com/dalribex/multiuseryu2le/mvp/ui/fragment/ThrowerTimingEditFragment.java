/*
 * Edits or creates one timing rule of a sensor. initData reads the Bundle and picks add or edit
 * mode from the index; in edit mode it copies the stored start and end hours and minutes from the
 * sensor's config JSON into two text fields. Tapping either field opens an hours-and-minutes
 * picker that writes back "HH:mm". The confirm button parses both fields into a five-integer
 * array, posts it with the index in a JsonArrayEvent, and closes the screen. ThrowerTimingFragment
 * receives that event and merges the array into the config, so this class only reads the sensor
 * and never writes it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.ThrowerTimingEditComponent2;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingEditPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.event.JsonArrayEvent;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.contract.SimpleContract;

import java.text.SimpleDateFormat;

import org.simple.eventbus.EventBus;

public class ThrowerTimingEditFragment extends BaseFragment<ThrowerTimingEditPresenter> implements SimpleContract.SimpleView {

    /**
     * Passed in under "data". Only its device config string is read here, to prefill the fields in
     * edit mode.
     */
    private ThrowerSensorEntity sensor;
    /**
     * Position in the config's "21" array of the rule being edited, or negative for a new rule. It
     * is sent back unchanged in the event, so the receiver knows whether to append or replace.
     */
    private int editIndex = -1;
    /**
     * Set only in readArguments, from the sign of editIndex.
     */
    private Boolean isAddMode = true;
    /**
     * Keeps the stored array of the rule being edited so saveTiming can carry over its fifth
     * element. It stays null in add mode, or when prefill fails before the assignment.
     */
    private JsonArray timeRanges;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.tv_alarm_rule_config_add_start)
    TextView mTvStartView;

    @BindView(R.id.tv_alarm_rule_config_add_end)
    TextView mTvEndView;

    private void readArguments() {
        // Bundle.getInt returns 0 when the key is absent, so a missing index opens the first rule
        // in edit mode, not add mode.
        editIndex = getArguments().getInt("index");
        if (editIndex >= 0) {
            isAddMode = false;
        } else {
            isAddMode = true;
        }
        sensor = getArguments().getParcelable("data");
    }

    private void initTopBar() {
        // The back action only closes the screen and posts nothing, so times picked but not
        // confirmed are dropped.
        mTopBar.a().setOnClickListener(this::onTopBarBackClick);
        mTopBar.r(getString(R.string.alarm_rule_config_add_title));
    }

    private void onTopBarBackClick(View v) {
        killMyself();
    }

    public static ThrowerTimingEditFragment newInstance() {
        return new ThrowerTimingEditFragment();
    }

    /**
     * 填充已有配置
     */
    private void fillExistingTimes() {
        // In add mode nothing is prefilled.
        if (!isAddMode) {
            try {
                Gson gson = new Gson();
                // Any exception in this block is caught below and leaves both fields as they were,
                // for example a config that doesn't parse to an object or an editIndex past the
                // array's end.
                JsonObject deviceConfig = gson.fromJson(sensor.getDeviceConfig(), JsonObject.class);
                if (deviceConfig.has("21")) {
                    JsonArray timingRules = deviceConfig.get("21").getAsJsonArray();
                    // 每个元素为一个长度是5个的数组
                    JsonArray singleRule = timingRules.get(editIndex).getAsJsonArray();
                    this.timeRanges = singleRule;
                    StringBuffer startBuffer = new StringBuffer();
                    StringBuffer endBuffer = new StringBuffer();
                    // Elements after index 3 are not shown. Values below 10 get a leading zero, so
                    // [8, 5, 17, 30, 1] becomes start "08:05" and end "17:30".
                    for (int i = 0; i < singleRule.size(); i++) {
                        int element = singleRule.get(i).getAsInt();
                        //0,1 开始的小时和分钟 2,3为结束的小时和分钟 4为时段是否有效
                        if (i == 0) {
                            //小时
                            if (element < 10) {
                                startBuffer.append("0" + element + ":");
                            } else {
                                startBuffer.append(element + ":");
                            }
                        } else if (i == 1) {
                            //分钟
                            if (element < 10) {
                                startBuffer.append("0" + element);
                            } else {
                                startBuffer.append("" + element);
                            }
                        } else if (i == 2) {
                            //小时
                            if (element < 10) {
                                endBuffer.append("0" + element + ":");
                            } else {
                                endBuffer.append(element + ":");
                            }
                        } else if (i == 3) {
                            //分钟
                            if (element < 10) {
                                endBuffer.append("0" + element);
                            } else {
                                endBuffer.append("" + element);
                            }
                        }
                    }
                    mTvStartView.setText(startBuffer.toString());
                    mTvEndView.setText(endBuffer.toString());
                }
            } catch (Exception e) {

            }
        }
    }

    private void saveTiming() {
        // Appending seconds turns "08:05" into "08:05:00", which is then prefixed with today's
        // date for parsing.
        String startTime = mTvStartView.getText().toString() + ":00";
        String endTime = mTvEndView.getText().toString() + ":00";
        // Both times are put on today's date, so only the time of day decides the order. An end
        // equal to or before the start, such as 17:30 to 08:05, shows an error and keeps the
        // screen open.
        long startMillis = DateUtils2.toMillis(DateUtils2.parse(DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat) + " " + startTime));
        long endMills = DateUtils2.toMillis(DateUtils2.parse(DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat) + " " + endTime));
        if (endMills <= startMillis) {
            showMessage(getString(R.string.alarm_rule_config_add_date_error));
            return;
        }
        // Splitting "08:05:00" gives ["08", "05", "00"]. Only the first two parts are used, and
        // Integer.valueOf("08") yields 8, so the rule stores plain integers without leading zeros.
        String[] hourAndMinutesOfStartTime = startTime.split(":");
        String[] hourAndMinutesOfEndTime = endTime.split(":");
        JsonArrayEvent event = new JsonArrayEvent();
        // The receiver appends the rule when this index is negative and replaces the rule at that
        // position otherwise.
        event.setIndex(editIndex);
        try {
            JsonArray singleRange = new JsonArray();
            singleRange.add(Integer.valueOf(hourAndMinutesOfStartTime[0]));
            singleRange.add(Integer.valueOf(hourAndMinutesOfStartTime[1]));
            singleRange.add(Integer.valueOf(hourAndMinutesOfEndTime[0]));
            singleRange.add(Integer.valueOf(hourAndMinutesOfEndTime[1]));
            if (isAddMode) {
                // 时间段是否有效
                singleRange.add(1);
            } else {
                if (this.timeRanges == null || this.timeRanges.size() < 5) { // 小于长度默认都是有效
                    singleRange.add(1);
                } else { // 编辑模式 获得原先的索引4(时间段有效性)
                    singleRange.add(this.timeRanges.get(4).getAsInt());
                }
            }
            event.setArray(singleRange);
            // The event is posted before the screen closes. If any parse above throws, nothing is
            // posted and the screen stays open.
            EventBus.getDefault().post(event);
            killMyself();
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_alarm_rule_config_add_start,
            R.id.tv_alarm_rule_config_add_end,
            R.id.btn_alarm_rule_config_add_sure})
    void click(View view) {
        // The view passed in is the clicked widget, so both time fields share one picker path and
        // the chosen time goes back into the field that was tapped.
        switch (view.getId()) {
            case R.id.tv_alarm_rule_config_add_start:
            case R.id.tv_alarm_rule_config_add_end: {
                showTimePicker(view);
                break;
            }
            case R.id.btn_alarm_rule_config_add_sure: {
                saveTiming();
                break;
            }
        }
    }

    /**
     * The picker is bounded by strings for today's start and end of day. The callback formats the
     * chosen instant as "HH:mm" into the tapped TextView, and saveTiming later reads that same
     * text.
     */
    private void showTimePicker(View view) {
        String today = DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat);
        long startTime = DateUtils2.toMillis(DateUtils2.parse(today + " 00:00:00"));
        long endTime = DateUtils2.toMillis(DateUtils2.parse(today + " 24:00:00"));
        TimePickerDialog mPickerDialog = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setTitleStringId(getResources().getString(R.string.work_seletor_time_title)) //设置标题
                .setCyclic(false)
                .setSureStringId(getResources().getString(R.string.common_sure))
                .setCancelStringId(getResources().getString(R.string.common_cancel))
                .setMinMillseconds(startTime)
                .setMaxMillseconds(endTime)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(DialogFragment timePickerView, long millseconds) {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        ((TextView) view).setText(DateUtils2.format(millseconds, sdf));
                    }
                })
                .build();
        mPickerDialog.show(getChildFragmentManager(), "year_month_day");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thrower_timing_edit, container, false);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must be read first, because fillExistingTimes tests isAddMode and uses sensor
        // and editIndex.
        readArguments();
        initTopBar();
        fillExistingTimes();
        initListeners();
    }

    @Override
    public void killMyself() {
        // Closes through the host activity's back handling. saveTiming also calls this after
        // posting a valid rule.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this fragment as its view, then injects
        // the presenter into this fragment.
        ThrowerTimingEditComponent2
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void initListeners() {

    }
}
