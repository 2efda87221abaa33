/*
 * Backs the daily log screen: it pages daily logs, loads ponds, fetches a pond's sensor values,
 * and creates or updates a daily log. Each method runs one model Observable on an IO thread with
 * RetryWithDelay and observes it on the main thread. The view's loading indicator is shown on
 * subscribe and hidden in doFinally, and each request is disposed with the view's lifecycle. Code
 * 1 means success; failures reach the view as null results, a -1 total or a message, depending on
 * the call. A successful create and a successful update both report an id through showDailyResult.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.LogDailyApi;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * Activity-scoped; built by injection with the LogDailyApi model and view passed to the base
 * presenter.
 */
@ActivityScope
public class LogDailyPresenter extends BasePresenter<LogDailyApi.LogDailyContractModel, LogDailyApi.LogDailyView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LogDailyPresenter(LogDailyApi.LogDailyContractModel model, LogDailyApi.LogDailyView rootView) {
        super(model, rootView);
    }

    /**
     * Each request has its own pair of helpers, but all of them toggle the same view indicator.
     * Their signatures fit doOnSubscribe's Consumer<Disposable> and doFinally's Action, both of
     * which may throw.
     */
    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showLogsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLogsLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showPondsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hidePondsLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showSensorLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSensorLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup, so the destroyed presenter no
        // longer points at application-level objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads one page of daily logs and hands the view a list of LogDailyDayEntity together with
     * the server's overall total.
     */
    public void loadDailyLogs(Context context, String page, String pageSize){
        // RetryWithDelay(1, 15) makes one retry after fifteen seconds, so a failing page load
        // reaches onError only after that wait. The later subscribeOn(mainThread) affects only
        // doOnSubscribe; the request itself stays on IO.
        mModel.loadDailyLog(page,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showLogsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLogsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity<LogDailyDayEntity.DailyOriginalEntity> baseResponse) {
                        if(baseResponse.getCode() == 1){
                            List<LogDailyDayEntity> list = new ArrayList<>();
                            // The row count is read once before the loop; each row is then fetched
                            // from the same response list by index.
                            int size = baseResponse.getData().getList().size();
                            for (int i = 0; i < size; i++) {
                                LogDailyDayEntity.DailyDayLog temp = baseResponse.getData().getList().get(i);
                                LogDailyDayEntity daily = new LogDailyDayEntity();
                                daily.setId(temp.getId());
                                // Pond id and name are wrapped in a fresh PondDataEntity, so the
                                // view entity carries a pond model instead of two flat fields.
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(temp.getPond_id());
                                pond.setPond_name(temp.getPond_name());
                                daily.setPondModel(pond);
                                daily.setDate(temp.getDate());
                                // Weather key and label are paired in an ItemSelectorEntity (key1
                                // = weather_key, value = weather) before being set as the weather
                                // model.
                                ItemSelectorEntity weather = new ItemSelectorEntity();
                                weather.setKey1(temp.getWeather_key());
                                weather.setValue(temp.getWeather());
                                daily.setWeatherModel(weather);
                                daily.setWaterTem(temp.getWater_temperature());
                                daily.setOxy(temp.getOxy());
                                daily.setEat(temp.getEat());
                                // food_weight is stored as the ingredient and drug as the pharmacy
                                // value; the other fields keep names close to the server's.
                                daily.setIngredient(temp.getFood_weight());
                                daily.setPharmacy(temp.getDrug());
                                daily.setRemark(temp.getRemark());
                                list.add(daily);
                            }
                            // The total is taken from the page bean, not from the size of this
                            // page's list.
                            mRootView.showDailyLogs(list, baseResponse.getData().getPageBean().getTotal());
                        }
                        else{
                            // Concatenating with "" turns a null server message into the text
                            // "null".
                            mRootView.showMessage(""+baseResponse.getMessage());
                            // A null list with total -1 signals failure, the same pair that
                            // onError sends.
                            mRootView.showDailyLogs(null, -1);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showDailyLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as the pond load of the cast presenter. Code 1 gives true plus the list; any other
     * code or an error gives false with null and a message.
     */
    public void loadPonds(Context context){
        mModel.loadDailyPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> showPondsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hidePondsLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> baseResponse) {
                        if(baseResponse.getCode() == 1){
                            mRootView.showDailyPondList(true, baseResponse.getData().getList());
                        }
                        else{
                            mRootView.showDailyPondList(false, null);
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showDailyPondList(false, null);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches sensor values for one pond and passes only the first entry to the view. A null or
     * empty list, a code other than 1, and an error all produce showSensorValue(null), and this
     * method shows no message itself.
     */
    public void loadSensorValue(Context context, String pond_id) {
        // Retries once after ten seconds before reporting an error.
        mModel.loadPondSensorValue(pond_id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showSensorLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSensorLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<PondSensorValueEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity<List<PondSensorValueEntity>> baseResponse) {
                        if (baseResponse.getCode() == 1) {
                            List<PondSensorValueEntity> datas = baseResponse.getData();
                            // For example, a response with three readings shows only the one at
                            // index 0.
                            if(datas != null && datas.size() > 0){
                                mRootView.showSensorValue(datas.get(0));
                            }
                            else{
                                mRootView.showSensorValue(null);
                            }
                        }
                        else{
                            mRootView.showSensorValue(null);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        mRootView.showSensorValue(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Creates a daily log. The eleven strings, including create_at and update_at as given, go to
     * saveDailyLog in the same order, with no checks here.
     */
    public void addDailyLog(final Context context, String create_at, String update_at, String water_temperature, String oxy,String weather, String weather_key, String pond_id, String eat, String food_weight, String drug, String remark) {
        // RetryWithDelay(0, 15) allows no retries, so this pipeline never resubmits a failed save.
        mModel.saveDailyLog(create_at, update_at, water_temperature, oxy,weather, weather_key, pond_id, eat, food_weight, drug, remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 15))
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LogDailyDayEntity.DailyDayLog>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity<LogDailyDayEntity.DailyDayLog> baseResponse) {
                        if (baseResponse.getCode() == 1) {
                            // The id of the returned DailyDayLog is passed to showDailyResult, and
                            // then the server message is shown.
                            mRootView.showDailyResult(baseResponse.getData().getId());
                            mRootView.showMessage("" + baseResponse.getMessage());
                        } else {
                            // A code other than 1 shows only the message; showDailyResult is not
                            // called.
                            mRootView.showMessage("" + baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // Write failures show loading_server_error, while the load calls use
                        // data_error.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Updates the log identified by daily_id. The reply is read as a raw BaseEntity with no data
     * used, so the id reported on success is the one passed in.
     */
    public void updateDailyLog(final Context context, final String daily_id, String create_at, String update_at, String water_temperature, String oxy, String weather, String weather_key, String pond_id, String eat, String food_weight, String drug, String remark) {
        mModel.modifyDailyLog(daily_id, create_at, update_at, water_temperature, oxy, weather, weather_key, pond_id, eat, food_weight, drug, remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 15))
                .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUpdateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity baseResponse) {
                        if (baseResponse.getCode() == 1) {
                            // daily_id must be a decimal integer string, because Integer.valueOf
                            // throws NumberFormatException otherwise. For example, "42" yields 42.
                            mRootView.showDailyResult(Integer.valueOf(daily_id));
                            mRootView.showMessage("" + baseResponse.getMessage());
                        }
                        else {
                            // A code other than 1 shows only the message, and showDailyResult is
                            // skipped.
                            mRootView.showMessage("" + baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // The view shows the server-error string first, then the throwable is
                        // handed to the error handler through super.onError.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
}
