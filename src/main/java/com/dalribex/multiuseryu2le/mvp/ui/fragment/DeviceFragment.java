/*
 * Shows a device page with a fixed title and subtitle, a status bar spacer and a load-state
 * layout, acting as the SplashContract view. initData sets up the top bar first and then the load
 * layout, which ends in the success state at once. The root view follows setMenuVisibility, shown
 * when visible and GONE otherwise. Messages appear as short toasts, and launchActivity starts
 * intents through ArmsUtils.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import app.contract.SplashContract;

import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DeviceFragmentComponent;
import com.dalribex.multiuseryu2le.di.module.DeviceModule;
import com.dalribex.multiuseryu2le.mvp.presenter.DevicePresenter;
import com.dalribex.multiuseryu2le.util.StatusBarUtils;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceFragment extends BaseFragment<DevicePresenter> implements SplashContract.View2 {

    /**
     * Bound by DeviceFragment_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.status_bar)
    LinearLayout mStatusBar;                    //  状态栏填充布局
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;                    //  顶部标题布局
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;                   //  数据加载异常布局处理
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;           //  下拉刷新
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;                 //  设备列表

    private void initLoadView() {
        // LOADING is replaced by SUCCESS within the same call, so the page opens on its content;
        // only a reload tap sets LOADING again.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
            }
        });

        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }

    private void initTopBar() {
        // The literal title goes to r() and the subtitle to setSubTitle; then the status_bar
        // layout is passed, with the host activity, to StatusBarUtils.
        topBar.r("呵呵呵");
        topBar.setSubTitle("彩虹");
        StatusBarUtils.setupStatusBar(getActivity(), mStatusBar);
    }

    /**
     * No arguments are attached, and this fragment reads none.
     */
    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device, container, false);
        return v;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through a component that is built with this fragment as the view of
        // DeviceModule.
        DeviceFragmentComponent
                .builder()
                .initialize(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);
    }

    /**
     * 读取数据
     *
     * @param savedInstanceState savedInstanceState can be used to retrieve data
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar();
        initLoadView();
    }

    /**
     * 接收外部传入的数据
     */
    @Override
    public void setData(Object message) {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * 显示信息
     *
     * @param message message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the check before any toast is made.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 跳转
     *
     * @param intent intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
