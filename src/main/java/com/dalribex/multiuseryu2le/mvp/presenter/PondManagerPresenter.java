/*
 * Presenter for adding, updating and deleting ponds. Each public method calls the matching model
 * request, shows the view's loader while it runs, and reports the result through its own boolean
 * callback. All three use the same pipeline: the request on an I/O thread, hooks and callbacks on
 * the main thread, no retries, and a binding to the view lifecycle. A server code of 1 counts as
 * success. Any other code, or an error, reports false, and errors show the no_network text read
 * through the injected Application.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondManagerContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class PondManagerPresenter extends BasePresenter<PondManagerContract.Model, PondManagerContract.PondManagerContractView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PondManagerPresenter(PondManagerContract.Model model, PondManagerContract.PondManagerContractView rootView) {
        super(model, rootView);
    }

    /**
     * There is one pair of loader hooks per operation, but every pair calls the same view
     * showLoading and hideLoading, so the view cannot tell which operation is loading. The
     * Disposable parameter only matches doOnSubscribe's signature.
     */
    private void showLoadingForUpdate(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForUpdate() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForRemove(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForRemove() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAdd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 添加塘口
     */
    public void addPond(String pondId, String oId, String minO,
                        String pId, String minP, String pondArea,
                        String fId, String breed, String pondAreaMax,
                        String degree, String status) {
        // Arguments go to the model in the order they arrive, with each min value next to its oId
        // or pId, so keep this order in step with the model's addPond signature. RetryWithDelay(0,
        // 2) allows no retries. The second subscribeOn keeps the loader hook on the main thread.
        mModel.addPond(pondId, oId, minO, pId, minP, pondArea, fId, breed, pondAreaMax, degree, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Unlike update and remove, add shows the server message on success as
                        // well, before it reports the boolean result.
                        mRootView.showMessage("" + baseEntity.getMessage());
                        if (baseEntity.getCode() == 1) { // 添加成功
                            mRootView.onAddPondResult(true);
                        } else {
                            mRootView.onAddPondResult(false); // 添加失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onAddPondResult(false); // 添加失败
                        // The text is read through the injected Application rather than a caller's
                        // Context, so none of these methods needs a Context parameter.
                        mRootView.showMessage(application.getApplicationContext().getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    /**
     * 更新塘口信息
     */
    public void updatePond(String userId, String pondId, String pondArea,
                           String oId, String pId, String fId,
                           String pondAreaMax, String breed, String degree,
                           String status) {
        // Uses the same pipeline as addPond, but the arguments follow the model's updatePond
        // order: userId first, pondArea third, and no min values.
        mModel.updatePond(userId, pondId, pondArea, oId, pId, fId, pondAreaMax, breed, degree, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForUpdate(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForUpdate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only a failure shows the server message here; success is reported
                        // silently through onUpdatePondResult(true).
                        if (baseEntity.getCode() == 1) { // 更新成功
                            mRootView.onUpdatePondResult(true);
                        } else {
                            mRootView.showMessage("" + baseEntity.getMessage());
                            mRootView.onUpdatePondResult(false); // 更新失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onUpdatePondResult(false); // 更新失败
                        mRootView.showMessage(application.getApplicationContext().getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    /**
     * 删除塘口
     */
    public void removePond(String pondId) {
        // Deletion needs only the pond id. The error path works like add and update: it reports
        // false, shows the no_network text, then passes the throwable to the global handler.
        mModel.deletePond(pondId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForRemove(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForRemove())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) { // 删除成功
                            mRootView.onRemovePondResult(true);
                        } else {
                            mRootView.showMessage("" + baseEntity.getMessage());
                            mRootView.onRemovePondResult(false); // 删除失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onRemovePondResult(false); // 删除失败
                        mRootView.showMessage(application.getApplicationContext().getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
