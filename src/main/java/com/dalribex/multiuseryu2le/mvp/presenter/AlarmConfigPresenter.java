/*
 * Reads and saves a device's alarm settings for a fragment. loadAlarmConfig fetches the config
 * list for a device and alarm id and passes it, or null on failure, to showAlarmConfigs.
 * saveAlarmConfig sends one alarm's code, enable flag and threshold, then reports the outcome to
 * showSaveAlarmResult together with the caller's alarmType and itemPosition. Both chains run on an
 * io thread, deliver on the main thread, follow the view's lifecycle and retry once after ten
 * seconds.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.AlarmConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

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
public class AlarmConfigPresenter extends BasePresenter<AlarmConfigContract.Model, AlarmConfigContract.View2> {
    /**
     * Shared by both subscribers; errors passed to super.onError end up here.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AlarmConfigPresenter(AlarmConfigContract.Model model, AlarmConfigContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads quietly through the no-op hooks, with no loading indicator.
     */
    public void loadAlarmConfig(Context context, String deviceId, String alarmId) {
        // RetryWithDelay(1, 10) resubscribes once after ten seconds, so a failing server keeps the
        // screen waiting at least that long before onError runs.
        mModel.loadAlarmConfig(deviceId, alarmId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<AlarmConfigEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<AlarmConfigEntity>> listBaseEntity) {
                        // Code 1 passes getData() through unchanged. Any other code clears the
                        // view with null and shows the message.
                        if (listBaseEntity.getCode() == 1) {
                            mRootView.showAlarmConfigs(listBaseEntity.getData());
                        } else {
                            mRootView.showAlarmConfigs(null);
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to showMessage.
                            mRootView.showMessage(listBaseEntity.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAlarmConfigs(null);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * alarmType and itemPosition never go to the model; they are only echoed back to
     * showSaveAlarmResult. The result is true only for code 1 and false for any other code or a
     * thrown error.
     */
    public void saveAlarmConfig(Context context, String deviceId, String alarmCode, String enable, String threshold, int alarmType, int itemPosition) {
        mModel.saveAlarmConfig(deviceId, alarmCode, enable, threshold)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showLoadingForAlarm(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAlarm())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity alarmLogEntityBaseEntity) {
                        // The message is shown in both branches; only the boolean differs.
                        if (alarmLogEntityBaseEntity.getCode() == 1) {
                            mRootView.showSaveAlarmResult(true, alarmType, itemPosition);
                            mRootView.showMessage(alarmLogEntityBaseEntity.getMessage() + "");
                        } else {
                            mRootView.showSaveAlarmResult(false, alarmType, itemPosition);
                            mRootView.showMessage(alarmLogEntityBaseEntity.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showSaveAlarmResult(false, alarmType, itemPosition);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Shows the loading indicator only for saves; loading configs uses the no-op hooks below.
     */
    private void showLoadingForAlarm(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAlarm() throws Exception {
        mRootView.hideLoading();
    }

    private static void ignoreSubscribe(Disposable disposable) throws Exception {
        //ignore
    }

    private static void ignoreFinally() throws Exception {
        //ignore
    }
}
