/*
 * Shows a fixed two-column grid of eight log categories and opens a matching screen when a card is
 * tapped. initData sets up the status bar, the load layout, pull-to-refresh and the grid, then
 * fills the entries list that the adapter was built with. A pull refresh rebuilds that same list
 * in place and notifies the adapter. A tap reads the tapped entry's id, not its position, and
 * chooses a SubMainActivity fragment, a web activity with a type key, or the video list. Most
 * view-contract callbacks hand off to toast and loading-dialog helpers.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.EmptyPageContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.LogComponentImpl;
import com.dalribex.multiuseryu2le.di.module.LogModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogViewEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.LogPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.LogViewAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.StatusBarUtils;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.videogo.EZOpenSDKManager;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class LogFragment extends BaseFragment<LogPresenter> implements EmptyPageContract.View2 {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_bar)
    LinearLayout mStatusBar;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    /**
     * loadEntries clears and refills this same list object, then notifies the adapter that was
     * constructed with it.
     */
    private List<LogViewEntity> entries =new ArrayList<>();

    private LogViewAdapter adapter;

    public static LogFragment newInstance() {
        LogFragment fragment = new LogFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTopBar();
        setupLoadView();
        setupSwipeRefresh();
        // The recycler view must be set up before loadEntries runs, because loadEntries calls
        // adapter.notifyDataSetChanged and the adapter is only created here.
        setupRecyclerView();
        loadEntries();
    }

    private void setupTopBar() {
        StatusBarUtils.adjustStatusBar(getActivity(), mStatusBar);
        topBar.r(getString(R.string.log_title));
    }

    private void setupLoadView() {
        // The status goes to LOADING and then straight to SUCCESS within this one call. The reload
        // listener only switches back to LOADING and does not call loadEntries.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
            }
        });
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }

    private void setupSwipeRefresh() {
        // Only pull-down refresh is enabled, since the grid is a fixed set of cards with nothing
        // further to page in.
        mSwipeRefresh.setEnableAutoLoadMore(false);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull rebuilds the same eight static cards. loadEntries then ends the header
                // state through finishRefresh.
                loadEntries();
            }
        });
    }

    private void setupRecyclerView() {
        // Two vertical columns, so the eight entries fill four rows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        adapter = new LogViewAdapter(getActivity(), entries);
        mRecyclerView.setAdapter(adapter);

        // With first-only turned off, the scale-in animation plays each time a card is bound,
        // including when cards scroll back into view.
        adapter.setAnimationFirstOnly(false);//每次都播放动画
        adapter.setAdapterAnimation(new ScaleInAnimation());
        adapter.setOnItemClickListener((adapter,view,position) -> onItemClick(adapter,view,position));
    }

    private void loadEntries() {
        // Without this clear, each pull refresh would append another eight cards after the
        // existing ones.
        entries.clear();

        LogViewEntity entity = new LogViewEntity();
        // The id, not the list order, decides where a tap goes. For example, this first card sits
        // at position 0 but has id 11, so onItemClick opens LogFeedingFragment.
        entity.setId(11);
        entity.setImgId(R.mipmap.log_breed);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_day_name));
        entity.setSubHeadTitle(getString(R.string.log_day_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        entity.setId(2);
        entity.setImgId(R.mipmap.log_pharmacy);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_pharmacy_name));
        entity.setSubHeadTitle(getString(R.string.log_pharmacy_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        entity.setId(1);
        entity.setImgId(R.mipmap.log_waterquality);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_waterquality_name));
        entity.setSubHeadTitle(getString(R.string.log_waterquality_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        entity.setId(4);
        entity.setImgId(R.mipmap.log_disease);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_disease_name));
        entity.setSubHeadTitle(getString(R.string.log_disease_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        entity.setId(3);
        entity.setImgId(R.mipmap.log_catchrate);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_catchrate_name));
        entity.setSubHeadTitle(getString(R.string.log_catchrate_name_hint));
        entries.add(entity);


        entity = new LogViewEntity();
        entity.setId(6);
        entity.setImgId(R.mipmap.log_enerty);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_energy_name));
        entity.setSubHeadTitle(getString(R.string.log_energy_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        // Id 12 matches no case in onItemClick, so tapping this card falls to default and shows
        // the log_no_develpment message.
        entity.setId(12);
        entity.setImgId(R.mipmap.log_static);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_static_name));
        entity.setSubHeadTitle(getString(R.string.log_static_name_hint));
        entries.add(entity);

        entity = new LogViewEntity();
        entity.setId(5);
        entity.setImgId(R.mipmap.log_video);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.log_video_name));
        entity.setSubHeadTitle(getString(R.string.log_video_name_hint));
        entries.add(entity);


        // The adapter is notified once, after all eight entries are added.
        adapter.notifyDataSetChanged();
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
        // This ends the refresh header after a pull. On the first load from initData, no refresh
        // is in progress.
        mSwipeRefresh.finishRefresh(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes entries directly, which relies on the adapter showing entries in the
        // same order as this list.
        int id = entries.get(position).getId();
        switch (id) {
            case 11:
                SubMainActivity.start(getContext(), LogFeedingFragment.class,null);
                break;
            case 0:
                SubMainActivity.start(getContext(), LogDailyFragment.class,null);
                break;
            case 1:
                SubMainActivity.start(getContext(), LogWaterFragment.class,null);
                break;
            case 2:
                SubMainActivity.start(getContext(), LogMedicitonManagerFragment.class,null);
                break;
            case 3:
                SubMainActivity.start(getContext(), LogCastMiaoFishFragment.class,null);
                break;
            case 4:
                // The web activity receives only an integer type_key, here 106, and the value is
                // read there.
                startActivity(new Intent(getContext(), CommonAgentWebActivity.class)
                        .putExtra("type_key", 106));
                break;
            case 5://视频监控
                // The video SDK is initialised on each tap of the video card, right before its
                // list activity starts.
                EZOpenSDKManager.initYsySDK();
                openVideoList();
                break;
            case 6:
                startActivity(new Intent(getContext(), CommonAgentWebActivity.class)
                        .putExtra("type_key", 12));
                break;
            default:
                // Any id without a case, such as 12, shows this toast instead of navigating.
                showMessage(getString(R.string.log_no_develpment));
                break;

        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        // The root view is hidden or shown together with the menu visibility. The getView null
        // checks cover calls made before the view exists or after it is destroyed.
        if (menuVisibility) {
            if (getView() != null) getView().setVisibility(View.VISIBLE);
        } else {
            if (getView() != null) getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // A null message throws here before any toast is attempted.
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

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a LogModule that holds this
        // fragment as its view, then injects into this fragment.
        LogComponentImpl
                .builder()
                .initialize(appComponent)
                .logModule(new LogModule(this))
                .build().inject(this);
    }





    private void openVideoList() {
        //视频监控
        Intent intent = new Intent(getActivity(),
                EZVideoListActivity.class);
        // The list activity receives video_flag 0.
        intent.putExtra("video_flag",0);
        startActivity(intent);

    }


}
