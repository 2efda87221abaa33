/*
 * Drives a fragment screen that lists past conversion orders and submits new point-to-gift
 * conversions. Each public method asks the injected model for an Observable, runs the request on
 * an IO thread, delivers results on the main thread, and ties the subscription to the view's
 * lifecycle so callbacks stop once the view is gone. A response with code 1 counts as success. Any
 * other code, or a transport error, ends in a failure call to the view plus a message, and errors
 * also reach the shared RxErrorHandler.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ConvertOrderContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class IntegralConvertRecordPresenter extends BasePresenter<ConvertOrderContract.Model, ConvertOrderContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    public IntegralConvertRecordPresenter(ConvertOrderContract.Model model, ConvertOrderContract.View2 rootView){
        super(model,rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected helpers so the presenter holds no
     * reference to them; no request should be started after this.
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
     * position is passed back untouched so the view can update the row that triggered the
     * conversion. RetryWithDelay(0, 10) allows no retries, so a failed request goes straight to
     * onError. The second subscribeOn sits nearer to doOnSubscribe, so showLoading runs on the
     * main thread while the request itself still runs on IO. doFinally hides the loading view
     * after success, error or disposal.
     */
    public void exchangeIntegral(final Context context, String partnerCode, String giftCode, final int position){
        mModel.submitConvert(partnerCode,giftCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 10))
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity respData) {
                        // Code 1 is the only success value. The server message is shown in both
                        // branches, and string concatenation turns a null message into the text
                        // "null".
                        if (respData.getCode() == 1) {
                            mRootView.showConvertResult(true,position);
                        }else{
                            mRootView.showConvertResult(false,position);
                        }
                        mRootView.showMessage("" + respData.getMessage());
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A transport failure marks the row as not converted and shows a generic
                        // server-error string before the shared handler sees the error.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.showConvertResult(false,position);
                        super.onError(t);
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Loads the order list with no loading indicator. Unlike the conversion, it allows one retry
     * after a 10 second wait. A request that succeeds or fails ends in one showOrders call, with
     * the list on success and null otherwise, so the view must accept null.
     */
    public void loadConvertRecords(final Context context){
        mModel.loadOrders()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<ConvertOrderEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<ConvertOrderEntity>> respData) {
                        if (respData.getCode() == 1) {
                            mRootView.showOrders(respData.getData());
                        }else {
                            mRootView.showMessage("" + respData.getMessage());
                            mRootView.showOrders(null);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.showOrders(null);
                        super.onError(t);
                    }
                });
    }
}
