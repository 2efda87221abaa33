/*
 * Shows the alarm settings of one device, passed in the arguments under "data". The "isSwitch"
 * argument picks one of two modes: a list of on/off switches, or a list whose items open
 * AlarmRuleConfigFragment through an EventBus FragmentLabelEvent. initData reads the arguments
 * first, sets up the views, then asks the presenter for the configs. The configs come back through
 * showAlarmConfigs into alarmList, the list the adapter shows. A switch tap marks the item pending
 * and sends the opposite state through saveAlarmConfig; showSaveAlarmResult then settles it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.AlarmConfigContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.AlarmConfigComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmConfigPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AlarmConfigAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.FragmentLabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ViewStateEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 描述	      ${预警界面}
 */

public class AlarmConfigFragment extends BaseFragment<AlarmConfigPresenter> implements AlarmConfigContract.View2 {
    /**
     * Filled by AlarmConfigFragment_ViewBinding; mToolBar is made visible here only for the 6_WDB
     * model.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mToolBar;
    @BindView(R.id.tv_alarm_switch_hint)
    TextView mTvAlarmHint;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private AlarmConfigAdapter adapter;
    /**
     * Read from the "data" argument; its id, model and name feed loading, saving and the label
     * posted on resume.
     */
    private HomeDataEntity deviceData;
    /**
     * True only when the model equals "6_WDB"; then the model goes with load and save requests,
     * otherwise an empty string is sent.
     */
    private boolean isWdbDevice = false;//判断是否为WDB设备
    /**
     * Defaults to true when the argument is absent. False selects rule mode, which adds item
     * clicks and the coloured hint.
     */
    private boolean isSwitch = true;//判断是否为显示预警开关列表
    /**
     * The adapter holds this same list object, so it is refilled in place rather than replaced.
     */
    private List<AlarmConfigEntity> alarmList = new ArrayList<>();

    private void loadAlarmConfig() {
        // deviceData must already be set by readArguments, so this can only run after it.
        mPresenter.loadAlarmConfig(getContext(), deviceData.getDeviceId(), isWdbDevice ? deviceData.getDeviceModel() : "");
    }

    /**
     * 获取传入的设备数据
     */
    private void readArguments() {
        // getDeviceModel is checked for emptiness before equals, so a null model is never
        // dereferenced.
        deviceData = getArguments().getParcelable("data");
        isSwitch = getArguments().getBoolean("isSwitch", true);
        if (!TextUtils.isEmpty(deviceData.getDeviceModel()) && deviceData.getDeviceModel().equals("6_WDB")) {
            isWdbDevice = true;
        }

        // In switch mode the hint text stays as the layout gives it.
        if (!isSwitch) {
            String string = getString(R.string.alarm_rule_hint);
            String lang = Locale.getDefault().getLanguage();
            // For Chinese locales the text is coloured red from the marker phrase up to, but not
            // including, the last character, because the span end string.length() - 1 is
            // exclusive. For example, with a 20-character string and the marker at index 8,
            // characters 8 to 18 turn red.
            if (lang.contains("zh")) {
                int indexOf = string.indexOf("安全起见");
                SpannableStringBuilder style = new SpannableStringBuilder(string);
                style.setSpan(new ForegroundColorSpan(Color.RED), indexOf, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvAlarmHint.setText(style);
            } else {
                mTvAlarmHint.setText(string);
            }
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares alarmList, which showAlarmConfigs and the save callbacks change
        // before notifying it.
        adapter = new AlarmConfigAdapter(getActivity(), alarmList);
        mRecyclerView.setAdapter(adapter);
        // adapter内部子控件点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's switch view toggle it; taps on other child views are
                // ignored.
                if (view.getId() == R.id.tBtn_adapter_alarm_switch_list_tagmodle) {
                    toggleAlarm(position);
                }
            }
        });
        if (!isSwitch) {
            // Whole-item clicks are wired only in rule mode, so in switch mode a row responds only
            // to its switch.
            adapter.setOnItemClickListener((adapter, view, position) -> onAlarmItemClick(adapter, view, position));
        }
    }

    private void initLoadView() {
        // Starts in LOADING until showAlarmConfigs sets the outcome; the reload listener retries
        // the same request.
        mLoadView.setStatus(LoadDataLayout.LOADING);

        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadAlarmConfig();
            }
        });
    }

    private void initRefresh() {
        // A pull-down refresh reloads the whole list; showAlarmConfigs ends it with finishRefresh,
        // passing false on null data.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout rf) {
                loadAlarmConfig();
            }
        });
    }

    private void initToolBar() {
        // For other devices the toolbar's visibility stays as the layout sets it. For 6_WDB, the
        // view from a() goes back through the host activity, and r receives the title.
        if (isWdbDevice) {
            mToolBar.setVisibility(View.VISIBLE);
            mToolBar.a().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            mToolBar.r(getString(R.string.sensor_alarm_switch_set));
        }
    }

    /**
     * 点击Item  跳转到预警详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onAlarmItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes alarmList directly, which holds because the adapter shows that same
        // list. The label joins two title strings and carries a new rule fragment for that entry.
        EventBus.getDefault().post(new FragmentLabelEvent(
                        getString(R.string.sensor_alarmrule_title)
                                + getString(R.string.sensor_alarm_title),
                AlarmRuleConfigFragment.newInstance(alarmList.get(position))));
    }

    /**
     * The returned fragment still needs a HomeDataEntity under "data" in its arguments before
     * initData runs, since only isSwitch is stored here.
     */
    public static AlarmConfigFragment newInstance(boolean isSwitch) {
        AlarmConfigFragment toolsFragment = new AlarmConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSwitch", isSwitch);
        toolsFragment.setArguments(bundle);
        return toolsFragment;
    }

    /**
     * 点击预警项上的开关
     *
     * @param position
     */
    private void toggleAlarm(int position) {
        // The old is_open value is kept, and 2 is stored while the save runs, so the row redraws
        // in that state. The request asks for "1" when the old value was 0 and "0" for any other
        // value. For example, is_open 0 becomes 2, "1" is requested, and the row ends at 1 on
        // success or 0 on failure.
        AlarmConfigEntity alarmConfigEntity = alarmList.get(position);
        int is_open = alarmConfigEntity.getIs_open();
        alarmConfigEntity.setIs_open(2);
        adapter.notifyItemChanged(position);
        mPresenter.saveAlarmConfig(getContext(), alarmConfigEntity.getDevice_info_id(), is_open == 0 ? "1" : "0",
                alarmConfigEntity.getAlarm_code() + "", isWdbDevice ? deviceData.getDeviceModel() : "", position, is_open);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_config, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readArguments must run first, because the toolbar, hint, click wiring and loading all
        // depend on deviceData, isWdbDevice and isSwitch.
        readArguments();
        initToolBar();
        initLoadView();
        initRefresh();
        initRecyclerView();
        loadAlarmConfig();
    }

    @Override
    public void showAlarmConfigs(List<AlarmConfigEntity> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Every entry is stamped with the current mode before it is shown.
                data.get(i).setSwitch(isSwitch);
            }
            // Refills the shared list in place so the adapter sees the new entries; on null data
            // the old entries stay.
            alarmList.clear();
            alarmList.addAll(data);
            adapter.notifyDataSetChanged();
            if (data.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void showSaveAlarmResult(boolean result, int position, int is_open) {
        // Uses the old value passed back from toggleAlarm. Success stores its opposite; failure
        // restores 0 for an old 0 and 1 for anything else. For example, an old 1 ends at 0 after a
        // successful save and back at 1 after a failed one.
        if (result) {
            alarmList.get(position).setIs_open(is_open == 0 ? 1 : 0);
        } else {
            alarmList.get(position).setIs_open(is_open == 0 ? 0 : 1);
        }
        adapter.notifyItemChanged(position);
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
        // Throws on a null message, then shows it as a short toast.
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view; inject fills the
        // presenter used for loading and saving.
        AlarmConfigComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object eventBean) {

    }

    @Override
    public void onDestroy() {
        // Tells EventBus subscribers this screen is going away before the fragment's own teardown
        // runs.
        EventBus.getDefault().post(new ViewStateEvent(true));
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume this posts a label made of the device name, "--" and the switch title,
        // with no fragment attached. For example, a device named Pump gives a label starting
        // "Pump--".
        EventBus.getDefault().post(new FragmentLabelEvent(
                        deviceData.getDeviceName() + "--" + getString(R.string.sensor_alarmswitch_title)
                , null));
    }
}
