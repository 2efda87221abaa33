/*
 * Presenter for a device settings screen that sends requests through the injected
 * VideoUploadContract model and reports the outcomes to its view. submitConfig turns the entity's
 * stored device-config JSON into a request body with buildConfigBody and uploads it. setRunMode
 * asks the model to switch the run mode, then moves the view's selected tab to the new mode or
 * back to the previous one. Both methods cut the device id at its first underscore, run the
 * network call on the io scheduler, deliver results on the main thread, and are disposed with the
 * view's lifecycle through RxLifecycleUtils.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.VideoUploadContract;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class ThrowerSettingPresenter extends BasePresenter<VideoUploadContract.VideoUploadModel, VideoUploadContract.VideoUploadView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ThrowerSettingPresenter(VideoUploadContract.VideoUploadModel model, VideoUploadContract.VideoUploadView rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown first, then drops the injected references so they are no longer
     * reachable through this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void submitConfig(String deviceId, ThrowerSensorEntity sensorEntity) {
        // The id is cut at its first underscore, so "12_3" becomes "12"; an id with no underscore
        // makes indexOf return -1 and substring throw before any request starts. With a retry
        // count of 0 no retry happens. The second subscribeOn makes the doOnSubscribe hook run on
        // the main thread, while the first keeps the request on io.
        mModel.uploadVideoFile(deviceId.substring(0, deviceId.indexOf("_")),
                buildConfigBody(deviceId, sensorEntity))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onSubmitStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Code 1 marks success and the view is told to refresh; any other code
                        // turns refreshing off. The server's message is shown in both cases.
                        if (baseEntity.getCode() == 1) {
                            mRootView.setRefreshing(true);
                        } else {
                            mRootView.setRefreshing(false);
                        }
                        mRootView.showMessage(baseEntity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport or parse failure shows a fixed network-error text and stops
                        // refreshing. It then hands the throwable to the base subscriber, so the
                        // injected RxErrorHandler also sees it.
                        mRootView.showMessage("网络异常，请稍后重试");
                        mRootView.setRefreshing(false);
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds a JSON body from the entity's device-config string. The array under key "21" is
     * copied to a top-level "timer" field, and the integer keys runmode, runspeed, worktime,
     * interval and stopfeedcnt are gathered into a "condata" object; absent keys are skipped. For
     * example, {"21":[...],"runmode":2,"x":5} yields {"timer":[...],"condata":{"runmode":2}}.
     */
    private RequestBody buildConfigBody(String deviceId, ThrowerSensorEntity sensorEntity) {
        JsonObject ret = new JsonObject();
        Gson gson = new Gson();
        try {
            JsonObject condata = new JsonObject();

            // Any failure here is swallowed by the catch below, such as a config string that is
            // not a JSON object or a non-numeric runmode. Because condata is added only after
            // every key is read, such a failure leaves the body without condata, holding just
            // timer or being an empty {}.
            JsonObject config = gson.fromJson(sensorEntity.getDeviceConfig(), JsonObject.class);
            if (config.has("21")) {
                ret.add("timer", config.get("21").getAsJsonArray());
            }
            if (config.has("runmode")) {
                condata.addProperty("runmode", config.get("runmode").getAsInt());
            }

            if (config.has("runspeed")) {
                condata.addProperty("runspeed", config.get("runspeed").getAsInt());
            }

            if (config.has("worktime")) {
                condata.addProperty("worktime", config.get("worktime").getAsInt());
            }

            if (config.has("interval")) {
                condata.addProperty("interval", config.get("interval").getAsInt());
            }

            if (config.has("stopfeedcnt")) {
                condata.addProperty("stopfeedcnt", config.get("stopfeedcnt").getAsInt());
            }

            ret.add("condata", condata);

        } catch (Throwable t) {

        }

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ret.toString());
    }

    /**
     * The subscription and completion hooks for submitConfig do nothing, so this request shows no
     * loading indicator.
     */
    private static void onSubmitStart(Disposable disposable) throws Exception {

    }

    private static void onSubmitEnd() throws Exception {

    }

    /**
     * Sends the mode as a decimal string, so 3 becomes "3", for the device id cut at its first
     * underscore; an id with no underscore throws, as in submitConfig. On success the tab for
     * runMode is selected. On a non-1 code or an error the view falls back to tab 3 when runMode
     * was 1 and to tab 1 otherwise, so a failed switch to mode 3 shows tab 1.
     */
    public void setRunMode(String deviceId, final int runMode) {
        mModel.getVideoSetting(deviceId.substring(0, deviceId.indexOf("_")), runMode + "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onModeStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onModeEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onTabSelected(runMode);
                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
                            //请求失败，根据运行模式回退选中的选项卡
                            if (runMode == 1) {
                                mRootView.onTabSelected(3);
                            } else {
                                mRootView.onTabSelected(1);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("网络异常，请稍后重试");
                        //请求失败，根据运行模式回退选中的选项卡
                        if (runMode == 1) {
                            mRootView.onTabSelected(3);
                        } else {
                            mRootView.onTabSelected(1);
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * No-op hooks, so the mode change shows no loading indicator.
     */
    private static void onModeStart(Disposable disposable) throws Exception {

    }

    private static void onModeEnd() throws Exception {

    }


}
