/*
 * Shows a device's operation history for one chosen day in a pull-to-refresh list, with a
 * load-state layout for the loading, empty and error states. initData reads the device from the
 * arguments, posts a date-selector view over the event bus, then wires the load layout, the
 * refresh header and the list. The list setup starts the first refresh, whose listener asks the
 * presenter for the day held in selectedTime. The presenter answers through getOperaHistoryResult,
 * which refills the list the adapter shares. Picking a date, pulling down and tapping reload all
 * go through loadHistory, so selectedTime holds the time of the latest request.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.OperaHistoryContract;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.OperaHistoryPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.OperaHistoryAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewLayoutEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OperaHistoryFragment extends BaseFragment<OperaHistoryPresenter> implements OperaHistoryContract.OperaHistoryView {
    private HomeDataEntity homeData = null;
    private String deviceId;
    private String deviceName;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    /**
     * Time in milliseconds of the day being shown. It starts at the current time, is replaced by
     * each loadHistory call, and is then reused by refresh, by reload and as the picker's default
     * date.
     */
    private long selectedTime;

    /**
     * This same list instance is handed to the adapter, so it is refilled in place; replacing it
     * with a new list would leave the adapter showing the old rows.
     */
    private List<OperaHistoryEntity> datas = new ArrayList<>();
    private OperaHistoryAdapter adapter;

    /**
     * The arguments must carry a HomeDataEntity under "data"; if the arguments or that entry are
     * missing, the reads below throw a NullPointerException. newInstance attaches no arguments, so
     * the caller must set them before initData runs.
     */
    private void loadArguments(){
        selectedTime = System.currentTimeMillis();

        Bundle bundle = getArguments();
        homeData = bundle.getParcelable("data");
        deviceId = homeData.getDeviceId();
        deviceName = homeData.getDeviceName();
    }

    /**
     * The presenter gets the time in seconds as a string: 1700000000123 ms becomes "1700000000",
     * because integer division drops the remainder.
     */
    private void loadHistory(long selectedTime) {
        this.selectedTime = selectedTime;
        mPresenter.loadOperaHistory(getContext(), deviceId, String.valueOf(selectedTime / 1000));
    }

    private void setupRecyclerView() {
        // 设置请求成功后网络列表显示样式的方法
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OperaHistoryAdapter(getContext(), datas);
        mRecyclerView.setAdapter(adapter);
        // With first-only turned off, the scale-in animation plays every time a row comes into
        // view, not only the first time.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        // Starts the first load: the refresh listener set in setupRefreshLayout calls loadHistory,
        // so this must run after setupRefreshLayout, which is the order initData uses.
        mSwipeRefresh.autoRefresh();
    }

    private void setupLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadHistory(selectedTime);
            }
        });
    }

    private void setupRefreshLayout() {
        // Load-more is off because each response replaces the whole day's list.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadHistory(selectedTime);
            }
        });
    }

    /**
     * The selector is not added to this fragment's own layout. It is posted in a ViewLayoutEvent,
     * together with its layout parameters, for an event-bus subscriber to place.
     */
    private void addTimeSelectorView() {
        //  定义一个textview
        TextView view = new TextView(getContext());
        view.setPadding(10, 0, 20, 0);
        view.setText(R.string.alarm_time_selector);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        //  定义一个布局参数
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout layout_main = new RelativeLayout(getContext());
        layout_main.setPadding(10, 0, 10, 0);
        layout_main.setGravity(Gravity.CENTER);
        layout_main.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        EventBus.getDefault().post(new ViewLayoutEvent(100, layout_main, lp, false));
    }


    public static OperaHistoryFragment newInstance() {
        OperaHistoryFragment fragment = new OperaHistoryFragment();
        return fragment;
    }
    private void showTimePicker() {
        // 时间选择器
        cn.qqtheme.framework.picker.c_2 picker = new cn.qqtheme.framework.picker.c_2(getActivity());
        picker.r0(true);
        picker.x0(2);
        picker.Q(com.qmuiteam.qmui.util.e_2.d(getContext(), 8));
        picker.Z(com.qmuiteam.qmui.util.e_2.d(getContext(), 8));
        picker.b0(getString(R.string.work_seletor_time_title)); //标题
        picker.d0(com.qmuiteam.qmui.util.e_2.d(getContext(), 8));
        long temp = System.currentTimeMillis();

        //  可选时间范围（720 天前起）
        Calendar start_time_scope = Calendar.getInstance();
        // 62208000000 ms is 720 × 86400000 ms, the length of 720 whole days, so the earliest
        // selectable date is the calendar day of that instant.
        start_time_scope.setTimeInMillis(temp - 62208000000L);
        // 最大时间范围
        Calendar end_time_scope = Calendar.getInstance();
        end_time_scope.setTimeInMillis(temp);


        // Calendar.MONTH counts from 0, so one is added to pass months as 1–12; a January date
        // gives 0 + 1 = 1.
        picker.H1(start_time_scope.get(Calendar.YEAR), start_time_scope.get(Calendar.MONTH) + 1, start_time_scope.get(Calendar.DAY_OF_MONTH));
        picker.F1(end_time_scope.get(Calendar.YEAR), end_time_scope.get(Calendar.MONTH) + 1, end_time_scope.get(Calendar.DAY_OF_MONTH));

        // 默认选择时间
        Calendar default_time = Calendar.getInstance();
        // Defaults to the day currently shown, so reopening the picker lands on the last date that
        // was loaded.
        default_time.setTimeInMillis(selectedTime);
        picker.J1(default_time.get(Calendar.YEAR), default_time.get(Calendar.MONTH) + 1, default_time.get(Calendar.DAY_OF_MONTH));

        picker.F0(com.qmuiteam.qmui.util.e_2.d(getContext(), 8));
        picker.S(15, 10);
        picker.C1(new cn.qqtheme.framework.picker.c_2.h_2() {
            @Override
            public void b(String year, String month, String day) {
                // The chosen parts are joined into a "year-month-day 00:00:00" string and
                // converted by DateUtils2. The request therefore uses the start of that day, and
                // loadHistory stores it as the new selectedTime.
                loadHistory(DateUtils2.stringToMillis(year + "-" + month + "-" + day + " 00:00:00"));
            }
        });
        picker.C();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opera_history, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadArguments must run first because deviceId and selectedTime are used by every later
        // load; setupRecyclerView comes last because it starts that load.
        loadArguments();
        addTimeSelectorView();
        setupLoadView();
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void getOperaHistoryResult(List<OperaHistoryEntity> data) {
        // A null list counts as failure: the error state shows and the refresh ends
        // unsuccessfully, while datas is left as it was, so earlier rows stay in the adapter. A
        // non-null list replaces datas entirely, and an empty one shows the empty state.
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            if (datas.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            adapter.notifyDataSetChanged();
            mSwipeRefresh.finishRefresh(true);
        }else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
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
        getActivity().onBackPressed();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, which loadHistory calls; the module is built from this
        // fragment.
        com.dalribex.multiuseryu2le.di.component.OperaHistoryComponent.builder()
                .appComponent(appComponent)
                .operaHistoryModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // Posts two events on the default bus, balancing the ViewLayoutEvent posted in
        // addTimeSelectorView; super.onDestroy runs only after both are posted.
        EventBus.getDefault().post(new ViewLayoutEvent(true));
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }
}
