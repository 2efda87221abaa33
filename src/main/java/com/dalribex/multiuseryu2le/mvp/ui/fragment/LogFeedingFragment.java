/*
 * Drives a single-entry form for one pond feeding log: the user picks a pond, time and weather,
 * fills in free-text fields, and submits through the presenter. The same form also pages through
 * saved logs, held newest first in logList, with currentIndex pointing at the entry on screen.
 * Fields logId and currentIndex are -1 while the form holds a new, unsaved entry. The presenter
 * answers through the View2 callbacks: showPondData, showSensorValue, showFeedingLogs, and
 * showSensorCount, which receives the saved entry's id. initData must run initTopBar first,
 * because the submit button it creates is used by the later steps.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.LogFeedingComponent;
import com.dalribex.multiuseryu2le.di.module.LogFeedingModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LanguageUtils;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.contract.PondSensorContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogFeedingFragment extends BaseFragment<LogFeedingPresenter> implements PondSensorContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Shows the chosen pond's name despite its id, and opens the pond picker when tapped.
     */
    @BindView(R.id.tv_pond_size_unit)
    TextView mTvPond;
    @BindView(R.id.tv_pond_add)
    TextView mTvAddPond;

    @BindView(R.id.tv_log_time)
    TextView mTvTime;

    @BindView(R.id.tv_log_weather)
    TextView mTvWeahter;

    @BindView(R.id.edit_log_water_tem)
    EditText mEdWaterTem;
    @BindView(R.id.edit_log_oxy)
    EditText mEdOxy;
    @BindView(R.id.edit_log_food)
    EditText mEdFood;
    @BindView(R.id.edit_log_ingredient)
    EditText mEdIngredient;
    @BindView(R.id.edit_log_pharmacy)
    EditText mEdPharmacy;
    @BindView(R.id.edit_log_medication)
    EditText mEdMedication;
    @BindView(R.id.edit_log_death)
    EditText mEdDeath;
    @BindView(R.id.edit_log_feed_recorder)
    EditText mEdRecorder;
    @BindView(R.id.edit_log_remark)
    EditText mEdRemark;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.btn_right)
    Button mBtnRight;

    @BindView(R.id.btn_history)
    Button mBtnHistory;

    @BindView(R.id.btn_add)
    Button mBtnAddLog;

    /**
     * Button added to the top bar in initTopBar; it is null until then, so updateSubmitState must
     * not run earlier.
     */
    private Button submitButton;

    /**
     * Pond of the entry on screen; null until one is picked or a saved log is shown.
     */
    private HomeDataEntity.PondDataEntity pondData;
    /**
     * Log time in epoch milliseconds; 0 means unset and keeps submit disabled.
     */
    private long logTime = 0;
    private ItemSelectorEntity weatherItem;
    /**
     * Cached logs, newest first at index 0; grows as further pages arrive.
     */
    private List<LogFeedingEntity> logList;

    /**
     * Last page folded into logList; advanced only by non-first responses in handleLogList.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Total log count reported by the server; -1 until the first list response arrives.
     */
    private int totalCount = -1;
    /**
     * Index in logList of the entry on screen, or -1 for a new entry not yet in the list.
     */
    private int currentIndex = -1;
    /**
     * Id of the entry on screen, or -1 when it has never been saved; decides between create and
     * update.
     */
    private int logId = -1;

    /**
     * Snapshot of a new entry taken at submit time, inserted into logList once showSensorCount
     * supplies its id.
     */
    private LogFeedingEntity pendingLog = null;

    /**
     * True until the first page has been shown; a successful create sets it again to force a fresh
     * reload.
     */
    private boolean firstLoad = true;

    /**
     * Submit is enabled only when pond, time and weather are all set; otherwise it is faded to
     * half alpha and made unclickable.
     */
    private void updateSubmitState() {
        boolean enabled = pondData != null && logTime != 0 && weatherItem != null;
        if (enabled) {
            submitButton.setAlpha(1.0f);
            submitButton.setClickable(true);
        } else {
            submitButton.setAlpha(0.5f);
            submitButton.setClickable(false);
        }
    }

    /**
     * On a first load the paging restarts at page 1 with 10 per page, replacing the field default
     * of 20.
     */
    private void loadLogs() {
        if (firstLoad) {
            page = 1;
            pageSize = 10;
        }
        // Requests page 1 on a first load and page + 1 otherwise. For example, after page 1 has
        // arrived the next call asks for "2", and handleLogList then sets page to 2.
        mPresenter.loadFeedingLogs(getContext(), (firstLoad ? page : page + 1) + "", pageSize + "", null, null, null);
    }

    private void selectPond() {
        mPresenter.loadPondInfo(getContext());
    }

    private void setCurrentTime() {
        logTime = System.currentTimeMillis();
        mTvTime.setText(DateUtils2.formatDate(logTime, DateUtils2.DEFAULT_FORMAT));
        updateSubmitState();
    }

    /**
     * Must run before setCurrentTime and initListeners, since both use submitButton.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.q(R.string.log_day_name);
        submitButton = mTopBar.h(R.string.common_submit, 0);
        // Placeholder listener; initListeners installs the real submit handler.
        submitButton.setOnClickListener(v -> {
            // Replaced in initListeners
        });
        submitButton.setAlpha(0.5f);
        submitButton.setClickable(false);
    }

    public static LogFeedingFragment newInstance() {
        LogFeedingFragment fragment = new LogFeedingFragment();
        return fragment;
    }

    private void initListeners() {
        // Food text is capped at 40 characters for an English locale and at 15 for every other
        // locale.
        if (LanguageUtils.getLocale().getLanguage().equals("en")) {
            mEdFood.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        } else {
            mEdFood.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        mTvPond.setOnClickListener(v -> selectPond());
        // Opens pond management with a null "data" parcel.
        mTvAddPond.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", null);
            SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
        });
        mTvTime.setOnClickListener(v -> showTimePicker());
        // Request code 1 is matched in onActivityResult to read back the chosen weather item.
        mTvWeahter.setOnClickListener(v -> {
            Intent in = new Intent(getContext(), ItemSelectorActivity.class);
            in.putExtra("dataFlay", getResources().getString(R.string.log_day_weather));
            startActivityForResult(in, 1);
        });
        submitButton.setOnClickListener(v -> submitLog());
        submitButton.setClickable(false);
        // Steps to an older entry (higher index). Before any list has arrived it loads the first
        // page; otherwise it moves within the cache, reports the end once every server log is
        // cached, or fetches the next page.
        mBtnLeft.setOnClickListener(v -> {
            if (logList == null || totalCount == -1) {
                loadLogs();
            } else if (currentIndex < logList.size() - 1) {
                currentIndex++;
                showLog(logList.get(currentIndex));
            } else if (logList.size() >= totalCount) {
                showMessage(getString(R.string.log_main_no_more));
            } else {
                loadLogs();
            }
        });
        // Steps to a newer entry (lower index); refused while a new unsaved entry is on screen and
        // stops at index 0.
        mBtnRight.setOnClickListener(v -> {
            if (logId == -1 || currentIndex == -1) {
                showMessage(getString(R.string.log_main_please_complete_current));
            } else if (currentIndex > 0) {
                currentIndex--;
                showLog(logList.get(currentIndex));
            } else {
                showMessage(getString(R.string.log_main_no_more_show_add));
            }
        });
        mBtnHistory.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("logType", 1);
            SubMainActivity.start(getContext(), LogHistoryFragment.class, bundle);
        });
        // Clears the form for a new entry. logTime is reset to now rather than to 0, yet submit
        // stays disabled until pond and weather are chosen again.
        mBtnAddLog.setOnClickListener(v -> {
            currentIndex = -1;
            logId = -1;
            pendingLog = null;
            pondData = null;
            logTime = System.currentTimeMillis();
            weatherItem = null;
            mTvPond.setText(null);
            mTvTime.setText(DateUtils2.formatDate(logTime, DateUtils2.DEFAULT_FORMAT));
            mTvWeahter.setText(null);
            mEdWaterTem.setText(null);
            mEdOxy.setText(null);
            mEdFood.setText(null);
            mEdIngredient.setText(null);
            mEdPharmacy.setText(null);
            mEdMedication.setText(null);
            mEdDeath.setText(null);
            mEdRecorder.setText(null);
            mEdRemark.setText(null);
            submitButton.setAlpha(0.5f);
            submitButton.setClickable(false);
        });
    }

    /**
     * The picker allows a time from the fixed minimum up to the moment the dialog is built;
     * choosing one updates logTime and rechecks submit.
     */
    private void showTimePicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment timePickerDialog, long millSeconds) {
                        mTvTime.setText(DateUtils2.formatDate(millSeconds, DateUtils2.DEFAULT_FORMAT));
                        logTime = millSeconds;
                        updateSubmitState();
                    }
                })
                .setCancelStringId(this.getResources().getString(R.string.common_cancel))
                .setSureStringId(this.getResources().getString(R.string.common_sure))
                .setTitleStringId(this.getResources().getString(R.string.work_seletor_time_title))
                .setYearText(this.getResources().getString(R.string.date_year))
                .setMonthText(this.getResources().getString(R.string.date_month))
                .setDayText(this.getResources().getString(R.string.date_day))
                .setHourText(this.getResources().getString(R.string.time_hour))
                .setMinuteText(this.getResources().getString(R.string.time_minute))
                .setCyclic(false)
                .setMinMillseconds(1199116800000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build();
        timePickerDialog.show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Lists the pond names in the same order as data, so the tapped index maps straight back to
     * its entity; an empty or null list shows nothing.
     */
    private void showPondDialog(List<HomeDataEntity.PondDataEntity> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        int size = data.size();
        final String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            HomeDataEntity.PondDataEntity pondEntity = data.get(i);
            items[i] = pondEntity.getPond_name();
        }
        new com.qmuiteam.qmui.widget.dialog.b_2.c_2(getActivity())
                .setTitle(getString(R.string.log_pond_selector_hint))
                .e(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pondData = data.get(which);
                        mTvPond.setText(pondData.getPond_name());
                        // Fetches the pond's current sensor readings, which showSensorValue uses
                        // to prefill water temperature and oxygen.
                        mPresenter.loadSensorValue(getContext(), pondData.getId() + "");
                        updateSubmitState();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Sends the form as a create (empty id) when logId is -1, or as an update otherwise. Pond,
     * time and weather must be set, which the submit button's enabled state enforces.
     */
    private void submitLog() {
        if (logId == -1) {
            pendingLog = new LogFeedingEntity();
            pendingLog.setId(logId);
            pendingLog.setPondModel(pondData);
            // The local copy stores the time in seconds, rounded down to the whole hour. For
            // example, 7325 s minus 7325 % 3600 (125) gives 7200 s.
            int time = (int) (logTime/1000);
            time = time - (time % 3600);
            pendingLog.setDate(time);
            pendingLog.setWeatherModel(weatherItem);
            pendingLog.setWaterTem(mEdWaterTem.getText().toString().trim());
            pendingLog.setOxy(mEdOxy.getText().toString().trim());
            pendingLog.setEat(mEdFood.getText().toString().trim());
            pendingLog.setFeedWeight(mEdIngredient.getText().toString().trim());
            pendingLog.setFeedBrand(mEdPharmacy.getText().toString().trim());
            pendingLog.setPharmacy(mEdMedication.getText().toString().trim());
            pendingLog.setDeath(mEdDeath.getText().toString().trim());
            pendingLog.setFeedRecorder(mEdRecorder.getText().toString().trim());
            pendingLog.setRemark(mEdRemark.getText().toString().trim());
        }

        // The time sent here is logTime in whole seconds without the hour rounding applied to the
        // local copy.
        mPresenter.saveFeedingLog(getContext(),
                logId == -1 ? "" : logId + "",
                pondData.getId() + "",
                pondData.getPond_name() + "",
                (logTime/1000) + "",
                weatherItem.getValue() + "",
                weatherItem.getKey1() + "",
                mEdWaterTem.getText().toString().trim(),
                mEdOxy.getText().toString().trim(),
                mEdFood.getText().toString().trim(),
                mEdIngredient.getText().toString().trim(),
                mEdPharmacy.getText().toString().trim(),
                mEdMedication.getText().toString().trim(),
                mEdDeath.getText().toString().trim(),
                mEdRecorder.getText().toString().trim(),
                mEdRemark.getText().toString().trim());
    }

    /**
     * A first load replaces the cache and shows its head, resetting currentIndex to 0. A later
     * page is appended, page is advanced, and the entry at the unchanged currentIndex is shown
     * again.
     */
    private void handleLogList(List<LogFeedingEntity> list) {
        if (list != null) {
            if (logList == null) {
                logList = new ArrayList<>();
            }
            if (firstLoad) {
                logList.clear();
            } else {
                page++;
            }
            for (int i = 0; i < list.size(); i++) {
                logList.add(list.get(i));
            }
            if (logList.size() > 0) {
                if (firstLoad) {
                    showLog(logList.get(0));
                    // This leaves currentIndex at 0, the entry just shown.
                    currentIndex = 0;
                    firstLoad = false;
                } else {
                    showLog(logList.get(currentIndex));
                }
            }
        } else {
            showMessage(getString(R.string.log_main_get_fail));
        }
    }

    /**
     * Copies a saved entry into the fields and views and enables submit, so the entry can be
     * edited and resent as an update under its logId.
     */
    private void showLog(LogFeedingEntity feedingEntity) {
        logId = feedingEntity.getId();
        pondData = feedingEntity.getPondModel();
        // Stored seconds are scaled with a long multiplier so the product cannot overflow int. For
        // example, 3,600,000 s gives 3.6e9 ms, which is above the int limit.
        logTime = feedingEntity.getDate() * 1000L;
        weatherItem = feedingEntity.getWeatherModel();
        mTvPond.setText(pondData.getPond_name());
        mTvTime.setText(DateUtils2.formatDate(logTime, DateUtils2.DEFAULT_FORMAT));
        mTvWeahter.setText(weatherItem.getValue());
        mEdWaterTem.setText(feedingEntity.getWaterTem());
        mEdOxy.setText(feedingEntity.getOxy());
        mEdFood.setText(feedingEntity.getEat());
        mEdIngredient.setText(feedingEntity.getFeedWeight());
        mEdPharmacy.setText(feedingEntity.getFeedBrand());
        mEdMedication.setText(feedingEntity.getPharmacy());
        mEdDeath.setText(feedingEntity.getDeath());
        mEdRecorder.setText(feedingEntity.getFeedRecorder());
        mEdRemark.setText(feedingEntity.getRemark());
        submitButton.setAlpha(1.0f);
        submitButton.setClickable(true);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_feeding, container, false);
    }

    /**
     * A failed or empty pond lookup shows no dialog and no message.
     */
    @Override
    public void showPondData(boolean isSuccess, List<HomeDataEntity.PondDataEntity> data) {
        if (isSuccess && data != null) {
            showPondDialog(data);
        }
    }

    @Override
    public void showSensorValue(PondSensorValueEntity sensorValueEntity) {
        if (sensorValueEntity != null) {
            try {
                // The sensor value is a JSON object; keys "0" and "1" fill water temperature and
                // oxygen, and optString gives "" when a key is absent. A parse failure leaves both
                // fields unchanged.
                JSONObject jsonObject = new JSONObject(sensorValueEntity.getSensor_state_value());
                mEdWaterTem.setText(jsonObject.optString("0"));
                mEdOxy.setText(jsonObject.optString("1"));
            } catch (Exception e) {}
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * When logId is -1, count is the new entry's id. The entry is taken from pendingLog, which
     * submitLog must have filled. Otherwise the cached entry at currentIndex is updated in place
     * from the form, so paging back to it shows the edited values.
     */
    @Override
    public void showSensorCount(int count) {
        if (logId == -1) {
            pendingLog.setId(count);
            logId = pendingLog.getId();
            if (logList == null) {
                logList = new ArrayList<>();
            }
            logList.add(0, pendingLog);
            currentIndex = 0;
            // Forces handleLogList to treat the next response as a first load, replacing the cache
            // with the server's first page.
            firstLoad = true;
            loadLogs();
        } else {
            LogFeedingEntity feedingEntity = logList.get(currentIndex);
            feedingEntity.setPondModel(pondData);
            // Same hour rounding as in submitLog, so cached entries keep hour-aligned seconds.
            int time = (int) (logTime/1000);
            time = time - (time % 3600);
            feedingEntity.setDate(time);
            feedingEntity.setWeatherModel(weatherItem);
            feedingEntity.setWaterTem(mEdWaterTem.getText().toString().trim());
            feedingEntity.setOxy(mEdOxy.getText().toString().trim());
            feedingEntity.setEat(mEdFood.getText().toString().trim());
            feedingEntity.setFeedWeight(mEdIngredient.getText().toString().trim());
            feedingEntity.setFeedBrand(mEdPharmacy.getText().toString().trim());
            feedingEntity.setPharmacy(mEdMedication.getText().toString().trim());
            feedingEntity.setDeath(mEdDeath.getText().toString().trim());
            feedingEntity.setFeedRecorder(mEdRecorder.getText().toString().trim());
            feedingEntity.setRemark(mEdRemark.getText().toString().trim());
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        setCurrentTime();
        initListeners();
    }

    @Override
    public void showFeedingLogs(List<LogFeedingEntity> list, int log_count) {
        if (list != null) {
            handleLogList(list);
            // totalCount is updated only when a list arrives, and after handleLogList, so the left
            // button's end check uses the newest count.
            totalCount = log_count;
        }
    }

    @Override
    public void killMyself() {
        // Closing is delegated to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a result from the weather selector (request 1) that returned result code
        // 17; the chosen item comes back as the "data" parcelable.
        if (requestCode == 1 && resultCode == 17) {
            weatherItem = data.getExtras().getParcelable("data");
            mTvWeahter.setText(weatherItem.getValue());
            updateSubmitState();
        }
        // Passes every result on to the base implementation, including the weather result handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with this fragment as the view and injects it, which
        // supplies mPresenter; it must run before any presenter call.
        LogFeedingComponent.builder()
                .initialize(appComponent)
                .logFeedingModule(new LogFeedingModule(this))
                .build()
                .inject(this);
    }
}
