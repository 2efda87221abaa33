/*
 * Fragment-scoped presenter behind the order screen. It creates an order from a field map, fetches
 * pay info for an order id, loads the address, and creates a WX order for a pay method. Each
 * request runs the model call on io, retries once after ten seconds, delivers on the main thread
 * and is disposed with the view lifecycle. Each view callback gets the data on code 1 and null on
 * any other code or error. The order, pay-info and WX requests show the loading view on subscribe
 * and hide it in doFinally; the address request shows none.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.OrderContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WXOrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class OrederDetailsPresenter extends BasePresenter<OrderContract.OrderModel, OrderContract.OrderView> {
    /**
     * Filled by field injection after construction and cleared in onDestroy; only rxErrorHandler
     * is read by the request methods.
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
    public OrederDetailsPresenter(OrderContract.OrderModel model, OrderContract.OrderView rootView) {
        super(model, rootView);
    }

    /**
     * Sends map to createOrder and gives the OrderEntity to onOrderCreated, or null when code is
     * not 1 or the call fails.
     */
    public void loadOrderDetail(Map<String, String> map) {
        // retryWhen sits above doOnSubscribe, so the retry resubscribes only the model call and
        // showLoading runs once per request. doFinally hides the loading view on success, failure
        // or disposal.
        mModel.createOrder(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showOrderLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideOrderLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<OrderEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<OrderEntity> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onOrderCreated(baseEntity.getData());
                        } else {
                            mRootView.onOrderCreated(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onOrderCreated(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs on the main thread because the later subscribeOn moves the subscribe hook there.
     */
    private void showOrderLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideOrderLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Fetches pay info for orderId. On code 1 the returned string goes to onOrderError; other
     * codes and errors pass null.
     */
    public void loadPaymentInfo(String orderId) {
        mModel.getPayInfo(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showPaymentLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePaymentLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onOrderError(baseEntity.getData());
                        } else {
                            mRootView.onOrderError(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onOrderError(null);
                        super.onError(t);
                    }
                });
    }

    private void showPaymentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hidePaymentLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Loads the address with empty hooks, so no loading view appears. onAddressLoaded gets the
     * entity or null.
     */
    public void loadAddress() {
        mModel.getAddress()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showAddressLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAddressLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AddressEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<AddressEntity> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onAddressLoaded(baseEntity.getData());
                        } else {
                            mRootView.onAddressLoaded(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onAddressLoaded(null);
                        super.onError(t);
                    }
                });
    }

    private static void showAddressLoading(Disposable d) throws Exception {
    }

    private static void hideAddressLoading() throws Exception {
    }

    /**
     * Drops the injected references after the base cleanup. Later requests would build their
     * subscribers with a null rxErrorHandler.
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
     * Creates a WX order from payMethod and orderId and hands the WXOrderEntity to
     * onWxOrderCreated, or null on failure. The loading view is shown and hidden as in the order
     * and pay-info requests.
     */
    public void loadWxOrder(String payMethod, String orderId) {

        mModel.createWxOrder(payMethod, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showWxOrderLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideWxOrderLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<WXOrderEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<WXOrderEntity> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onWxOrderCreated(baseEntity.getData());
                        } else {
                            mRootView.onWxOrderCreated(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onWxOrderCreated(null);
                        super.onError(t);
                    }
                });
    }

    private void showWxOrderLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideWxOrderLoading() throws Exception {
        mRootView.hideLoading();
    }

}
