/*
 * Shows a two-column grid of news items fetched through the presenter and opens a tapped item's
 * address in a web activity. initData wires up the top bar, the load-status layout, the
 * pull-to-refresh layout and then the grid, and the grid's autoRefresh starts the first fetch
 * through the refresh listener. The refresh listener and the load-status retry both call loadNews,
 * and the presenter answers through getNewsThingsResult. That method refills newsList in place and
 * sets both the load status and the refresh outcome. mPresenter is filled by the injection in
 * setupFragmentComponent, and loadNews depends on it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.NewsContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerNewsComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.NewsPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.NewsThingAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.NewsView {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    /**
     * Created in setupRecyclerView, so it is null until initData has run; getNewsThingsResult
     * dereferences it.
     */
    private NewsThingAdapter adapter;
    /**
     * The same list object is handed to the adapter's constructor and indexed by item clicks, so
     * it is refilled in place and never reassigned.
     */
    private List<NewsThingsEntity.News> newsList = new ArrayList<>();

    /**
     * Only starts the request; the answer, or null on failure, comes back through
     * getNewsThingsResult.
     */
    private void loadNews() {
        mPresenter.loadNews(getContext());
    }

    private void setupRecyclerView() {
        // Two columns, so items fill left then right, row by row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new NewsThingAdapter(getContext(), newsList);
        mRecyclerView.setAdapter(adapter);

        // False lets the scale-in animation run every time an item comes into view, not just the
        // first time.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onNewsItemClick(adapter, view, position);
        });
        // autoRefresh fires the onRefresh listener set in setupRefreshLayout, which is why
        // initData runs that setup first; this call triggers the initial load.
        mSwipeRefresh.autoRefresh();
    }

    private void setupLoadView() {
        // Starts in LOADING; the reload listener below serves the retry offered once
        // getNewsThingsResult has set ERROR.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadNews();
            }
        });
    }

    private void setupRefreshLayout() {
        // Pull-up paging is off, so every load replaces the whole list rather than appending to
        // it.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadNews();
            }
        });
    }

    private void setupTopBar() {
        mTopBar.q(R.string.message_header_record_title);
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
    }

    /**
     * position indexes newsList directly, which matches the adapter's rows because both share one
     * list; the web activity receives a type_key of -1 and the item's address under "url".
     */
    private void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), CommonAgentWebActivity.class);
        intent.putExtra("type_key", -1);
        intent.putExtra("url", newsList.get(position).getAddress_url());
        startActivity(intent);
    }

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A null result sets ERROR and ends the refresh as failed, leaving the old items in place. A
     * non-null result clears the list before adding the new items, so repeated refreshes never
     * duplicate entries.
     */
    @Override
    public void getNewsThingsResult(NewsThingsEntity data) {
        if (data != null) {
            newsList.clear();
            newsList.addAll(data.getList());
            adapter.notifyDataSetChanged();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * Order matters: the refresh listener must exist before setupRecyclerView calls autoRefresh.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTopBar();
        setupLoadView();
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void killMyself() {
        // Closes by delegating to the host activity's back handling instead of finishing it
        // directly.
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to ArmsUtils.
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
        // Builds the component from the app component and this view, then injects the fields such
        // as mPresenter that loadNews uses.
        DaggerNewsComponent.builder().appComponent(appComponent).newsView(this).build().inject(this);
    }
}
