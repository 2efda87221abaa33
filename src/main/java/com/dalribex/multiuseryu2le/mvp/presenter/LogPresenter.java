/*
 * Presenter for a screen with an empty-page contract. It receives the model, view, error handler,
 * application, image loader and app manager, issues no requests, and releases the four injected
 * helpers when destroyed.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.EmptyPageContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class LogPresenter extends BasePresenter<EmptyPageContract.Model, EmptyPageContract.View2> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    Application application;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    @Inject
    public LogPresenter(EmptyPageContract.Model model, EmptyPageContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Base cleanup runs first; the four injected fields are then set to null.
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
