/*
 * Sets up a minimal fragment whose only work is titling its top bar. Dagger injection in
 * setupFragmentComponent supplies the presenter through AddBaseModule, and initData then sets the
 * title. The view callbacks other than showMessage and launchActivity do nothing, so this screen
 * shows neither loading state nor data.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class AddBaseFragment extends BaseFragment<AddBasePresenter> implements PlainContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    private void initTopBar() {
        // substring(1) drops the first character of the pond_add_title string, so the resource
        // must be at least one character long or substring throws a
        // StringIndexOutOfBoundsException; a one-character resource gives an empty title.
        mTopBar.r(getString(R.string.pond_add_title).substring(1));
    }

    public static AddBaseFragment newInstance() {
        AddBaseFragment fragment = new AddBaseFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_base, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails fast, before ToastUtil is reached.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The null check runs before ArmsUtils starts the activity, so a null intent never reaches
        // it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // AddBaseModule receives this fragment as its view, and inject fills mPresenter, although
        // nothing shown here calls the presenter.
        AddBaseComponent2.newBuilder()
                .appComponent(appComponent)
                .addBaseModule(new AddBaseModule(this))
                .build()
                .inject(this);
    }

}
