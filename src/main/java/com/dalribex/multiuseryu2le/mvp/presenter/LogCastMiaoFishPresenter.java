/*
 * Drives the cast log screen: it loads the pond list, loads one page of cast logs and submits a
 * new cast record. Each request runs one model Observable on an IO thread with RetryWithDelay,
 * switches to the main thread, and is disposed along with the view's lifecycle. The view's loading
 * indicator is shown on subscribe and hidden in doFinally, so it clears on success, error or
 * disposal. A response code of 1 means success; other codes and errors reach the view as a
 * message, and the load calls also pass false, null or -1. onDestroy drops the injected helpers
 * after the base cleanup.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.CastMiaoFishContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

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
 * Activity-scoped, so one instance lives per activity component; the injecting component supplies
 * the model and View2 through the constructor.
 */
@ActivityScope
public class LogCastMiaoFishPresenter extends BasePresenter<CastMiaoFishContract.Model, CastMiaoFishContract.View2> {

    /**
     * Handed to each ErrorHandleSubscriber below, whose super.onError forwards the throwable to
     * it.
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
    public LogCastMiaoFishPresenter(CastMiaoFishContract.Model model, CastMiaoFishContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * These loading helpers are named per request, but every one drives the same view indicator.
     * The Disposable parameter and the throws clause let them serve as doOnSubscribe consumers and
     * doFinally actions.
     */
    private void hideLogsLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showPondsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hidePondsLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showLogsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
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
     * Fetches ponds for the cast form. On code 1 the view gets true plus the list; otherwise it
     * gets false with null, so the boolean alone tells the view which case it is in.
     */
    public void loadPonds(Context context){
        // The first subscribeOn keeps the network call and its retries on an IO thread. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the UI thread.
        // RetryWithDelay(1, 5) resubscribes once after five seconds before an error reaches
        // onError.
        mModel.loadCastPondInfo().subscribeOn(Schedulers.io())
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
                            mRootView.showCastPondList(true, baseResponse.getData().getList());
                        }
                        else{
                            mRootView.showCastPondList(false, null);
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showCastPondList(false, null);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        // The view is updated first, so the fallback data_error message appears
                        // even though the error handler also receives the throwable.
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads one page of cast logs. page and pageSize are passed through as strings, and the three
     * trailing filter arguments of loadCastLog are left null.
     */
    public void loadCastLogs(Context context, String page, String pageSize){
        // RetryWithDelay(0, 5) allows no retries, so the first failure goes straight to onError.
        mModel.loadCastLog(page,pageSize,null,null,null)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 5))
                .doOnSubscribe(disposable -> showLogsLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLogsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>> baseResponse) {
                        if(baseResponse.getCode() == 1){
                            // Each raw server row is copied into a LogCastMiaoFishEntity for the
                            // view. Pond id and name are wrapped in a new PondDataEntity,
                            // grazing_* fields become stock values and catching_* fields become
                            // catch values.
                            List<LogCastMiaoFishEntity> list = new ArrayList<>();
                            // getList() is called again on every pass and for each element, so the
                            // loop reads the same response list by index.
                            for (int i = 0; i < baseResponse.getData().getList().size(); i++) {
                                LogCastMiaoFishEntity.CastMiaoOriginalEntity temp = baseResponse.getData().getList().get(i);
                                LogCastMiaoFishEntity casting = new LogCastMiaoFishEntity();
                                casting.setId(temp.getId());
                                HomeDataEntity.PondDataEntity pond = new HomeDataEntity.PondDataEntity();
                                pond.setId(temp.getPond_id());
                                pond.setPond_name(temp.getPond_name());
                                casting.setPondModel(pond);
                                casting.setStockDate(temp.getGrazing_date());
                                List<Fish> breedList = new ArrayList<>();
                                String fishKey = temp.getGrazing_species_key();
                                String fishName = temp.getGrazing_species();
                                // keys and names are parallel comma-separated lists
                                if(fishKey != null && fishName != null){
                                    // Key j pairs with name j, so "a,b" and "x,y" give two Fish:
                                    // (a, x) and (b, y). A key with no matching name gets an
                                    // empty name. When either string is null, the
                                    // breed list is never set.
                                    String[] keys = fishKey.split(",");
                                    String[] names = fishName.split(",");
                                    for (int j = 0; j < keys.length; j++) {
                                        Fish fish = new Fish();
                                        fish.setFishId(keys[j]);
                                        fish.setFishName(j < names.length ? names[j] : "");
                                        breedList.add(fish);
                                    }
                                    casting.setBreedList(breedList);
                                }
                                // Weight, number, size, source, catch fields, sales address and
                                // remark are copied as the getters return them, with no
                                // conversion.
                                casting.setStockWeight(temp.getGrazing_weight());
                                casting.setStockArrear(temp.getGrazing_number());
                                casting.setStockSize(temp.getGrazing_specifications());
                                casting.setStockSource(temp.getGrazing_source());
                                casting.setCatchDate(temp.getCatching_date());
                                casting.setCatchWeight(temp.getCatching_weight());
                                casting.setCatchArrear(temp.getCatching_number());
                                casting.setSellArea(temp.getSales_address());
                                casting.setRemark(temp.getRemark());
                                list.add(casting);
                            }
                            // The total comes from the page bean rather than list.size(), so the
                            // view receives the row count across all pages, not just this page's.
                            mRootView.showCastLogs(list, baseResponse.getData().getPageBean().getTotal());
                        }
                        else{
                            // Concatenating with "" turns a null server message into the text
                            // "null" instead of passing null to showMessage.
                            mRootView.showMessage(""+baseResponse.getMessage());
                            // A null list with total -1 marks a failed load; onError sends the
                            // same pair, so the view handles both failures the same way.
                            mRootView.showCastLogs(null, -1);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showCastLogs(null, -1);
                        super.onError(t);
                    }
                });
    }

    /**
     * Submits one cast record. All fifteen fields go to saveCastRecord unchanged and in this
     * order, and none is checked here.
     */
    public void addCastLog(final Context context, String break_eggs_date, String fry_count, String fry_weight, String break_eggs_add_cnt,String fish_name, String fish_key, String density, String prey_weight, String fry_price, String feed_name,String feed_no, String ingredient, String death_rate, String remark, String pond_id){
        // RetryWithDelay(2, 2) retries up to twice, two seconds apart. A submit that keeps failing
        // is therefore sent three times before onError runs.
        mModel.saveCastRecord(break_eggs_date, fry_count, fry_weight, break_eggs_add_cnt,fish_name, fish_key, density, prey_weight, fry_price, feed_name,feed_no, ingredient, death_rate, remark, pond_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity<Integer> baseResponse) {
                        if(baseResponse.getCode() == 1){
                            // On success the Integer payload reaches showCastResult before the
                            // server message is shown. Any other code shows only the message, and
                            // showCastResult is not called.
                            mRootView.showCastResult(baseResponse.getData());
                            mRootView.showMessage(""+baseResponse.getMessage());
                        }
                        else{
                            mRootView.showMessage(""+baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // Submit errors use the loading_server_error string, while the load
                        // methods use data_error.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

}
