/*
 * Holds the injected collaborators for an activity-scoped screen built on StubContract and
 * releases them on destroy; it defines no requests.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.StubContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class IMessagePresenter extends BasePresenter<StubContract.Model, StubContract.View2> {
    /**
     * Filled by field injection after the constructor supplies model and view.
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
    public IMessagePresenter(StubContract.Model model, StubContract.View2 designView) {
        super(model, designView);
    }

    /**
     * Clears the four fields once the base presenter has been torn down.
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
