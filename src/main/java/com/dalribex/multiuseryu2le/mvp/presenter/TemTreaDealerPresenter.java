/*
 * Sends a search value and type for one user through submitTemUser, and fetches the user list for
 * an id through getTemUsers; both calls pass "1" as the first argument. Results go to the
 * TemUserListContract view: onTemUserSaved carries the reply's message and true on code 1, or null
 * and false for any other outcome. showTemUsers receives the data on code 1, or null. The loading
 * indicator is toggled only around the submit.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.TemUserListContract;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class TemTreaDealerPresenter extends BasePresenter<TemUserListContract.Model, TemUserListContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public TemTreaDealerPresenter(TemUserListContract.Model model, TemUserListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Loading hooks for queryTreasure: the indicator is shown on the main thread at subscribe and
     * hidden in doFinally, whatever way the stream ends.
     */
    private void showQueryLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideQueryLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * RetryWithDelay(0, 0) makes no retry. userId is both sent and handed back in every
     * onTemUserSaved call, so each result names its user.
     */
    public void queryTreasure(int userId, String searchValue, String temType) {
        mModel.submitTemUser("1", userId, searchValue, temType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(TemTreaDealerPresenter.this::showQueryLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreaDealerPresenter.this::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.onTemUserSaved(userId, entity.getMessage(), true);
                        } else {
                            mRootView.onTemUserSaved(userId, null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable reaches the RxErrorHandler before the view is told; any
                        // failure ends in onTemUserSaved(userId, null, false).
                        super.onError(e);
                        mRootView.onTemUserSaved(userId, null, false);
                    }
                });
    }

    /**
     * Empty hooks, so loadUserList runs without a loading indicator.
     */
    private static void onLoadStart(Disposable disposable) throws Exception {
    }

    private static void onLoadEnd() throws Exception {
    }

    /**
     * Loads users for ospId; on code 1 the reply's data goes to showTemUsers, and any other code
     * or a stream error passes null, so the view must handle null.
     */
    public void loadUserList(int ospId) {
        mModel.getTemUsers("1", ospId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(TemTreaDealerPresenter::onLoadStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreaDealerPresenter::onLoadEnd)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<TemUserEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<TemUserEntity>> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showTemUsers(entity.getData());
                        } else {
                            mRootView.showTemUsers(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is cleared with null before the throwable goes on to the
                        // RxErrorHandler.
                        mRootView.showTemUsers(null);
                        super.onError(e);
                    }
                });
    }

    /**
     * After the base cleanup the injected fields are set to null; start no request on this
     * presenter afterwards.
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
