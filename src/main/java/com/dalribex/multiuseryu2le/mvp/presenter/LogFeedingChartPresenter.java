/*
 * Fetches feeding-log records and the pond list for a fragment-scoped chart view through
 * PondFeedingContract.Model, and passes the results to PondFeedingContract.View2. Both public
 * methods build the same Rx chain: the request runs on an io thread, is retried after a delay, is
 * observed on the main thread and is bound to the view's lifecycle. Errors go to the injected
 * RxErrorHandler after the view has been told. Feeding-log responses are rebuilt from flat server
 * records into LogFeedingEntity objects, with nested pond and weather objects, before they reach
 * the view together with the server's total.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PondFeedingContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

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

/**
 * 文件名：LogFeedingChartPresenter
 * 描述：投饲记录报表
 */
@FragmentScope
public class LogFeedingChartPresenter
        extends BasePresenter<PondFeedingContract.Model, PondFeedingContract.View2> {
    /**
     * Passed to each ErrorHandleSubscriber below; every onError override updates the view first
     * and then hands the throwable on to it through super.onError.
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
    public LogFeedingChartPresenter(PondFeedingContract.Model model,
                                    PondFeedingContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Requests one page of feeding logs for a pond between startTime and endTime; page and size go
     * to the model as strings, unchanged.
     */
    public void loadFeedingLogs(final Context ctx, String pondId, String startTime, String endTime, String page, String size) {
        // The first subscribeOn sits nearest the source, so the request runs on Schedulers.io();
        // the later subscribeOn(mainThread) only moves the doOnSubscribe step. RetryWithDelay(1,
        // 15) resubscribes once, 15 seconds after a failure. Because doOnSubscribe and doFinally
        // are empty here, this request shows no loading indicator.
        mModel.getFeedingLogs(pondId, startTime,  endTime,page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>> response) {
                        // Only code 1 counts as success; any other code takes the failure branch
                        // even though the call itself completed.
                        if (response.getCode() == 1) {
                            List<LogFeedingEntity> pondFeedings = new ArrayList<>();
                            for (int j = 0; j < response.getData().getList().size(); j++) {
                                LogFeedingEntity.FeedingOriginalEntity feedingOriginal = response.getData().getList().get(j);
                                LogFeedingEntity pondFeeding = new LogFeedingEntity();
                                pondFeeding.setId(feedingOriginal.getId());

                                // 塘口数据
                                HomeDataEntity.PondDataEntity pondDataEntity = new HomeDataEntity.PondDataEntity();
                                // Pond id and name arrive flat on the record and are wrapped into
                                // a PondDataEntity for the view.
                                pondDataEntity.setId(feedingOriginal.getPond_id());
                                pondDataEntity.setPond_name(feedingOriginal.getPond_name());
                                pondFeeding.setPondModel(pondDataEntity);

                                // 日期
                                pondFeeding.setDate(feedingOriginal.getDate());

                                // 天气
                                ItemSelectorEntity weatherSelector = new ItemSelectorEntity();
                                // The weather key goes into key1 and its display text into value
                                // of an ItemSelectorEntity.
                                weatherSelector.setKey1(feedingOriginal.getWeather_key());
                                weatherSelector.setValue(feedingOriginal.getWeather());
                                pondFeeding.setWeatherModel(weatherSelector);

                                // 水温
                                pondFeeding.setWaterTem(feedingOriginal.getWater_temperature());

                                // 溶氧
                                pondFeeding.setOxy(feedingOriginal.getOxy());

                                // 吃食
                                pondFeeding.setEat(feedingOriginal.getEat());

                                // 饲料重量
                                pondFeeding.setFeedWeight(feedingOriginal.getFood_weight());

                                // 饲料品牌
                                pondFeeding.setFeedBrand(feedingOriginal.getFeed_name());

                                // 记录人
                                pondFeeding.setFeedRecorder(feedingOriginal.getRecorder());

                                // 备注
                                pondFeeding.setRemark(feedingOriginal.getRemark());

                                pondFeedings.add(pondFeeding);
                            }
                            // The total comes from the page bean, not from the list size, so a
                            // page of 10 rows may arrive with a total of 57.
                            mRootView.showFeedingLogs(pondFeedings, response.getData().getPageBean().getTotal());
                        } else {
                            // Appending an empty string turns a null message into the text null
                            // instead of passing null on.
                            mRootView.showMessage(response.getMessage() + "");
                            // A null list with total -1 is the failure signal, the same one that
                            // onError sends.
                            mRootView.showFeedingLogs(null, -1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Reached only once the single retry has failed; the view is updated
                        // before super.onError forwards the throwable to errorHandler.
                        mRootView.showMessage(ctx.getString(R.string.data_error));
                        mRootView.showFeedingLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    // 加载所有塘口信息
    public void loadPondInfo(final Context ctx) {
        // Loads all ponds, retrying once after 5 seconds; unlike loadFeedingLogs, this chain shows
        // a loading indicator on subscribe and hides it in doFinally.
        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> model) {
                        if (model.getCode() == 1) {
                            mRootView.showPondData(true, model.getData().getList());
                        } else {
                            mRootView.showPondData(false, null);
                            mRootView.showMessage(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showPondData(false, null);
                        mRootView.showMessage(ctx.getString(R.string.data_error));
                        super.onError(throwable);
                    }
                });
    }

    // loading
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        // The Disposable parameter and the throws clause let this fit the doOnSubscribe consumer;
        // it runs on the main thread because of the subscribeOn that follows doOnSubscribe.
        mRootView.showLoading();
    }

    /**
     * Runs from doFinally after completion, after onError, or when the lifecycle binding disposes
     * the chain, so the indicator is hidden on each of those paths.
     */
    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; the injected helpers are then dropped so this
        // presenter keeps no reference to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
