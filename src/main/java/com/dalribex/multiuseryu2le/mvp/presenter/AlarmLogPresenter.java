/*
 * Loads a device's alarm log for a time range and prepares it for display in an activity. The
 * model returns log entries along with a list of alarm types. onNext indexes the types by alarm
 * code, then stamps each entry with the caller's device alias. Where an entry's code matches a
 * type, it also gets that type's name, method and url, and then the entries go to showAlarmLogs.
 * Failures clear the list with null and show a message. The chain runs on an io thread, delivers
 * on the main thread and follows the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.AlarmLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Activity scope, unlike the fragment-scoped presenters above.
 */
@ActivityScope
public class AlarmLogPresenter extends BasePresenter<AlarmLogContract.Model, AlarmLogContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AlarmLogPresenter(AlarmLogContract.Model model, AlarmLogContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * deviceAlia is never sent to the model; it is only written onto each returned entry as its
     * device name. RetryWithDelay(1, 10) retries once after ten seconds before onError runs.
     */
    public void loadAlarmLogs(Context context, String deviceId, String startTime, String deviceAlia, String endTime) {
        mModel.loadAlarmLog(deviceId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AlarmLogEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<AlarmLogEntity> alarmLogEntityBaseEntity) {
                        if (alarmLogEntityBaseEntity.getCode() == 1) {
                            List<AlarmLogEntity.AlarmEntity> items = new ArrayList<>();
                            List<AlarmLogEntity.AlarmTypeEntity.AlarmType> alarmTypeEntityList = alarmLogEntityBaseEntity.getData().getAlarmType().getList();
                            // Keying by alarm code makes each entry's lookup constant time. If two
                            // types share a code, the later one in the list wins because put
                            // overwrites the earlier one.
                            Map<String, AlarmLogEntity.AlarmTypeEntity.AlarmType> alarmTypeMap = new HashMap<>();
                            for (int i = 0, len = alarmTypeEntityList.size(); i < len; i++) {
                                AlarmLogEntity.AlarmTypeEntity.AlarmType alarmType = alarmTypeEntityList.get(i);
                                alarmTypeMap.put(alarmType.getAlarm_code(), alarmType);
                            }
                            // Entries are changed in place and collected into items in the order
                            // the server sent them.
                            List<AlarmLogEntity.AlarmEntity> list = alarmLogEntityBaseEntity.getData().getList();
                            for (int i = 0, size = list.size(); i < size; i++) {
                                AlarmLogEntity.AlarmEntity alarmEntity = list.get(i);
                                alarmEntity.setDeviceName(deviceAlia);
                                AlarmLogEntity.AlarmTypeEntity.AlarmType alarmType = alarmTypeMap.get(alarmEntity.getAlarm_code());
                                // An entry whose code matches no type still gets the device name
                                // and stays in the list; its type, content and url are simply not
                                // set here.
                                if (alarmType != null) {
                                    alarmEntity.setAlarmType(alarmType.getAlarm_type_name());
                                    alarmEntity.setAlarmContent(alarmType.getAlarm_method());
                                    alarmEntity.setAlarmUrl(alarmType.getAlarm_url());
                                }
                                items.add(alarmEntity);
                            }
                            mRootView.showAlarmLogs(items);
                        } else {
                            // Appending "" turns a null message into the text "null".
                            mRootView.showMessage(alarmLogEntityBaseEntity.getMessage() + "");
                            mRootView.showAlarmLogs(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.showAlarmLogs(null);
                        super.onError(t);
                    }
                });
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

    private static void ignoreSubscribe(Disposable disposable) throws Exception {
        //ignore
    }

    private static void ignoreFinally() throws Exception {
        //ignore
    }
}
