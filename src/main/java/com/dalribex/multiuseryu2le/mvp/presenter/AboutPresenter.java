/*
 * Presenter for a screen that asks the model whether an app update exists and passes the answer to
 * the view. checkAppUpdate runs the model's request on an IO thread and shows the view's loading
 * indicator around it. It then routes the result either to showUpdate or to a message. onDestroy
 * drops the injected references.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.UpdateContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class AboutPresenter extends BasePresenter<UpdateContract.Model, UpdateContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AboutPresenter(UpdateContract.Model model, UpdateContract.View2 rootView) {
        super(model, rootView);
    }
    /**
     * The Disposable parameter and the throws clause give this method the shape of the Consumer
     * that doOnSubscribe expects; hideLoading likewise fits doFinally's Action.
     */
    private void showLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }


    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }
    public void checkAppUpdate(Context context) {
        // A failed request is retried up to 2 times, 10 seconds apart, before the error reaches
        // onError. The second subscribeOn puts doOnSubscribe, and so showLoading, on the main
        // thread, while the request itself stays on IO. doFinally hides the indicator after
        // success, error or disposal, and bindToLifecycle ends the subscription together with the
        // view's lifecycle.
        mModel.checkUpdate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))
                .doOnSubscribe((disposable) -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()                )
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AppUpdateEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<AppUpdateEntity> updateEntityBaseEntity) {
                        // A code of 1 marks success and hands the payload to the view; any other
                        // code shows the generic data-error text instead.
                        if (updateEntityBaseEntity.getCode() == 1) {
                            mRootView.showUpdate(updateEntityBaseEntity.getData());
                        } else {
                            mRootView.showMessage(context.getString(R.string.data_error));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the throwable to the shared RxErrorHandler first, then shows the
                        // server-error text.
                        super.onError(t);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                    }
                });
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
