/*
 * Lets the user create or edit one closing-time rule for a device config, either a one-off window
 * on a chosen date or a window that repeats daily. newInstance packs the entity, the add/edit flag
 * and the existing rule count into arguments. initData unpacks them, wires the mode radio group
 * and, in edit mode, fills the fields from the entity. Tapping one of the three text fields opens
 * a date or hours-minutes picker that writes back into that field, and the confirm button runs
 * saveRule, which validates the input, builds a parameter map and hands it to the presenter.
 * Success comes back through setRefreshEnabled, which shows a toast and pops this fragment.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.AlarmRuleConfigAddComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmRuleConfigAddPresenter;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;

import app.contract.QueryContract;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新增/修改告警规则
 *
 */
public class AlarmRuleConfigAddFragment extends BaseFragment<AlarmRuleConfigAddPresenter> implements QueryContract.View2 {

    @BindView(R.id.btn_alarm_rule_config_add_sure)
    Button btn_alarm_rule_config_add_sure;
    @BindView(R.id.tv_alarm_rule_config_add_start)
    TextView tv_alarm_rule_config_add_start;
    @BindView(R.id.tv_alarm_rule_config_add_end)
    TextView tv_alarm_rule_config_add_end;
    @BindView(R.id.tv_alarm_rule_config_add_date)
    TextView tv_alarm_rule_config_add_date;
    @BindView(R.id.view_alarm_rule_date)
    View view_alarm_rule_date;
    @BindView(R.id.alarm_rule_config_mode_onece)
    RadioButton alarm_rule_config_mode_onece;
    @BindView(R.id.alarm_rule_config_mode_loop)
    RadioButton alarm_rule_config_mode_loop;
    @BindView(R.id.alarm_rule_config_radio_group)
    RadioGroup alarm_rule_config_radio_group;

    /**
     * Holds the rule being edited, or in add mode the device config the new rule belongs to. Its
     * config id is sent with every submission, and when it is null the confirm button does
     * nothing.
     */
    private AlarmRuleConfigEntity configEntity;
    /**
     * Counts the rules that already exist. In add mode, zero selects a "first..." key and any
     * larger number selects an "other..." key.
     */
    private int ruleCount;
    private boolean isAdd = false;
    /**
     * True when the repeating-mode radio button is checked. Only the radio group listener sets it,
     * and saveRule reads it to choose the validation, the key and the value format.
     */
    private boolean loopMode = false;

    /**
     * The argument keys written here must match the keys readArguments reads back.
     */
    public static AlarmRuleConfigAddFragment newInstance(AlarmRuleConfigEntity configEntity, boolean isAdd, int ruleConfigCount) {
        AlarmRuleConfigAddFragment fragment = new AlarmRuleConfigAddFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ruleConfigEntity", configEntity);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("size", ruleConfigCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_rule_config_add, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readArguments();
    }

    /**
     * The listener is bound before populateFields so that its setChecked calls fire the listener.
     * That sets loopMode and the date row's visibility to match the stored rule.
     */
    private void readArguments() {
        configEntity = getArguments().getParcelable("ruleConfigEntity");
        ruleCount = getArguments().getInt("size");
        isAdd = getArguments().getBoolean("isAdd");
        bindModeListener();
        populateFields();
    }

    /**
     * In edit mode, a key containing "Every" marks a repeating rule whose start and end are plain
     * times. Otherwise both are date-time strings split at the first space. The end is cut at the
     * start's offset, so both strings must have a date prefix of the same length. Add mode leaves
     * the fields and the radio group untouched.
     */
    private void populateFields() {
        if (!isAdd) {
            if (configEntity.getConfigKey() != null && configEntity.getConfigKey().contains("Every")) {
                alarm_rule_config_mode_loop.setChecked(true);
                tv_alarm_rule_config_add_start.setText(configEntity.getStartTime());
                tv_alarm_rule_config_add_end.setText(configEntity.getEndTime());
            } else {
                alarm_rule_config_mode_onece.setChecked(true);
                String startStr = configEntity.getStartTime();
                int s = startStr.indexOf(" ");
                tv_alarm_rule_config_add_date.setText(startStr.substring(0, s));
                tv_alarm_rule_config_add_start.setText(startStr.substring(s + 1));
                tv_alarm_rule_config_add_end.setText(configEntity.getEndTime().substring(s + 1));
            }
        }
    }

    /**
     * Only true has an effect: it shows a toast chosen by add or edit mode, then pops the back
     * stack to leave this form. False does nothing.
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        if (enable) {
            if (isAdd) {
                showMessage(getString(R.string.alarm_rule_config_add_success));
            } else {
                showMessage(getString(R.string.alarm_rule_config_edit_success));
            }
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void setData(@Nullable Object obj) {

    }

    /**
     * All three text fields open the same picker, and showTimePicker tells date from time by the
     * view id.
     */
    @OnClick({R.id.tv_alarm_rule_config_add_start, R.id.tv_alarm_rule_config_add_end, R.id.tv_alarm_rule_config_add_date, R.id.btn_alarm_rule_config_add_sure})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_alarm_rule_config_add_date:
                showTimePicker(v);
                break;
            case R.id.tv_alarm_rule_config_add_start:
                showTimePicker(v);
                break;
            case R.id.tv_alarm_rule_config_add_end:
                showTimePicker(v);
                break;
            case R.id.btn_alarm_rule_config_add_sure:
                if (configEntity != null) {
                    saveRule();
                }
                break;
        }
    }

    /**
     * 提交告警配置
     */
    private void saveRule() {
        String configDate = tv_alarm_rule_config_add_date.getText().toString();
        // Picker times are "HH:mm", so appending seconds gives eight characters. An empty field
        // yields only ":00", which fails the length checks below.
        String startTime = tv_alarm_rule_config_add_start.getText().toString() + ":00";
        String endTime = tv_alarm_rule_config_add_end.getText().toString() + ":00";
        String errorMsg = null;
        // Later checks overwrite earlier messages. A missing date in one-off mode therefore wins
        // over a bad start time, which in turn wins over a bad end time.
        if (endTime.length() < 8) {
            errorMsg = getString(R.string.alarm_rule_config_add_date_end_error);
        }
        if (startTime.length() < 8) {
            errorMsg = getString(R.string.alarm_rule_config_add_date_start_error);
        }
        if (!loopMode && (configDate == null || configDate.equals(""))) {
            errorMsg = getString(R.string.alarm_rule_config_add_date_turn_on_error);
        }
        if (errorMsg != null) {
            showMessage(errorMsg);
            return;
        }

        long nowMillis = System.currentTimeMillis();
        long startMillis = 0;
        long endMillis = 0;
        // Repeating rules are placed on today's date because only the time of day matters; one-off
        // rules use the chosen date.
        if (loopMode) {
            String todayDate = DateUtils2.formatMillis(nowMillis, DateUtils2.dateFormat);
            startMillis = DateUtils2.toMillis(DateUtils2.parseDate(todayDate + " " + startTime));
            endMillis = DateUtils2.toMillis(DateUtils2.parseDate(todayDate + " " + endTime));
        } else {
            startMillis = DateUtils2.toMillis(DateUtils2.parseDate(configDate + " " + startTime));
            endMillis = DateUtils2.toMillis(DateUtils2.parseDate(configDate + " " + endTime));
        }

        // A one-off window must start after the current moment and end after it starts. The end
        // check runs last, so its message is shown when both fail.
        if (!loopMode) {
            if (nowMillis > startMillis) {
                errorMsg = getString(R.string.alarm_rule_config_add_loop_error);
            }
            if (endMillis <= startMillis) {
                errorMsg = getString(R.string.alarm_rule_config_add_date_error);
            }
        } else {
            // In repeating mode, the millis are rebuilt on the current date and only the
            // end-after-start rule applies. A window crossing midnight, such as 22:00 to 02:00, is
            // therefore rejected.
            startMillis = DateUtils2.toMillis(DateUtils2.parseDate(DateUtils2.formatMillis(System.currentTimeMillis(), DateUtils2.dateFormat) + " " + startTime));
            endMillis = DateUtils2.toMillis(DateUtils2.parseDate(DateUtils2.formatMillis(System.currentTimeMillis(), DateUtils2.dateFormat) + " " + endTime));
            if (endMillis <= startMillis) {
                errorMsg = getString(R.string.alarm_rule_config_add_date_error);
            }
        }

        if (errorMsg != null) {
            showMessage(errorMsg);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("deviceConfigId", "" + configEntity.getConfigId());

        // The key combines "first" or "other" with whether the window repeats. New rules get
        // "first" only when no rule exists yet, while edited rules keep the prefix of their stored
        // key even if the mode changes. For example, adding a repeating rule when two already
        // exist yields otherCloseEveryTime.
        if (isAdd) {
            if (ruleCount > 0) {
                if (loopMode) {
                    map.put("sqlConfigKey", "otherCloseEveryTime");
                } else {
                    map.put("sqlConfigKey", "otherCloseTime");
                }
            } else {
                if (loopMode) {
                    map.put("sqlConfigKey", "firstCloseEveryTime");
                } else {
                    map.put("sqlConfigKey", "firstCloseTime");
                }
            }
        } else {
            if (configEntity.getConfigKey().contains("first")) {
                if (loopMode) {
                    map.put("sqlConfigKey", "firstCloseEveryTime");
                } else {
                    map.put("sqlConfigKey", "firstCloseTime");
                }
            } else {
                if (loopMode) {
                    map.put("sqlConfigKey", "otherCloseEveryTime");
                } else {
                    map.put("sqlConfigKey", "otherCloseTime");
                }
            }
        }

        map.put("sqlConfigView", "关闭时间");
        // Only edits carry the stored rule's id, which identifies the entry being changed.
        if (!isAdd) {
            map.put("deviceSqlConfigId", "" + configEntity.getSqlConfigId());
        }
        // Repeating values hold bare times, while one-off values hold the date and time joined by
        // a space, the shape populateFields splits when editing. If building the JSON throws, the
        // map is sent without sqlConfigValue.
        try {
            JSONObject jsonObject = new JSONObject();
            if (loopMode) {
                jsonObject.put("start_every_time", startTime);
                jsonObject.put("end_every_time", endTime);
            } else {
                jsonObject.put("start_every_time", configDate + " " + startTime);
                jsonObject.put("end_every_time", configDate + " " + endTime);
            }
            map.put("sqlConfigValue", jsonObject.toString());
        } catch (Exception e) {

        }
        // mPresenter is injected in setupFragmentComponent, and its result returns through
        // setRefreshEnabled.
        mPresenter.submitAlarmRule(getContext(), map);
    }

    /**
     * The date field gets a year-month-day picker running from now to 10000*60*60*24*365 ms ahead,
     * about 3,650 days. The int part 864,000,000 fits, and the long 365 makes the product
     * 315,360,000,000 without overflow. Time fields get an hours-minutes picker bounded by today's
     * 00:00:00 and 24:00:00.
     */
    private void showTimePicker(View clickView) {
        final boolean isDate = clickView.getId() == R.id.tv_alarm_rule_config_add_date;

        String todayStr = DateUtils2.formatMillis(System.currentTimeMillis(), DateUtils2.dateFormat);
        long startMillis = DateUtils2.toMillis(DateUtils2.parseDate(todayStr + " 00:00:00"));
        long endMillis = DateUtils2.toMillis(DateUtils2.parseDate(todayStr + " 24:00:00"));

        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(isDate ? Type.YEAR_MONTH_DAY : Type.HOURS_MINS)
                .setThemeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setTitleStringId(getResources().getString(R.string.work_seletor_time_title))
                .setCyclic(false)
                .setSureStringId(getResources().getString(R.string.common_sure))
                .setCancelStringId(getResources().getString(R.string.common_cancel))
                .setMinMillseconds(isDate ? System.currentTimeMillis() : startMillis)
                .setMaxMillseconds(isDate ? (System.currentTimeMillis() + 10000 * 60 * 60 * 24 * 365L) : endMillis)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment timePickerView, long millseconds) {
                        // The chosen value goes into the tapped view. Times are formatted "HH:mm",
                        // the form that saveRule extends with seconds.
                        if (isDate) {
                            ((TextView) clickView).setText(DateUtils2.formatMillis(millseconds, DateUtils2.dateFormat));
                        } else {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            ((TextView) clickView).setText(DateUtils2.formatMillis(millseconds, simpleDateFormat));
                        }
                    }
                });
        builder.build().show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Keeps loopMode and the date row's visibility in step with the checked button: one-off mode
     * shows the date row and repeating mode hides it.
     */
    private void bindModeListener() {
        alarm_rule_config_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.alarm_rule_config_mode_onece) {
                    view_alarm_rule_date.setVisibility(View.VISIBLE);
                    loopMode = false;
                } else if (group.getCheckedRadioButtonId() == R.id.alarm_rule_config_mode_loop) {
                    view_alarm_rule_date.setVisibility(View.GONE);
                    loopMode = true;
                }
            }
        });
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

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as its view and injects this fragment, which
        // supplies the mPresenter that saveRule uses.
        AlarmRuleConfigAddComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

}
