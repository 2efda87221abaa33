/*
 * Drives a station-list screen: it requests location and storage permissions, loads the station
 * list page for a timestamp, and sends restart, upgrade, time-calibration, address and rename
 * commands for one station id. Every request uses the same chain: work on the io scheduler,
 * subscription hooks and results on the main thread, binding to the view's lifecycle, and errors
 * passed on to the injected RxErrorHandler after the view is updated. The command methods show a
 * loading indicator while they run and report the server's message whatever its code. Only
 * renameStation and loadStations act on code 1. The list load and the permission request show no
 * loading indicator.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.contract.BaseStationContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.GDAddressEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class BaseStationPresenter extends BasePresenter<BaseStationContract.Model, BaseStationContract.View2> {

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public BaseStationPresenter(BaseStationContract.Model model, BaseStationContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 高德地图的定位
     */
    public void requestLocationPermissions(Context context) {
        // The three permissions are requested in a single call through PermissionUtil. The view
        // supplies the RxPermissions instance the request runs through, and errorHandler receives
        // errors from the request itself.
        String[] permission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 // A granted request is reported through
                                                 // onStationSaved. This is the only path by which
                                                 // this method moves the view forward.
                                                 mRootView.onStationSaved();
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 mRootView.showMessage(context.getString(R.string.common_permission_fail));
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 mRootView.showMessage(context.getString(R.string.common_permission_fail));
                                             }
                                         }
                , mRootView.getPermissions(), errorHandler, permission);

    }

    /**
     * 获取基站列表
     *
     * @param context
     * @param currenttimestamp
     */
    public void loadStations(Context context, String currenttimestamp) {
        // RetryWithDelay(1, 3) allows one retry three seconds later. The empty hooks mean no
        // loading indicator is shown during the load.
        mModel.getStationSource(currenttimestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseStationSourceEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseStationSourceEntity> entity) {
                        if (entity.getCode() == 1) {
                            // The list and the page info are both read from getData when it is
                            // non-null. A code-1 response without data reaches the view as (null,
                            // null), the same as a failing code or an error, so showStationList
                            // has to treat nulls as an empty result.
                            mRootView.showStationList(entity.getData() != null ? entity.getData().getList() : null, entity.getData() != null ? entity.getData().getPageBean() : null);
                        } else {
                            mRootView.showStationList(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showStationList(null, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * 选择基站判断绑定状态
     *
     * @param context
     * @param stationId
     */
    public void restartStation(Context context, String stationId) {
        // With RetryWithDelay(0, 1) a failed restart is not retried, so this chain sends the
        // command only once per call.
        mModel.restartStation(stationId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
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
                        // The server message is shown for any code, so success and refusal differ
                        // only in its text. A null message appears as the text "null".
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors show the generic data_error string before the RxErrorHandler
                        // receives the throwable. The same pattern is repeated in the other
                        // command methods.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * 基站地址保存
     *
     * @param context
     * @param stationId
     * @param gdAddressEntity
     */
    public void saveStationAddress(Context context, String stationId, GDAddressEntity gdAddressEntity) {
        // Latitude and longitude are turned into text by string concatenation, so a latitude of
        // 30.5 is sent as "30.5". The region ids, names and address are passed as the entity holds
        // them. A null gdAddressEntity fails here, before any request or loading indicator.
        mModel.submitStation(stationId, "" + gdAddressEntity.getLatitude(), "" + gdAddressEntity.getLongitude(),
                gdAddressEntity.getProvinceId(), gdAddressEntity.getCityId(), gdAddressEntity.getAreaId()
                , gdAddressEntity.getProvinceName(), gdAddressEntity.getCityName(), gdAddressEntity.getAreaName()
                , gdAddressEntity.getAddress())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // retryWhen resubscribes only to the request above it, so RetryWithDelay(1, 2)
                    // can repeat the save once after two seconds without calling showLoading
                    // again.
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
                        }
                        // The server message is shown whatever the code, because the code-1 branch
                        // above does nothing.
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }


    /**
     * 绑定基站
     *
     * @param context
     * @param stationId
     * @param stationName
     * @param position
     */
    public void renameStation(Context context, String stationId, String stationName, int position) {
        // Only the id and the new name go to the model. position stays in the closure for the
        // success callback.
        mModel.updateStation(stationId, stationName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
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
                            // Only on code 1 is the view told that the row at position now has
                            // stationName. The message is shown either way.
                            mRootView.showStationCount(position, stationName);
                        }
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the row is left unchanged, and only the generic data_error
                        // string is shown.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }


    /**
     * 选择基站判断绑定状态
     *
     * @param context
     * @param stationId
     */
    public void upgradeStation(Context context, String stationId) {
        // Follows the same pattern as restartStation: no retry, a loading indicator while the
        // request runs, and the server message shown for any code.
        mModel.upgradeStation(stationId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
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
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }


    /**
     * 校验时间戳
     *
     * @param context
     * @param timestamp
     */
    public void submitWithTimestamp(Context context, String timestamp) {
        // The current time in whole seconds. Integer division drops the milliseconds, so 1234567
        // ms becomes "1234".
        String currenttimestamp = "" + System.currentTimeMillis() / 1000L;
        // The caller's timestamp and the device's current seconds are sent together. The second
        // value is fixed when this method runs, not when the request reaches the server.
        mModel.calibrateStationTime(timestamp, currenttimestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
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
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request method reads errorHandler when it subscribes, so none of them may be
        // called once these fields are nulled.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
