/*
 * Sends one parameter map through the model's loadByParams request and reports the outcome to the
 * View2 only as a refresh switch: code 1 turns it on, while any other code or an error turns it
 * off. The request runs on the io scheduler, and the loading indicator is shown and hidden on the
 * main thread. The subscription is bound to the view's lifecycle, and the injected collaborators
 * are released in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.QueryContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

/**
 * ================================================
 * Description:  添加设备报警规则
 * <p>
 * ================================================
 */
@FragmentScope
public class AlarmRuleConfigAddPresenter extends BasePresenter<QueryContract.Model, QueryContract.View2> {

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public AlarmRuleConfigAddPresenter(QueryContract.Model model, QueryContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * 添加和删报警规则
     */
    public void submitAlarmRule(Context context, Map<String, String> map) {
        // The first subscribeOn puts the request on io. The later subscribeOn(mainThread) governs
        // only doOnSubscribe, so showLoading touches the view on the UI thread. RetryWithDelay(0,
        // 10) allows no retries, so a single failure goes straight to onError.
        mModel.loadByParams(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 10))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after both success and error, so every showLoading above is
                    // matched by this hideLoading.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.setRefreshEnabled(true);
                        }else{
                            mRootView.setRefreshEnabled(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Refresh is switched off before super.onError passes the throwable on to
                        // the injected RxErrorHandler, so the view state is set whatever that
                        // handler then does.
                        mRootView.setRefreshEnabled(false);
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base cleanup. submitAlarmRule reads errorHandler when it
        // subscribes, so it must not be called after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
