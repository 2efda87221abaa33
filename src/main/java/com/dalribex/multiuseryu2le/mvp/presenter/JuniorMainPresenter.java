/*
 * Presenter for a fragment that has no request logic of its own. It only receives its model and
 * view through injection. On destroy it runs the base teardown and then drops the injected error
 * handler, app manager, image loader and application.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.LaunchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class JuniorMainPresenter extends BasePresenter<LaunchContract.Model, LaunchContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public JuniorMainPresenter(LaunchContract.Model model, LaunchContract.View2 rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
