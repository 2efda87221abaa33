/*
 * Presenter with no requests of its own. It only receives the model, the view and the injected
 * helpers, and releases them when destroyed.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PlainContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class AddBasePresenter extends BasePresenter<PlainContract.Model, PlainContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddBasePresenter(PlainContract.Model model, PlainContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then nulls the injected fields so this presenter no longer
        // holds the application or the handlers.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
