/*
 * Handles the teacher relation screen with two requests: bindRelation sends a relation change
 * through the model, and loadTeachers refreshes the teacher list. Both chains subscribe on an IO
 * thread, run their subscription hooks and deliver results on the main thread, and stop when the
 * view's lifecycle ends. A response code of 1 is the only success case. Dependencies arrive
 * through the constructor and are nulled in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.TecherContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TecherEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

/**
 * 关系界面代理类
 */
@ActivityScope
public class RelationPresenter extends BasePresenter<TecherContract.Model, TecherContract.View2> {
    //用于管理activity
    private AppManager appManager;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;

    /**
     * Constructor injection sets every helper before any request can run.
     */
    @Inject
    public RelationPresenter(TecherContract.Model model,
            TecherContract.View2 rootView,
            RxErrorHandler handler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 申请或取消关系
     * @param code 连云号
     * @param flag 申请或取消
     */
    public void bindRelation(final Context context, final String code, final String flag, final int relationType){
        // Passes code, flag and relationType to queryTechers, retrying once after five seconds,
        // with the loading indicator shown while the request runs.
        mModel.queryTechers(code,flag,relationType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,5))
                .doOnSubscribe(disposable -> showLoadingForRelation(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {hideLoadingForRelation();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity entity) {
                        // The server message is shown for every reply whatever its code. The view
                        // is also told to refresh only when the code is 1 and flag is "1", so code
                        // 1 with flag "0" just shows the message. flag is read only on success,
                        // where it must not be null.
                        if (entity.getCode() == 1) {
                            if (flag.equals("1")) {
                                mRootView.onRefreshComplete();
                            }
                        }
                        mRootView.showMessage(entity.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors show the generic server-error string from the caller's context
                        // before the shared handler processes them.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
    /**
     * 刷新老师列表
     */
    public void loadTeachers(final Context context) {
        // Loads the teacher list with RetryWithDelay(0, 2). The view gets the data on code 1 and
        // null on any other code or error, so showTecherList must handle null.
        mModel.loadTecherList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onLoadTeachersStarted(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadTeachersFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<TecherEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<TecherEntity>> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showTecherList(entity.getData());
                        }else{
                            mRootView.showTecherList(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showTecherList(null);
                        super.onError(t);
                    }
                });
    }

    private static void onLoadTeachersStarted(Disposable disposable) throws Exception {
        
    }

    private static void onLoadTeachersFinished() throws Exception {
        
    }

    /**
     * Used as the subscribe and finally hooks of bindRelation, running on the main thread so they
     * can update the view.
     */
    private void showLoadingForRelation(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingForRelation() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * The parent cleans up first, then the constructor-injected helpers are nulled.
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
