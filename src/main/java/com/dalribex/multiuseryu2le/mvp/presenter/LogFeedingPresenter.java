/*
 * Drives an activity-scoped feeding-log screen through PondSensorContract. It pages through
 * feeding logs, loads the pond list, fetches the latest sensor reading for one pond, and submits a
 * new feeding record. Each of the four requests follows one Rx pattern: network work on an io
 * thread, a delayed retry, results on the main thread, and lifecycle binding to the view. Errors
 * are forwarded to RxErrorHandler once the view has been updated. Each request shows the view's
 * loading indicator on subscribe and hides it in doFinally through its own pair of private
 * helpers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PondSensorContract;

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
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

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

import com.jess.arms.di.scope.ActivityScope;

/**
 * 文件名：LogFeedingPresenter
 * 描述：投饲记录表
 */
@ActivityScope
public class LogFeedingPresenter
        extends BasePresenter<PondSensorContract.Model, PondSensorContract.View2> {
    /**
     * Every ErrorHandleSubscriber here is built with this handler and receives the throwable
     * through super.onError; onDestroy sets it to null.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger supplies the model and view; all four requests below reach them as mModel and
     * mRootView.
     */
    @Inject
    public LogFeedingPresenter(PondSensorContract.Model model,
                               PondSensorContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Pages through feeding logs for one pond between startTime and endTime; page and size travel
     * to the model as strings.
     */
    public void loadFeedingLogs(final Context ctx, String pondId, String startTime, String endTime, String page, String size) {
        // RetryWithDelay(2, 2) allows two resubscriptions, each 2 seconds after a failure, so
        // onError comes only after the third failed attempt. The io scheduler applies to the
        // request because its subscribeOn sits nearest the source; the main-thread subscribeOn
        // affects only the loading step.
        mModel.getFeedingLogs(pondId, startTime,  endTime,page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> showLoadingForFeedingLogs(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForFeedingLogs())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>> response) {
                        // Code 1 is the only success code; other codes still arrive through onNext
                        // and take the else branch.
                        if (response.getCode() == 1) {
                            List<LogFeedingEntity> pondFeedings = new ArrayList<>();
                            // Each flat server record becomes one LogFeedingEntity, and the list
                            // keeps the server's order.
                            for (int j = 0; j < response.getData().getList().size(); j++) {
                                LogFeedingEntity.FeedingOriginalEntity feedingOriginal = response.getData().getList().get(j);
                                LogFeedingEntity pondFeeding = new LogFeedingEntity();
                                pondFeeding.setId(feedingOriginal.getId());

                                // 塘口数据
                                HomeDataEntity.PondDataEntity pondDataEntity = new HomeDataEntity.PondDataEntity();
                                // Pond id and name are nested into a PondDataEntity; further down,
                                // the weather key and text go into key1 and value of an
                                // ItemSelectorEntity.
                                pondDataEntity.setId(feedingOriginal.getPond_id());
                                pondDataEntity.setPond_name(feedingOriginal.getPond_name());
                                pondFeeding.setPondModel(pondDataEntity);

                                // 日期
                                pondFeeding.setDate(feedingOriginal.getDate());

                                // 天气
                                ItemSelectorEntity weatherSelector = new ItemSelectorEntity();
                                weatherSelector.setKey1(feedingOriginal.getWeather_key());
                                weatherSelector.setValue(feedingOriginal.getWeather());
                                pondFeeding.setWeatherModel(weatherSelector);

                                // 水温
                                pondFeeding.setWaterTem(feedingOriginal.getWater_temperature());

                                // 溶氧
                                pondFeeding.setOxy(feedingOriginal.getOxy());

                                // 吃食
                                pondFeeding.setEat(feedingOriginal.getEat());

                                // 投饲量
                                pondFeeding.setFeedWeight(feedingOriginal.getFood_weight());

                                // 饲料
                                pondFeeding.setFeedBrand(feedingOriginal.getFeed_name());

                                // 用药
                                pondFeeding.setPharmacy(feedingOriginal.getDrug());

                                // 死亡情况
                                pondFeeding.setDeath(feedingOriginal.getHirwa_innoc());

                                // 记录人
                                pondFeeding.setFeedRecorder(feedingOriginal.getRecorder());

                                // 备注
                                pondFeeding.setRemark(feedingOriginal.getRemark());

                                // Besides the fields the chart list maps, each record here also
                                // carries drug and hirwa_innoc, which are copied into pharmacy and
                                // death.
                                pondFeedings.add(pondFeeding);
                            }
                            // The total is the server's count from the page bean, so with size 20
                            // and a total of 45 the view gets 20 rows and the number 45.
                            mRootView.showFeedingLogs(pondFeedings, response.getData().getPageBean().getTotal());
                        } else {
                            // Non-1 codes show the server message, with + "" turning a null
                            // message into the text null, and then send the null, -1 failure pair.
                            mRootView.showMessage(response.getMessage() + "");
                            mRootView.showFeedingLogs(null, -1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Transport failures and exhausted retries show data_error and send the
                        // same null, -1 pair as a non-1 code.
                        mRootView.showMessage(ctx.getString(R.string.data_error));
                        mRootView.showFeedingLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    // 加载所有塘口信息
    public void loadPondInfo(final Context ctx) {
        // Retries once after 5 seconds; the flag passed to showPondData is true only for code 1,
        // and every failure sends false with a null list.
        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> showLoadingForPondInfo(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForPondInfo())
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
                        // A non-1 code shows the server's message, but a thrown error shows the
                        // loading_fail string.
                        mRootView.showMessage(ctx.getString(R.string.loading_fail));
                        super.onError(throwable);
                    }
                });
    }

    // 获取当前塘口的数据信息
    public void loadSensorValue(final Context ctx, String pondId) {
        // Fetches sensor readings for one pond, retrying once after 10 seconds; on every failure
        // path the view gets showSensorValue(null) and this presenter calls no showMessage.
        mModel.getSensorValues(pondId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showLoadingForSensorValue(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSensorValue())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<PondSensorValueEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<PondSensorValueEntity>> response) {
                        if (response.getCode() == 1) {
                            // Only the first reading is used: a list of three gives element 0,
                            // while a null or empty list gives null, as a non-1 code does.
                            List<PondSensorValueEntity> pondSensorValueEntityList = response.getData();
                            if(pondSensorValueEntityList != null) {
                                if(pondSensorValueEntityList.size() > 0) {
                                    mRootView.showSensorValue(pondSensorValueEntityList.get(0));
                                } else {
                                    mRootView.showSensorValue(null);
                                }
                            } else {
                                mRootView.showSensorValue(null);
                            }
                        } else {
                            mRootView.showSensorValue(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // No message is shown here; errorHandler still receives the throwable
                        // through super.onError.
                        mRootView.showSensorValue(null);
                        super.onError(t);
                    }
                });
    }

    // 提交投饲记录
    public void saveFeedingLog(final Context ctx, String pondId, String date ,String weatherKey, String weather,
                          String waterTemperature, String oxy,
                          String eat, String foodWeight, String feedName,
                          String drug, String hirwaInnoc,
                          String recorder, String remark, String fullPondName, String fullFeedName) {
        // Sends every form field to the model in the given order, with fullPondName and
        // fullFeedName travelling alongside pondId and feedName. RetryWithDelay(2, 2) can
        // resubscribe the submission up to twice, 2 seconds apart.
        mModel.submitSensorData(pondId, date, weatherKey, weather, waterTemperature, oxy, eat, foodWeight, feedName,
                drug, hirwaInnoc, recorder, remark, fullPondName, fullFeedName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> showLoadingForSaveFeeding(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSaveFeeding())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<Integer> response) {
                        // On code 1, the Integer in data goes to showSensorCount before the server
                        // message is shown; other codes show only the message.
                        if (response.getCode() == 1) {
                            mRootView.showSensorCount(response.getData());
                            mRootView.showMessage(response.getMessage() + "");
                        } else {
                            mRootView.showMessage(response.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A thrown error shows loading_server_error rather than the server's
                        // message.
                        mRootView.showMessage(ctx.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    // loading
    private void showLoadingForFeedingLogs(Disposable disposable) throws Exception {
        // Called from doOnSubscribe; the Disposable parameter and throws Exception match the
        // consumer shape, and it runs on the main thread because of the subscribeOn that follows.
        mRootView.showLoading();
    }

    private void hideLoadingForFeedingLogs() throws Exception {
        // Called from doFinally, which runs after completion, after onError, or on disposal by the
        // lifecycle binding, so the indicator is cleared on each of those paths.
        mRootView.hideLoading();
    }

    private void showLoadingForPondInfo(Disposable disposable) throws Exception {
        // Pond-list counterpart of the feeding-log helpers, with the same showLoading call.
        mRootView.showLoading();
    }

    private void hideLoadingForPondInfo() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForSensorValue(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSensorValue() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForSaveFeeding(Disposable disposable) throws Exception {
        // Because doOnSubscribe and doFinally sit below retryWhen in the save chain, the indicator
        // is shown once and stays up across both retries.
        mRootView.showLoading();
    }

    private void hideLoadingForSaveFeeding() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the four injected references are then cleared so the
        // presenter holds none of them afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
