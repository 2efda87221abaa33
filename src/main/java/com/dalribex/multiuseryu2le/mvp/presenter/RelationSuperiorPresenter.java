/*
 * Presents the list of superiors for an activity-scoped screen. It loads the list, adds and
 * deletes entries by phone number, and asks for the phone-call permission. Each network method
 * subscribes to an Observable from the contract Model, runs the request on the IO scheduler,
 * delivers results on the main thread and ties the subscription to the view's lifecycle. A reply
 * code of 1 means success; any other code, or an error, becomes a view call such as a message or a
 * null list. Save and delete show a loading indicator around the request, but loading the list
 * does not.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.contract.RelationSuperiorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;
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

@ActivityScope
public class RelationSuperiorPresenter extends BasePresenter<RelationSuperiorContract.Model, RelationSuperiorContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public RelationSuperiorPresenter(RelationSuperiorContract.Model model, RelationSuperiorContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Asks for CALL_PHONE through an RxPermissions instance bound to the given activity. When it
     * is granted, the phone number goes to the view's showSuperiorError. A plain denial and a
     * never-ask-again denial both show the same permission-failure string.
     */
    public void requestCallPermission(FragmentActivity activity,String phone) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.showSuperiorError(phone);

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsDenied) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDenied) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));
            }
        }, new RxPermissions(activity), errorHandler, permissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run after the base teardown, so the destroyed presenter no longer holds the
        // injected handler, manager, loader or application.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The Disposable parameter only matches the doOnSubscribe Consumer signature and is ignored.
     */
    private void showLoadingForSave(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSave() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Adds a superior by phone number and call name. RetryWithDelay's first argument is the retry
     * count, so 0 means a failed request is not retried. The second subscribeOn(mainThread)
     * follows doOnSubscribe so that showLoading runs on the main thread, while the first keeps the
     * request on IO. doFinally hides loading after success, error or disposal.
     */
    public void saveRelation(Context context, String phone, String userCall) {
        mModel.addSuperior(phone,userCall).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForSave(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSave())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        // Code 1 makes the view call onSuperiorEmpty; any other code shows the
                        // server's message text.
                        if (baseEntity.getCode() == 1) {
                            mRootView.onSuperiorEmpty();
                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Shows a generic server-error string, then passes the throwable to
                        // RxErrorHandler through the base onError.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    private void showLoadingForDelete(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDelete() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Uses the same threading, loading and retry setup as saveRelation. total is not computed
     * here; on success it is passed unchanged to showSuperiorTotal.
     */
    public void deleteRelation(Context context, String phone, int total) {
        mModel.deleteSuperior(phone).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForDelete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showSuperiorTotal(total);
                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.del_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * No-op hooks, because loadRelations shows no loading indicator.
     */
    private static void doNothingOnSubscribe(Disposable disposable) throws Exception {
    }

    private static void doNothingOnFinally() throws Exception {
    }

    public void loadRelations(Context context) {
        // RetryWithDelay(1, 10) allows one retry after a ten-second delay. A non-1 code and an
        // error both call showSuperiorList(null), so the view has to treat null as a failed load.
        mModel.loadSuperiorList().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> doNothingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> doNothingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseData<RelationSuperiorEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseData<RelationSuperiorEntity>> baseData) {
                        if (baseData.getCode() == 1) {
                            mRootView.showSuperiorList(baseData.getData().getList());
                        } else {
                            mRootView.showSuperiorList(null);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showSuperiorList(null);
                        super.onError(t);
                    }
                });
    }
}
