/*
 * Requests coarse location plus external storage read and write permissions for a fragment and
 * forwards the outcome to its view. A grant calls onPermissionGranted, and either kind of denial
 * shows the same failure message.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.contract.PermissionContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.dalribex.multiuseryu2le.R;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.FragmentScope;

/**
 * 微基站配网，获取定位和存储权限
 */
@FragmentScope
public class MicroBaseStationWifiPresenter extends BasePresenter<PermissionContract2.Model, PermissionContract2.View2> {
    /**
     * Filled by Dagger field injection after the constructor returns, so errorHandler is only set
     * once injection has finished and must be set before requestPermissions runs.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MicroBaseStationWifiPresenter(PermissionContract2.Model model, PermissionContract2.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The fixed three-permission array goes to PermissionUtil together with the view's permission
     * helper and the error handler. The context is used only to resolve the failure text.
     */
    public void requestPermissions(Context context) {
        final String[] permissions ={
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onPermissionGranted();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getPermissions(), errorHandler,permissions);
    }
    /**
     * Clears the injected fields after the base teardown, so requestPermissions must not be called
     * after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
