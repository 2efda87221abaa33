/*
 * Starts a chart file download for one device, direction, type and date and hands the response
 * body to a ChartCsvExportSubscriber. That subscriber saves the file and reports rows or null to
 * the view for the given index. No loading indicator is shown, since the subscribe and finally
 * hooks are empty. getView exposes mRootView to the two helper classes in this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ChartDataDownloadContract;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class TemManyDaysChartsPresenter extends BasePresenter<ChartDataDownloadContract.Model, ChartDataDownloadContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public TemManyDaysChartsPresenter(ChartDataDownloadContract.Model model, ChartDataDownloadContract.View2 rootView) {
        super(model, rootView);
    }

    private static void onExportStart(Disposable disposable) throws Exception {
    }

    private static void onExportEnd() throws Exception {
    }

    /**
     * device_id and deviceNo become the file name prefix and suffix, so device_id "7" and deviceNo
     * "A1" give "7-A1.csv"; index is only echoed back to showChartFile. RetryWithDelay(0, 0)
     * allows no retry, so the first error goes straight to the subscriber's onError.
     */
    public void exportChartCsv(Context context, String device_id, String deviceNo, String direct, String type, String date, int index) {
        mModel.downloadChartFile(device_id, deviceNo, direct, type, date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(TemManyDaysChartsPresenter::onExportStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemManyDaysChartsPresenter::onExportEnd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ChartCsvExportSubscriber(this, errorHandler, context, device_id, deviceNo, index));
    }

    /**
     * Lets ChartCsvExportSubscriber and CsvExportResultHandler reach the view through the presenter.
     */
    ChartDataDownloadContract.View2 getView() {
        return mRootView;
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
