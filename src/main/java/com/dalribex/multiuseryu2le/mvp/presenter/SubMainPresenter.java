/*
 * Runs three delete requests on the model (feeding, water and daily logs) through one identical
 * RxJava chain, with the loading indicator shown while each runs and a text message at the end. A
 * reply with code 1 shows the share_success string, and any other code shows the reply's message.
 * A stream error shows data_error and then goes to the injected RxErrorHandler. Each chain is
 * bound to the view's lifecycle, and onDestroy drops the injected references.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.LogDeleteContract;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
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
public class SubMainPresenter extends BasePresenter<LogDeleteContract.Model, LogDeleteContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public SubMainPresenter(LogDeleteContract.Model model, LogDeleteContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The six hooks below only toggle the view's loading indicator. share uses the onShareCode
     * pair, shareLink the onShare pair and shareCode the onShareLink pair.
     */
    private void onShareStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onShareEnd() throws Exception {
        mRootView.hideLoading();
    }

    private void onShareLinkStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onShareLinkEnd() throws Exception {
        mRootView.hideLoading();
    }

    private void onShareCodeStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onShareCodeEnd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Deletes the entry with the given id through deleteFeedingLog; context is used only to look
     * up the message strings.
     */
    public void share(Context context, String id) {
        // The first subscribeOn runs the request on the io scheduler, and the later
        // subscribeOn(mainThread) below doOnSubscribe keeps the loading hook on the main thread.
        // observeOn brings onNext and onError back there. RetryWithDelay(1, 10) resubscribes once,
        // ten seconds after a first error, so onError runs only if that second attempt also fails.
        mModel.deleteFeedingLog(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(SubMainPresenter.this::onShareCodeStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SubMainPresenter.this::onShareCodeEnd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Code 1 is the success case; for any other code the reply's getMessage()
                        // text is shown as it is.
                        if (entity.getCode() == 1) {
                            mRootView.showMessage(context.getString(R.string.share_success)+"");
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view message comes first, then super.onError hands the throwable to
                        // the RxErrorHandler; doFinally hides the loading indicator after this
                        // returns.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });

    }

    /**
     * The base cleanup runs first, then the injected fields are set to null, so no request should
     * be started on this presenter after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Same chain as share, but it calls deleteWaterLog and uses the onShare loading hooks.
     */
    public void shareLink(Context context, String id) {
        mModel.deleteWaterLog(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(SubMainPresenter.this::onShareStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SubMainPresenter.this::onShareEnd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showMessage(context.getString(R.string.share_success)+"");
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });
    }


    /**
     * Same chain as share, but it calls deleteDailyLog and uses the onShareLink loading hooks.
     */
    public void shareCode(Context context, String id) {
        mModel.deleteDailyLog(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(SubMainPresenter.this::onShareLinkStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SubMainPresenter.this::onShareLinkEnd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showMessage(context.getString(R.string.share_success)+"");
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });
    }
}
