/*
 * Shows a paged, searchable list of terminals and lets the user rename, tune, calibrate,
 * alarm-configure or delete each one. Loading starts with reloadData, which asks the presenter for
 * count; showTotal stores its value in queryType and runs searchTerminals, and showTerminalList
 * then replaces or appends rows depending on whether pageIndex is back at defaultPage. The
 * debounced search box, the search button, pull-to-refresh and load-more all lead to
 * searchTerminals and share pageIndex, queryType and the trimmed keyword. Row edits go to the
 * presenter together with the row position, and the show...Status callbacks write the returned
 * value into that adapter row and redraw it. A ViewHolderPositionEvent requests five chart series
 * for one row, and showChartData collects them until the row holds all five.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.TerminalContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.JuniorTemTreasureComponent2;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PageEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasurePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TemTreasureAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewHolderPositionEvent;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.CustomQMUIDialogBuilder;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.TemAddPoupWindow;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class JuniorTemTreasureFragment extends BaseFragment<JuniorTemTreasurePresenter> implements TerminalContract.View2, LazyFragmentPagerAdapter.Laziable {

    /**
     * Page length sent with every load; together with the total in showTerminalList it decides
     * when no more data is reported.
     */
    private final int pageSize = 10;//每页显示的条目数
    /**
     * 1-based page counter: load-more increments it, while search and refresh set it back to
     * defaultPage, which tells showTerminalList to replace rows rather than append them.
     */
    private int pageIndex = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Package-private so ItemMenuClickListener can read the rows by position.
     */
    TemTreasureAdapter temAdapter;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.ed_search)
    EditText mEdSearch;

    /**
     * Captured once when the fragment object is created, so every chart request uses the same
     * window anchored to that moment, not to when the event arrives.
     */
    private long currentTime = System.currentTimeMillis();
    /**
     * 86,400,000 ms; doubled in getCurrentItemChartDatas, it moves the chart start back two days.
     */
    private long dayMillis = 24 * 60 * 60 * 1000;

    /**
     * 是否强制刷新
     */
    private boolean needRefresh = false;

    /**
     * 查询类型
     */
    private int queryType = 0;
    private final int defaultPage = 1;

    public static JuniorTemTreasureFragment newInstance() {
        JuniorTemTreasureFragment fragment = new JuniorTemTreasureFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app graph and this view, then injects into this fragment;
        // mPresenter is usable only after this runs.
        JuniorTemTreasureComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_junior_tem_treasure, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the load view shows LOADING and temAdapter exists before reloadData
        // starts the request whose results are written into the adapter.
        setupLoadView();
        setupRefreshLayout();
        setupRecyclerView();
        setupSearchWatcher();
        reloadData();
    }

    private void fetchAllTerminals() {
        mPresenter.save(getContext(), null);
    }

    private void reloadData() {
        mPresenter.count();
    }

    /**
     * 查询终端数据
     */
    private void searchTerminals() {
        mPresenter.unDispose();
        String keyword = mEdSearch.getText().toString().trim();
        // The keyword is trimmed, so "  ab " searches "ab" and an empty box sends an empty string;
        // queryType is whatever showTotal last stored, 0 before that.
        mPresenter.load(getContext(), keyword, queryType, pageIndex, pageSize);
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; showTerminalList fills it.
        temAdapter = new TemTreasureAdapter(getContext(), null);
        mRecyclerView.setAdapter(temAdapter);
        temAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildItemClick(adapter, view, position);
        });
        // Long-press opens the per-row menu; the position captured here is the one every later
        // edit or delete callback uses.
        temAdapter.setOnItemLongClickListener((adapter, view, position) -> showItemMenu(adapter, view, position));
    }

    private void setupSearchWatcher() {
        mEdSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Runs the debounced search on the Looper of the thread that created the fragment once the
     * delay set by searchWatcher passes; only messages with what 1 are acted on.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String seatchText = (String) msg.obj;
                //执行搜索动作
                resetPageIndex();
                searchTerminals();
            }
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            mEdSearch.requestFocus();
            // Dropping the pending message first means only the last edit in a burst searches:
            // typing three letters 100 ms apart runs one search, 400 ms after the third.
            searchHandler.removeMessages(1);
            Message message = new Message();
            message.obj = s.toString();
            message.what = 1;
            searchHandler.sendMessageDelayed(message, 400);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    private void setupLoadView() {
        /**
         * 设置加载数据的状态
         */
        mLoadView.setStatus(LoadDataLayout.LOADING);
        // A reload tap repeats the whole chain, count first and then the page query.
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                //点击重新加载的回调
                mLoadView.setStatus(LoadDataLayout.LOADING);
                //在这里请求数据
                reloadData();
            }
        });
    }

    private void resetPageIndex() {
        pageIndex = defaultPage;
    }

    private void setupRefreshLayout() {
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(true);
        mSwipeRefresh.setEnableRefresh(true);
        //设置下拉头部
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current keyword. Refresh and search reset pageIndex.
                pageIndex++;
                searchTerminals();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the box also fires searchWatcher, which queues its own page-one search
                // 400 ms later, in addition to the count-driven one that reloadData starts.
                mEdSearch.setText(null);
                resetPageIndex();
                reloadData();
            }
        });
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The chart screen receives the row itself plus the isLand flag.
            case R.id.img_screen:
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isLand", true);
                mBundle.putParcelable("data", temAdapter.getData().get(position));
                SubMainActivity.start(getContext(), TemManyDaysChartsFragment.class, mBundle);
                break;
            case R.id.view_alarm:
                Intent intent_alarm = new Intent(getContext(), AlarmLogActivity.class);
                intent_alarm.putExtra("deviceId", temAdapter.getData().get(position).getId());
                intent_alarm.putExtra("deviceName", temAdapter.getData().get(position).getName());
                // Same model string as the alarm configuration opened from the row menu.
                intent_alarm.putExtra("deviceModel", "6_WDB");
                startActivity(intent_alarm);
                break;
        }
    }

    private boolean showItemMenu(BaseQuickAdapter adapter, View view, int position) {
        // The order of these six labels must match the which values 0 to 5 in
        // ItemMenuClickListener; moving one without the other sends taps to the wrong action.
        String[] items = {getString(R.string.tem_edit_name), getString(R.string.tem_set_water_layer), getString(R.string.tem_set_underwater_limit), getString(R.string.tem_calibartion_title), getString(R.string.tem_set_alarm), getString(R.string.tem_edit_del)};
        new b_2.c_2(getActivity()).e(items, new ItemMenuClickListener(this, position)).create().show();

        return false;
    }

    /**
     * Package-private accessor so ItemMenuClickListener can start the delete through the
     * presenter.
     */
    JuniorTemTreasurePresenter getPresenter() {
        return mPresenter;
    }

    private TemAddPoupWindow addPopupWindow;

    private void showAddPopup(View view) {
        // Created and wired once; later calls reuse the same popup and its three click handlers.
        if (addPopupWindow == null) {
            addPopupWindow = new TemAddPoupWindow(getContext());
            addPopupWindow.getAddDeviceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubMainActivity.start(getContext(), AddTemTreaureFragment.class, null);
                    addPopupWindow.dismissWithOutAnimate();
                }
            });
            addPopupWindow.getAlarmOffView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deviceInfo(getContext(), "1");
                    addPopupWindow.dismissWithOutAnimate();
                }
            });
            addPopupWindow.getAlarmOnView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deviceInfo(getContext(), "0");
                    addPopupWindow.dismissWithOutAnimate();
                }
            });
        }
        addPopupWindow.showPopupWindow(view);
    }

    @OnClick(R.id.tv_search)
    void search(){
        // A button search starts again from page one, like the debounced one.
        resetPageIndex();
        searchTerminals();
    }


    /**
     * Rename accepts 1 to 16 characters: an empty field or one of 17 characters shows a toast and
     * leaves the dialog open, because the early return skips dismiss. Valid text goes to
     * saveChannel with the row id and position, and showSaveStatus applies the result.
     */
    void showRenameDialog(int position) {
        CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_edit_name))
                .setPlaceholder(getString(R.string.tem_edit_name_hint))
                .addAction(getString(R.string.common_cancel), new c_2.b_2() {
                    @Override
                    public void onClick(b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(getString(R.string.common_sure), new c_2.b_2() {
            @Override
            public void onClick(b_2 dialog, int index) {
                CharSequence content = builder.getEditText().getText();
                if (content != null && content.length() > 0) {
                    if (content.length() > 16) {
                        showMessage(getString(R.string.tem_edit_name_length_error));
                        return;
                    }
                    dialog.dismiss();
                    mPresenter.saveChannel(getContext(), temAdapter.getData().get(position).getId(), content.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        }).show();
    }

    /**
     * The subtitle appends the row's current water layer. Non-empty text is sent as typed to the
     * presenter's delete with the row id and position, and showDeleteStatus later parses the
     * returned value with Double.valueOf.
     */
    void showWaterLayerDialog(int position) {
        CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_set_water_layer))
                .setSubStr(getString(R.string.tem_set_water_layer_hint) + temAdapter.getData().get(position).getWater_layer())
                .addAction(getString(R.string.common_cancel), new c_2.b_2() {
                    @Override
                    public void onClick(b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(getString(R.string.common_sure), new c_2.b_2() {
            @Override
            public void onClick(b_2 dialog, int index) {
                CharSequence content = builder.getEditText().getText();
                if (content != null && content.length() > 0) {
                    dialog.dismiss();
                    mPresenter.delete(getContext(), temAdapter.getData().get(position).getId(), content.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        }).show();
    }

    /**
     * Same flow as the water-layer dialog, but the value goes to choose and comes back through
     * showChartStatus as the row's underwater upper limit.
     */
    void showUnderwaterLimitDialog(int position) {
        CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_set_underwater_limit))
                .setSubStr(getString(R.string.tem_set_underwater_limit_hint) + temAdapter.getData().get(position).getUnderwater_upper_limit())
                .addAction(getString(R.string.common_cancel), new c_2.b_2() {
                    @Override
                    public void onClick(b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(getString(R.string.common_sure), new c_2.b_2() {
            @Override
            public void onClick(b_2 dialog, int index) {
                CharSequence content = builder.getEditText().getText();
                if (content != null && content.length() > 0) {
                    dialog.dismiss();
                    mPresenter.choose(getContext(), temAdapter.getData().get(position).getId(), content.toString(), position);
                } else {
                    showMessage(getString(R.string.tem_edit_name_error));
                }
            }
        }).show();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, autoRefresh triggers the refresh listener, which clears the search
        // and reloads from page one.
        if (!hidden) {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.autoRefresh();
            }
            //显示的时候，判断是否需要刷新
            if (needRefresh) {
                onTerminalEmpty();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showTerminalList(List<TerminalSourceEntity.TerminalEntity> list, PageEntity pagination) {
        // A null list is treated as a failed request.
        if (list != null) {
            // Page one replaces the rows and clears a no-more state left by an earlier search;
            // later pages append.
            if (pageIndex == defaultPage) {
                mSwipeRefresh.resetNoMoreData();
                temAdapter.setNewData(list);
            } else {
                temAdapter.addData(list);
            }
            // Counted after the merge, so this is the number of rows shown in total, not the size
            // of this page.
            int surplusNum = temAdapter.getData().size();
            if (surplusNum <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            // Example with total 23 and pageSize 10: after pages 1, 2 and 3 the adapter holds 10,
            // 20 and 23 rows, so only the third response ends load-more; a null pagination never
            // ends it.
            if (pagination != null && surplusNum >= pagination.getTotal()) {
                mSwipeRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSwipeRefresh.finishLoadMore(true);
            }
            mSwipeRefresh.finishRefresh(true);
        } else {
            // On failure the current rows stay; ERROR shows only when nothing is listed, and both
            // spinners stop as failed.
            if (temAdapter.getData().size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.ERROR);
            }
            mSwipeRefresh.finishLoadMore(false);
            mSwipeRefresh.finishRefresh(false);
        }

    }

    @Override
    public void showTotal(int total) {
        // The number returned by count becomes queryType for every later page request.
        queryType = total;
        searchTerminals();
    }

    @Override
    public void showChartData(List<ChartDataEntity> list, String type, int position) {
        // Drops a result whose row index no longer exists, for example a reply for row 7 after a
        // refresh left 5 rows.
        if (position >= temAdapter.getData().size()) {
            return;
        }
        // Only type 24 also computes the row's gathered value.
        if (Integer.valueOf(type) == 24) {
            if (list != null) {
                double temValue = 0;
                int temNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    double itemTem = list.get(i).getValue();
                    // NaN and -1 samples are skipped. Example: values 10, NaN, -1 and 20 give a
                    // sum of 30 over 2 samples, an average of 15, and 15 times 72 is 1080,
                    // formatted to one decimal in the default locale as "1080.0".
                    if (!Double.isNaN(itemTem) && itemTem != -1) {
                        temValue += itemTem;
                        ++temNum;
                    }
                }
                String temGatherTem = String.format("%.1f", temValue / temNum * 72);
                temAdapter.getData().get(position).setGatherTem(temGatherTem);
            }
        }
        // Chart entries are attached only while the list is not showing EMPTY.
        if (mLoadView.getStatus() != LoadDataLayout.EMPTY) {
            //构建chartEntity
            ChartDataDtoEntity cDto = new ChartDataDtoEntity();
            cDto.setDataType(Integer.valueOf(type));
            cDto.setDataList(list);
            //判断是否存在图表数据
            List<ChartDataDtoEntity> dto = temAdapter.getData().get(position).getcDataList();
            if (dto != null) {
                //判断是否已经添加该图表数据
                boolean isExist = false;
                // Each dataType is kept once and a repeated reply for the same type is ignored, so
                // the list reaches 5 only after five distinct types have arrived.
                for (int i = 0; i < dto.size(); i++) {
                    if (dto.get(i).getDataType() == Integer.valueOf(type)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    temAdapter.getData().get(position).getcDataList().add(cDto);
                }
            } else {
                List<ChartDataDtoEntity> _cDtoList = new ArrayList<>();
                _cDtoList.add(cDto);
                temAdapter.getData().get(position).setcDataList(_cDtoList);
            }
        }
        //是否全部导出完成
        if (temAdapter.getData().get(position).getcDataList().size() == 5) {
            if (mLoadView != null) {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            if (temAdapter != null) {
                temAdapter.getData().get(position).setLoad(false);
                temAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showChartStatus(boolean isSuccess, String result, int position) {
        // Failures change nothing, and an empty result also leaves the row's upper limit as it
        // was.
        if (isSuccess) {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            temAdapter.getData().get(position).setUnderwater_upper_limit(Double.valueOf(result));
            temAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showSaveStatus(boolean isSuccess, String result, int position) {
        if (isSuccess) {
            // The returned string, not the typed text, becomes the row's name.
            temAdapter.getData().get(position).setName(result);
            temAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDeleteStatus(boolean isSuccess, String result, int position) {
        if (isSuccess) {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            temAdapter.getData().get(position).setWater_layer(Double.valueOf(result));
            temAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Delivered on the main thread, because useEventBus returns true and this subscriber uses
     * ThreadMode.MAIN.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getCurrentItemChartDatas(ViewHolderPositionEvent event) {
        List<ChartDataDtoEntity> chartList = temAdapter.getData().get(event.getPosition()).getcDataList();
        long _endTime = currentTime;
        // The window covers three calendar days, from 00:00:00 two days before currentTime through
        // 23:59:59 of currentTime's own day, and both ends are converted to seconds.
        long _startTime = _endTime - dayMillis * 2;
        long endTime = DateUtils2.parseDateTime(DateUtils2.formatDate(_endTime, DateUtils2.DATE_FORMAT) + " 23:59:59") / 1000;
        long startTime = DateUtils2.parseDateTime(DateUtils2.formatDate(_startTime, DateUtils2.DATE_FORMAT) + " 00:00:00") / 1000;
        // All five requests share the id, window and "30" and pass the row position, so
        // showChartData writes each reply into the same row.
        mPresenter.exportChartCsv(getContext(), temAdapter.getData().get(event.getPosition()).getId() + "", "4", startTime + "", endTime + "", "30", event.getPosition());
        mPresenter.exportChartCsv(getContext(), temAdapter.getData().get(event.getPosition()).getId() + "", "55", startTime + "", endTime + "", "30", event.getPosition());
        mPresenter.exportChartCsv(getContext(), temAdapter.getData().get(event.getPosition()).getId() + "", "23", startTime + "", endTime + "", "30", event.getPosition());
        mPresenter.exportChartCsv(getContext(), temAdapter.getData().get(event.getPosition()).getId() + "", "24", startTime + "", endTime + "", "30", event.getPosition());
        mPresenter.exportChartCsv(getContext(), temAdapter.getData().get(event.getPosition()).getId() + "", "21", startTime + "", endTime + "", "30", event.getPosition());
    }

    @Override
    public void showPageIndex(int position) {
        // Notifies the removal at position, then autoRefresh reloads from page one; EMPTY shows at
        // once if no rows remain.
        temAdapter.notifyItemRemoved(position);
        mSwipeRefresh.autoRefresh();
        if (temAdapter.getData().size() <= 0) {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public boolean useEventBus() {
        // Lets the event bus reach getCurrentItemChartDatas.
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        // A search the watcher queued must not run after the presenter is gone.
        searchHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onTerminalEmpty() {
        // Only logs; onHiddenChanged calls it when needRefresh is set.
        Log.i(TAG, "showLeftAdminView");
    }
}
