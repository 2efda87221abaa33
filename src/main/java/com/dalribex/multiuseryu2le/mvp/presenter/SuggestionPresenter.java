/*
 * Sends a report built from the device number, name, phone, content and email to the model and
 * reports the outcome to the view. A reply with code 1 calls onReportSent, and another code shows
 * the reply's message. A stream error shows loading_server_error and then goes to the
 * RxErrorHandler. The loading indicator is shown on subscribe and hidden in doFinally, which also
 * runs when the lifecycle binding disposes the request.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ReportContract;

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
public class SuggestionPresenter extends BasePresenter<ReportContract.Model, ReportContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public SuggestionPresenter(ReportContract.Model model, ReportContract.View2 rootView) {
        super(model, rootView);
    }


    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void submitSuggestion(Context context, String deviceNo, String name, String phone, String content, String email) {
        // subscribeOn(io) runs the request off the main thread, and subscribeOn(mainThread) after
        // doOnSubscribe keeps showSubmitLoading on the main thread. RetryWithDelay(1, 10) gives
        // one more attempt ten seconds after a first failure, so a failing submit keeps the
        // indicator up for at least that long.
        mModel.submitReport(deviceNo, name, phone, content, email)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(SuggestionPresenter.this::showSubmitLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SuggestionPresenter.this::hideSubmitLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.onReportSent();
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(e);
                    }
                });


    }

    /**
     * Nulls the injected fields after the base cleanup; submitSuggestion must not be called
     * afterwards.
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
