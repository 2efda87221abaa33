/*
 * Serves a water-quality log screen: it loads the pond list, the latest sensor reading for a pond,
 * and pages of water logs filtered by date range and weather, and it submits new water logs. Each
 * call is a model request run as an RxJava chain. The network part runs on io, and one shared
 * loading indicator is shown on the main thread at subscription and hidden in doFinally. Each
 * chain is bound to the view lifecycle. Code 1 is success; other codes and exceptions give the
 * view null, empty or -1 results, and most paths also show a message. Retry counts differ per
 * request.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.WaterLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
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
 * Activity-scoped. The model and view come through the constructor, and the four helpers are
 * field-injected after construction.
 */
@ActivityScope
public class LogWaterPresenter extends BasePresenter<WaterLogContract.Model, WaterLogContract.View2> {

    /**
     * Passed to each ErrorHandleSubscriber and nulled in onDestroy, so requests are expected to
     * start only while the presenter is alive.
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
    public LogWaterPresenter(WaterLogContract.Model model, WaterLogContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The eight show/hide helpers drive the same single loading indicator, so whichever of several
     * concurrent requests finishes first hides it. Their Disposable parameter is unused; the
     * signatures exist to fit doOnSubscribe and doFinally.
     */
    private void showLoadingForPonds(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForPonds() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForSensor(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSensor() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForWaterLogs(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForWaterLogs() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForWaterAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForWaterAdd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Fetches the pond list. On success it calls showPondData(true, list); on a failure code or an
     * exception it calls showPondData(false, null) and shows a message.
     */
    public void loadPonds(Context context) {
        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> showLoadingForPonds(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForPonds())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> listBaseEntity) {
                        if (listBaseEntity.getCode() == 1) {
                            mRootView.showPondData(true, listBaseEntity.getData().getList());
                        } else {
                            mRootView.showPondData(false, null);
                            mRootView.showMessage(listBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showPondData(false, null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        // The view is reset and told first, then the throwable goes on to the
                        // RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the current sensor values for a pond and hands the view a single entry or null. The
     * Context argument is not read here.
     */
    public void loadSensorValue(Context context, String pondId) {
        mModel.getSensorValues(pondId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showLoadingForSensor(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSensor())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<PondSensorValueEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<PondSensorValueEntity>> listBaseEntity) {
                        if (listBaseEntity.getCode() == 1) {
                            List<PondSensorValueEntity> list = listBaseEntity.getData();
                            // Only index 0 is shown. Null data, an empty list, a non-1 code and an
                            // exception all produce showSensorValue(null), and none of them shows
                            // a message, unlike the other loaders.
                            if (list != null && list.size() > 0) {
                                mRootView.showSensorValue(list.get(0));
                            } else {
                                mRootView.showSensorValue(null);
                            }
                        } else {
                            mRootView.showSensorValue(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mRootView.showSensorValue(null);
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads one page of water logs for a pond, filtered by start and end date and weather key. All
     * filters are passed to the model unchanged as strings.
     */
    public void loadWaterLogs(Context context, String pondId, String startDate, String endDate, String weatherKey, String pageNum) {
        mModel.getWaterLogs(pondId, startDate, endDate, weatherKey, pageNum).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> showLoadingForWaterLogs(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForWaterLogs())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>> data) {
                        if (data.getCode() == 1) {
                            List<LogWaterEntity> list = new ArrayList<>();
                            // Converts each raw record into a LogWaterEntity. The pond id and name
                            // are wrapped into a PondDataEntity. The water colour key and text go
                            // into an ItemSelectorEntity as key1 and value. Ammonia, nitrite,
                            // total alkalinity and total hardness map to the Nh, Nit, Alkalinity
                            // and Hardness setters.
                            for (int i = 0; i < data.getData().getList().size(); i++) {
                                LogWaterEntity.WaterOriginalEntity input = data.getData().getList().get(i);
                                LogWaterEntity bean = new LogWaterEntity();
                                bean.setId(input.getId());
                                HomeDataEntity.PondDataEntity p = new HomeDataEntity.PondDataEntity();
                                p.setId(input.getPond_id());
                                p.setPond_name(input.getPond_name());
                                bean.setPondModel(p);
                                bean.setDate(input.getDate());
                                ItemSelectorEntity water = new ItemSelectorEntity();
                                water.setKey1(input.getWater_color_key());
                                water.setValue(input.getWater_color());
                                bean.setWaterModel(water);
                                bean.setWaterTem(input.getWater_temperature());
                                bean.setOxy(input.getOxy());
                                bean.setSalt(input.getSalt());
                                bean.setPh(input.getPh());
                                bean.setNh(input.getAmmonia());
                                bean.setNit(input.getNitrite());
                                bean.setAlkalinity(input.getTotal_alkalinity());
                                bean.setHardness(input.getTotal_hardness());
                                bean.setRemark(input.getRemark());
                                list.add(bean);
                            }
                            // The total comes from the page info, not the page size, so the view
                            // can tell whether more pages remain.
                            mRootView.showWaterLogs(list, data.getData().getPageBean().getTotal());
                        } else {
                            // The "" prefix makes a null server message display as "null" rather
                            // than pass null.
                            mRootView.showMessage("" + data.getMessage());
                            // A null list with total -1 is the failure signal, shared with
                            // onError.
                            mRootView.showWaterLogs(null, -1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showWaterLogs(null, -1);
                        super.onError(e);
                    }
                });
    }

    /**
     * Submits a new water log with every reading as a string, forwarded to the model in parameter
     * order.
     */
    public void addWaterLog(Context context, String userId, String entepriseId, String pondId, String date, String waterColorKey
            , String waterTem, String oxy, String salt, String ph, String nh, String nit, String alkalinity, String hardness, String weathers, String remark) {
        mModel.submitWaterLog(userId, entepriseId, pondId, date, waterColorKey
                , waterTem, oxy, salt, ph, nh, nit, alkalinity, hardness, weathers, remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> showLoadingForWaterAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForWaterAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<Integer> data) {
                        // On success the Integer data is passed to showWaterCount, and the server
                        // message is shown whether or not the code is 1.
                        if (data.getCode() == 1) {//操作成功
                            mRootView.showWaterCount(data.getData());
                            mRootView.showMessage("" + data.getMessage());
                        } else {
                            mRootView.showMessage("" + data.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Exceptions show a fixed server-error string from resources instead of
                        // any server message.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(e);
                    }
                });
    }

    /**
     * Base cleanup first, then the injected helpers are released.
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
