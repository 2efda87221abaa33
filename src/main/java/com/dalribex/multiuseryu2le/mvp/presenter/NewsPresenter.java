/*
 * Fragment-scoped presenter that loads one NewsThingsEntity from getNewsThings and hands it to
 * getNewsThingsResult, or null on any failure. The call runs on io, delivers on the main thread
 * and is disposed with the view's lifecycle. The view is told of an error before rxErrorHandler
 * receives it.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.NewsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class NewsPresenter extends BasePresenter<NewsContract.NewsModel2, NewsContract.NewsView> {
    /**
     * Filled by field injection after the constructor runs, so these fields are not yet set inside
     * the constructor body; onDestroy clears them.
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
    public NewsPresenter(NewsContract.NewsModel2 model, NewsContract.NewsView rootView) {
        super(model, rootView);
    }
    public void loadNews(Context context) {

        // RetryWithDelay(1, 15) resubscribes once after fifteen seconds, so a failing call reports
        // its error only after that wait. The loading hooks are empty, so no loading view appears.
        mModel.getNewsThings()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsThingsEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<NewsThingsEntity> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.getNewsThingsResult(baseEntity.getData());
                        } else {
                            // Null tells the view the load failed. The "" prefix turns a null
                            // message into the text "null" instead of passing null.
                            mRootView.getNewsThingsResult(null);
                            mRootView.showMessage(""+baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A network error gives the view the same null result, followed by the
                        // generic server-error text from context.
                        mRootView.getNewsThingsResult(null);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
    private static void showLoadingOnSubscribe(Disposable d) throws Exception {
    }

    private static void hideLoadingOnFinally() throws Exception {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
