/*
 * Submits a calibration value and type for a user and device through submitStatistics, and shows
 * the reply's message whatever its code. The loading indicator is shown on subscribe and hidden in
 * doFinally. A stream error shows loading_server_error and then passes the throwable to the
 * RxErrorHandler.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.StatisticsContract;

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

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class TemTreasureCalibrationPresenter extends BasePresenter<StatisticsContract.Model, StatisticsContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public TemTreasureCalibrationPresenter(StatisticsContract.Model model, StatisticsContract.View2 rootView) {
        super(model, rootView);
    }

    private void showCalibrationLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCalibrationLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void calibrateTreasure(Context context, String userId, String deviceNo, String value, String type) {
        // RetryWithDelay(1, 3) makes one more attempt three seconds after a first error, so
        // onError runs only when both attempts fail. The second subscribeOn keeps
        // showCalibrationLoading on the main thread while the request itself runs on io.
        mModel.submitStatistics(userId, deviceNo, value, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(TemTreasureCalibrationPresenter.this::showCalibrationLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreasureCalibrationPresenter.this::hideCalibrationLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {

                        // The code-1 branch takes no action, so the message below is shown for
                        // success and failure replies alike.
                        if (baseEntity.getCode() == 1) {//成功
                        }
                        mRootView.showMessage(baseEntity.getMessage());

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(e);
                    }
                });

    }

    /**
     * Releases the injected fields after the base cleanup; calibrateTreasure must not be called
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
