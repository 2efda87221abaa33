/*
 * Runs the about screen. initData shows a version line and underlines the service link, and three
 * links each open CommonAgentWebActivity with a different type_key extra. The check-version button
 * calls the presenter that the Dagger component injects in setupFragmentComponent, so injection
 * must happen before any click. Update results arrive through showUpdate, which either toasts that
 * nothing newer exists or passes the entity's download path, code, version number, size and
 * description into a builder from the com.azhon.appupdate manager package.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.UpdateContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerAboutComponent;
import com.dalribex.multiuseryu2le.di.module.AboutModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.AboutPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.util.AppVersionUtils;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.math.BigDecimal;

public class AboutFragment extends BaseFragment<AboutPresenter> implements UpdateContract.View2 {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.btn_check_version)
    Button btnCheck;
    @BindView(R.id.tv_about_service)
    TextView tvSerivice;
    @BindView(R.id.tv_version_name)
    TextView tvVersion;

    /**
     * Clicks on the view returned by mTopBar.a() go to onBackClicked, which leaves through the
     * host activity's back handling.
     */
    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onBackClicked);
        mTopBar.q(R.string.more_about);
    }

    private void initViews() {
        // The label is the about_version_hint text followed directly by the string that j_2.a
        // returns for this context, with no separator added.
        tvVersion.setText(
                getString(R.string.about_version_hint) + com.qmuiteam.qmui.util.j_2.a(getContext())
        );

        tvSerivice.setText(getString(R.string.about_all_service_link));
        TextPaint textPaint = tvSerivice.getPaint();
        // setFlags replaces the paint's whole flag set with only the underline flag, so any flags
        // set earlier on this paint are cleared.
        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void onBackClicked(View v) {
        killMyself();
    }

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    private void checkUpdate() {
        // mPresenter is filled only by inject in setupFragmentComponent; if that has not run, this
        // call throws a NullPointerException.
        mPresenter.checkAppUpdate(getContext());
    }

    @OnClick(R.id.btn_check_version)
    void checkVersion() {
        checkUpdate();
    }

    /**
     * All three links open the same activity and differ only in the int stored under "type_key": 4
     * here, 13 for privacy and 3 for the service link.
     */
    @OnClick(R.id.tv_agreement)
    void toUserAgreement() {
        Intent intent = new Intent(getContext(), CommonAgentWebActivity.class)
                .putExtra("type_key", 4);
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacy)
    void toPrivacy() {
        Intent intent = new Intent(getContext(), CommonAgentWebActivity.class)
                .putExtra("type_key", 13);
        startActivity(intent);
    }

    @OnClick(R.id.tv_about_service)
    void toYudaquan() {
        Intent intent = new Intent(getContext(), CommonAgentWebActivity.class)
                .putExtra("type_key", 3);
        startActivity(intent);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // AboutModule receives this fragment as its view, and inject then fills mPresenter.
        DaggerAboutComponent.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initViews();
    }


    @Override
    public void killMyself() {
        // getActivity() returns null once the fragment is detached, so this must run only while
        // attached; it defers to the activity's back handling instead of removing the fragment
        // itself.
        getActivity().onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
        // Showing and dismissing both go through the same LoadingDialogManager singleton, so each
        // showLoading should be matched by a hideLoading.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }


    @Override
    public void showUpdate(AppUpdateEntity entity) {
        // The check compares integer version codes. If the server code is 12 and the installed
        // code is 12, the user sees the no-new-version toast; a server code of 13 continues to the
        // builder. A null entity gives the same toast as an older one.
        if (entity == null || entity.getCode() <= AppVersionUtils.getVersionCode(getContext())) {
            showMessage(getString(R.string.about_no_new_version));
            return;
        }
        q0.a_2 config = new q0.a_2()
                .t(false)
                .w(true)
                .q(-1)
                .B(true)
                .u(false);
        // The file name is the app name plus ".apk". The size is turned into a string and parsed
        // as a long, so it must be a whole number of bytes, or parseLong throws a
        // NumberFormatException. For example, 1,500,000 bytes becomes 1.4305... and then "1.43".
        com.azhon.appupdate.manager.a_2.p(getContext())
                .B(config)
                .E(R.mipmap.ic_launcher)
                .D(true)
                .w(getString(R.string.app_name) + ".apk")
                .y(entity.getUpload_file_path())
                .z(entity.getCode())
                .A(entity.getVersion_number())
                // file size in bytes shown in MB with two decimals
                .x(
                        new BigDecimal("" + Long.parseLong("" + entity.getFile_size()) / 1024.0 / 1024.0)
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                )
                .u(entity.getDescribe())
                .d();
    }

}
