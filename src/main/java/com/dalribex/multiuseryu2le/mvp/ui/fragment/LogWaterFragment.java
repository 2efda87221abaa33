/*
 * Lets the user enter and browse water-quality log entries. The user picks a pond, a time and a
 * water colour, types readings into the edit fields, and submits through the presenter, which
 * answers through the View2 callbacks. Stored logs are fetched page by page into logList, and the
 * left and right buttons move listIndex through that cache while fillLogData copies the chosen
 * entry into the form. currentLogId of -1 marks a new, unsaved entry; any other value ties the
 * form to the cached entry at listIndex, so a submit updates that entry.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.WaterLogContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.LogWaterFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.LogWaterModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogWaterPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.g_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 写log界面
 */
public class LogWaterFragment extends BaseFragment<LogWaterPresenter> implements WaterLogContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;   //最上层组件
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
    @BindView(R.id.edit_log_salt)
    EditText mEdSalt;
    @BindView(R.id.edit_log_ph)
    EditText mEdPH;
    @BindView(R.id.edit_log_nh)
    EditText mEdNH;
    @BindView(R.id.edit_log_nit)
    EditText mEdNIT;
    @BindView(R.id.edit_log_remark)
    EditText mEdRemark;
    @BindView(R.id.edit_log_alkalinity)
    EditText mEdAlkalinity;
    @BindView(R.id.edit_log_hardness)
    EditText mEdHardness;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.btn_history)
    Button mBtnHistory;
    @BindView(R.id.btn_add)
    Button mBtnAddLog;

    private g_2 loadingDialog;

    /**
     * Zero means no time has been chosen, and updateSubmitState treats it as incomplete. The value
     * is in milliseconds, while log entries store seconds.
     */
    private long logTimeMillis = 0; //记录log的时间
    private Button submitButton;    //提交按钮
    private HomeDataEntity.PondDataEntity selectedPond;     //选择的鱼塘
    private ItemSelectorEntity selectedWeather;      //选择的水色

    /**
     * Paging state for loadLogs. pageSize starts at 20, but loadLogs sets it to 10 on every
     * first-page request, so 10 is the size actually requested.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Cached entries in the order they were received. After a save, a new entry is inserted at
     * index 0, and the left button moves toward higher indexes.
     */
    private List<LogWaterEntity> logList;
    /**
     * Stays -1 until showWaterLogs receives a list. The left button compares it with
     * logList.size() to decide whether another page exists.
     */
    private int totalCount = -1;    //logList的总量
    /**
     * -1 while the form holds a new entry rather than an item from logList; the right button
     * refuses to move in that state.
     */
    private int listIndex = -1;     //logList显示的索引
    /**
     * On submit, -1 is sent as an empty id, and showWaterCount then gives the new entry the count
     * it receives as its id.
     */
    private int currentLogId = -1;  //正在显示的是否是创建的log
    private LogWaterEntity editingLog = null;
    /**
     * When true, the next loadLogs restarts at page 1 and handleLogList replaces the cache;
     * handleLogList sets it false after showing a non-empty first page.
     */
    private boolean firstPage = true;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_water, container, false);
    }

    /**
     * Submit is enabled only when pond, time and water colour are all set; the reading fields are
     * optional. Alpha 0.5 gives the disabled look.
     */
    private void updateSubmitState(){
        if(selectedPond != null && logTimeMillis != 0 && selectedWeather != null){
            submitButton.setAlpha(1.0f);
            submitButton.setClickable(true);
        }else {
            submitButton.setAlpha(0.5f);
            submitButton.setClickable(false);
        }
    }

    /**
     * Restarts at page 1 with size 10, or requests the next page; if that later page returns no
     * list, showWaterLogs steps pageNum back.
     */
    private void loadLogs(){
        if(firstPage){
            pageNum = 1;
            pageSize = 10;
        }else {
            pageNum++;
        }
        mPresenter.loadWaterLogs(getContext(), ""+pageNum, ""+pageSize, null, null, null);
    }

    /**
     * The result arrives in showPondData, which opens the pond picker.
     */
    private void requestPondList() {
        mPresenter.loadPonds(getContext());
    }

    /**
     * Runs once at start so that a new form already has a valid time.
     */
    private void setCurrentTime() {
        long millis = System.currentTimeMillis();
        logTimeMillis = millis;
        mTvTime.setText(DateUtils2.formatMillis(millis, DateUtils2.DEFAULT_FORMAT));
        updateSubmitState();
    }

    /**
     * Must run before bindListeners and updateSubmitState, since both dereference the submitButton
     * created here.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTopBar.q(R.string.log_waterquality_name);
        submitButton = mTopBar.h(R.string.common_submit, 0);
        // Placeholder listener; bindListeners later replaces it with one that calls saveLog.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        submitButton.setAlpha(0.5f);
        submitButton.setClickable(false);
    }

    public static LogWaterFragment newInstance() {
        LogWaterFragment fragment = new LogWaterFragment();
        return fragment;
    }

    /**
     * Needs submitButton, so initTopBar must have run first.
     */
    private void bindListeners() {
        mTvPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPondList();
            }
        });

        mTvAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putParcelable("data", null);
                SubMainActivity.start( getContext(), PondManagerFragment.class, args);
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
                // Request code 1 and result code 18 are matched in onActivityResult, which reads
                // the chosen colour back.
                Intent intent = new Intent(getContext(), ItemSelectorActivity.class);
                intent.putExtra("dataFlay", getResources().getString(R.string.log_water_color));
                startActivityForResult(intent, 1);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLog();
            }
        });

        submitButton.setClickable(false);

        // Left moves to higher indexes, and from a new entry (listIndex -1) the first press shows
        // entry 0. At the end of the cache it loads another page unless the cache already holds
        // totalCount entries. Example: 10 cached, totalCount 25, listIndex 9 leads to a request
        // for page 2. With no cache or no count yet, it loads from page 1.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(logList!=null && totalCount != -1){
                    if(listIndex < logList.size()-1){
                        listIndex++;
                        fillLogData(logList.get(listIndex));
                    }else {
                        if(logList.size() >= totalCount){
                            showMessage(getString(R.string.log_main_no_more));
                        }else {
                            loadLogs();
                        }
                    }
                }else {
                    loadLogs();
                }
            }
        });

        // Right moves back toward index 0. It is refused while the form holds a new entry (either
        // marker -1), and at index 0 it tells the user that only adding remains.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentLogId != -1 && listIndex != -1) {
                    if (listIndex > 0) {
                        listIndex--;
                        fillLogData(logList.get(listIndex));
                    } else {
                        //到头
                        showMessage(getString(R.string.log_main_no_more_show_add));
                    }
                }else {
                    showMessage(getString(R.string.log_main_please_complete_current));
                }
            }
        });

        mBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putInt("logType", 3);
                SubMainActivity.start( getContext(), LogHistoryFragment.class, args);
            }
        });

        // Turns the form into a new entry. Setting both markers to -1 makes saveLog create rather
        // than update and blocks the right button. The time becomes now, but submit stays disabled
        // until a pond and a colour are picked again.
        mBtnAddLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listIndex = -1;
                currentLogId = -1;
                editingLog = null;

                selectedPond = null;
                logTimeMillis = System.currentTimeMillis();
                selectedWeather = null;

                mTvPond.setText(null);
                mTvTime.setText(DateUtils2.formatMillis(logTimeMillis, DateUtils2.DEFAULT_FORMAT));
                mTvWeahter.setText(null);

                mEdWaterTem.setText(null);
                mEdOxy.setText(null);
                mEdSalt.setText(null);
                mEdPH.setText(null);
                mEdNH.setText(null);
                mEdNIT.setText(null);
                mEdAlkalinity.setText(null);
                mEdHardness.setText(null);
                mEdRemark.setText(null);

                submitButton.setAlpha(0.5f);
                submitButton.setClickable(false);
            }
        });
    }

    /**
     * Limits the pickable time to a fixed lower bound and the moment the dialog is built. A choice
     * updates both the label and logTimeMillis.
     */
    private void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment timePickerView, long millseconds) {
                        mTvTime.setText(DateUtils2.formatMillis(millseconds,DateUtils2.DEFAULT_FORMAT));
                        logTimeMillis = millseconds;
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
                .setMinMillseconds(1199116800000L)  //2008-01-01
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build();

        dialog.show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Does nothing on a null or empty list. Pond names fill the picker in list order, so the
     * tapped index maps straight back into ponds.
     */
    private void showPondDialog(final List<HomeDataEntity.PondDataEntity> ponds){
        if(ponds != null && ponds.size() > 0) {
            int size = ponds.size();
            String[] items = new String[size];
            for (int i = 0; i < size; i++){
                items[i] = ponds.get(i).getPond_name();
            }
            b_2.c_2 builder = new b_2.c_2(getActivity());
            builder.setTitle(getString(R.string.log_pond_selector_hint))
                    .e(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedPond = ponds.get(which);
                            mTvPond.setText(selectedPond.getPond_name());
                            // The pond's sensor readings come back in showSensorValue, which may
                            // overwrite the temperature and oxygen fields.
                            mPresenter.loadSensorValue(getContext(), ""+selectedPond.getId());
                            updateSubmitState();
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * For a new entry, builds editingLog from the form so that showWaterCount can cache it once
     * the save succeeds; for an existing entry, showWaterCount updates the cached item instead.
     * Relies on submit being clickable only when a pond and a colour are set, because both are
     * dereferenced below.
     */
    private void saveLog(){
        if(currentLogId == -1) {
            editingLog = new LogWaterEntity();
            editingLog.setId(currentLogId);
            editingLog.setPondModel(selectedPond);
            int currentTime = (int)(logTimeMillis/1000);
            // Rounds down to the whole hour in seconds: 8434 s becomes 8434 - 1234 = 7200. The
            // presenter still receives the unrounded seconds.
            int hourTime = currentTime - currentTime % (60*60);
            editingLog.setDate(hourTime);
            editingLog.setWaterModel(selectedWeather);
            editingLog.setWaterTem(mEdWaterTem.getText().toString().trim());
            editingLog.setOxy(mEdOxy.getText().toString().trim());
            editingLog.setSalt(mEdSalt.getText().toString().trim());
            editingLog.setPh(mEdPH.getText().toString().trim());
            editingLog.setNh(mEdNH.getText().toString().trim());
            editingLog.setNit(mEdNIT.getText().toString().trim());
            editingLog.setAlkalinity(mEdAlkalinity.getText().toString().trim());
            editingLog.setHardness(mEdHardness.getText().toString().trim());
            editingLog.setRemark(mEdRemark.getText().toString().trim());
        }

        // A new entry is sent with an empty id instead of "-1".
        String log_id = currentLogId + "";
        if(currentLogId == -1){
            log_id = "";
        }
        mPresenter.addWaterLog(getContext(),
                log_id,
                selectedPond.getId()+"",
                selectedPond.getPond_name()+"",
                logTimeMillis/1000+"",
                selectedWeather.getValue()+"",
                selectedWeather.getKey1()+"",
                mEdWaterTem.getText().toString().trim(),
                mEdOxy.getText().toString().trim(),
                mEdSalt.getText().toString().trim(),
                mEdPH.getText().toString().trim(),
                mEdNH.getText().toString().trim(),
                mEdNIT.getText().toString().trim(),
                mEdAlkalinity.getText().toString().trim(),
                mEdHardness.getText().toString().trim(),
                mEdRemark.getText().toString().trim());
    }

    /**
     * A null list is reported as a failure. A first page replaces the cache and later pages are
     * appended to it.
     */
    private void handleLogList(List<LogWaterEntity> list){
        if(list != null){
            if(logList == null){
                logList = new ArrayList<>();
            }
            if(firstPage){
                logList.clear();
            }
            for(int i=0;i<list.size();i++){
                logList.add(list.get(i));
            }

            if(logList.size()>0) {
                // After a first page the view shows entry 0 and listIndex is set to 0. Later
                // pages only append and redisplay the current entry; the next left press shows
                // the new ones.
                if (firstPage) {
                    fillLogData(logList.get(0));
                    listIndex = 0;
                    firstPage = false;
                } else {
                    fillLogData(logList.get(listIndex));
                }
            }
        }else {
            showMessage(getString(R.string.log_main_get_fail));
        }
    }

    /**
     * Makes the entry the current one, so the next submit updates currentLogId. The stored seconds
     * are multiplied by 1000 as a long. The pond and water models are dereferenced, so neither may
     * be null.
     */
    private void fillLogData(LogWaterEntity logObj){
        currentLogId = logObj.getId();
        selectedPond = logObj.getPondModel();
        logTimeMillis = logObj.getDate()*1000L;
        selectedWeather = logObj.getWaterModel();

        mTvPond.setText(selectedPond.getPond_name());
        mTvTime.setText(DateUtils2.formatMillis(logTimeMillis, DateUtils2.DEFAULT_FORMAT));
        mTvWeahter.setText(selectedWeather.getValue());
        mEdWaterTem.setText(logObj.getWaterTem());
        mEdOxy.setText(logObj.getOxy());
        mEdSalt.setText(logObj.getSalt());
        mEdPH.setText(logObj.getPh());
        mEdNH.setText(logObj.getNh());
        mEdNIT.setText(logObj.getNit());
        mEdAlkalinity.setText(logObj.getAlkalinity());
        mEdHardness.setText(logObj.getHardness());
        mEdRemark.setText(logObj.getRemark());

        // Enabled outright, because a stored entry already has a pond, a time and a colour.
        submitButton.setAlpha(1.0f);
        submitButton.setClickable(true);
    }

    /**
     * Called after a successful addWaterLog.
     */
    @Override
    public void showWaterCount(int count) {
        // For a new entry, the count becomes its id, it goes to index 0, and the list reloads from
        // page 1. That reload clears the cache, so the server's first page replaces the inserted
        // entry, and entry 0 is shown.
        if(currentLogId == -1){
            editingLog.setId(count);
            currentLogId = editingLog.getId();
            if(logList == null){
                logList = new ArrayList<>();
            }
            logList.add(0, editingLog);
            listIndex = 0;
            firstPage = true;
            loadLogs();
        } else {
            // For an existing entry, the cached item is updated from the form with the same hour
            // rounding as saveLog, so browsing back to it shows the saved values.
            LogWaterEntity logObj = logList.get(listIndex);

            logObj.setPondModel(selectedPond);
            int currentTime = (int)(logTimeMillis/1000);
            int hourTime = currentTime - currentTime % (60*60);
            logObj.setDate(hourTime);
            logObj.setWaterModel(selectedWeather);
            logObj.setWaterTem(mEdWaterTem.getText().toString().trim());
            logObj.setOxy(mEdOxy.getText().toString().trim());
            logObj.setSalt(mEdSalt.getText().toString().trim());
            logObj.setPh(mEdPH.getText().toString().trim());
            logObj.setNh(mEdNH.getText().toString().trim());
            logObj.setNit(mEdNIT.getText().toString().trim());
            logObj.setAlkalinity(mEdAlkalinity.getText().toString().trim());
            logObj.setHardness(mEdHardness.getText().toString().trim());
            logObj.setRemark(mEdRemark.getText().toString().trim());
        }
    }

    /**
     * A null list leaves the cache as it is; for a later page it undoes the pageNum increment so
     * that the same page is requested next time.
     */
    @Override
    public void showWaterLogs(List<LogWaterEntity> logList, int totalCount) {
        if(logList != null){
            handleLogList(logList);
            this.totalCount = totalCount;
        }else if(!firstPage){
            pageNum--;
        }
    }

    /**
     * The firstPage argument is not used. A non-null list always goes to showPondDialog, which
     * ignores an empty list.
     */
    @Override
    public void showPondData(boolean firstPage, List<HomeDataEntity.PondDataEntity> list) {
        if(list != null){
            showPondDialog(list);
        }
    }

    /**
     * The sensor value is parsed as a JSON object: key "0" fills temperature and key "1" fills
     * oxygen. A missing key gives empty text, and a parse failure leaves both fields unchanged.
     */
    @Override
    public void showSensorValue(PondSensorValueEntity valueObj) {
        if(valueObj != null){
            try {
                JSONObject jsonObject = new JSONObject(valueObj.getSensor_state_value());
                mEdWaterTem.setText(jsonObject.optString("0"));
                mEdOxy.setText(jsonObject.optString("1"));
            }catch (Exception e){}
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * 初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        setCurrentTime();
        bindListeners();
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Only request 1 with result code 18 is handled, reading the colour from the "data" parcel.
     * The superclass is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 18) {
                    selectedWeather = data.getExtras().getParcelable("data");
                    mTvWeahter.setText(selectedWeather.getValue());
                    updateSubmitState();
                }
                break;
        }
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

    /**
     * Connects this fragment to its injection component through a module built around this view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LogWaterFragmentComponent.builder()
                .initialize(appComponent)
                .logWaterModule(new LogWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
