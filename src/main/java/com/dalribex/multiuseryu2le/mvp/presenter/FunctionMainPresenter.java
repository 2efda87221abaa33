/*
 * Holds the injected collaborators for a fragment-scoped screen and releases them on destroy; it
 * sends no requests of its own.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.GenericContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class FunctionMainPresenter extends BasePresenter<GenericContract.GenericModel, GenericContract.GenericView> {
    /**
     * Field injection fills these four after the constructor runs, while model and view arrive
     * through the constructor.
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
    public FunctionMainPresenter(GenericContract.GenericModel model, GenericContract.GenericView designView) {
        super(model, designView);
    }

    /**
     * Nulls the fields after the base teardown.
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
