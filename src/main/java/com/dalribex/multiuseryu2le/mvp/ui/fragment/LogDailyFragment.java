/*
 * Shows and edits one daily pond log at a time: a pond, a time rounded down to the hour, the
 * weather, and text fields for water temperature, oxygen, feed, ingredient, pharmacy and remark.
 * The fragment sends loads, adds and updates through its injected presenter. The presenter answers
 * through the view callbacks showDailyLogs, showDailyPondList, showSensorValue and
 * showDailyResult. Loaded records are cached in a list that the left and right buttons walk
 * through, and more are paged in from the server when the end of the cache is reached. A shared
 * id, index and first-load flag decide whether submit adds a new record or updates the one on
 * screen.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import app.contract.LogDailyApi;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.LogDailyComponentImpl;
import com.dalribex.multiuseryu2le.di.module.LogDailyModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogDailyPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogDailyFragment extends BaseFragment<LogDailyPresenter> implements LogDailyApi.LogDailyView {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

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
     * Cache of loaded records in the order received; a newly added record is inserted at position
     * 0. It stays null until the first page or the first save arrives.
     */
    private List<LogDailyDayEntity> mDayList;
    /**
     * Time of the form in milliseconds. Zero means no time has been set yet, and it is sent to the
     * server in seconds.
     */
    private long mLogTime = 0L;

    private HomeDataEntity.PondDataEntity mSelectedPond;
    private ItemSelectorEntity mSelectedWeather;
    private Button mBtnSubmit;

    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Total record count reported by the server; -1 until the first page arrives. The left button
     * compares it with the cache size to decide whether more pages exist.
     */
    private int mTotalCount = -1;
    /**
     * Position in mDayList of the record on screen, or -1 when the form shows a new, unsaved
     * record.
     */
    private int mCurrentIndex = -1;
    /**
     * Server id of the record on screen. -1 means submit adds a new record instead of updating
     * one.
     */
    private int mEntityId = -1;
    private LogDailyDayEntity mPendingEntity = null;
    /**
     * True until a first page has been bound. showDailyResult sets it again so that the next load
     * restarts at page 1.
     */
    private boolean mFirstLoad = true;

    /**
     * Submit is enabled only when a pond, a nonzero time and a weather value are all set.
     * Otherwise it is dimmed to half opacity and stops taking clicks.
     */
    private void updateSubmitState() {
        if (mSelectedPond != null && mLogTime != 0 && mSelectedWeather != null) {
            mBtnSubmit.setAlpha(1.0f);
            mBtnSubmit.setClickable(true);
        } else {
            mBtnSubmit.setAlpha(0.5f);
            mBtnSubmit.setClickable(false);
        }
    }

    /**
     * A first load resets to page 1 with 10 items per page, overriding the initial size of 20.
     * Later calls move to the next page, for example from page 1 to 2. showDailyLogs steps the
     * page back if that request returns no list.
     */
    private void requestLogPage() {
        if (mFirstLoad) {
            mPage = 1;
            mPageSize = 10;
        } else {
            mPage++;
        }
        mPresenter.loadDailyLogs(getContext(), mPage + "", mPageSize + "");
    }

    private void requestPonds() {
        mPresenter.loadPonds(getContext());
    }

    /**
     * Defaults the form time to now, which alone does not enable submit, since pond and weather
     * are still unset.
     */
    private void initTime() {
        mLogTime = System.currentTimeMillis();
        mTvTime.setText(DateUtils2.formatDate(mLogTime, DateUtils2.DEFAULT_FORMAT));
        updateSubmitState();
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        killMyself();
                    }
                });
        mTopBar.setTitle(R.string.log_day_name);

        // Creates the submit button that the rest of the fragment reads. Until initListeners
        // replaces its empty listener, a click on it does nothing.
        mBtnSubmit = mTopBar.addRightTextButton(R.string.common_submit, 0);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBtnSubmit.setAlpha(0.5f);
        mBtnSubmit.setClickable(false);
    }

    public static LogDailyFragment newInstance() {
        LogDailyFragment fragment = new LogDailyFragment();
        return fragment;
    }

    /**
     * Must run after initTopBar, because mBtnSubmit is only created there and would be null here
     * otherwise.
     */
    private void initListeners() {
        mTvPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for the pond list; the answer comes back through
                // showDailyPondList, which opens the choice dialog.
                requestPonds();
            }
        });
        mTvAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pond manager with a null "data" entry, not an existing pond.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", null);
                SubMainActivity.start(getContext(), PondManagerFragment.class, bundle);
            }
        });

        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        mTvWeahter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back in onActivityResult under request code 0X01.
                Intent intent = new Intent(getContext(), ItemSelectorActivity.class);
                intent.putExtra("dataFlay", getResources().getString(R.string.log_day_weather));
                startActivityForResult(intent, 0X01);
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLog();
            }
        });
        mBtnSubmit.setClickable(false);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //请求列表
                // Nothing cached yet, or the total count is unknown: load a page first.
                if (mDayList == null || mTotalCount == -1) {
                    requestLogPage();
                } else {
                    // Moves one step further into the cache if possible. For example, with 10
                    // cached, a total of 25 and the index at 9, the next page is requested.
                    // bindDayList then shows the entry at the unchanged index.
                    if (mCurrentIndex < mDayList.size() - 1) {
                        mCurrentIndex++;
                        showDayEntity(mDayList.get(mCurrentIndex));
                    } else if (mDayList.size() >= mTotalCount) {
                        showMessage(getString(R.string.log_main_no_more));
                    } else {
                        requestLogPage();
                    }
                }
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a saved record on screen. Moving toward index 0 stops at the first entry,
                // and an unsaved form is refused.
                if (mEntityId != -1 && mCurrentIndex != -1) {
                    if (mCurrentIndex > 0) {
                        mCurrentIndex--;
                        showDayEntity(mDayList.get(mCurrentIndex));
                    } else {
                        showMessage(getString(R.string.log_main_no_more_show_add));
                    }
                } else {
                    showMessage(getString(R.string.log_main_please_complete_current));
                }
            }
        });
        mBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Log type 0 tells the history screen which kind of log to list.
                bundle.putInt("logType", 0);
                SubMainActivity.start(getContext(), LogHistoryFragment.class, bundle);
            }
        });
        mBtnAddLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //清空所有数据
                // Resetting the id and index to -1 makes the next submit add a new record instead
                // of updating the one that was shown.
                mCurrentIndex = -1;
                mEntityId = -1;
                mPendingEntity = null;

                mSelectedPond = null;
                // The time is reset to now rather than cleared, but with pond and weather null the
                // submit button still ends up disabled.
                mLogTime = System.currentTimeMillis();
                mSelectedWeather = null;

                mTvPond.setText(null);
                mTvTime.setText(DateUtils2.formatDate(mLogTime, DateUtils2.DEFAULT_FORMAT));
                mTvWeahter.setText(null);

                mEdOxy.setText(null);
                mEdFood.setText(null);
                mEdIngredient.setText(null);
                mEdPharmacy.setText(null);
                mEdRemark.setText(null);
                mEdWaterTem.setText(null);

                mBtnSubmit.setAlpha(0.5f);
                mBtnSubmit.setClickable(false);
            }
        });
    }

    /**
     * Picks a date and hour between a fixed lower bound and the current moment. The chosen
     * milliseconds become the form time, and submit is re-checked.
     */
    private void showTimePicker() {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(DialogFragment timePickerView, long millseconds) {
                        mTvTime.setText(DateUtils2.formatDate(millseconds, DateUtils2.DEFAULT_FORMAT));
                        mLogTime = millseconds;
                        updateSubmitState();
                    }
                })
                .setCancelStringId(getResources().getString(R.string.common_cancel))
                .setSureStringId(getResources().getString(R.string.common_sure))
                .setTitleStringId(getResources().getString(R.string.work_seletor_time_title))
                .setYearText(getResources().getString(R.string.date_year))
                .setMonthText(getResources().getString(R.string.date_month))
                .setDayText(getResources().getString(R.string.date_day))
                .setHourText(getResources().getString(R.string.time_hour))
                .setMinuteText(getResources().getString(R.string.time_minute))
                .setCyclic(false)
                .setMinMillseconds(1199116800000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Shows the ponds by name in list order, so the index of the tapped item is also its position
     * in ponds. An empty or null list shows no dialog.
     */
    private void showPondDialog(final List<HomeDataEntity.PondDataEntity> ponds) {
        if (ponds != null && ponds.size() > 0) {
            String[] items = new String[ponds.size()];
            for (int i = 0, maxLen = ponds.size(); i < maxLen; i++) {
                items[i] = ponds.get(i).getPond_name();
            }
            new QMUIDialog.MenuDialogBuilder(getActivity())
                    .setTitle(getString(R.string.log_pond_selector_hint))
                    .addItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSelectedPond = ponds.get(which);
                            mTvPond.setText(mSelectedPond.getPond_name());
                            // Choosing a pond also asks for its sensor readings. showSensorValue
                            // later prefills water temperature and oxygen from them.
                            mPresenter.loadSensorValue(getContext(), mSelectedPond.getId() + "");
                            updateSubmitState();
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Rounds the time down to a whole hour in seconds. For example, 7265 s leaves 65 s as the
     * remainder, so 7200 is sent. Callers rely on submit being clickable only when pond and
     * weather are non-null.
     */
    private void submitLog() {
        int time = (int) (mLogTime / 1000);
        int mod = time % 3600;
        time -= mod;
        // An id of -1 means the form holds a record that has not been saved yet. The pending
        // entity keeps its values so showDailyResult can insert it with the server's id.
        if (mEntityId == -1) {
            mPendingEntity = new LogDailyDayEntity();
            // The id stays -1 here. showDailyResult replaces it once the server returns one.
            mPendingEntity.setId(mEntityId);
            mPendingEntity.setPondModel(mSelectedPond);
            mPendingEntity.setDate(time);
            mPendingEntity.setWeatherModel(mSelectedWeather);
            mPendingEntity.setWaterTem(mEdWaterTem.getText().toString().trim());
            mPendingEntity.setOxy(mEdOxy.getText().toString().trim());
            mPendingEntity.setEat(mEdFood.getText().toString().trim());
            mPendingEntity.setIngredient(mEdIngredient.getText().toString().trim());
            mPendingEntity.setPharmacy(mEdPharmacy.getText().toString().trim());
            mPendingEntity.setRemark(mEdRemark.getText().toString().trim());
        }
        // The update branch is reached only when mEntityId is not -1, so its id argument is always
        // the current record's id.
        if (mEntityId == -1) {
            mPresenter.addDailyLog(getContext(),
                    "" + mSelectedPond.getId(),
                    "" + mSelectedPond.getPond_name(),
                    time + "",
                    "" + mSelectedWeather.getValue(),
                    "" + mSelectedWeather.getKey1(),
                    mEdWaterTem.getText().toString().trim(),
                    mEdOxy.getText().toString().trim(),
                    mEdFood.getText().toString().trim(),
                    mEdIngredient.getText().toString().trim(),
                    mEdPharmacy.getText().toString().trim(),
                    mEdRemark.getText().toString().trim()
            );
        } else {
            mPresenter.updateDailyLog(getContext(),
                    mEntityId == -1 ? "" : "" + mEntityId,
                    "" + mSelectedPond.getId(),
                    "" + mSelectedPond.getPond_name(),
                    time + "",
                    "" + mSelectedWeather.getValue(),
                    "" + mSelectedWeather.getKey1(),
                    mEdWaterTem.getText().toString().trim(),
                    mEdOxy.getText().toString().trim(),
                    mEdFood.getText().toString().trim(),
                    mEdIngredient.getText().toString().trim(),
                    mEdPharmacy.getText().toString().trim(),
                    mEdRemark.getText().toString().trim()
            );
        }
    }

    /**
     * Appends a received page to the cache. A null page only shows a failure message and leaves
     * the cache unchanged.
     */
    private void bindDayList(List<LogDailyDayEntity> dayList) {
        if (dayList != null) {
            if (mDayList == null) {
                mDayList = new ArrayList<>();
            }
            // A first load replaces the whole cache, including any entry inserted by
            // showDailyResult.
            if (mFirstLoad) {
                mDayList.clear();
            }
            for (int i = 0, maxLen = dayList.size(); i < maxLen; i++) {
                mDayList.add(dayList.get(i));
            }
            if (mDayList.size() > 0) {
                if (mFirstLoad) {
                    showDayEntity(mDayList.get(0));
                    // Moves the index onto entry 0, the entry just shown.
                    mCurrentIndex = 0;
                    mFirstLoad = false;
                } else {
                    // Later pages keep the current index and redraw that entry. The left button
                    // therefore does not advance on the click that triggered the load.
                    showDayEntity(mDayList.get(mCurrentIndex));
                }
            }
        } else {
            showMessage(getString(R.string.log_main_get_fail));
        }
    }

    /**
     * Copies a cached record into the form and takes over its id, pond, time and weather as the
     * current state. Submit then updates this record.
     */
    private void showDayEntity(LogDailyDayEntity entity) {
        mEntityId = entity.getId();
        mSelectedPond = entity.getPondModel();
        // The date is stored in seconds. Multiplying by the long 1000L keeps the product in long
        // arithmetic, so it cannot overflow an int.
        mLogTime = entity.getDate() * 1000L;
        mSelectedWeather = entity.getWeatherModel();

        mTvPond.setText(mSelectedPond.getPond_name());
        mTvTime.setText(DateUtils2.formatDate(mLogTime, DateUtils2.DEFAULT_FORMAT));
        mTvWeahter.setText(mSelectedWeather.getValue());

        mEdWaterTem.setText(entity.getWaterTem());
        mEdOxy.setText(entity.getOxy());
        mEdFood.setText(entity.getEat());
        mEdIngredient.setText(entity.getIngredient());
        mEdPharmacy.setText(entity.getPharmacy());
        mEdRemark.setText(entity.getRemark());

        // A loaded record is treated as complete, so submit is enabled without calling
        // updateSubmitState.
        mBtnSubmit.setAlpha(1.0f);
        mBtnSubmit.setClickable(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_log_daily, container, false);
    }

    @Override
    public void showDailyResult(int id) {
        // Add path: the pending entity built in submitLog gets the new id, goes to the head of the
        // cache and becomes current. The flag and reload then fetch page 1 again, which clears the
        // cache, this inserted entry included.
        if (mEntityId == -1) {
            mPendingEntity.setId(id);
            mEntityId = mPendingEntity.getId();
            if (mDayList == null) {
                mDayList = new ArrayList<>();
            }
            mDayList.add(0, mPendingEntity);
            mCurrentIndex = 0;
            mFirstLoad = true;
            requestLogPage();
        } else {
            // Update path: copies the form values into the cached entry with the same hour
            // rounding as submitLog. This keeps browsing back to it consistent without a reload.
            LogDailyDayEntity currentEntity = mDayList.get(mCurrentIndex);
            currentEntity.setPondModel(mSelectedPond);
            int currentTime = (int) (mLogTime / 1000);
            int currentMod = currentTime % 3600;
            currentTime -= currentMod;
            currentEntity.setDate(currentTime);
            currentEntity.setWeatherModel(mSelectedWeather);
            currentEntity.setWaterTem(mEdWaterTem.getText().toString().trim());
            currentEntity.setOxy(mEdOxy.getText().toString().trim());
            currentEntity.setEat(mEdFood.getText().toString().trim());
            currentEntity.setIngredient(mEdIngredient.getText().toString().trim());
            currentEntity.setPharmacy(mEdPharmacy.getText().toString().trim());
            currentEntity.setRemark(mEdRemark.getText().toString().trim());
        }
    }

    @Override
    public void showDailyPondList(boolean isOk, List<HomeDataEntity.PondDataEntity> ponds) {
        // A failed or empty answer opens nothing.
        if (isOk && ponds != null) {
            showPondDialog(ponds);
        }
    }

    @Override
    public void showSensorValue(PondSensorValueEntity value) {
        if (value != null) {
            try {
                // The reading is a JSON object string in which key "0" holds water temperature and
                // key "1" holds oxygen. A missing key sets the field to an empty string, and a
                // parse failure leaves both fields unchanged.
                JSONObject json = new JSONObject(value.getSensor_state_value());
                String temp = json.optString("0");
                String oxy = json.optString("1");
                mEdWaterTem.setText(temp);
                mEdOxy.setText(oxy);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void hideLoading() {
    LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: initTopBar creates mBtnSubmit, which initTime (through
        // updateSubmitState) and initListeners both use.
        initTopBar();
        initTime();
        initListeners();
    }


    @Override
    public void killMyself() {
        // Closing is delegated to the host activity's back handling.
        getActivity().onBackPressed();
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity through the framework helper.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showDailyLogs(List<LogDailyDayEntity> dayList, int totalCount) {
        // The total is stored after binding, so the left button sees the new count from its next
        // click on.
        if (dayList != null) {
            bindDayList(dayList);
            mTotalCount = totalCount;
        } else if (!mFirstLoad) {
            mPage--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a selector result with code 0X11 is used. Its extras hold the chosen weather entity
        // under "data".
        if (requestCode == 0X01 && resultCode == 0X11) {
            mSelectedWeather = data.getExtras().getParcelable("data");
            mTvWeahter.setText(mSelectedWeather.getValue());

            updateSubmitState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 框架要求框架中的每个页面都需要实现此方法
     * 此方法用于初始化Presenter和Fragment
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this fragment as the view of the module, then
        // injects it, which supplies mPresenter before it is used.
        LogDailyComponentImpl
                .builder()
                .initialize(appComponent)
                .logDailyModule(new LogDailyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog managed by the shared singleton; hideLoading dismisses it.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a short toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }
}
