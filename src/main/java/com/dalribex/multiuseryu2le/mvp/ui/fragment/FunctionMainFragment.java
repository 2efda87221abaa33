/*
 * Shows a more-functions screen: a top bar with a back button above a two-column staggered grid of
 * feature cards. initData builds the bar, then creates the adapter, and only then fills it with a
 * single hard-coded entry, so the adapter exists before setNewData. Tapping the entry with ID 1
 * opens the ads player fragment inside SubMainActivity, and any other ID shows a not-yet-developed
 * message. The back button goes through killMyself to the host activity's back handling.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.contract.GenericContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerFunctionMainComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogViewEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.FunctionMainPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.LogViewAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.DefaultInputPopWindow;
import com.dalribex.multiuseryu2le.util.AppVersionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class FunctionMainFragment extends BaseFragment<FunctionMainPresenter> implements GenericContract.GenericView {
    private static final String TAG = "FunctionMainFragment";

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private LogViewAdapter adapter;


    public static FunctionMainFragment newInstance() {
        return new FunctionMainFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initRecyclerView();
        // Must follow initRecyclerView, which creates adapter; calling it earlier would throw
        // NullPointerException.
        loadDemoData();
        Log.i(TAG, AppVersionUtils.getVersionName());
    }

    private void loadDemoData() {
        List<LogViewEntity> data = new ArrayList<>();

        // The single card has ID 1, the one ID that onItemClick maps to the ads player.
        LogViewEntity entity = new LogViewEntity();
        entity.setId(1);
        entity.setImgId(R.mipmap.ic_ads);
        entity.setIntegral(false);
        entity.setTitle(getString(R.string.ads_title));
        entity.setSubHeadTitle(getString(R.string.ads_sub_title));
        data.add(entity);

        // setNewData replaces whatever list the adapter held, here the null it was built with.
        adapter.setNewData(data);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // killMyself calls the activity's onBackPressed, so this button behaves like the
                // system back key.
                killMyself();
            }
        });
        mTopBar.setTitle(R.string.more_function);
    }

    private void initRecyclerView() {
        // Two columns laid out vertically, with staggered rows so cards of different heights pack
        // without gaps.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Built with null data; loadDemoData supplies the list afterwards.
        adapter = new LogViewAdapter(getActivity(),null);
        mRecyclerView.setAdapter(adapter);
        // With false, the scale-in animation plays every time an item comes into view, not only on
        // its first appearance.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1,view,position));
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Dispatch is by the entity's ID rather than its position, so the ID 1 card stays mapped
        // to the ads player wherever it sits in the list.
        if (adapter.getData().get(position).getId() != 1) {
            showMessage(getString(R.string.log_no_develpment));
        } else {
            SubMainActivity.start(getContext(),AdsPlaylerFragment.class,null);
        }
    }

    private void showInputPopup(String integralNumber) {
        DefaultInputPopWindow alertPopup = new DefaultInputPopWindow.Builder(getContext())
                .setMessage(integralNumber)
                .isShowLeftButton(true)
                .isShowRightButton(false)
                .build();
        alertPopup.showPopupWindow();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages appear as a snackbar through ArmsUtils, not as a toast.
        ArmsUtils.snackbarText(message);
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
        // Injects mPresenter, with this fragment passed in as its view.
        DaggerFunctionMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
