/*
 * Presents a fragment's station screen: submitting a station for a partner, updating a station's
 * status for one list row, querying a station's detail and loading its sources. Every request
 * takes the same path. The model builds it, it runs on an IO thread, its results arrive on the
 * main thread, it is bound to the view's lifecycle, and on failure it is handed to the shared
 * RxErrorHandler. None of these requests retries. Three of them wrap the request in the view's
 * loading indicator through a private show and hide pair.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.StationContract;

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
public class JuniorTemTreasureManagerPresenter extends BasePresenter<StationContract.Model, StationContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public JuniorTemTreasureManagerPresenter(StationContract.Model model, StationContract.View2 rootView){
        super(model,rootView);
    }

    /**
     * Each operation has its own show and hide pair, though all of them call the same view
     * methods. Their signatures match RxJava's Disposable consumer and Action, both of which may
     * throw.
     */
    private void showLoadingQuery(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingQuery() throws Exception {
        mRootView.hideLoading();
    }
    private void showLoadingSubmit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingSubmit() throws Exception {
        mRootView.hideLoading();
    }
    private void showLoadingUpdate(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingUpdate() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * The base teardown runs first, then the injected helpers are dropped.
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
     * Shows the server message whatever the response code, so the view learns success or failure
     * only from its text. On error the shared handler runs before the generic server-error message
     * is shown, the opposite order from queryTreasure.
     */
    public void submitTreasure(final Context context, String partnerCode, String stationCode) {
        mModel.saveStation(partnerCode,stationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showLoadingSubmit(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingSubmit())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity respData) {
                        mRootView.showMessage(""+respData.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                    }
                });
    }

    /**
     * position is echoed back so the view updates the right row. The model also receives it,
     * together with the fixed string argument. No Context is taken, so errors here show no
     * message.
     */
    public void updateTreasureStatus(final int position,String partnerCode, String stationCode) {
        mModel.loadStationData("1",position,partnerCode,stationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showLoadingUpdate(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingUpdate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity respData) {
                        // Only code 1 passes the server message along with true. Any other code
                        // gives null and false, the same result as a transport error.
                        if(respData.getCode()==1){
                            mRootView.showStationResult(position,respData.getMessage(),true);
                        }else{
                            mRootView.showStationResult(position,null,false);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showStationResult(position,null,false);
                    }
                });
    }

    /**
     * Fetches a station's detail with the loading indicator shown and hidden around the request.
     */
    public void queryTreasure(final Context context,String stationCode) {
        mModel.loadStationDetail(stationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showLoadingQuery(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingQuery())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity respData) {
                        // Both branches show the same message, so the result code makes no visible
                        // difference.
                        if(respData.getCode()==1){
                            mRootView.showMessage(""+respData.getMessage());
                        }else{
                            mRootView.showMessage(""+respData.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs without a loading indicator and without retries. Errors go only to the shared handler,
     * and no message is shown.
     */
    public void loadStationSources(final Context context,String stationCode) {
        mModel.loadStationSource(stationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseStationSourceEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseStationSourceEntity> respData) {
                        respData.getCode();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
