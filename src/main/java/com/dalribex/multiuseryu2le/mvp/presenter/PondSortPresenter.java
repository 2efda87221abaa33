/*
 * Fragment-scoped presenter that loads a pond list for display and submits a new pond ordering.
 * Loading calls the model's loadPondDetail and passes the result list to showPondList. Sorting
 * calls the model's loadPondList with the ordering and list id, and closes the view on success.
 * Both run the request on an I/O thread, run loader hooks and results on the main thread, are
 * bound to the view lifecycle, and treat server code 1 as the only success.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PondInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class PondSortPresenter extends BasePresenter<PondInfoContract.Model, PondInfoContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PondSortPresenter(PondInfoContract.Model model, PondInfoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Both pairs of loader hooks call the same view showLoading and hideLoading. The Disposable
     * parameter only matches doOnSubscribe's signature.
     */
    private void showLoadingForList(Disposable disposable) throws Exception{
        mRootView.showLoading();
    }
    private void hideLoadingForList() throws Exception{
        mRootView.hideLoading();
    }

    private void showLoadingForSort(Disposable disposable) throws Exception{
        mRootView.showLoading();
    }
    private void hideLoadingForSort() throws Exception{
        mRootView.hideLoading();
    }

    /**
     * 加载塘口列表
     */
    public void loadPondList(final Context context) {
        // RetryWithDelay(1, 5) retries the list request once after 5 seconds before onError runs.
        // The second subscribeOn keeps the loader hook on the main thread.
        mModel.loadPondDetail()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 5))
                .doOnSubscribe(disposable -> showLoadingForList(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForList())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> pondInfoEntity) {
                        if (pondInfoEntity.getCode() == 1) {
                            // On code 1, getData() is dereferenced directly, so a success reply
                            // must carry a data body; its list is passed to the view unchanged.
                            mRootView.showPondList(true, pondInfoEntity.getData().getList());
                        } else {
                            // A failure reports false with a null list before showing the message,
                            // so the view's showPondList must accept null.
                            mRootView.showPondList(false, null);
                            mRootView.showMessage(pondInfoEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showPondList(false, null);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * 对塘口进行排序
     * @param context 上下文
     */
    public void sortPonds(final Context context, String ordering, String listId) {
        // Sends ordering and listId to the model's loadPondList, retrying once after 2 seconds.
        mModel.loadPondList(ordering, listId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showLoadingForSort(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSort())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity receiveVerificationEntity) {
                        // The server message is shown for every reply. Code 1 then closes the view
                        // with killMyself, and any other code calls setPondLoading(false).
                        mRootView.showMessage(receiveVerificationEntity.getMessage());
                        if (receiveVerificationEntity.getCode() == 1) { // 更新成功
                            mRootView.killMyself();
                        } else {
                            mRootView.setPondLoading(false); // 更新失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error calls setPondLoading(false), as a failure code does, and shows
                        // loading_fail from the passed Context. It then hands the throwable to the
                        // global handler.
                        mRootView.setPondLoading(false); // 更新失败
                        mRootView.showMessage(context.getString(R.string.loading_fail));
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
