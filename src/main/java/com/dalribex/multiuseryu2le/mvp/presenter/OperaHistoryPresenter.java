/*
 * Fragment-scoped presenter that fetches OperaHistoryEntity records for start and end from
 * getOperaHistory and passes the list to getOperaHistoryResult. Both arguments go to the model
 * unchanged. The call runs on io, is retried once after fifteen seconds, delivers on the main
 * thread and is disposed with the view's lifecycle. Any failure gives the view a message first,
 * then a null list.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.OperaHistoryContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;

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
public class OperaHistoryPresenter extends BasePresenter<OperaHistoryContract.OperaHistoryModel2, OperaHistoryContract.OperaHistoryView> {
    /**
     * Set by field injection only after the constructor has run; onDestroy clears them.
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
    public OperaHistoryPresenter(OperaHistoryContract.OperaHistoryModel2 model, OperaHistoryContract.OperaHistoryView rootView) {
        super(model, rootView);
    }
    public void loadOperaHistory(Context context,String start,String end) {
        mModel.getOperaHistory(start,end)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<OperaHistoryEntity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<OperaHistoryEntity>> baseEntity) {
                        // Code 1 passes the data list through as it is, so it may be empty or
                        // null. Any other code shows the server message first, then sends null.
                        if (baseEntity.getCode() == 1) {
                            mRootView.getOperaHistoryResult(baseEntity.getData());
                        } else {
                            mRootView.showMessage(""+baseEntity.getMessage());
                            mRootView.getOperaHistoryResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The message again comes before the null result; the base class then
                        // hands the error to rxErrorHandler.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.getOperaHistoryResult(null);
                        super.onError(t);
                    }
                });
    }
    /**
     * Empty hooks, so this request shows and hides no loading view.
     */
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
