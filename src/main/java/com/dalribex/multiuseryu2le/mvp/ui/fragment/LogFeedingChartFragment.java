/*
 * Shows a chart and a total of feed weight for one pond or all ponds, over a date range of at most
 * 31 days. Taps on the pond, start and end labels open pickers, and each pick updates pondId,
 * startTime or endTime, resets pageIndex, and goes through refreshData to requestData, which asks
 * the presenter for feeding logs. The presenter answers through showPondData and showFeedingLogs,
 * and the latter turns the logs into chart points in renderChart. The value -1 in pondId,
 * startTime or endTime means unset, and requestData then falls back to all ponds or to the last 31
 * days ending now.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PondFeedingContract;

import cn.qqtheme.framework.picker.h_2;

import com.ganxin.library.LoadDataLayout;
import com.highsoft.highcharts.core.HIChartView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerLogFeedingChartComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogHistoryEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingChartPresenter;
import com.dalribex.multiuseryu2le.util.ChartsManager;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LogFeedingChartFragment extends BaseFragment<LogFeedingChartPresenter> implements PondFeedingContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_log_total_history_pond)
    TextView mTvPond;
    @BindView(R.id.tv_log_total_history_start)
    TextView mTvStartTime;
    @BindView(R.id.tv_log_total_history_end)
    TextView mTvEndTime;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.chart_view)
    HIChartView mChartView;
    @BindView(R.id.tv_total_feed)
    TextView mTvTotalFeed;
    /**
     * pageIndex counts requests since the last reset; here only its zero value matters, because
     * that decides whether requestData shows the loading state.
     */
    private int pageIndex = 0, pageSize = 20;
    /**
     * -1 stands for all ponds and is sent to the presenter as a null pond id.
     */
    private int pondId = -1;
    /**
     * Millisecond timestamps of the chosen range; -1 means that side has not been picked yet.
     */
    private long startTime = -1, endTime = -1;
    /**
     * 31 days in milliseconds, 31 × 86,400,000 = 2,678,400,000. It serves both as the default
     * look-back window and as the longest range allowed.
     */
    private final long monthMillis = 31L * 24 * 60 * 60 * 1000;


    /**
     * One handler serves all three labels and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.tv_log_total_history_pond, R.id.tv_log_total_history_start, R.id.tv_log_total_history_end})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_log_total_history_pond:
                requestPondList();
                break;
            case R.id.tv_log_total_history_start:
                showStartTimePicker();
                break;
            case R.id.tv_log_total_history_end:
                showEndTimePicker();
                break;
        }
    }

    private void requestData() {
        // Only a request made right after a reset shows the loading state, since pageIndex is 1 or
        // more from then on.
        if (pageIndex == 0) {
            mLoadView.setStatus(LoadDataLayout.LOADING);
        }
        pageIndex++;
        // Times are sent as whole seconds in strings. With nothing picked, the range runs from now
        // minus 31 days to now; for example, now = 1,700,000,000,000 ms gives start "1697321600"
        // and end "1700000000".
        mPresenter.loadFeedingLogs(getContext(), "0", "0", pondId == -1 ? null : pondId + "",(startTime == -1 ? (System.currentTimeMillis() - monthMillis) : startTime) / 1000 + "", (endTime == -1 ? System.currentTimeMillis() : endTime) / 1000 + "");
    }

    /**
     * Puts placeholder text back on each label whose filter is unset. It does not reset pageIndex,
     * so callers that start a new query set it to 0 first.
     */
    private void refreshData() {
        if (pondId == -1) {
            mTvPond.setText(getString(R.string.log_history_all_pond));
        }
        if (startTime == -1) {
            mTvStartTime.setText(getString(R.string.log_history_start_date));
        }
        if (endTime == -1) {
            mTvEndTime.setText(getString(R.string.log_history_end_date));
        }
        requestData();
    }

    private void requestPondList() {
        // The presenter replies through showPondData.
        mPresenter.loadPondInfo(getContext());
    }

    private void initLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        // Retrying from the load view restarts the query from a reset state, keeping the current
        // filters.
        mLoadView.setOnReloadListener((view, status) -> {
            pageIndex = 0;
            mLoadView.setStatus(LoadDataLayout.LOADING);
            refreshData();
        });
    }

    // Keeps the selected range no longer than one month, adjusting the side that was not just picked.
    private void applyPickedDate(boolean isStartTime, long millis) {
        // When one side is missing it is filled in from the other. Picking a start with no end
        // gives end = start + 31 days.
        if (isStartTime) {
            startTime = millis;
            if (endTime == -1)
                endTime = startTime + monthMillis;
        } else {
            // An end pick is moved 86,399,000 ms later, one second short of a full day, so a pick
            // at the start of a day covers that whole day.
            endTime = millis + 24 * 60 * 60 * 1000 - 1000;
            if (startTime == -1)
                startTime = endTime - monthMillis;
        }

        // The side just picked stays fixed and the other side moves. For example, a start picked
        // at S with end at S + 40 days makes end S + 31 days.
        if (isStartTime) {
            if (endTime - startTime > monthMillis) {
                endTime = startTime + monthMillis;
            }
        } else if (endTime - startTime > monthMillis) {
            startTime = endTime - monthMillis;
        }
        mTvStartTime.setText(DateUtils2.formatDate(startTime, DateUtils2.dateFormat));
        mTvEndTime.setText(DateUtils2.formatDate(endTime, DateUtils2.dateFormat));
        // New filters start a fresh query, so pageIndex goes back to 0 and the loading state
        // shows.
        pageIndex = 0;
        refreshData();
    }

    private void initTopBar() {
        mTopBar.a().setOnClickListener(view -> killMyself());
        mTopBar.q(R.string.log_feed_name);
    }

    public static LogFeedingChartFragment newInstance() {
        LogFeedingChartFragment fragment = new LogFeedingChartFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_feeding_chart, container, false);
    }

    @Override
    public void showPondData(boolean show, List<HomeDataEntity.PondDataEntity> pondlist) {
        // Nothing happens when show is false or the list is null.
        if (!show)
            return;
        if (pondlist != null) {
            showPondPicker(pondlist);
        }
    }

    private void showEndTimePicker() {
        // The end picker's earliest day is the chosen start, or two years back when no start is
        // chosen, and its latest day is today, so an end before the start cannot be picked.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(DialogFragment dialog, long millseconds) {
                        applyPickedDate(false, millseconds);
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
                .setMinMillseconds(startTime == -1 ? (System.currentTimeMillis() - 2L * 365 * 24 * 60 * 60 * 1000) : startTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16);
        TimePickerDialog dialog = builder.build();
        dialog.show(getChildFragmentManager(), "year_month_day");
    }

    private void showPondPicker(List<HomeDataEntity.PondDataEntity> pondlist) {
        // Puts an entry with id -1 standing for all ponds at the front. This changes the list
        // passed in, so the caller's list gains that extra first element.
        HomeDataEntity.PondDataEntity tempEntity = new HomeDataEntity.PondDataEntity();
        tempEntity.setId(-1);
        tempEntity.setPond_name(getString(R.string.log_history_all_pond));
        pondlist.add(0, tempEntity);
        h_2<HomeDataEntity.PondDataEntity> picker = new h_2<>(this.getActivity(), pondlist);
        picker.b0(getText(R.string.log_pond_selector_hint));
        picker.o(true);
        picker.Y0(0);
        picker.n0(true);
        picker.W0(new h_2.b_2<HomeDataEntity.PondDataEntity>() {
            @Override
            public void a(int i, HomeDataEntity.PondDataEntity entity) {
                // Picking the pond already in effect does not reload. Picking the -1 entry sets
                // the filter back to all ponds.
                if (pondId != entity.getId()) {
                    pondId = entity.getId();
                    mTvPond.setText(entity.getPond_name());
                    pageIndex = 0;
                    refreshData();
                }
            }
        });
        picker.C();
    }

    private void showStartTimePicker() {
        // The start picker's latest day is the chosen end, or today when no end is chosen, so a
        // start after the end cannot be picked; its earliest bound is a fixed timestamp.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(DialogFragment dialog, long millseconds) {
                        applyPickedDate(true, millseconds);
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
                .setMaxMillseconds(endTime == -1 ? System.currentTimeMillis() : endTime)
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16);
        TimePickerDialog dialog = builder.build();
        dialog.show(getChildFragmentManager(), "year_month_day");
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
        // Leaves through the host activity's back handling, which the top bar's back button also
        // uses.
        getActivity().onBackPressed();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this fragment, then injects this
        // fragment's fields, which is how mPresenter gets set.
        DaggerLogFeedingChartComponent
                .newBuilder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The load view has to be set up before refreshData, because requestData sets its status.
        // The first query runs here with the default filters.
        initTopBar();
        initLoadView();
        refreshData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showFeedingLogs(List<LogFeedingEntity> list, int totalCount) {
        // A null list leaves the load view as it is. Each log is wrapped with type 1, and
        // renderChart reads it back through getObj.
        if (list != null) {
            List<LogHistoryEntity> logList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LogHistoryEntity logHistory = new LogHistoryEntity();
                logHistory.setObj(list.get(i));
                logHistory.setType(1);
                logList.add(logHistory);
            }
            renderChart(logList);
        }
    }

    private void renderChart(List<LogHistoryEntity> list) {
        if (list == null) {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            return;
        }
        ChartDataDtoEntity data = new ChartDataDtoEntity();
        List<ChartDataEntity> chartData = new ArrayList<>();
        double maxValue, minValue;
        double total = 0;
        maxValue = minValue = 0;
        // Walks the list from last to first, so the chart points come out in the reverse order of
        // the list given.
        for (int i = list.size() - 1; i >= 0; i--) {
            LogFeedingEntity item = (LogFeedingEntity) list.get(i).getObj();
            ChartDataEntity entity = new ChartDataEntity();
            entity.setCreateTime(item.getDate() + "");
            double value = 0;
            String feedeWeigth = item.getFeedWeight();
            // Logs with an empty weight are left out of both the chart and the total. A weight
            // that fails to parse stays 0 and is still plotted.
            if (!TextUtils.isEmpty(feedeWeigth)) {
                try {
                    value = Double.valueOf(feedeWeigth);
                } catch (Exception e) {
                }
                total += value;
                entity.setValue(value);
                chartData.add(entity);
                // The first entry visited seeds max and min; for example, weights 5, 2 and 8
                // visited in that order give max 8 and min 2.
                if (i == list.size() - 1) {
                    maxValue = minValue = value;
                }
                if (value >= maxValue) {
                    maxValue = value;
                }
                if (value <= minValue) {
                    minValue = value;
                }
            }
        }
        // The data type 51 and the argument 1 are both passed to ChartsManager, which reads them.
        data.setDataType(51);
        data.setDataList(chartData);
        ChartsManager.renderChart(getContext(), mChartView, data, 1);
        mChartView.K();
        // The pattern "#.000" always prints three decimals; for example, 12.5 gives "12.500" and 0
        // gives ".000".
        mTvTotalFeed.setText(getString(R.string.log_feed_total_hint) + new DecimalFormat("#.000").format(total) + getString(R.string.log_chart_unit));
        // SUCCESS is set first and then replaced by EMPTY when the list has no items.
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
        if(list.size() <= 0){
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
    }
}
