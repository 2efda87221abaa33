/*
 * Shows the user's conversion order records in a pull-to-refresh list and lets a long press cancel
 * one order. initData sets up the top bar, the loading and empty view, the refresh layout and the
 * list. Its last step calls autoRefresh, whose listener asks the presenter for records. The
 * presenter answers through showOrders, which refills the convertOrders list that the adapter also
 * reads. A confirmed long-press dialog calls exchangeIntegral with op "3", and on success
 * showConvertResult removes that row and refreshes again.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.ConvertOrderContract;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.RecycleViewDivider;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerIntegralConvertRecordComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.IntegralConvertRecordPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.IntegralConvertRecordAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class IntegralConvertRecordFragment
        extends BaseFragment<IntegralConvertRecordPresenter> implements ConvertOrderContract.View2 {

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private IntegralConvertRecordAdapter adapter;
    /**
     * The adapter is built with this same list instance, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<ConvertOrderEntity> convertOrders = new ArrayList<>();

    /**
     * The adapter position goes to the presenter along with the id, so showConvertResult can later
     * remove the matching row.
     */
    private void cancelOrder(String scoreId, String op, int pos) {
        mPresenter.exchangeIntegral(getContext(), scoreId,op, pos);
    }

    private void loadRecords() {
        mPresenter.loadConvertRecords(getContext());
    }

    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 1, 7, R.color.color_F8));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Because the adapter holds convertOrders by reference, showOrders only has to call
        // notifyDataSetChanged after editing the list.
        adapter = new IntegralConvertRecordAdapter(getContext(), convertOrders);
        mRecyclerView.setAdapter(adapter);
        // With first-only off, the scale animation runs each time an item is bound, not just the
        // first time it appears.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // autoRefresh fires the onRefresh listener set in initRefresh, which loads records, so
        // initData must call initRefresh before this method.
        mSwipeRefresh.autoRefresh();
    }

    private void initLoadView() {
        // Starts in LOADING until the first showOrders call switches it to EMPTY or SUCCESS.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setEmptyText(getString(R.string.integral_order_no_data));
        mLoadView.setReloadBtnText(getString(R.string.integral_order_to_convert));
        // The button on this view does not reload the list; it opens CommonAgentWebActivity with
        // type_key 10.
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                startActivity(new Intent(getContext(), CommonAgentWebActivity.class)
                        .putExtra("type_key", 10));
            }
        });
    }

    private void initRefresh() {
        // Load-more is disabled, so the list only ever holds the full result of one
        // loadConvertRecords call.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadRecords();
            }
        });
    }

    private void initTopBar() {
        // A click on the view returned by mTopBar.a() closes the page through killMyself.
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTopBar.q(R.string.integral_convert_record);
    }

    /**
     * The delete dialog is shown first, and then false is returned to the adapter's long-click
     * callback.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(position);
        return false;
    }

    public static IntegralConvertRecordFragment newInstance() {
        IntegralConvertRecordFragment fragment = new IntegralConvertRecordFragment();
        return fragment;
    }

    private void showDeleteDialog(int position) {
        if (convertOrders == null || convertOrders.size() < 0) return;
        // The order is captured before the dialog opens, so the confirm action uses the id of the
        // row that was long-pressed. An out-of-range position throws here.
        ConvertOrderEntity o = convertOrders.get(position);
        new com.qmuiteam.qmui.widget.dialog.b_2.h_2(getContext())
                .setTitle(R.string.common_title_hint)
                .c(R.string.order_del_hint)
                .addAction(R.string.common_cancel, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.common_sure, 2, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        dialog.dismiss();
                        // The id is turned into a String by concatenation (id 42 becomes "42"),
                        // and the op "3" is passed as it stands.
                        cancelOrder(o.getId() + "","3", position);
                    }
                })
                .show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_convert_record, container, false);
        return view;
    }

    @Override
    public void showOrders(List<ConvertOrderEntity> orders) {
        // A null list leaves the old rows in place, shows the EMPTY status and ends the refresh as
        // failed.
        if (orders != null) {
            convertOrders.clear();
            convertOrders.addAll(orders);
            mSwipeRefresh.finishRefresh(true);
            // An empty non-null list clears all rows and shows the empty view, whose button opens
            // the conversion page.
            if (orders.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            adapter.notifyDataSetChanged();
        } else {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void setData(@Nullable Object event) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initLoadView();
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void killMyself() {
        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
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

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which every load and cancel call in this class depends on.
        DaggerIntegralConvertRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showConvertResult(boolean result, int pos) {
        if (result) {
            // A pos of -1 skips the local removal. Any true result then calls autoRefresh, so the
            // list is reloaded from the presenter anyway. A false result changes nothing.
            if (pos != -1 && convertOrders.size() > 0) {
                adapter.remove(pos);
            }
            mSwipeRefresh.autoRefresh();
        }
    }
}
