/*
 * Shows one sensor's charts for a single day as a list, one entry per data type, and lets the user
 * move the day back or forward by swiping. The fragment arguments supply the sensor record and the
 * day. Each reload fetches today's data from the network, or reads an earlier day from cached CSV
 * files and downloads only the missing ones. Every result comes back through showChartExport or
 * showChartPreview, which count arrivals and fill the adapter once the expected number is reached.
 * Type 3 results are merged into the type 1 entry as its start-up list rather than shown as their
 * own chart. initData must set up the load view, arguments and adapter before the first reload,
 * because reload uses all of them.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.ChartDataExportContract;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerChartItemComponent;
import com.dalribex.multiuseryu2le.di.module.ChartItemModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartItemPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ChartAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.LongHolder;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.SlideFragment;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.TouchNetedScrollView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.util.ChartDataTypeComparator;
import com.dalribex.multiuseryu2le.util.ChartDataFileReader;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.FileUtil;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChartItemFragment extends BaseFragment<ChartItemPresenter> implements ChartDataExportContract.View2, LazyFragmentPagerAdapter.Laziable {

    private static final String TAG = ChartItemFragment.class.getSimpleName();

    /**
     * One day is 86,400,000 ms, and swipes shift dateMillis by exactly this amount.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    @BindView(R.id.scrollview)
    TouchNetedScrollView slideFragment;

    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ChartAdapter adapter;

    /**
     * Holds the entries built for the current load; types 1 and 3 share a single entry.
     */
    private List<ChartDataDtoEntity> chartDataList = new ArrayList<>();

    //传入的参数
    private HomeDataEntity.SensorDataEntity sensorData = null;
    /**
     * Millisecond timestamp of the shown day, first read from the "dateStr" argument and then
     * changed by swipes.
     */
    private long dateMillis = 0;
    /**
     * Data type codes kept as strings and parsed with Integer.valueOf when used.
     */
    private List<String> dataTypes = new ArrayList<>();
    private boolean isToday = true;

    /**
     * Number of result callbacks the current load waits for: one per data type, plus one more for
     * the type 3 companion of type 1; for types "1,2" it is 3.
     */
    private int expectedCount = 0;
    /**
     * Incremented once per callback, including empty results, so that the final step still runs
     * when some types return nothing.
     */
    private int receivedCount = 0;

    /**
     * The counters and the list must be cleared before any load starts, because callbacks from the
     * new load are counted against the new expectedCount. The previous load's downloads are
     * cancelled first, so none of its callbacks is counted.
     */
    private void reload() {
        mPresenter.unDispose();
        mLoadView.setStatus(LoadDataLayout.LOADING);
        expectedCount = 0;
        receivedCount = 0;
        chartDataList.clear();
        // Empties the list on screen so the previous day's charts are not shown while the new day
        // loads.
        adapter.setNewData(null);

        // Both days are formatted with the same pattern and dashes are stripped before comparing,
        // so any time within the current calendar day counts as today.
        if (DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat).replace("-", "").equals(DateUtils2.format(dateMillis, DateUtils2.dateFormat).replace("-", ""))) {
            isToday = true;
        } else {
            isToday = false;
        }
        if (isToday) {
            loadRemoteData();
        } else {
            loadLocalData();
        }
        // With no data types the load loops make no requests and no callback ever arrives, so the
        // empty state has to be set here directly.
        if (dataTypes.size() == 0) {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }

    }

    /**
     * 从本地加载数据
     */
    private void loadLocalData() {
        expectedCount = dataTypes.size();
        for (int i = 0; i < dataTypes.size(); i++) {
            int datatype = Integer.valueOf(dataTypes.get(i)).intValue();

            // Cached files are stored as <chart dir>/<formatted date>/<deviceId>-<type>.csv.
            String filePath = FileUtil.getChartDataDir(getContext()) + File.separator + DateUtils2.format(dateMillis, DateUtils2.dateFormat) + File.separator + sensorData.getDeviceId() + "-" + datatype + ".csv";

            if (FileUtil.fileExists(filePath)) {
                // A cached file is read at once and passed to the same callback as a downloaded
                // result, so it counts toward receivedCount in the same way.
                showChartExport(ChartDataFileReader.readChartData(getContext(), filePath, false), "" + dataTypes.get(i));
            } else {
                // This request is already included in expectedCount, so a result callback must
                // arrive for it before the list can be shown.
                mPresenter.downloadCompletionCsv(getContext(), sensorData.getDeviceId(), DateUtils2.format(dateMillis, DateUtils2.dateFormat), datatype + "");
            }

            // A type 1 chart also needs the type 3 data for that day as its start-up list, which
            // is why expectedCount is raised by one here.
            if (datatype == 1) {
                expectedCount++;
                String filePath1 = FileUtil.getChartDataDir(getContext()) + File.separator + DateUtils2.format(dateMillis, DateUtils2.dateFormat) + File.separator + sensorData.getDeviceId() + "-" + 3 + ".csv";

                if (FileUtil.fileExists(filePath1)) {

                    showChartExport(ChartDataFileReader.readChartData(getContext(), filePath1, false), 3 + "");
                } else {
                    mPresenter.downloadDayData(getContext(), sensorData.getDeviceId(), DateUtils2.format(dateMillis, DateUtils2.dateFormat), 3 + "", false);
                }

            }

        }
    }

    /**
     * 从网络加载数据
     */
    private void loadRemoteData() {
        // Counting is the same as for a local load: each type adds one, and type 1 adds one more
        // for its type 3 request.
        expectedCount = dataTypes.size();
        for (int i = 0; i < dataTypes.size(); i++) {
            int datatype = Integer.valueOf(dataTypes.get(i)).intValue();
            mPresenter.downloadDeviceData(getContext(), sensorData.getDeviceId(), datatype + "");
            if (datatype == 1) {
                expectedCount++;
                mPresenter.downloadDayData(getContext(), sensorData.getDeviceId(), DateUtils2.format(dateMillis, DateUtils2.dateFormat), 3 + "", true);
            }
        }

    }

    private void readArguments() {
        FileUtil.getChartDataDir(getContext());
        sensorData = getArguments().getParcelable("data");
        dateMillis = getArguments().getLong("dateStr");
        if (sensorData != null) {
            // The comma-separated type list is split and type "65" is skipped; for example
            // "1,2,65" gives ["1","2"].
            if (sensorData.getDeviceDataTypeList() != null && !"".equals(sensorData.getDeviceDataTypeList())) {
                String[] split = sensorData.getDeviceDataTypeList().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].equals("65")) {
                        dataTypes.add(split[i]);
                    }
                }

            }
        }


    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChartAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every touch is also passed to the scroll view's swipe detection, and returning
                // false leaves scrolling of the list to the RecyclerView.
                slideFragment.onTouch(slideFragment, e);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    private void initLoadView() {
        mLoadView.setReloadClickArea(21);
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                reload();
            }
        });
        mLoadView.setEmptyText(getString(R.string.chart_date_no_date_hint));
    }

    private void initSlideListener() {

        slideFragment.setViewFlipper(mViewFlipper);
        slideFragment.setOnTouchInterface(new SlideFragment.onSlideTouch() {
            @Override
            public void onLeft() {
                // A left swipe always moves back one day, posts the new timestamp on the event bus
                // for other subscribers, and reloads.
                dateMillis -= ONE_DAY_MILLIS;
                EventBus.getDefault().post(new LongHolder(dateMillis));
                reload();
            }

            @Override
            public void onRight() {
                // A right swipe does nothing when the shown day is already today, so the user
                // cannot move into the future.
                if (DateUtils2.format(System.currentTimeMillis(), DateUtils2.dateFormat).equals(DateUtils2.format(dateMillis, DateUtils2.dateFormat))) {
                } else {
                    dateMillis += ONE_DAY_MILLIS;
                    EventBus.getDefault().post(new LongHolder(dateMillis));
                    reload();
                }
            }
        });

    }

    /**
     * The caller's bundle is changed by adding "dateStr"; it must already hold the sensor record
     * under "data" for readArguments.
     */
    public static ChartItemFragment newInstance(Bundle bundle, long dateStr) {
        ChartItemFragment fragment = new ChartItemFragment();
        bundle.putLong("dateStr", dateStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View rootView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "initView");
        // The inflated view is cached, so a repeated initView call returns the same view and does
        // not inflate a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chart_item, container, false);
        }
        return rootView;
    }

    /**
     * The scroll view is returned only after a successful load; in every other state the result is
     * null.
     */
    public NestedScrollView getScrollableView() {
        if (mLoadView.getStatus() == LoadDataLayout.SUCCESS)
            return slideFragment;
        else return null;
    }

    @Override
    public void setData(@Nullable Object message) {
        // Message what 0 acts like a left swipe and what 1 like a right swipe; other values and
        // non-Message objects are ignored.
        if (message != null && message instanceof Message) {
            Message msg = (Message) message;
            switch (msg.what) {
                case 0:
                    slideFragment.getOnTouchInterface().onLeft();
                    break;
                case 1:
                    slideFragment.getOnTouchInterface().onRight();
                    break;
            }

        }


    }

    /**
     * Order matters: reload needs the adapter, the data types and the swipe handler that are set
     * up by the calls before it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initLoadView();

        readArguments();

        initRecyclerView();

        initSlideListener();

        reload();
    }

    @Override
    public void showChartExport(List<ChartDataEntity> dataList, String dataType) {

        // dataType must be a decimal integer string, because Integer.valueOf throws for any other
        // text.
        int curr_data_type = Integer.valueOf(dataType).intValue();
        receivedCount++;
        // A result is counted even when it is skipped for being empty, or when the load view
        // already shows the empty state.
        if (dataList != null && dataList.size() > 0 && mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            if (curr_data_type == 3) {
                // 类型3的数据作为类型1图表的启动列表
                boolean reached = false;
                for (int i = 0; i < chartDataList.size(); i++) {
                    if (chartDataList.get(i).getDataType() == 1) {
                        chartDataList.get(i).setStartUpList(dataList);
                        reached = true;
                        break;
                    }
                }
                // If type 3 arrives before type 1, a type 1 entry is created that holds only the
                // start-up list, and the later type 1 result fills in its data list.
                if (!reached) {
                    ChartDataDtoEntity dto = new ChartDataDtoEntity();
                    // Oxygen bounds are copied from the sensor's work bound record when it exists;
                    // otherwise the entry keeps its defaults.
                    if (sensorData.getWorkBoundEntity() != null) {
                        dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    dto.setStartUpList(dataList);
                    dto.setDataType(1);
                    chartDataList.add(dto);
                }

            } else if (curr_data_type == 1) {
                boolean reached = false;
                for (int i = 0; i < chartDataList.size(); i++) {
                    if (chartDataList.get(i).getDataType() == 1) {
                        chartDataList.get(i).setDataList(dataList);
                        reached = true;
                        break;
                    }
                }
                if (!reached) {
                    ChartDataDtoEntity dto = new ChartDataDtoEntity();
                    if (sensorData.getWorkBoundEntity() != null) {
                        dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    dto.setDataType(curr_data_type);
                    dto.setDataList(dataList);
                    chartDataList.add(dto);
                }
            } else {
                // Every type other than 1 and 3 gets a new entry of its own for each result.
                ChartDataDtoEntity dto = new ChartDataDtoEntity();
                if (sensorData.getWorkBoundEntity() != null) {
                    dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                    dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                    dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                }
                dto.setDataType(curr_data_type);
                dto.setDataList(dataList);
                chartDataList.add(dto);
            }
        }
        // Runs only on the callback that brings receivedCount up to expectedCount; with an
        // expected count of 3, the third result triggers it.
        if (receivedCount == expectedCount) {
            if (chartDataList != null) {
                if (chartDataList.size() > 0) {

                    // The loop runs backwards so that removing an entry does not shift the entries
                    // still to be checked; an entry that has only a start-up list is dropped here.
                    for (int i = chartDataList.size() - 1; i >= 0; i--) {
                        if (chartDataList.get(i).getDataList() == null || chartDataList.get(i).getDataList().size() <= 0) {
                            chartDataList.remove(i);
                        }
                    }
                    if (chartDataList.size() > 0) {
                        // Entries are put in order with ChartDataTypeComparator before being
                        // passed to the adapter, so the chart order does not depend on which
                        // result arrived first.
                        Collections.sort(chartDataList, new ChartDataTypeComparator());
                        adapter.setNewData(chartDataList);
                        if (mLoadView != null)
                            mLoadView.setStatus(LoadDataLayout.SUCCESS);
                    } else {
                        if (mLoadView != null)
                            mLoadView.setStatus(LoadDataLayout.EMPTY);
                    }

                } else {
                    if (mLoadView != null)
                        mLoadView.setStatus(LoadDataLayout.EMPTY);
                }
            }
        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    /**
     * Builds the list the same way as showChartExport and shares its counters, so results from
     * both callbacks count toward one load.
     */
    @Override
    public void showChartPreview(List<ChartDataEntity> dataList, String dataType) {
        int curr_data_type = Integer.valueOf(dataType).intValue();
        receivedCount++;
        if (dataList != null && dataList.size() > 0 && mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            if (curr_data_type == 3) {
                // 类型3的数据作为类型1图表的启动列表
                boolean reached = false;
                for (int i = 0; i < chartDataList.size(); i++) {
                    if (chartDataList.get(i).getDataType() == 1) {
                        chartDataList.get(i).setStartUpList(dataList);
                        reached = true;
                        break;
                    }
                }
                if (!reached) {
                    ChartDataDtoEntity dto = new ChartDataDtoEntity();
                    if (sensorData.getWorkBoundEntity() != null) {
                        dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    dto.setStartUpList(dataList);
                    dto.setDataType(1);
                    chartDataList.add(dto);
                }

            } else if (curr_data_type == 1) {
                boolean reached = false;
                for (int i = 0; i < chartDataList.size(); i++) {
                    if (chartDataList.get(i).getDataType() == 1) {
                        chartDataList.get(i).setDataList(dataList);
                        reached = true;
                        break;
                    }
                }
                if (!reached) {
                    ChartDataDtoEntity dto = new ChartDataDtoEntity();
                    if (sensorData.getWorkBoundEntity() != null) {
                        dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                        dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                        dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                    }
                    dto.setDataType(curr_data_type);
                    dto.setDataList(dataList);
                    chartDataList.add(dto);
                }
            } else {
                ChartDataDtoEntity dto = new ChartDataDtoEntity();
                if (sensorData.getWorkBoundEntity() != null) {
                    dto.setOxyLow(sensorData.getWorkBoundEntity().getLow());
                    dto.setOxyCeiling(sensorData.getWorkBoundEntity().getCeiling());
                    dto.setOxyHigh(sensorData.getWorkBoundEntity().getHigh());
                }
                dto.setDataType(curr_data_type);
                dto.setDataList(dataList);
                chartDataList.add(dto);
            }
        }
        if (receivedCount == expectedCount) {
            if (chartDataList.size() > 0) {

                for (int i = chartDataList.size() - 1; i >= 0; i--) {
                    if (chartDataList.get(i).getDataList() == null || chartDataList.get(i).getDataList().size() <= 0) {
                        chartDataList.remove(i);
                    }
                }
                if (chartDataList.size() > 0) {
                    Collections.sort(chartDataList, new ChartDataTypeComparator());
                    adapter.setNewData(chartDataList);
                    if (mLoadView != null)
                        mLoadView.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    if (mLoadView != null)
                        mLoadView.setStatus(LoadDataLayout.EMPTY);
                }

            } else {
                if (mLoadView != null)
                    mLoadView.setStatus(LoadDataLayout.EMPTY);
            }

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Unregisters the activity-level touch forwarder added in onViewCreated, and then releases the
     * view and data references.
     */
    @Override
    public void onDestroy() {
        ((SubMainActivity) getActivity()).removeTouchListener(touchListener);

        if (slideFragment != null) {

            slideFragment.removeAllViews();
            slideFragment = null;
        }

        super.onDestroy();

        if (chartDataList != null)
            chartDataList.clear();
        chartDataList = null;
        mLoadView = null;
        adapter = null;
        dataTypes = null;
        sensorData = null;
        mRecyclerView = null;
        rootView = null;
        mViewFlipper = null;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChartItemComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .module(new ChartItemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //杀死自己
    @Override
    public void killMyself() {

    }

    /**
     * Forwards touches received by the activity to the scroll view's swipe detection; it is
     * registered in onViewCreated and removed in onDestroy.
     */
    SubMainActivity.TouchListener touchListener = new SubMainActivity.TouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            return slideFragment.onTouch(slideFragment, event);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SubMainActivity) getActivity()).addTouchListener(touchListener);
    }


}
