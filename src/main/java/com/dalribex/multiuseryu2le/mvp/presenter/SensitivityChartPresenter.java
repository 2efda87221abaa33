/*
 * Loads sensor sensitivity readings for a time range and turns them into chart data for a
 * fragment-scoped view. The request runs on the IO scheduler, results arrive on the main thread,
 * and the subscription is tied to the view's lifecycle. On a reply with code 1 and a non-null
 * list, each reading with a non-empty sensitivity becomes a ChartDataEntity holding its creation
 * time and numeric value. The collected points go to the view in one ChartDataDtoEntity. Every
 * other outcome, errors included, sends null to showChartData.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.contract.SensitivityChartContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SensitivityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class SensitivityChartPresenter extends BasePresenter<SensitivityChartContract.Model, SensitivityChartContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SensitivityChartPresenter(SensitivityChartContract.Model model, SensitivityChartContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown so the destroyed presenter keeps
        // none of them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Empty hooks, because the chart request shows no loading indicator.
     */
    private static void showLoadingForChart(Disposable disposable) throws Exception {

    }

    private static void hideLoadingForChart() throws Exception {
    }

    /**
     * startTime and endTime are passed unchanged to the model's getSensitivities. A retry count of
     * 0 means a failure is not retried. The second subscribeOn puts the doOnSubscribe hook on the
     * main thread.
     */
    public void loadSensitivityChart(String startTime, String endTime) {
        mModel.getSensitivities(startTime,endTime).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForChart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForChart())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<SensitivityEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<SensitivityEntity>> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            List<SensitivityEntity> dataList = baseEntity.getData();
                            if (dataList != null) {
                                ChartDataDtoEntity chartData = new ChartDataDtoEntity();
                                List<ChartDataEntity> tempList = new ArrayList<>();
                                int length = dataList.size();
                                double maxValue = 0;
                                double minValue = 0;
                                for (int i = 0; i < length; i++) {
                                    SensitivityEntity temp1 = dataList.get(i);
                                    ChartDataEntity temp2 = new ChartDataEntity();
                                    // Concatenating with an empty string turns the creation time
                                    // into text; a null object would become the string "null".
                                    temp2.setCreateTime("" + temp1.getCreate_time());
                                    // Readings whose sensitivity is null or empty are skipped
                                    // before being added, so the chart can have fewer points than
                                    // dataList has entries.
                                    if (TextUtils.isEmpty(temp1.getSensor_sensitivity())) {
                                        continue;
                                    }
                                    // Double.valueOf parses the sensitivity text and throws
                                    // NumberFormatException if that text is not a number.
                                    double tensity = Double.valueOf(temp1.getSensor_sensitivity());
                                    temp2.setValue(tensity);
                                    tempList.add(temp2);

                                    // The reading at index 0 seeds both extremes, and the later
                                    // comparisons widen them. For example, values 3.5, 1.2 and 4.0
                                    // end with a maximum of 4.0 and a minimum of 1.2.
                                    if (i == 0) {
                                        maxValue = tensity;
                                        minValue = tensity;
                                    }

                                    if (tensity >= maxValue) {
                                        maxValue = tensity;
                                    }

                                    if (tensity <= minValue) {
                                        minValue = tensity;
                                    }
                                }
                                // The points keep the order of dataList and are sent with data
                                // type 102.
                                chartData.setDataType(102);
                                chartData.setDataList(tempList);
                                mRootView.showChartData(chartData);
                            } else {
                                mRootView.showChartData(null);
                            }
                        } else {
                            mRootView.showChartData(null);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showChartData(null);
                        super.onError(t);
                    }
                });
    }

}
