/*
 * Presenter for a user's address list that runs three requests through the AddressContract model
 * and reports results to its view. setDefaultAddress and updateAddress each send a JSON string and
 * show a loading view while the request is in flight. On a code-1 reply they call back with the
 * list position together with a success tip; other codes and errors show a failure tip instead.
 * loadAddressList fetches the list and hands it to the view, or null on any failure, without a
 * loading view. All three subscribe on io, deliver on the main thread, and end with the view's
 * lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.AddressContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class UserAddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public UserAddressPresenter(AddressContract.Model model, AddressContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs before the injected references are dropped.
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
     * 设置默认地址
     */
    public void setDefaultAddress(Context context, String json, int position) {
        // Sends json through the model's deleteAddress call. On code 1 it reports success via
        // showSaveResult(position); the position is passed back untouched, so it must match the
        // view's current list. One retry is allowed on error.
        mModel.deleteAddress(json)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onFetchStart(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFetchEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showSaveResult(position);
                            // Appending "" turns a null server message into the text "null"
                            // instead of passing null to the dialog.
                            mRootView.showQMUITipDialog(true, baseEntity.getMessage() + "");
                        } else {
                            mRootView.showQMUITipDialog(false, baseEntity.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Network or parse failures show the loading_server_error string from the
                        // caller's context before the base subscriber passes the error on.
                        mRootView.showQMUITipDialog(false, context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });

    }

    /**
     * Show and hide the loading view for setDefaultAddress; the end hook runs from doFinally after
     * success, error or disposal.
     */
    private void onFetchStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void onFetchEnd() throws Exception {
        mRootView.hideLoading();
    }
    /**
     * 删除地址
     */
    public void updateAddress(Context context, String json, String addressId, int position) {
        // Posts json with addressId through the model's saveAddress call. The retry count is 0, so
        // a failure goes straight to onError. On code 1 the view gets showDeleteResult(position)
        // and a success tip.
        mModel.saveAddress(json, addressId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onUpdateStart(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUpdateEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showDeleteResult(position);
                            mRootView.showQMUITipDialog(true, baseEntity.getMessage() + "");
                        } else {
                            mRootView.showQMUITipDialog(false, baseEntity.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showQMUITipDialog(false, context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Loading-view hooks for updateAddress, paired the same way as onFetchStart and onFetchEnd.
     */
    private void onUpdateStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onUpdateEnd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 加载地址列表
     */
    public void loadAddressList() {
        // One retry is made on error before the failure reaches onError. A code-1 reply passes the
        // list from the data wrapper. Any other code and any error pass null, so the view must
        // accept a null list.
        mModel.loadAddressList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseData<AddressEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseData<AddressEntity>> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showAddressList(baseEntity.getData().getList());
                        } else {
                            mRootView.showAddressList(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showAddressList(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * No-op hooks, so list loading shows no loading view.
     */
    private static void onLoadStart(Disposable disposable) throws Exception {

    }

    private static void onLoadEnd() throws Exception {
    }
}
