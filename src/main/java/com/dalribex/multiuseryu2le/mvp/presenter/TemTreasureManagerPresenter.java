/*
 * Turns base-station edits from a fragment into model requests and reports each result to
 * BaseStationView. Every public method builds the same RxJava chain. The model call runs on the IO
 * scheduler, while the subscribe and finally hooks and the result callbacks run on the main
 * thread. The stream is tied to the view's lifecycle, and an ErrorHandleSubscriber built with the
 * injected rxErrorHandler consumes it. The injected fields are shared by all requests and cleared
 * in onDestroy, so no request method should be called after it.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.BaseStationContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class TemTreasureManagerPresenter extends BasePresenter<BaseStationContract2.BaseStationModel2, BaseStationContract2.BaseStationView> {
    /**
     * Each subscriber below receives this handler, and its super.onError call passes the failure
     * on to it.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public TemTreasureManagerPresenter(BaseStationContract2.BaseStationModel2 model, BaseStationContract2.BaseStationView rootView) {
        super(model, rootView);
    }
    /**
     * Base cleanup runs first, while the fields are still set; the four injected references are
     * dropped afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sends baseId and baseName to updateBaseStation with RetryWithDelay(0, 0), which allows zero
     * retries, and shows the server message. getMessage() + "" turns a null message into the text
     * "null".
     */
    public void submitStation(final Context context, String baseId,String baseName){
        // The first subscribeOn puts the request on IO. The second, placed after doOnSubscribe,
        // makes showSaveLoading run on the main thread, where it may touch the view.
        this.mModel.updateBaseStation(baseId,baseName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(this::showSaveLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSaveLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        mRootView.showMessage(baseEntity.getMessage() + "");
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                    }
                });
    }

    /**
     * Fits doOnSubscribe as a Consumer<Disposable>; the Disposable is not passed to addDispose.
     */
    private void showSaveLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    /**
     * doFinally calls this after success, error or disposal, so the indicator is hidden even when
     * the lifecycle binding ends the request early.
     */
    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Calls addBaseStation with the fixed first argument "1" plus status, deviceId and realName,
     * and hands status back unchanged to onBaseStationOperated.
     */
    public void submitCheck(int status, String deviceId,String realName){
        this.mModel.addBaseStation("1",status,deviceId,realName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(this::showQueryLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only code 1 counts as success and carries the server message. Any other
                        // code, for example 0, reports false with a null message, exactly as
                        // onError does.
                        if (baseEntity.getCode() == 1) {
                            mRootView.onBaseStationOperated(status,baseEntity.getMessage(), true);
                        } else{
                            mRootView.onBaseStationOperated(status, null, false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onBaseStationOperated(status, null, false);
                    }
                });
    }

    private void showQueryLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideQueryLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Sends deviceId to queryBaseStation and shows the returned message whatever its code;
     * failures show the server-error string from context.
     */
    public void deleteRecord(final Context context, String deviceId){
        this.mModel.queryBaseStation(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(this::showFetchLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideFetchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        int code = baseEntity.getCode();
                        mRootView.showMessage(baseEntity.getMessage() + "");
                    }
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(e);
                    }
                });
    }
    private void showFetchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideFetchLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Requests the station source for deviceId with zero retries. Its hooks are the empty static
     * methods below, so no loading indicator appears, and a failure goes only to rxErrorHandler.
     */
    public void loadStationSource(final Context context, String deviceId){
        this.mModel.getBaseStationSource(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(TemTreasureManagerPresenter::onStationSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreasureManagerPresenter::onStationFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseStationSourceEntity>>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseStationSourceEntity> baseEntity) {
                        int code = baseEntity.getCode();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Static no-op hooks fill doOnSubscribe and doFinally without touching the presenter or the
     * view.
     */
    private static void onStationSubscribe(Disposable d) throws Exception {
    }
    private static void onStationFinally() throws Exception {

    }
}
