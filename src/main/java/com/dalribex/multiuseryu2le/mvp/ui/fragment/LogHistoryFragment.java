/*
 * Shows a paged, filterable history of one kind of farm log in a RecyclerView, choosing the kind
 * from the int "logType" argument (0 to 4). initData reads that argument, sets up the title bar,
 * load view, refresh layout and list, then calls loadData. loadData dispatches on mLogType to one
 * of five loaders; each one advances mPageNum, asks the presenter for that page with the current
 * pond and date filters, and rebuilds the export URL. The presenter answers through the show*Logs
 * callbacks, which wrap each item and hand the batch to appendData, which replaces or extends
 * mDataList and updates the load and refresh widgets. The pond and date pickers change the shared
 * filter fields, reset mPageNum to 0 and reload, and -1 in each filter field means "not set".
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.contract.DailyLogContract;

import cn.qqtheme.framework.picker.h_2;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.RecycleViewDivider;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerLogHistoryComponent;
import com.dalribex.multiuseryu2le.di.module.LogHistoryModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogHistoryEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogHistoryPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.LogHistoryAdapter;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.dalribex.multiuseryu2le.view.timepic.data.Type;
import com.dalribex.multiuseryu2le.view.timepic.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * View half of the daily-log contract. Paging state, filters and the list contents live in the
 * fields below and are shared by the loaders, the pickers and the presenter callbacks.
 */
public class LogHistoryFragment extends BaseFragment<LogHistoryPresenter> implements DailyLogContract.View2
{
    @BindView(R.id.total_main_title_tv_right)
    ImageButton mTvRight;
    @BindView(R.id.total_main_title_tv_right_feed)
    ImageButton mTvRightFeed;
    @BindView(R.id.total_main_title_tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.total_main_title_tv_center)
    TextView mTvCenter;

    @BindView(R.id.tv_log_total_history_start)
    TextView mTvStartTime;
    @BindView(R.id.tv_log_total_history_end)
    TextView mTvEndTime;
    @BindView(R.id.tv_log_total_history_pond)
    TextView mTvPond;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Built in initRecyclerView from mDataList, which appendData changes in place before it calls
     * notifyDataSetChanged.
     */
    private LogHistoryAdapter mAdapter;

    /**
     * Which log kind this screen shows. It selects the loader in loadData, the title in
     * initTitleBar, and the type tag given to every wrapped item.
     */
    private int mLogType = 0;
    private List<LogHistoryEntity> mDataList = new ArrayList<>();
    /**
     * Number of the page most recently requested. It is 0 before a fresh load, and each loader
     * raises it before sending the request, so the first request of a load asks for page 1.
     */
    private int mPageNum = 0;
    private int mPageSize = 20;
    /**
     * Total record count reported by the last response. It stays -1 until a response arrives, and
     * appendData compares the list size against it to decide whether more pages exist.
     */
    private int mTotalCount = -1;
    /**
     * Selected pond id, where -1 means all ponds. It matches the synthetic "all ponds" entry that
     * showPondPicker adds.
     */
    private int mPondId = -1;
    /**
     * Start and end filters in epoch milliseconds, each -1 when unset. They are sent to the server
     * in seconds.
     */
    private long mStartTime = -1;
    private long mEndTime = -1;
    /**
     * Export URL rebuilt by every loader and saved to preferences when the export button is
     * pressed.
     */
    private String mReportUrl = null;


    public LogHistoryFragment()
    {
    }

    /**
     * Loader for log type 4. Each unset filter is sent as null rather than omitted, and times are
     * converted from milliseconds to whole seconds with integer division.
     */
    private void loadHarvestList()
    {
        mPageNum++;
        mPresenter.loadCastLogs(getContext(), "" + mPageNum, "" + mPageSize, mPondId == -1 ? null : mPondId + "", mStartTime == -1 ? null : "" + mStartTime / 1000, mEndTime == -1 ? null : "" + mEndTime / 1000);
        // The export URL always uses pageNum=0&pageSize=0 and carries only the filters that are
        // set. timeEnd sits inside the timeBegin clause, so it appears only when a start time is
        // set.
        mReportUrl = getString(R.string.base_url) + "farmingHarvest/getFarmingHarvestList?login_token=" + PreferenceStore.getDefault(getContext()).getString("loginToken")
                + "&pageNum=0&pageSize=0" + (mPondId == -1 ? "" : "&pondId=" + mPondId)
                + (mStartTime == -1 ? "" : "&timeBegin=" + mStartTime / 1000 + (mEndTime == -1 ? "" : "&timeEnd=" + mEndTime / 1000));
    }

    /**
     * Loader for log type 0. It follows the same pattern as the other loaders: advance the page,
     * request that page, and rebuild the export URL for its endpoint.
     */
    private void loadDailyList()
    {
        mPageNum++;
        mPresenter.loadDailyLogs(getContext(), "" + mPageNum, "" + mPageSize, mPondId == -1 ? null : mPondId + "", mStartTime == -1 ? null : "" + mStartTime / 1000, mEndTime == -1 ? null : "" + mEndTime / 1000);
        mReportUrl = getString(R.string.base_url) + "farmingDaily/getFarmingDailyList?login_token=" + PreferenceStore.getDefault(getContext()).getString("loginToken")
                + "&pageNum=0&pageSize=0" + (mPondId == -1 ? "" : "&pondId=" + mPondId)
                + (mStartTime == -1 ? "" : "&timeBegin=" + mStartTime / 1000 + (mEndTime == -1 ? "" : "&timeEnd=" + mEndTime / 1000));
    }


    /**
     * Loader for log type 1. The feeding endpoint takes the same page, pond and second-based time
     * parameters as the other kinds.
     */
    private void loadFeedingList()
    {
        mPageNum++;
        mPresenter.loadFeedingLogs(getContext(), "" + mPageNum, "" + mPageSize, mPondId == -1 ? null : mPondId + "", mStartTime == -1 ? null : "" + mStartTime / 1000, mEndTime == -1 ? null : "" + mEndTime / 1000);
        mReportUrl = getString(R.string.base_url) + "farmingFeeding/getFarmingFeedingList?login_token=" + PreferenceStore.getDefault(getContext()).getString("loginToken")
                + "&pageNum=0&pageSize=0" + (mPondId == -1 ? "" : "&pondId=" + mPondId)
                + (mStartTime == -1 ? "" : "&timeBegin=" + mStartTime / 1000 + (mEndTime == -1 ? "" : "&timeEnd=" + mEndTime / 1000));
    }

    /**
     * Reads the log kind from the fragment arguments. Bundle.getInt gives 0 when the key is
     * absent, so a missing "logType" falls back to the daily list.
     */
    private void initArguments()
    {
        mLogType = getArguments().getInt("logType");
    }

    /**
     * Starts a load of the next page for the current kind. Callers reset mPageNum to 0 first when
     * they want the list rebuilt from page 1.
     */
    private void loadData()
    {
        // Placeholder labels are written only for filters that are unset, so text already set by a
        // picker is left in place.
        if (mPondId == -1)
        {
            mTvPond.setText(getString(R.string.log_history_all_pond));
        }
        if (mStartTime == -1)
        {
            mTvStartTime.setText(getString(R.string.log_history_start_date));
        }

        if (mEndTime == -1)
        {
            mTvEndTime.setText(getString(R.string.log_history_end_date));
        }
        // Values outside 0 to 4 request nothing, which leaves the load view in its current status.
        switch (mLogType)
        {
            case 0:
                loadDailyList();
                break;
            case 1:
                loadFeedingList();
                break;
            case 2:
                loadMedicationList();
                break;
            case 3:
                loadWaterList();
                break;
            case 4:
                loadHarvestList();
                break;
            default:
                break;
        }
    }

    /**
     * Loader for log type 2. It uses the same pattern as the other loaders with the medication
     * endpoint.
     */
    private void loadMedicationList()
    {

        mPageNum++;
        mPresenter.loadMedicationLogs(getContext(), "" + mPageNum, "" + mPageSize, mPondId == -1 ? null : mPondId + "", mStartTime == -1 ? null : "" + mStartTime / 1000, mEndTime == -1 ? null : "" + mEndTime / 1000);
        mReportUrl = getString(R.string.base_url) + "farmingMedication/getFarmingMedicationList?login_token=" + PreferenceStore.getDefault(getContext()).getString("loginToken")
                + "&pageNum=0&pageSize=0" + (mPondId == -1 ? "" : "&pondId=" + mPondId)
                + (mStartTime == -1 ? "" : "&timeBegin=" + mStartTime / 1000 + (mEndTime == -1 ? "" : "&timeEnd=" + mEndTime / 1000));
    }

    /**
     * Only requests the ponds. The picker opens later from showPondData, and only if that request
     * succeeds.
     */
    private void requestPondList()
    {
        mPresenter.loadPondInfo(getContext());
    }

    /**
     * Loader for log type 3. It uses the same pattern as the other loaders with the water
     * endpoint.
     */
    private void loadWaterList()
    {

        mPageNum++;
        mPresenter.loadWaterLogs(getContext(), "" + mPageNum, "" + mPageSize, mPondId == -1 ? null : mPondId + "", mStartTime == -1 ? null : "" + mStartTime / 1000, mEndTime == -1 ? null : "" + mEndTime / 1000);
        mReportUrl = getString(R.string.base_url) + "farmingWater/getFarmingWaterList?login_token=" + PreferenceStore.getDefault(getContext()).getString("loginToken")
                + "&pageNum=0&pageSize=0" + (mPondId == -1 ? "" : "&pondId=" + mPondId)
                + (mStartTime == -1 ? "" : "&timeBegin=" + mStartTime / 1000 + (mEndTime == -1 ? "" : "&timeEnd=" + mEndTime / 1000));
    }


    private void initRecyclerView()
    {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LogHistoryAdapter(getContext(), mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // With first-only animation turned off, the scale-in animation plays every time a row is
        // bound, not just on the first display.
        mAdapter.setAnimationFirstOnly(false);
        mAdapter.setAdapterAnimation(new ScaleInAnimation());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_for_recycler));
    }


    /**
     * The screen starts in the loading state. Reload from the error or empty screen resets to page
     * 1 and shows loading again before it fetches.
     */
    private void initLoadView()
    {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener()
        {
            @Override
            public void onReload(View view, int status)
            {
                mPageNum = 0;
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadData();
            }
        });
    }

    private void initRefreshLayout()
    {
        // Pull-down refresh restarts from page 1, while load-more keeps mPageNum so the loader
        // moves on to the next page.
        mSwipeRefresh.setEnableLoadMore(true);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Resetting to 0 makes the loader request page 1, and appendData then replaces the
                // whole list instead of appending to it.
                mPageNum = 0;
                loadData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                loadData();
            }
        });
    }

    /**
     * Back closes the screen through killMyself. The feeding-chart button is hidden and disabled
     * for every kind except 1, where it is shown and enabled.
     */
    private void initTitleBar()
    {
        mTvLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                killMyself();
            }
        });
        mTvRightFeed.setClickable(false);
        mTvRightFeed.setVisibility(View.GONE);
        // logType: 0 日常, 1 投喂, 2 用药, 3 水质, 4 捕捞
        switch (mLogType)
        {
            case 0:
                mTvCenter.setText(R.string.log_day_name);
                break;
            case 1:
                mTvCenter.setText(R.string.log_day_name);
                mTvRightFeed.setVisibility(View.VISIBLE);
                mTvRightFeed.setClickable(true);
                break;
            case 2:
                mTvCenter.setText(R.string.log_pharmacy_name);
                break;
            case 3:
                mTvCenter.setText(R.string.log_waterquality_name);
                break;
            case 4:
                mTvCenter.setText(R.string.log_catchrate_name);
                break;
            default:
                break;
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater,
                   @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_log_history, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // injects this fragment. Injection supplies mPresenter, which every loader and the pond
        // request call.
        DaggerLogHistoryComponent.builder()
                .initialize(appComponent)
                .logHistoryModule(new LogHistoryModule(this))
                .build()
                .inject(this);
    }

    /**
     * 创建LogHistoryFragment
     */
    public static LogHistoryFragment newInstance()
    {
        LogHistoryFragment fragment = new LogHistoryFragment();
        return fragment;
    }

    /**
     * Required by the base fragment. It does nothing here.
     */
    @Override
    public void setData(@Nullable Object data)
    {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // initArguments must run first, because initTitleBar and loadData both branch on mLogType.
        // The list must be set up before loadData can start a response that reaches appendData.
        initArguments();
        initTitleBar();
        initLoadView();
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }


    /**
     * Handles the filter labels, the feeding-chart button and the export button. The filter labels
     * start a picker or the pond request instead of loading directly.
     */
    @OnClick({R.id.tv_log_total_history_start, R.id.tv_log_total_history_pond,
            R.id.tv_log_total_history_end, R.id.total_main_title_tv_right_feed, R.id.total_main_title_tv_right})
    void click(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_log_total_history_end:
                showEndDatePicker();
                break;
            case R.id.tv_log_total_history_pond:
                requestPondList();
                break;
            case R.id.tv_log_total_history_start:
                showStartDatePicker();
                break;
            case R.id.total_main_title_tv_right_feed:
                SubMainActivity.start(getContext(), LogFeedingChartFragment.class, null);
                break;
            // Export hands the current mReportUrl to the web activity through preferences under
            // "log_report_url", and passes the log kind as an extra. The URL reflects the filters
            // of the most recent load.
            case R.id.total_main_title_tv_right:
                //日志导出功能
                PreferenceStore.getDefault(getContext()).put("log_report_url", mReportUrl);
                Intent intent = new Intent(getContext(), CommonAgentWebActivity.class);
                intent.putExtra("type_key", 108);
                intent.putExtra("logType", mLogType);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * 显示池塘选择器
     */
    private void showPondPicker(List<HomeDataEntity.PondDataEntity> data)
    {
        HomeDataEntity.PondDataEntity entity = new HomeDataEntity.PondDataEntity();
        entity.setId(-1);
        entity.setPond_name(getString(R.string.log_history_all_pond));
        data.add(0, entity);
        h_2 picker = new h_2<>(getActivity(), data);
        picker.b0(this.getText(R.string.log_pond_selector_hint));
        picker.o(true);
        picker.Y0(0);
        picker.n0(true);


        // Selection callback. The list is reloaded only when the chosen id differs from the
        // current one, so picking the same pond again costs no request.
        picker.W0(new h_2.b_2<HomeDataEntity.PondDataEntity>()
        {
            @Override
            public void a(int i, HomeDataEntity.PondDataEntity province)
            {
                if (mPondId != province.getId())
                {
                    mPondId = province.getId();
                    mTvPond.setText(province.getPond_name());

                    mPageNum = 0;
                    loadData();
                }

            }
        });
        picker.C();
    }

    /**
     * Date picker for the end filter. The earliest allowed day is the start filter if one is set,
     * otherwise two years before now, and the latest is today.
     */
    private void showEndDatePicker()
    {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(new OnDateSetListener()
                {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment dialog, long dateTime)
                    {
                        mTvEndTime.setText(DateUtils2.formatMillis(dateTime, DateUtils2.DATE_FORMAT));
                        if (mStartTime == -1)
                        {
                            // If no start is set, choosing an end also sets the start to 730 days
                            // before now (1000L*60*60*24*365*2 = 63,072,000,000 ms), so the loader
                            // sends both bounds together.
                            mStartTime = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365 * 2;
                        }
                        // The stored end is the picked instant plus 86,399,000 ms, one second
                        // short of a day. For example, a pick of 1,000,000 gives an end of
                        // 87,399,000. This int expression fits, because 86,400,000 is below
                        // Integer.MAX_VALUE.
                        mEndTime = dateTime + 1000 * 60 * 60 * 24 - 1000;

                        mPageNum = 0;
                        loadData();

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
                .setCyclic(false);
        builder.setMinMillseconds(mStartTime == -1 ? (System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365 * 2) : mStartTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build()
                .show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Date picker for the start filter. It has a fixed earliest day, and its latest day is the end
     * filter if set, otherwise now, so the start cannot be chosen after the end.
     */
    private void showStartDatePicker()
    {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(new OnDateSetListener()
                {
                    @Override
                    public void onDateSet(androidx.fragment.app.DialogFragment dialog, long dateTime)
                    {

                        mTvStartTime.setText(DateUtils2.formatMillis(dateTime, DateUtils2.DATE_FORMAT));
                        // If no end is set, choosing a start also sets the end to the current
                        // time, so both bounds are sent together.
                        if (mEndTime == -1)
                        {
                            mEndTime = System.currentTimeMillis();
                        }

                        mStartTime = dateTime;
                        mPageNum = 0;
                        loadData();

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
                .setCyclic(false);
        builder.setMinMillseconds(1199116800000L)
                .setMaxMillseconds(mEndTime == -1 ? System.currentTimeMillis() : mEndTime)
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.color_74))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setWheelItemTextSize(16)
                .build()
                .show(getChildFragmentManager(), "year_month_day");
    }

    /**
     * Merges a response into the list based on mPageNum, which was raised when the request was
     * sent. A null batch shows the error view and ends both refresh animations as failed.
     */
    private void appendData(List<LogHistoryEntity> data)
    {
        if (data == null)
        {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
            mSwipeRefresh.finishLoadMore(false);
        } else
        {
            // Page 1 replaces the list, and later pages append to it. mPageNum is never 0 here,
            // because every loader raises it before sending a request.
            if (mPageNum == 1)
            {
                mDataList.clear();
                mDataList.addAll(data);
            } else if (mPageNum > 1)
            {
                for (LogHistoryEntity entity : data)
                {
                    mDataList.add(entity);
                }
            }
            mAdapter.notifyDataSetChanged();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);

            // This overrides the SUCCESS status set just above when the merged list turns out to
            // be empty.
            if (mDataList.size() <= 0)
            {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }

            // For example, with a total of 45 and a page size of 20, the list grows to 20, then
            // 40, both below 45 so load-more stays on, and to 45 after page 3, which turns on the
            // no-more-data footer.
            if (mDataList.size() >= mTotalCount)
            {
                mSwipeRefresh.finishLoadMoreWithNoMoreData();
            } else
            {
                // The no-more-data flag is cleared so that load-more works again after a refresh
                // or a filter change that reset a previous end-of-list state.
                mSwipeRefresh.setNoMoreData(false);
                mSwipeRefresh.finishLoadMore(true);
            }
            mSwipeRefresh.finishRefresh(true);
        }
    }


    /**
     * Opens the pond picker only when the request succeeded with a non-null list. A failed request
     * shows nothing here.
     */
    @Override
    public void showPondData(boolean isSuccess, List<HomeDataEntity.PondDataEntity> data)
    {
        if (isSuccess)
        {
            if (data != null)
            {
                showPondPicker(data);
            }
        }
    }

    /**
     * Wraps each item in a LogHistoryEntity tagged with the current mLogType. mTotalCount is
     * stored before appendData, because appendData compares the list size against it. A null list
     * is ignored, which leaves the refresh animations running.
     */
    @Override
    public void showCastMiaoLogs(List<LogCastMiaoFishEntity> data, int totalCount)
    {
        if (data != null)
        {
            List<LogHistoryEntity> data2 = new ArrayList<>();
            for (int i = 0; i < data.size(); i++)
            {
                LogHistoryEntity dd = new LogHistoryEntity();
                dd.setObj(data.get(i));
                dd.setType(mLogType);
                data2.add(dd);
            }
            mTotalCount = totalCount;
            appendData(data2);

        }
    }

    /**
     * Same wrapping as the other callbacks, applied to daily log items.
     */
    @Override
    public void showDailyLogs(List<LogDailyDayEntity> data, int totalCount)
    {
        if (data != null)
        {
            List<LogHistoryEntity> data2 = new ArrayList<>();
            for (int i = 0; i < data.size(); i++)
            {
                LogHistoryEntity dd = new LogHistoryEntity();
                dd.setObj(data.get(i));
                dd.setType(mLogType);
                data2.add(dd);
            }
            mTotalCount = totalCount;
            appendData(data2);

        }
    }

    /**
     * Same wrapping as the other callbacks, applied to feeding log items.
     */
    @Override
    public void showFeedingLogs(List<LogFeedingEntity> data, int totalCount)
    {
        if (data != null)
        {
            List<LogHistoryEntity> data2 = new ArrayList<>();
            for (int i = 0; i < data.size(); i++)
            {
                LogHistoryEntity dd = new LogHistoryEntity();
                dd.setObj(data.get(i));
                dd.setType(mLogType);
                data2.add(dd);
            }
            mTotalCount = totalCount;
            appendData(data2);

        }
    }

    /**
     * Same wrapping as the other callbacks, applied to medication log items.
     */
    @Override
    public void showMedictonLogs(List<LogMedictonEntity> data, int totalCount)
    {
        if (data != null)
        {
            List<LogHistoryEntity> data2 = new ArrayList<>();
            for (int i = 0; i < data.size(); i++)
            {
                LogHistoryEntity dd = new LogHistoryEntity();
                dd.setObj(data.get(i));
                dd.setType(mLogType);
                data2.add(dd);
            }
            mTotalCount = totalCount;
            appendData(data2);

        }
    }

    /**
     * Same wrapping as the other callbacks, applied to water log items.
     */
    @Override
    public void showWaterLogs(List<LogWaterEntity> data, int totalCount)
    {
        if (data != null)
        {
            List<LogHistoryEntity> data2 = new ArrayList<>();
            for (int i = 0; i < data.size(); i++)
            {
                LogHistoryEntity dd = new LogHistoryEntity();
                dd.setObj(data.get(i));
                dd.setType(mLogType);
                data2.add(dd);
            }
            mTotalCount = totalCount;
            appendData(data2);

        }
    }


    /**
     * 公用接口
     */
    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        // A null intent is rejected by Preconditions before anything is launched.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showMessage(@NonNull String message)
    {
        // A null message is rejected by Preconditions. Non-null messages are shown as a short
        // toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void killMyself()
    {
        // Closes the screen through the host activity's back handling. getActivity() must not be
        // null, so this only works while the fragment is attached.
        getActivity().onBackPressed();
    }


    @Override
    public void showLoading()
    {
        // Uses the shared LoadingDialogManager instance, so hideLoading dismisses the same dialog
        // that this call showed.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading()
    {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }
}
