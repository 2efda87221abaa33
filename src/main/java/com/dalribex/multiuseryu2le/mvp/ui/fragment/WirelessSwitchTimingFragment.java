package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.DeviceSettingsContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.WirelessSwitchTimingComponent2;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchTimingEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.WirelessSwitchTimingAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * The timed actions of one wireless switch (argument "data", its WirelessSwitchEntiy): each row
 * enables or disables its action; a row opens its edit screen and the top-bar button adds one.
 * An action's index is its position in the list, a new one takes the next index.
 */
public class WirelessSwitchTimingFragment extends BaseFragment<WirelessSwitchTimingPresenter> implements DeviceSettingsContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private WirelessSwitchTimingAdapter adapter;
    private WirelessSwitchParentEntity.WirelessSwitchEntiy switchInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        WirelessSwitchTimingComponent2.builder()
                .appComponent(appComponent)
                .dependency(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_switch, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData needs arguments holding the switch under "data", because every load uses its
        // id.
        switchInfo = getArguments().getParcelable("data");
        mTopBar.a().setOnClickListener(v -> killMyself());
        mTopBar.q(R.string.switch_timed_turn_title);
        // Add passes the current row count as the index. With 3 actions listed, the new one gets
        // index 3 and no entity.
        mTopBar.g(R.mipmap.my_add, 1).setOnClickListener(v -> openTiming(adapter.getData().size(), null));
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener((view, status) -> {
            mLoadView.setStatus(LoadDataLayout.LOADING);
            loadData();
        });
        // The whole list comes in one answer, so only pull-to-refresh is on.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
        adapter = new WirelessSwitchTimingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // An existing row opens with its position as the index and its entity to edit.
        adapter.setOnItemClickListener((a, view, position) -> openTiming(position, adapter.getData().get(position)));
        adapter.setListener(this::onToggle);
    }

    /** Reloads each time the screen shows, so an action added or edited in the edit screen is listed. */
    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here, not in initData.
        loadData();
    }

    private void loadData() {
        mPresenter.loadTimingList(getContext(), switchInfo.getId());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void openTiming(int index, WirelessSwitchTimingEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceInfo", switchInfo);
        bundle.putInt("index", index);
        if (entity != null) {
            bundle.putParcelable("data", entity);
        }
        SubMainActivity.start(getContext(), WirelessSwitchAddTimingFragment.class, bundle);
    }

    /**
     * Sends the row's settings with the toggle's state after the tap. position goes out as the
     * index and comes back as code in showTimingResult.
     */
    private void onToggle(BaseQuickAdapter a, View view, int position) {
        WirelessSwitchTimingEntity item = adapter.getData().get(position);
        StringBuilder numbers = new StringBuilder();
        // The numbers go as one comma-separated list: [1, 3, 4] becomes "1,3,4", and an empty list
        // sends "".
        for (Integer number : item.getNumbers()) {
            if (numbers.length() > 0) {
                numbers.append(",");
            }
            numbers.append(number);
        }
        String val = ((ToggleButton) view).isChecked() ? "1" : "0";
        mPresenter.submitTimingSwitch(getContext(), switchInfo.getId(), numbers.toString(), position + "",
                item.getCmd() + "", item.getTime() + "", item.getRept() + "", val, position);
    }

    @Override
    public void showTimingList(List<WirelessSwitchTimingEntity> switchTimingEntities) {
        // A null list means the fetch failed, so the error view shows and the refresh ends as
        // failed.
        if (switchTimingEntities == null) {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
            return;
        }
        adapter.setNewInstance(switchTimingEntities);
        mLoadView.setStatus(switchTimingEntities.isEmpty() ? 12 : 11);
        mSwipeRefresh.finishRefresh(true);
    }

    /** code is the row's position; a refused change puts the toggle back. */
    @Override
    public void showTimingResult(boolean isSuccess, int code) {
        // On success the stored val flips to match the toggle. notifyItemChanged runs either way,
        // so the row is redrawn from the item.
        WirelessSwitchTimingEntity item = adapter.getData().get(code);
        if (isSuccess) {
            item.setVal(item.getVal() == 1 ? 0 : 1);
        }
        adapter.notifyItemChanged(code);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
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
}
