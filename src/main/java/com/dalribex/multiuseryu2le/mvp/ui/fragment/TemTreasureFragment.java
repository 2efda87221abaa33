/*
 * Shows a paged, searchable device list in a pull-to-refresh RecyclerView and sends each row
 * action through the presenter. Every fresh load starts with refreshData asking the presenter for
 * a count. showTerminalCount stores that count as queryType and calls loadList, and each page it
 * asks for is handed back to showTerminalList. Typing in the search field is debounced by 400 ms
 * through searchHandler, while pull-to-refresh, resume and retry all restart from the count
 * request. A ViewHolderPositionEvent starts three chart exports for one row, and showChartFile
 * gathers the replies into that row until expectedDataCount types are present. A long-press menu
 * leads to edit dialogs, other screens or a delete confirmation, and the result callbacks patch
 * the affected row in place.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.BaseStationListContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerTemTreasureComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PageEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasurePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TemTreasureAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.IntEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewHolderPositionEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.CustomQMUIDialogBuilder;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.BaseStationPopup;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.pop.ModifyTemSensorNamePopup;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TemTreasureFragment extends BaseFragment<TemTreasurePresenter> implements BaseStationListContract.View2 {
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    /**
     * 1-based page index sent by loadList; set back to initialPage for every fresh load and raised
     * by onLoadMore.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * Captured once when the fragment is created, not per request, so the chart window built in
     * getCurrentItemChartDatas stays anchored to that moment.
     */
    private long now = System.currentTimeMillis();
    private long dayMillis = 24 * 60 * 60 * 1000;
    private int selectedIndex = -1;
    /**
     * Filter passed to loadTreasureList; starts at 0 and is changed only in showTerminalCount.
     */
    private int queryType = 0;
    /**
     * Number of distinct chart data types a row must collect in showChartFile before it counts as
     * loaded; it matches the three exportTreasureCsv calls in getCurrentItemChartDatas.
     */
    private int expectedDataCount = 3;
    private final int initialPage = 1;
    TemTreasureAdapter adapter;
    /**
     * Runs the debounced search. Only a what == 1 message posted by searchWatcher acts, reloading
     * from page one; loadList reads the current text straight from the field.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String interrogatingContent = (String) msg.obj;
                resetPage();
                loadList();
            }
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mEdSearch.requestFocus();
            // Drops any pending search, so each change only reschedules it; for example,
            // keystrokes at 0, 200 and 350 ms produce a single load at 750 ms.
            searchHandler.removeMessages(1);
            Message message = new Message();
            message.obj = s.toString();
            message.what = 1;
            searchHandler.sendMessageDelayed(message, 400);
        }
    };

    public static TemTreasureFragment newInstance() {
        return new TemTreasureFragment();
    }

    /**
     * Treats count as an adapter index and animates its removal. autoRefresh then reloads through
     * onRefresh, and EMPTY is shown at once if no rows remain locally.
     */
    @Override
    public void showStationCount(int count) {
        adapter.notifyItemRemoved(count);
        mSwipeRefresh.autoRefresh();
        if (adapter.getData().size() <= 0) {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tem_treasure, container, false);
    }

    /**
     * Both branches store count as queryType, but only counts below 2 are also broadcast as an
     * IntEvent. The load view stays in LOADING until showTerminalList sets the final state.
     */
    @Override
    public void showTerminalCount(int count) {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        if (count < 2) {
            queryType = count;
            EventBus.getDefault().post(new IntEvent(count));
        } else {
            queryType = count;
        }

        loadList();
    }

    /**
     * Writes a confirmed value into the row's underwater upper limit and redraws that row; a false
     * flag or an empty value leaves the row untouched.
     */
    @Override
    public void onStationSaved(boolean isSave, String value, int position) {
        if (isSave) {
            if (!TextUtils.isEmpty(value)) {
                adapter.getData().get(position).setUnderwater_upper_limit(Double.valueOf(value));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showStationDetail(BaseStationSourceEntity.BaseStationEntity baseStationEntity) {
        BaseStationPopup baseStationPopup = new BaseStationPopup(getContext());
        baseStationPopup.setData(baseStationEntity);
        baseStationPopup.showPopupWindow();
    }

    @Override
    public void onTerminalSaved(boolean isSave, int position) {
        if (isSave) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Requests three data types for the row at event.getPosition() over the same time window. Each
     * reply is merged by showChartFile using that same position.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getCurrentItemChartDatas(ViewHolderPositionEvent event) {
        List<ChartDataDtoEntity> cDataList = adapter.getData().get(event.getPosition()).getcDataList();
        // Stepping back two days and then taking the date gives a three-day span. If now falls on
        // day D at 14:30, begin is D-2 00:00:00 and the end is D 23:59:59.
        long begin = this.now - 2 * this.dayMillis;
        String beginTime = DateUtils2.formatMillis(begin, DateUtils2.DATE_FORMAT) + " 00:00:00";
        // parseMillis yields milliseconds, and dividing by 1000 turns both bounds into seconds
        // before they are sent as strings.
        long beginDate = DateUtils2.parseMillis(beginTime) / 1000;
        String nowTime = DateUtils2.formatMillis(now, DateUtils2.DATE_FORMAT) + " 23:59:59";
        long date = DateUtils2.parseMillis(nowTime) / 1000;
        mPresenter.exportTreasureCsv(getContext(), adapter.getData().get(event.getPosition()).getId() + "", "55", beginDate + "", date + "", "30", event.getPosition());
        mPresenter.exportTreasureCsv(getContext(), adapter.getData().get(event.getPosition()).getId() + "", "23", beginDate + "", date + "", "30", event.getPosition());
        mPresenter.exportTreasureCsv(getContext(), adapter.getData().get(event.getPosition()).getId() + "", "24", beginDate + "", date + "", "30", event.getPosition());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showChartFile(List<ChartDataEntity> chartsDatas, String dataType, int position) {
        // Replies arrive asynchronously, and a list that has since shrunk or reloaded may no
        // longer hold this position; such replies are dropped.
        if (position >= adapter.getData().size()) return;
        int type = Integer.valueOf(dataType);
        // Only type 24 feeds the gather value. Entries that are NaN or exactly -1 are skipped and
        // do not count toward the average.
        if (type == 24 && chartsDatas != null) {
            double totalGather = 0;
            int count = 0;
            for (int j = 0; j < chartsDatas.size(); j++) {
                double value = chartsDatas.get(j).getValue();
                if (!Double.isNaN(value) && value != -1) {
                    totalGather += value;
                    count++;
                }
            }
            double average = totalGather / (count);
            // Example: values 1.0, -1 and 2.0 give a total of 3.0 over a count of 2. The average
            // is 1.5, and 1.5 * 72 = 108.0 is formatted with one decimal, using the default
            // locale's separator.
            String formatResult = String.format("%.1f", average * 72);
            adapter.getData().get(position).setGatherTem(formatResult);
        }

        // Replies are merged only while the list is not in the EMPTY state. A row keeps at most
        // one entry per data type, so a repeated reply for a type is ignored rather than
        // duplicated.
        if (mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            ChartDataDtoEntity entity = new ChartDataDtoEntity();
            entity.setDataType(type);
            entity.setDataList(chartsDatas);
            List<ChartDataDtoEntity> lists = adapter.getData().get(position).getcDataList();
            if (lists != null) {
                boolean isSave = false;
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getDataType() == type) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    adapter.getData().get(position).getcDataList().add(entity);
                }
            } else {
                // The first reply for this row creates its chart list.
                List<ChartDataDtoEntity> chartDataDtos = new ArrayList<>();
                chartDataDtos.add(entity);
                adapter.getData().get(position).setcDataList(chartDataDtos);
            }
        }
        // The row is marked loaded and redrawn only when exactly expectedDataCount types are
        // present, that is, once the third distinct type arrives.
        if (adapter.getData().get(position).getcDataList().size() == expectedDataCount) {
            if (mLoadView != null) {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            if (adapter != null) {
                adapter.getData().get(position).setLoad(false);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: the load view, refresh layout, adapter and watcher must exist before
        // refreshData starts a load whose results touch them.
        initLoadView();
        initRefreshLayout();
        initRecyclerView();
        bindSearchWatcher();
        refreshData();
    }

    private void refreshData() {
        mPresenter.loadTreasureCount();
    }

    /**
     * pageNum decides between replacing and appending. Page 1 replaces the rows and clears any
     * earlier no-more-data state, while later pages append; a null list counts as a failed load.
     */
    @Override
    public void showTerminalList(List<TerminalSourceEntity.TerminalEntity> treasureDeviceDto, PageEntity page) {
        if (treasureDeviceDto != null) {
            if (pageNum == 1) {
                mSwipeRefresh.resetNoMoreData();
                adapter.setNewData(treasureDeviceDto);
            } else {
                adapter.addData(treasureDeviceDto);
            }
            int count = adapter.getData().size();
            if (count <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            // Paging stops once the rows shown reach the server total. With a total of 23 and
            // pageSize 10, pages 1 and 2 leave 20 rows and allow more, and page 3 brings 23 and
            // ends paging; without a PageEntity, load-more stays enabled.
            if (page != null && (count >= page.getTotal())) {
                mSwipeRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSwipeRefresh.finishLoadMore(true);
            }
            mSwipeRefresh.finishRefresh(true);
        } else {
            // On failure ERROR is shown only when the list is empty, so rows from earlier pages
            // stay visible.
            if (adapter.getData().size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.ERROR);
            }
            mSwipeRefresh.finishLoadMore(false);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible again calls autoRefresh, which runs the onRefresh path set up in
            // initRefreshLayout.
            mSwipeRefresh.autoRefresh();
        }
    }

    /**
     * Reloads from the terminal count every time the fragment resumes, starting again from the
     * first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetPage();
        refreshData();
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * The search button skips the 400 ms debounce and reloads from page one with the current text.
     */
    @OnClick({R.id.tv_search})
    void search() {
        resetPage();
        loadList();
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
     * Stores the confirmed value as the row's sort number; an empty value leaves the row as it
     * was.
     */
    @Override
    public void onStationUpdated(boolean isUpdate, String value, int position) {
        if (isUpdate) {
            if (!TextUtils.isEmpty(value)) {
                adapter.getData().get(position).setSort(Integer.valueOf(value));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onTerminalUpdated(boolean isUpdate, String name, int position) {
        // Only a successful update renames the row and redraws it.
        if (isUpdate) {
            adapter.getData().get(position).setName(name);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Opts into the base fragment's EventBus registration, which is how getCurrentItemChartDatas
     * receives ViewHolderPositionEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTemTreasureComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Stores the confirmed value as the row's water layer; a false flag or an empty value changes
     * nothing.
     */
    @Override
    public void onExportDone(boolean isSave, String value, int position) {
        if (isSave) {
            if (!TextUtils.isEmpty(value)) {
                adapter.getData().get(position).setWater_layer(Double.valueOf(value));
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Every list request goes through here with the trimmed search text, queryType, pageNum and
     * pageSize 10, so callers set pageNum first. unDispose is called on the presenter before each
     * new request.
     */
    private void loadList() {
        mPresenter.unDispose();
        String snContent = mEdSearch.getText().toString().trim();
        mPresenter.loadTreasureList(getContext(), snContent, queryType, pageNum, pageSize);
    }

    private void showBaseStation(String baseStationId) {
        mPresenter.loadStationDetail(getContext(), baseStationId);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; showTerminalList fills it through setNewData and
        // addData.
        adapter = new TemTreasureAdapter(getContext(), null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, i) -> onItemLongClick(baseQuickAdapter, view, i));
    }

    private void bindSearchWatcher() {
        mEdSearch.addTextChangedListener(searchWatcher);
    }

    private void initLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener((view, type) -> onRetryClick(view, type));
    }

    private void resetPage() {
        pageNum = initialPage;
    }

    private void initRefreshLayout() {
        // Refresh and load-more are both on, and auto load-more calls onLoadMore when the list is
        // scrolled to its end.
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(true);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request, so showTerminalList sees pageNum >
                // 1 and appends.
                pageNum++;
                loadList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the search text and goes back through refreshData, the same count-first
                // path that initData uses, instead of calling loadList directly.
                mEdSearch.setText(null);
                resetPage();
                refreshData();
            }
        });
    }

    /**
     * Dispatches on the clicked child view: the base name opens the station detail popup, the
     * screen icon opens the multi-day charts in landscape with this row, and the alarm view opens
     * the alarm log.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.tv_base_name:
                showBaseStation(adapter.getData().get(i).getBase_station_id());
                break;
            case R.id.img_screen:
                Bundle bundle7 = new Bundle();
                bundle7.putBoolean("isLand", true);
                bundle7.putParcelable("data", adapter.getData().get(i));
                SubMainActivity.start(getContext(), TemManyDaysChartsFragment.class, bundle7);
                break;
            case R.id.view_alarm:
                Intent intent = new Intent(getContext(), AlarmLogActivity.class);
                intent.putExtra("deviceId", adapter.getData().get(i).getId());
                intent.putExtra("deviceName", adapter.getData().get(i).getName());
                // The same model string is sent with the alarm settings entry in onMenuItemClick.
                intent.putExtra("deviceModel", "6_WDB");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the fields from ModifyTemSensorNamePopup for the row at position. It returns null
     * where the Kotlin lambda type expects Unit.
     */
    private Unit onSensorInfoConfirmed(int position, String name, String remark, String type) {
        mPresenter.addTreasureRecord(requireContext(), adapter.getData().get(position).getId(), name, remark, type, position);
        return null;
    }

    /**
     * which indexes the menu array built in onItemLongClick, so the two must stay in the same
     * order. 0 is name, 1 sensor info, 2 water layer, 3 underwater limit, 4 calibration, 5 alarm
     * settings and 6 sort; any other index, in practice 7, opens the delete confirmation.
     */
    private void onMenuItemClick(int position, DialogInterface dialogInterface, int which) {
        if (which == 0) {
            showEditNameDialog(position);
        } else if (which == 1) {
            ModifyTemSensorNamePopup.Companion.show(requireContext(), null, null, null, (name, remark, type) -> onSensorInfoConfirmed(position, name, remark, type));
        } else if (which == 2) {
            showWaterLayerDialog(position);
        } else if (which == 3) {
            showUnderwaterLimitDialog(position);
        } else if (which == 4) {
            Bundle bundle7 = new Bundle();
            bundle7.putParcelable("data", adapter.getData().get(position));
            SubMainActivity.start(getContext(), TemTreasureCalibrationFragment.class, bundle7);
        } else if (which == 5) {
            Bundle bundle7 = new Bundle();
            HomeDataEntity.SensorTitleEntity sensorTitleEntity = new HomeDataEntity.SensorTitleEntity();
            sensorTitleEntity.setDeviceId(adapter.getData().get(position).getId());
            sensorTitleEntity.setDeviceName(adapter.getData().get(position).getName());
            sensorTitleEntity.setDeviceModel("6_WDB");
            bundle7.putParcelable("data", sensorTitleEntity);
            bundle7.putBoolean("isSwitch", true);
            SubMainActivity.start(getContext(), AlarmConfigFragment.class, bundle7);
        } else if (which == 6) {
            showSortDialog(position);
        } else {
            // Deleting asks for confirmation first: cancel only dismisses, and confirm runs
            // DeleteDeviceClickListener for this position.
            final QMUIDialog.h_2 builder = new QMUIDialog.h_2(getActivity());
            builder.setTitle(getString(R.string.common_title_hint) + "").d(getString(R.string.alarm_rule_config_dialog_del_sure) + adapter.getData().get(position).getName() + "?");
            builder.addAction(getString(R.string.common_cancel) + "", new CancelClickListener(this)).addAction(0, getString(R.string.alarm_rule_config_dialog_del_sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new DeleteDeviceClickListener(this, position));
            builder.show();
        }
        // The menu closes whichever entry was picked, after its follow-up dialog or screen has
        // been started.
        dialogInterface.dismiss();
    }

    /**
     * The lambda captures position i, so every menu action targets the row that was long-pressed.
     */
    private boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String[] data;
        data = new String[]{getString(R.string.tem_edit_device_name), getString(R.string.tem_edit_sensor_name), getString(R.string.tem_set_water_layer), getString(R.string.tem_set_underwater_limit), getString(R.string.tem_calibartion_title), getString(R.string.tem_set_alarm), getString(R.string.tem_set_sort), getString(R.string.tem_edit_del)};
        QMUIDialog.c_2 listDialogBuilder = new QMUIDialog.c_2(getActivity());
        listDialogBuilder.e(data, (dialogInterface, which) -> onMenuItemClick(i, dialogInterface, which)).create().show();
        return false;
    }

    private void onRetryClick(View view, int type) {
        // Retry goes back to LOADING and repeats the count-first load.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        refreshData();
    }

    /**
     * Accepts 1 to 16 characters. The dialog closes only on valid input, so an empty or
     * 17-character name shows a message and leaves it open for correction.
     */
    private void showEditNameDialog(int position) {
        final CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_edit_name)).setPlaceholder(getString(R.string.tem_edit_name_hint)).addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                dialogInterface.dismiss();
            }
        }).addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                Editable editable = builder.getEditText().getText();
                if (editable != null && editable.length() > 0) {
                    if (editable.length() > 16) {
                        showMessage(getString(R.string.tem_edit_name_length_error));
                    } else {
                        dialogInterface.dismiss();
                        mPresenter.updateTreasureStatus(getContext(), adapter.getData().get(position).getId(), editable.toString(), position);
                    }
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        });
        builder.show();
    }

    /**
     * The subtitle shows the row's current water layer. Any non-empty text is sent through
     * updateTreasureRemark and closes the dialog, while an empty field keeps it open.
     */
    private void showWaterLayerDialog(int position) {
        final CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_set_water_layer)).setSubStr(getString(R.string.tem_set_water_layer_hint) + adapter.getData().get(position).getWater_layer()).addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                dialogInterface.dismiss();
            }
        }).addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                Editable editable = builder.getEditText().getText();
                if (editable != null && editable.length() > 0) {
                    dialogInterface.dismiss();
                    mPresenter.updateTreasureRemark(getContext(), adapter.getData().get(position).getId(), editable.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        });
        builder.show();
    }

    /**
     * The subtitle shows the current underwater upper limit. Non-empty text goes through
     * updateTreasureLabel and closes the dialog, while empty input keeps it open with a message.
     */
    private void showUnderwaterLimitDialog(int position) {
        final CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_set_underwater_limit)).setSubStr(getString(R.string.tem_set_underwater_limit_hint) + adapter.getData().get(position).getUnderwater_upper_limit()).addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                dialogInterface.dismiss();
            }
        }).addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                Editable editable = builder.getEditText().getText();
                if (editable != null && editable.length() > 0) {
                    dialogInterface.dismiss();
                    mPresenter.updateTreasureLabel(getContext(), adapter.getData().get(position).getId(), editable.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        });
        builder.show();
    }

    /**
     * The subtitle shows the current sort value. Non-empty text goes through updateTreasureName
     * and closes the dialog, while empty input keeps it open with a message.
     */
    private void showSortDialog(int position) {
        final CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_set_sort)).setSubStr(getString(R.string.tem_set_sort_hint) + adapter.getData().get(position).getSort()).setInputType(2).addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                dialogInterface.dismiss();
            }
        }).addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialogInterface, int index) {
                Editable editable = builder.getEditText().getText();
                if (editable != null && editable.length() > 0) {
                    dialogInterface.dismiss();
                    mPresenter.updateTreasureName(getContext(), adapter.getData().get(position).getId(), editable.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        });
        builder.show();
    }

    // Lets the dialog listeners of this package reach the protected presenter.
    TemTreasurePresenter getPresenter() {
        return mPresenter;
    }

}
