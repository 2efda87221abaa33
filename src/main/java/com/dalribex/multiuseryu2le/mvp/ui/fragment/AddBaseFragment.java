package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import c.i0_2;
import c.j0_2;

import app.contract.PlainContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.AddBaseComponent2;
import com.dalribex.multiuseryu2le.di.module.AddBaseModule;
import com.dalribex.multiuseryu2le.mvp.presenter.AddBasePresenter;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Screen showing a titled top bar only. killMyself, setData, showLoading and hideLoading do
 * nothing here.
 */
public class AddBaseFragment extends BaseFragment<AddBasePresenter> implements PlainContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    private void initTopBar() {
        // The title drops the first character of pond_add_title, so "Xabc" becomes "abc". The
        // string needs at least one character, or substring throws.
        mTopBar.r(getString(R.string.pond_add_title).substring(1));
    }

    public static AddBaseFragment newInstance() {
        AddBaseFragment fragment = new AddBaseFragment();
        return fragment;
    }

    @Override
    public View initView(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup container, @j0_2 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_base, container, false);
    }

    @Override
    public void initData(@j0_2 Bundle savedInstanceState) {
        initTopBar();
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@i0_2 String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@i0_2 Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@j0_2 Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setupFragmentComponent(@i0_2 AppComponent appComponent) {
        AddBaseComponent2.newBuilder()
                .appComponent(appComponent)
                .addBaseModule(new AddBaseModule(this))
                .build()
                .inject(this);
    }

}
