/*
 * Presenter bound to the FragmentHostContract model and view that makes no calls of its own. It
 * keeps the injected error handler, application, image loader and app manager until onDestroy,
 * which runs the base teardown and then clears them.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.FragmentHostContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class ThrowerTimingPresenter extends BasePresenter<FragmentHostContract.FragmentHostModel, FragmentHostContract.FragmentHostView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ThrowerTimingPresenter(FragmentHostContract.FragmentHostModel model, FragmentHostContract.FragmentHostView rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, before these references are released.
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
