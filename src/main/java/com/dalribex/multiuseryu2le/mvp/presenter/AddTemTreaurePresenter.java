/*
 * Fragment-scoped presenter that adds or edits an entry tied to a device, built from an address
 * entity, and requests the location and camera permission sets the view needs. addTreasure and
 * editTreasure flatten the address entity into the arguments of the model call. Each runs that
 * call on an IO thread with one retry, shows and hides the view's loading indicator, and reports
 * success together with the server's message. The two permission methods share one callback shape
 * and the view's own RxPermissions instance. They differ only in the permissions they ask for and
 * the view method they call when the permissions are granted.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.contract.AddTemTreaureContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.GDAddressEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class AddTemTreaurePresenter extends BasePresenter<AddTemTreaureContract.Model, AddTemTreaureContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Set by requestLocationPermission. The callbacks in that method read the method parameter,
     * which shadows this field.
     */
    private Context context;

    @Inject
    public AddTemTreaurePresenter(AddTemTreaureContract.Model model, AddTemTreaureContract.View rootView) {
        super(model, rootView);
    }

    public void requestLocationPermission(Context context) {
        this.context = context;
        // Fine location plus external storage read and write, all requested together in one call.
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both denial callbacks, with or without never-ask-again, show the same failure text. The
        // RxPermissions instance comes from the view rather than being created here.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onLocationPermissionGranted();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getRxPermissions(), errorHandler, permissions);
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
     * Takes a Disposable and declares throws Exception so it can serve as doOnSubscribe's
     * Consumer; hideAddLoading likewise fits doFinally's Action.
     */
    private void showAddLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideAddLoading() throws Exception {
        mRootView.hideLoading();
    }
    public void addTreasure(Context context, String deviceId, String name, GDAddressEntity gdAddressEntity){
        // Latitude and longitude become strings by joining them to an empty string; the IDs, names
        // and address are passed through unchanged. gdAddressEntity is used at once, so a null
        // entity throws before any request starts. RetryWithDelay(1, 3) retries once after 3
        // seconds. The second subscribeOn moves doOnSubscribe, and so the loading indicator, onto
        // the main thread.
        mModel.addTemTreasure(deviceId, name, ""+gdAddressEntity.getLatitude(), ""+gdAddressEntity.getLongitude(),
                gdAddressEntity.getProvinceId(), gdAddressEntity.getCityId(), gdAddressEntity.getAreaId(),
                gdAddressEntity.getProvinceName(),gdAddressEntity.getCityName(),gdAddressEntity.getAreaName(),
                gdAddressEntity.getAddress())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(disposable -> showAddLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()                )
                .doFinally(() -> hideAddLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity e) {
                        // Code 1 calls onSuccess, but the server's message is shown in every case,
                        // so a rejected request still shows its message. A null message appears as
                        // the text "null".
                        if (e.getCode() == 1) {
                            mRootView.onSuccess();
                        }
                        mRootView.showMessage("" + e.getMessage());

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure shows the data-error text, and then the throwable goes to the
                        // shared RxErrorHandler.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    private void showEditLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideEditLoading() throws Exception {
        mRootView.hideLoading();
    }
    public void editTreasure(Context context, String deviceId, String name, GDAddressEntity gdAddressEntity){
        // Same flow as addTreasure, but the fields go to mModel.updateTemTreasure, with the same
        // retry, loading indicator and message handling.
        mModel.updateTemTreasure(deviceId, name, ""+gdAddressEntity.getLatitude(), ""+gdAddressEntity.getLongitude(),
                gdAddressEntity.getProvinceId(), gdAddressEntity.getCityId(), gdAddressEntity.getAreaId(),
                gdAddressEntity.getProvinceName(),gdAddressEntity.getCityName(),gdAddressEntity.getAreaName(),
                gdAddressEntity.getAddress())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(disposable -> showEditLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideEditLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity e) {
                        if (e.getCode() == 1) {
                            mRootView.onSuccess();
                        }
                        mRootView.showMessage("" + e.getMessage());

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    public void requestCameraPermission(Context context) {
        // Camera, external storage, vibration and audio recording are requested together; when
        // they are granted, the view's onCameraPermissionGranted is called.
        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.RECORD_AUDIO
        };
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onCameraPermissionGranted();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getRxPermissions(), errorHandler, permissions);
    }
}
