/*
 * Loads a pond list and five kinds of pond log history (water, feeding, medication, stocking and
 * catch, and daily) through the model and hands the results to the view. Every load method builds
 * the same RxJava chain. The request runs on the IO scheduler with a fixed retry policy, results
 * are delivered on the main thread, and the subscription is tied to the view's lifecycle. On a
 * response code of 1, the raw server records are copied field by field into view-facing entities
 * and passed along with the server's page total. On any other code, or on an error, the view gets
 * a message and a null list with total -1. The methods share no mutable state besides injected
 * collaborators, so callers may invoke them in any order; onDestroy releases those collaborators.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DailyLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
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

import com.jess.arms.di.scope.ActivityScope;

/**
 * Scoped to the activity component, so injections within one activity's graph share a single
 * presenter instance.
 */
@ActivityScope
public class LogHistoryPresenter extends BasePresenter<DailyLogContract.Model, DailyLogContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber below. Calling super.onError passes failures on to it
     * after the view has been updated.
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
     * Dagger supplies the model and view. The base class exposes them as mModel and mRootView,
     * which every load method reads.
     */
    @Inject
    public LogHistoryPresenter(DailyLogContract.Model model, DailyLogContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Fetches the pond list with no filter arguments. This is the only load that shows and hides
     * the view's loading indicator. The context is used only to resolve the error string on
     * failure.
     */
    public void loadPondInfo(final Context context) {

        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> displayLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> o) {
                        // A code of 1 is the success convention of BaseEntity here. The inner list
                        // is handed over unchanged, without the mapping the log loads perform.
                        if (o.getCode() == 1) {
                            mRootView.showPondData(true, o.getData().getList());
                        } else {
                            // Any other code still produces a definite view state, false with a
                            // null list, before the server's message is shown.
                            mRootView.showPondData(false, null);
                            mRootView.showMessage(o.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // The view is switched to its failure state first, then super.onError
                        // hands the throwable to the global error handler.
                        mRootView.showPondData(false, null);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }

                });

    }

    /**
     * All arguments except the context are forwarded unchanged to the model. The time range
     * strings are passed exactly as the caller formats them.
     */
    public void loadWaterLogs(final Context context, String token, String accountId, String pondId, String beginTime, String endTime) {

        mModel.getWaterLogs(token, accountId, pondId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onWaterLogSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onWaterLogFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>> result) {
                        if (result.getCode() == 1) {
                            // Builds view entities from the raw records in server order. An empty
                            // server list gives an empty, non-null list that is still shown as a
                            // success.
                            List<LogWaterEntity> logList = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                LogWaterEntity.WaterOriginalEntity model2 = result.getData().getList().get(i);
                                LogWaterEntity model1 = new LogWaterEntity();
                                model1.setId(model2.getId());
                                // The raw record carries the pond as flat id and name fields, so a
                                // PondDataEntity holding only those two values is rebuilt for each
                                // row.
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(model2.getPond_id());
                                pond.setPond_name(model2.getPond_name());
                                model1.setPondModel(pond);
                                model1.setDate(model2.getDate());
                                // Pairs the stored water colour key with its display text,
                                // matching the key/value shape the view's selectors use.
                                ItemSelectorEntity waterModel = new ItemSelectorEntity();
                                waterModel.setKey1(model2.getWater_color_key());
                                waterModel.setValue(model2.getWater_color());
                                model1.setWaterModel(waterModel);
                                // The remaining measurements are copied one to one. Ammonia and
                                // nitrite land in the shorter Nh and Nit fields.
                                model1.setWaterTem(model2.getWater_temperature());
                                model1.setOxy(model2.getOxy());
                                model1.setSalt(model2.getSalt());
                                model1.setPh(model2.getPh());
                                model1.setNh(model2.getAmmonia());
                                model1.setNit(model2.getNitrite());
                                model1.setRemark(model2.getRemark());
                                logList.add(model1);
                            }
                            // The total comes from the page bean, not from logList.size(), so the
                            // view can tell whether more pages exist beyond this batch.
                            mRootView.showWaterLogs(logList, result.getData().getPageBean().getTotal());
                        } else {
                            // String concatenation keeps the argument a non-null String. A null
                            // server message appears as the text "null".
                            mRootView.showMessage("" + result.getMessage());
                            // A null list with total -1 marks a failed load, whereas success
                            // always passes a non-null list.
                            mRootView.showWaterLogs(null, -1);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The same failure signal as a non-1 code, but with the local error text
                        // instead of a server message.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showWaterLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    /**
     * Follows the same chain and failure contract as loadWaterLogs, including one retry after 15
     * seconds.
     */
    public void loadFeedingLogs(final Context context, String token, String accountId, String pondId, String beginTime, String endTime) {

        mModel.getFeedingLogs(token, accountId, pondId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onFeedingLogSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFeedingLogFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>> result) {
                        if (result.getCode() == 1) {
                            List<LogFeedingEntity> logList = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                LogFeedingEntity.FeedingOriginalEntity model2 = result.getData().getList().get(i);
                                LogFeedingEntity model1 = new LogFeedingEntity();
                                model1.setId(model2.getId());
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(model2.getPond_id());
                                pond.setPond_name(model2.getPond_name());
                                model1.setPondModel(pond);
                                model1.setDate(model2.getDate());
                                // Weather is stored as a key plus display text, wrapped into an
                                // ItemSelectorEntity the same way as the water colour.
                                ItemSelectorEntity weatherModel = new ItemSelectorEntity();
                                weatherModel.setKey1(model2.getWeather_key());
                                weatherModel.setValue(model2.getWeather());
                                model1.setWeatherModel(weatherModel);
                                model1.setWaterTem(model2.getWater_temperature());
                                model1.setOxy(model2.getOxy());
                                model1.setEat(model2.getEat());
                                // Server names differ from entity names here: food_weight becomes
                                // FeedWeight, feed_name becomes FeedBrand, drug becomes Pharmacy,
                                // and recorder becomes FeedRecorder.
                                model1.setFeedWeight(model2.getFood_weight());
                                model1.setFeedBrand(model2.getFeed_name());
                                model1.setPharmacy(model2.getDrug());
                                model1.setFeedRecorder(model2.getRecorder());
                                model1.setRemark(model2.getRemark());
                                model1.setDeath(model2.getHirwa_innoc());
                                logList.add(model1);
                            }
                            // The page total is passed as reported, independent of how many rows
                            // this page held.
                            mRootView.showFeedingLogs(logList, result.getData().getPageBean().getTotal());
                        } else {
                            mRootView.showMessage("" + result.getMessage());
                            mRootView.showFeedingLogs(null, -1);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view receives the error text and then the null list with -1 failure
                        // marker, before global handling.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showFeedingLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    /**
     * Follows the same chain and failure contract as loadWaterLogs. The model method keeps the
     * Mediction spelling, which must match the model interface.
     */
    public void loadMedicationLogs(final Context context, String token, String accountId, String pondId, String beginTime, String endTime) {

        mModel.getMedictonLogs(token, accountId, pondId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onMedicationLogSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onMedicationLogFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>> result) {
                        if (result.getCode() == 1) {
                            List<LogMedictonEntity> logList = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                LogMedictonEntity.MedictonOriginalEntity model2 = result.getData().getList().get(i);
                                LogMedictonEntity model1 = new LogMedictonEntity();
                                model1.setId(model2.getId());
                                // Apart from the rebuilt pond, each medication field maps one to
                                // one from snake_case to the matching camelCase setter, with no
                                // conversion.
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(model2.getPond_id());
                                pond.setPond_name(model2.getPond_name());
                                model1.setPondModel(pond);
                                model1.setDate(model2.getDate());
                                model1.setDiseaseSymptoms(model2.getDisease_symptoms());
                                model1.setPreventionMethods(model2.getPrevention_methods());
                                model1.setTreatmentProcess(model2.getTreatment_process());
                                model1.setMedicineRecord(model2.getMedicine_record());
                                model1.setMedicineNames(model2.getMedicine_names());
                                model1.setMedicineIntroduce(model2.getMedicine_introduce());
                                model1.setMedicineEffect(model2.getMedicine_effect());
                                model1.setMedicineUsed(model2.getMedicine_used());
                                model1.setMedicineSource(model2.getMedicine_source());
                                model1.setPurchaseNumber(model2.getPurchase_number());
                                model1.setProcurement(model2.getProcurement());
                                model1.setRemark(model2.getRemark());

                                logList.add(model1);
                            }
                            // Success passes the mapped list and the server page total.
                            mRootView.showMedictonLogs(logList, result.getData().getPageBean().getTotal());
                        } else {
                            mRootView.showMessage("" + result.getMessage());
                            mRootView.showMedictonLogs(null, -1);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        // Failure leaves the view with a null list and -1, like the other log
                        // loads.
                        mRootView.showMedictonLogs(null, -1);
                        super.onError(t);
                    }
                });
    }


    /**
     * Loads stocking and catch records. This is the only chain with a different retry policy.
     */
    public void loadCastLogs(final Context context, String token, String accountId, String pondId, String beginTime, String endTime) {

        mModel.getCastMiaoLogs(token, accountId, pondId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onCastLogSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCastLogFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>> result) {
                        if (result.getCode() == 1) {
                            List<LogCastMiaoFishEntity> logList = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                LogCastMiaoFishEntity.CastMiaoOriginalEntity model2 = result.getData().getList().get(i);
                                LogCastMiaoFishEntity model1 = new LogCastMiaoFishEntity();
                                model1.setId(model2.getId());
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(model2.getPond_id());
                                pond.setPond_name(model2.getPond_name());
                                model1.setPondModel(pond);
                                // Stocking fields come from the grazing_* columns and catch fields
                                // from the catching_* columns.
                                model1.setStockDate(model2.getGrazing_date());

                                // The view entity holds the species as Fish objects, while the
                                // server sends them as two separate comma-separated strings.
                                List<Fish> breedList = new ArrayList<>();
                                String[] id_list = null;
                                String[] cname_list = null;
                                String keys = model2.getGrazing_species_key();
                                String names = model2.getGrazing_species();
                                // Keys and names are parallel comma-separated lists paired by
                                // position. For example, keys "a,b" with names "x,y" give two
                                // Fish, (a, x) and (b, y). A key with no matching name gets an
                                // empty name.
                                if (keys != null && names !=null) {
                                    // String.split drops trailing empty strings, so keys "a,b,"
                                    // yield two ids, not three.
                                    id_list = keys.split(",");
                                    cname_list = names.split(",");
                                    // The loop is driven by the key count, so names beyond the
                                    // last key are ignored. For example, keys "a" with names "x,y"
                                    // give one Fish, (a, x).
                                    for (int j = 0; j < id_list.length; j++) {
                                        Fish fish = new Fish();
                                        fish.setFishId(id_list[j]);
                                        fish.setFishName(j < cname_list.length ? cname_list[j] : "");
                                        breedList.add(fish);
                                    }
                                    // setBreedList is called only inside this branch, so a row
                                    // with either string null never has its breed list set here.
                                    model1.setBreedList(breedList);
                                }
                                model1.setStockWeight(model2.getGrazing_weight());
                                // grazing_number and catching_number feed the StockArrear and
                                // CatchArrear setters.
                                model1.setStockArrear(model2.getGrazing_number());
                                model1.setStockSize(model2.getGrazing_specifications());
                                model1.setStockSource(model2.getGrazing_source());
                                model1.setCatchDate(model2.getCatching_date());
                                model1.setCatchWeight(model2.getCatching_weight());
                                model1.setCatchArrear(model2.getCatching_number());
                                model1.setSellArea(model2.getSales_address());
                                model1.setRemark(model2.getRemark());
                                logList.add(model1);
                            }
                            // The total again comes from the page bean rather than the size of the
                            // mapped list.
                            mRootView.showCastMiaoLogs(logList, result.getData().getPageBean().getTotal());
                        } else {
                            mRootView.showMessage("" + result.getMessage());
                            mRootView.showCastMiaoLogs(null, -1);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        // The local error text plus the null list and -1 failure marker, then
                        // global handling.
                        mRootView.showCastMiaoLogs(null, -1);
                        super.onError(t);
                    }
                });
    }


    /**
     * Follows the same chain and failure contract as loadWaterLogs, but the response type is
     * different.
     */
    public void loadDailyLogs(final Context context, String token, String accountId, String pondId, String beginTime, String endTime) {

        mModel.getDailyLogs(token, accountId, pondId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onDailyLogSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDailyLogFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<LogDailyDayEntity.DailyOriginalEntity> result) {
                        if (result.getCode() == 1) {
                            List<LogDailyDayEntity> profitList = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                // List elements are DailyDayLog records, nested in
                                // LogDailyDayEntity alongside the original-entity type.
                                LogDailyDayEntity.DailyDayLog model2 = result.getData().getList().get(i);
                                LogDailyDayEntity model1 = new LogDailyDayEntity();
                                model1.setId(model2.getId());
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(model2.getPond_id());
                                pond.setPond_name(model2.getPond_name());
                                model1.setPondModel(pond);
                                model1.setDate(model2.getDate());
                                ItemSelectorEntity weatherModel = new ItemSelectorEntity();
                                weatherModel.setKey1(model2.getWeather_key());
                                weatherModel.setValue(model2.getWeather());
                                model1.setWeatherModel(weatherModel);
                                model1.setWaterTem(model2.getWater_temperature());
                                model1.setOxy(model2.getOxy());
                                model1.setEat(model2.getEat());

                                // Unlike the feeding log, food_weight is stored as Ingredient
                                // here, and there are no brand, recorder or death fields.
                                model1.setIngredient(model2.getFood_weight());
                                model1.setPharmacy(model2.getDrug());
                                model1.setRemark(model2.getRemark());
                                profitList.add(model1);
                            }
                            // The mapped list plus the server page total.
                            mRootView.showDailyLogs(profitList, result.getData().getPageBean().getTotal());
                        } else {
                            mRootView.showMessage("" + result.getMessage());
                            mRootView.showDailyLogs(null, -1);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        // Failure gives the view a null list and -1, matching the other log types.
                        mRootView.showDailyLogs(null, -1);
                        super.onError(t);
                    }
                });
    }


    /**
     * After the base cleanup, the injected collaborators are dropped so they do not stay reachable
     * through this presenter.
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
     * Called from doOnSubscribe on the main thread, once per loadPondInfo call even when retries
     * occur. The disposable is not used.
     */
    private void displayLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Called from doFinally, so it pairs with displayLoading on success, error and disposal alike.
     */
    private void dismissLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void onWaterLogSubscribe(Disposable d) throws Exception {

    }

    private static void onWaterLogFinally() throws Exception {
    }

    private static void onFeedingLogSubscribe(Disposable d) throws Exception {

    }

    private static void onFeedingLogFinally() throws Exception {
    }


    private static void onMedicationLogSubscribe(Disposable d) throws Exception {

    }

    private static void onMedicationLogFinally() throws Exception {
    }

    private static void onCastLogSubscribe(Disposable d) throws Exception {

    }

    private static void onCastLogFinally() throws Exception {
    }


    private static void onDailyLogSubscribe(Disposable d) throws Exception {

    }

    private static void onDailyLogFinally() throws Exception {
    }


}
