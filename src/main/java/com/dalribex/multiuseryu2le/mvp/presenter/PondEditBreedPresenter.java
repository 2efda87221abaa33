/*
 * Presenter that joins a NoopContract model and view through injection and adds no request logic
 * of its own. It only holds the injected error handler, Application, image loader and AppManager,
 * and releases them on destroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.NoopContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class PondEditBreedPresenter extends BasePresenter<NoopContract.Model, NoopContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PondEditBreedPresenter(NoopContract.Model model, NoopContract.View2 rootView) {
        super(model, rootView);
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
