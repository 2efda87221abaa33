/*
 * Presenter behind an address form. It sends either a new address or an edit of an existing one to
 * the model, and it asks for the location permissions. Both requests follow one pattern: the model
 * call runs on an IO thread, and the view's loading indicator is shown on the main thread at
 * subscription and hidden in doFinally. The server's code then decides between closing the screen
 * with onFinish and showing the server's message in a tip dialog. Network failures show the
 * server-error text before the shared RxErrorHandler receives them.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.contract.DetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.util.LocationHelper;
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
public class AddOrEditAddressPresenter extends BasePresenter<DetailContract.Model, DetailContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddOrEditAddressPresenter(DetailContract.Model model, DetailContract.View2 rootView) {
        super(model, rootView);
    }
    /**
     * Save and update each have their own show/hide pair, and both pairs drive the same loading
     * indicator of the view. The Disposable parameter fits doOnSubscribe's Consumer.
     */
    private void showSaveLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }


    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }
    private void showUpdateLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }


    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * Creates an address through mModel.loadDetail. RetryWithDelay(0, 0) allows no retries, so the
     * first failure goes straight to onError.
     */
    public void addAddress(Context context, String receiveName, String phoneNumber, String location, String detail) {
        mModel.loadDetail(receiveName, phoneNumber, location, detail)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe((d) -> showSaveLoading(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()                )
                .doFinally(() -> hideSaveLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity s) {
                        // Code 1 closes the form. Any other code shows the server's message, and
                        // because the message is joined to an empty string, a null message appears
                        // as the text "null" rather than failing.
                        if (s.getCode() == 1) {
                            mRootView.onFinish();
                        } else {
                            mRootView.showQMUITipDialog(false, "" + s.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Shows the server-error text in the tip dialog, then hands the throwable
                        // to the shared RxErrorHandler.
                        final String message = context.getString(R.string.loading_server_error);
                        mRootView.showQMUITipDialog(false, message);
                        super.onError(t);
                    }
                });
    }


    /**
     * Requests the permissions listed in LocationHelper.locationPermissions through a new
     * RxPermissions bound to the given activity. When the permissions are granted it calls the
     * view's onLoadFailed, catching and printing any exception that call throws. A plain denial
     * and a denial with never-ask-again both show the same permission-failure text.
     */
    public void requestAddressPermission(FragmentActivity activity) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                try {
                    mRootView.onLoadFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(activity.getString(R.string.common_permission_fail));

            }
        }, new RxPermissions(activity), errorHandler, LocationHelper.locationPermissions);
    }

    /**
     * Updates the address identified by id through mModel.saveDetail. Unlike addAddress, it
     * retries once after a 10-second delay before reporting failure. Success and failure are
     * handled the same way as in addAddress.
     */
    public void editAddress(Context context, String id, String name, String phone, String location, String detail) {
        mModel.saveDetail(id, name, phone, location, detail)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe((d) -> showUpdateLoading(d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()                )
                .doFinally(() -> hideUpdateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity s) {
                        if (s.getCode() == 1) {
                            mRootView.onFinish();
                        } else {
                            mRootView.showQMUITipDialog(false, "" + s.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showQMUITipDialog(false, context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
}
