/*
 * Handles the junior relation screen. It passes a juniorId to the model's deleteJunior call,
 * switches the app into a junior mode using a fetched token, refreshes the junior list, and places
 * a phone call once the CALL_PHONE permission is granted. The network methods share one chain
 * shape: work subscribed on an IO thread, subscription hooks and results on the main thread, and
 * disposal tied to the view's lifecycle. Only a response code of 1 counts as success. The helpers
 * arrive by field injection, and onDestroy nulls them after the parent cleans up.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.contract.JuniorTokenContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.JuniorTokenEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorMainFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
public class RelationJuniorPresenter extends BasePresenter<JuniorTokenContract.Model, JuniorTokenContract.View2> {
    /**
     * Dagger fills these fields by member injection after the constructor returns, so they are
     * still null inside the constructor and must not be used there.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Only the model and view come through the constructor; the remaining dependencies come from
     * the injected fields above.
     */
    @Inject
    public RelationJuniorPresenter(JuniorTokenContract.Model model,
            JuniorTokenContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 申请孩子绑定
     * @param context
     * @param juniorId
     */
    public void applyJunior(final Context context, final String juniorId){
        // Passes the juniorId to the model's deleteJunior call; RetryWithDelay(1, 15) allows one
        // retry fifteen seconds after a failure.
        mModel.deleteJunior(juniorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,15))
                .doOnSubscribe(disposable -> onApplyStarted(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onApplyFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity entity) {
                        if (entity.getCode() == 1) {
                            // Success text comes from resources through the caller's context,
                            // while a non-1 code shows the server message; an error shows the
                            // generic server-error string before the error handler sees it.
                            mRootView.showMessage(context.getString(R.string.relation_add_junior_apply_success));
                        }else{
                            mRootView.showMessage("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
    private static void onApplyStarted(Disposable disposable) throws Exception {
        
    }

    private static void onApplyFinished() throws Exception {
        
    }
    /**
     * 切换到孩子模式
     * @param juniorId
     */
    public void switchToJunior(final Context context, final String juniorId, final String data,
            final String type){
        // Fetches a token for the junior, retrying up to twice with two seconds between attempts.
        // It switches only when the reply has code 1, non-null data and a non-empty token. A
        // code-1 reply missing either data or token gets the data_error string, and a non-1 code
        // shows the server message as is.
        mModel.loadJuniorToken(juniorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2,2))
                .doOnSubscribe(disposable -> {
                    showLoadingForSwitch(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingForSwitch();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<JuniorTokenEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<JuniorTokenEntity> entity) {
                        if (entity.getCode() == 1) {
                            if (entity.getData() != null) {
                                String token = entity.getData().getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    // The app state is set to 1 and the token is stored under
                                    // "junior_token" before SubMainActivity is started, so both
                                    // are already written when the junior fragment opens.
                                    LiuYuLeApplication.getInstance().setAppState(1);
                                    PreferenceStore.getDefault(context).put("junior_token", token);
                                    // The caller's data string travels to JuniorMainFragment in
                                    // the bundle under the key "data".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", data);
                                    SubMainActivity.start(context,
                                            JuniorMainFragment.class,bundle);
                                } else {
                                    mRootView.showMessage(context.getString(R.string.data_error));
                                }
                            } else {
                                mRootView.showMessage(context.getString(R.string.data_error));
                            }
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Any error left after the retries shows the switch-failure string, and
                        // doFinally still hides the loading indicator.
                        mRootView.showMessage(context.getString(R.string.relation_junior_chang_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * 刷新子女列表
     */
    public void loadJuniors(final Context context) {
        // Refreshes the junior list with one retry after fifteen seconds. The view receives the
        // list on code 1 and null on any other code or error, so showJuniorList must accept null.
        mModel.loadJuniorList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> onLoadStarted(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<RelationJuniorEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<RelationJuniorEntity>> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showJuniorList(entity.getData());
                        }else{
                            mRootView.showJuniorList(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showJuniorList(null);
                        super.onError(t);
                    }
                });
    }

    private static void onLoadStarted(Disposable disposable) throws Exception {
        
    }
    private static void onLoadFinished() throws Exception {
        
    }
    /**
     * Referenced from doOnSubscribe and doFinally in switchToJunior; the main-thread scheduling of
     * that chain lets them touch the view.
     */
    private void showLoadingForSwitch(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideLoadingForSwitch() throws Exception {
        mRootView.hideLoading();
    }
    /**
     * Asks for CALL_PHONE through RxPermissions bound to the given activity. When it is granted
     * the view dials the phone number, and both denial callbacks, plain or never-ask-again, show
     * the same permission-failure message.
     */
    public void callJunior(final FragmentActivity activity, final String phone) {
        String [] permissions = {Manifest.permission.CALL_PHONE};
        PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.callPhone(phone);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));
            }
        };
        PermissionUtil
                .requestPermission(requestPermission,new RxPermissions(activity),errorHandler,permissions);
    }


    /**
     * The parent cleans up first, then the field-injected helpers are nulled.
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
