/*
 * Presenter that holds only the SimpleContract model and view plus the injected error handler,
 * application, image loader and app manager. It issues no requests of its own, so its behavior is
 * the base presenter's plus the teardown in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.SimpleContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class ThrowerTimingEditPresenter extends BasePresenter<SimpleContract.SimpleModel, SimpleContract.SimpleView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ThrowerTimingEditPresenter(SimpleContract.SimpleModel model, SimpleContract.SimpleView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown before dropping the injected references.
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
