/*
 * Drives the alarm-rule screen with two model requests: one submits a rule configuration string
 * and reports success for a list position, and the other loads the existing configuration for a
 * type and timestamp. Both run on the io scheduler, deliver on the main thread and are bound to
 * the view's lifecycle. Both update the view first and then hand errors to the injected
 * RxErrorHandler. Only the submit path shows and hides the loading indicator, because the load
 * path leaves its hooks empty. In both, code 1 means success, and any other code is handled like a
 * failure, showing either the server message or a generic error string.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.AlarmRuleConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

/**
 * ================================================
 * Description:  报警规则
 * <p>
 * ================================================
 */
@FragmentScope
public class AlarmRuleConfigPresenter extends BasePresenter<AlarmRuleConfigContract.Model, AlarmRuleConfigContract.View2> {

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public AlarmRuleConfigPresenter(AlarmRuleConfigContract.Model model, AlarmRuleConfigContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fetch methods read errorHandler when they subscribe, so neither may be started once
        // these fields are nulled.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 打开和关闭报警规则
     *
     * @param context
     * @param config
     * @param position
     */
    public void fetchAlarmRuleState(Context context, String config, int position) {
        // position is not sent to the model. It is carried only into the callbacks, so the view
        // can update or revert that row. RetryWithDelay(1, 10) allows one retry ten seconds after
        // a failure, and the loading indicator stays up through that wait because doFinally runs
        // only at the end.
        mModel.submitAlarmRule(config)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            mRootView.onAlarmSaved(true, position);
                        } else {
                            // A code other than 1 reports failure for the same position and shows
                            // the server message. Concatenating with "" turns a null message into
                            // the text "null".
                            mRootView.onAlarmSaved(false, position);
                            mRootView.showMessage("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error also reports failure for the position and shows a generic
                        // string instead of a server message. Only after that does the
                        // RxErrorHandler receive the throwable.
                        mRootView.onAlarmSaved(false, position);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询本来的报警
     *
     * @param context
     * @param type
     * @param timestamp
     */
    public void fetchOriginalAlarmRule(Context context, String type, String timestamp) {
        // The empty doOnSubscribe and doFinally leave the loading indicator untouched, so this
        // load runs without visible progress. The second subscribeOn still moves subscription-time
        // work to the main thread.
        mModel.getAlarmRuleConfig(type, timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AlarmRuleConfigOriginalEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<AlarmRuleConfigOriginalEntity> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showAlarmRuleConfig(entity.getData());
                        } else {
                            // showAlarmRuleConfig receives null both for a code other than 1 and
                            // on error, so the view has to treat null as "no configuration
                            // loaded".
                            mRootView.showAlarmRuleConfig(null);
                            mRootView.showMessage("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAlarmRuleConfig(null);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
}
