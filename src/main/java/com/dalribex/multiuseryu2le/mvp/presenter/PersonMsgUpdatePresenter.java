/*
 * Presenter that sends a person's profile fields to the model's submitForm call and turns the
 * reply into view updates. The request runs on an I/O thread, while the loading indicator and all
 * result callbacks run on the main thread. The chain is tied to the view's lifecycle. The outcome
 * reaches the view through setSubmitEnabled: true only when the server code is 1, and false for
 * any other code or for an error.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.SubmitFormContract;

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
public class PersonMsgUpdatePresenter extends BasePresenter<SubmitFormContract.Model, SubmitFormContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PersonMsgUpdatePresenter(SubmitFormContract.Model model, SubmitFormContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs as the doOnSubscribe hook, so it fires on the main thread as soon as the chain is
     * subscribed. The Disposable parameter is there only to match the hook's signature.
     */
    private void showLoadingForUpdate(final Disposable subscription) throws Exception {
        mRootView.showLoading();                          // 显示进度条
    }
    private void hideLoadingForUpdate() throws Exception {
        mRootView.hideLoading();                           // 隐藏进度条
    }

    /**
     * 更新个人信息
     */
    public void updatePersonMsg(final Context context, String userId, String userName,
                                String userCompany, String school, String residence,
                                String purchase, String morePurchase,
                                String introduction, String headPortrait) {
        // The first subscribeOn puts the submitForm call on an I/O thread. The second comes after
        // doOnSubscribe, and a doOnSubscribe runs on the scheduler of the nearest subscribeOn
        // below it, so the loading hook runs on the main thread. RetryWithDelay(0, 2) means zero
        // retries with a 2-second delay, so a failure goes straight to onError. doFinally hides
        // the loader after success, error or disposal.
        mModel.submitForm(userId, userName, userCompany, school, residence, purchase, morePurchase, introduction, headPortrait)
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
                        // Code 1 is the only success value. For any other code the server's
                        // message is shown; the "" prefix turns a null message into the text null
                        // instead of passing null to showMessage.
                        if (baseEntity.getCode() == 1) { // 更新成功
                            mRootView.setSubmitEnabled(true);
                        } else {
                            mRootView.showMessage("" + baseEntity.getMessage());
                            mRootView.setSubmitEnabled(false); // 更新失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is updated before super.onError hands the throwable to the
                        // injected RxErrorHandler, so the local message and the disabled submit
                        // are set even if the global handler also reacts.
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        mRootView.setSubmitEnabled(false); // 更新失败
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown. Clearing the injected references releases them even
        // if something still holds this presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
