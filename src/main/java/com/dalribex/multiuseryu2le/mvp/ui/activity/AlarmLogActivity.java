/*
 * Shows the alarm log of one device for one chosen day in a refreshable list. The device comes
 * from the launching intent's extras and can be switched by a push message, and the day starts as
 * now and is changed through a date picker. Every query goes through queryAlarms, which stores the
 * time and asks the presenter. The presenter's reply arrives in showAlarmLogs, which refills the
 * shared list and sets the empty, success or error state. Pull-to-refresh and the reload handler
 * both re-run the query for the stored time.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import app.contract.AlarmLogContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.di.component.DaggerAlarmLogComponent;
import com.dalribex.multiuseryu2le.di.module.AlarmLogModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmLogPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AlarmLogAdapter;
import com.dalribex.multiuseryu2le.util.BackgroundMusicPlayer;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.GsonHolder;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmLogActivity extends CusBaseAcitivity<AlarmLogPresenter> implements AlarmLogContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    private AlarmLogAdapter adapter;

    /**
     * Time of the current query in milliseconds; refresh and reload reuse it, and the date picker
     * opens on its day.
     */
    private long queryTime;

    private String deviceId = null;
    private String deviceName = null;
    private String deviceModel = null;

    /**
     * The same list the adapter displays; showAlarmLogs updates it in place and then notifies the
     * adapter.
     */
    private List<AlarmLogEntity.AlarmEntity> alarms = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAlarmLogComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .alarmLogModule(new AlarmLogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_alarm_log;
    }

    private void initDeviceInfo() {

        // The first query covers the current moment and is started later by autoRefresh.
        queryTime = System.currentTimeMillis();

        // The device is read from the intent only while none is set yet. getExtras is dereferenced
        // without a check, so the intent must carry extras with deviceId and deviceName.
        // deviceModel is optional and stays null when absent.
        if (deviceId == null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            deviceName = getIntent().getExtras().getString("deviceName");

            if (getIntent().hasExtra("deviceModel")) {
                deviceModel = getIntent().getExtras().getString("deviceModel");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Any background music is stopped as soon as the log opens.
        BackgroundMusicPlayer.getInstance(LiuYuLeApplication.getInstance()).stop();

        initDeviceInfo();

        // Order matters: setupRefresh installs the refresh listener before setupRecyclerView calls
        // autoRefresh, which fires the first query. The adapter must also exist before
        // showAlarmLogs calls notifyDataSetChanged.
        setupTopBar();
        setupLoadView();
        setupRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AlarmLogAdapter(this, alarms);
        mRecyclerView.setAdapter(adapter);

        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // The first load runs through the refresh listener rather than a direct queryAlarms call,
        // so its header animation is closed by finishRefresh in showAlarmLogs.
        mSwipeRefresh.autoRefresh();
    }

    private void setupLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty view re-queries the stored day, not the current
                // time.
                AlarmLogActivity.this.mLoadView.setStatus(LoadDataLayout.LOADING);
                queryAlarms(queryTime);
            }
        });
    }

    private void setupRefresh() {
        // Only pull-to-refresh is on; there is no paging, and each answer replaces the whole list.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryAlarms(queryTime);
            }
        });
    }

    private void setupTopBar() {
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });

        // The title is the device name plus a fixed suffix, and onMessage rebuilds it the same way
        // when the device changes.
        mTopBar.r(deviceName + getString(R.string.alarm_title));
        mTopBar.h(R.string.alarm_time_selector, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_adapter_alram_log_solution:

                // The solution icon opens the alarm's URL in the web activity. position indexes
                // alarms directly, which works because the adapter was built on that same list.
                Intent intent = new Intent(this, CommonAgentWebActivity.class);
                intent.putExtra("type_key", -1);
                intent.putExtra("url", alarms.get(position).getAlarmUrl());
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    private void showTimePicker() {
        DatePicker picker = new DatePicker(this);
        picker.r0(true);
        picker.x0(2);
        picker.Q(com.qmuiteam.qmui.util.e_2.d(this, 8));
        picker.Z(com.qmuiteam.qmui.util.e_2.d(this, 8));
        picker.b0(getString(R.string.work_seletor_time_title));
        picker.d0(com.qmuiteam.qmui.util.e_2.d(this, 8));

        // The selectable range runs from a fixed start day up to today, so future days cannot be
        // picked.
        long nowmillis = System.currentTimeMillis();
        //设置可供选择的时间范围
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, 2018);
        // Calendar months are zero-based, which is why each month read below gets +1 before it
        // goes to the picker.
        startCalendar.set(Calendar.MONTH, 11);
        startCalendar.set(Calendar.DAY_OF_MONTH, 20);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(nowmillis);

        picker.H1(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH));
        picker.F1(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH));

        // The picker opens on the day of the last query.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(queryTime);
        picker.J1(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1, selectedCalendar.get(Calendar.DAY_OF_MONTH));

        picker.F0(com.qmuiteam.qmui.util.e_2.d(this, 8));
        picker.S(15, 10);
        picker.C1(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked day becomes midnight of that day in milliseconds and is queried at
                // once.
                long selectedTime = DateUtils2.dateToMillis(year + "-" + month + "-" + day + " 00:00:00");
                queryAlarms(selectedTime);
            }
        });
        picker.C();

    }

    private void queryAlarms(long milliseconds) {
        // Stored first so a later refresh or reload repeats this day.
        this.queryTime = milliseconds;
        // The presenter gets seconds as a string: integer division drops the milliseconds, so
        // 86400500 becomes "86400".
        presenter.loadAlarmLogs(this, deviceId, milliseconds / 1000 + "", deviceName, deviceModel);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showAlarmLogs(List<AlarmLogEntity.AlarmEntity> alarms) {
        // A null list means the load failed, so it shows the error state and a failed refresh. A
        // non-null list counts as success even when empty, and an empty one shows the empty state.
        if (alarms != null) {
            this.alarms.clear();
            this.alarms.addAll(alarms);

            if (this.alarms.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }

            adapter.notifyDataSetChanged();

            // Ends the refresh header animation started by autoRefresh or a pull.
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        // The push body is read as JSON, and an "extra" object in it names the device to show.
        String message = intent.getStringExtra("body");
        Log.i(tag, "得到的推送消息为：" + message);

        if (!TextUtils.isEmpty(message)) {
            try {
                JsonObject jsonObject = GsonHolder.getGson().fromJson(message, JsonObject.class);
                if (jsonObject.has("extra")) {
                    JsonObject extraObj = jsonObject.getAsJsonObject("extra");
                    // Only the device and the title change here; the list is not re-queried, so
                    // the next refresh or date pick loads the new device with the previous
                    // deviceModel. Any parse failure leaves the current device as it was.
                    deviceId = extraObj.get("deviceId").getAsString();
                    deviceName = extraObj.get("deviceName").getAsString();

                    mTopBar.r(deviceName + getString(R.string.alarm_title));

                }

            } catch (Exception e) {
            }
        }
    }
}
