/*
 * Presenter for the device-add screen: it submits a new device, loads and reshapes the device
 * list, and requests the permissions the screen needs before a device is picked. Both network
 * calls go through the model, run on an IO thread with one delayed retry, deliver on the main
 * thread and are cut off when the view's lifecycle ends. On failure the view is told first, then
 * the injected RxErrorHandler receives the throwable. The list load splits devices into type-0
 * devices and controllers, folds each related controller's name into its device, and hands the
 * view one flat list.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.contract.DeviceListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.ui.event.MarkerEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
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

import org.simple.eventbus.EventBus;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class DeviceAddPresenter extends BasePresenter<DeviceListContract.Model, DeviceListContract.View2> {

    /**
     * Field-injected by Dagger after construction; onDestroy clears this and the other three
     * injected fields.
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
    public DeviceAddPresenter(DeviceListContract.Model model, DeviceListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Submits the device fields through the model. On code 1 it posts a MarkerEvent and closes the
     * view; otherwise it shows the server's message. The context is only used for the failure
     * string.
     */
    public void addDevice(final Context context, String base_url, String deviceName, String deviceMac, String userName) {
        // RetryWithDelay(1, 2) resubscribes once, two seconds after a first failure. The second
        // subscribeOn makes the doOnSubscribe hook, and so showLoading, run on the main thread,
        // while the first keeps the model call on the IO scheduler.
        mModel.submitDevice(base_url, deviceName, deviceMac, userName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {

                        // Only code 1 counts as success; any other code leaves the view open and
                        // shows the message.
                        if (entity.getCode() == 1) {

                            // 通知设备列表
                            EventBus.getDefault().post(new MarkerEvent());

                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view gets a generic failure string first, then super.onError passes
                        // the throwable to RxErrorHandler.
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches all devices and their controller relations and gives the view one merged list. It
     * uses no-op subscribe and finally hooks, so unlike addDevice it shows no loading indicator.
     */
    public void loadDeviceList(final Context context, String base_url) {
        mModel.getDeviceList(base_url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<DeviceOriginalEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<DeviceOriginalEntity> entity) {

                        if(entity.getCode() == 1){

                            List<DeviceOriginalEntity.DeviceListBean> deviceListBeans = new ArrayList<>();

                            List<DeviceOriginalEntity.DeviceListBean> deviceList = entity.getData().getDeviceList();
                            List<DeviceOriginalEntity.RelationListBean> relationList = entity.getData().getRelationList();

                            // Both maps are keyed by device id, so a later entry with the same id
                            // replaces an earlier one. The final order follows HashMap iteration,
                            // not the server's order.
                            Map<String, DeviceOriginalEntity.DeviceListBean> deviceListBeanMap1 = new HashMap<String, DeviceOriginalEntity.DeviceListBean>();  // 类型为 0 的设备
                            Map<String, DeviceOriginalEntity.DeviceListBean> deviceListBeanMap2 = new HashMap<String, DeviceOriginalEntity.DeviceListBean>();  // 其他设备（控制器）

                            for (int i = 0, m = deviceList.size(); i < m; i++){
                                DeviceOriginalEntity.DeviceListBean deviceListBean = deviceList.get(i);

                                // An empty type or any number other than 0 counts as a controller:
                                // type "0" goes to map1, while "2" or "" goes to map2.
                                if (TextUtils.isEmpty(deviceListBean.getDevice_type()) || Integer.valueOf(deviceListBean.getDevice_type()) != 0){
                                    deviceListBeanMap2.put(deviceListBean.getId(), deviceListBean);
                                } else {
                                    deviceListBeanMap1.put(deviceListBean.getId(), deviceListBean);
                                }
                            }

                            // 将关联的控制器名称合并到设备上，并从控制器列表中移除
                            for (int i = 0, m = relationList.size(); i < m; i++){

                                DeviceOriginalEntity.RelationListBean relationList_i;
                                String key1, key2;

                                relationList_i = relationList.get(i);

                                key1 = relationList_i.getDevice_info_id();
                                key2 = relationList_i.getDevice_controller_id();
                                // A relation is merged only when its device id names a type-0
                                // device and its controller id is still in the controller map.
                                // Because the controller is removed after merging, a controller
                                // listed in two relations joins only the first matching device.
                                if (deviceListBeanMap1.containsKey(key1) && deviceListBeanMap2.containsKey(key2)){
                                    DeviceOriginalEntity.DeviceListBean deviceListBean1 = deviceListBeanMap1.get(key1);
                                    deviceListBean1.setRelationId(key2);


                                    DeviceOriginalEntity.DeviceListBean deviceListBean2 = deviceListBeanMap2.get(key2);

                                    // deviceName1 is whatever relation name the device carries so
                                    // far, so a second controller related to the same device is
                                    // appended as another line.
                                    String deviceName1 = deviceListBean1.getRelationName();
                                    String deviceName2 = deviceListBean2.getDevice_name();

                                    // With an existing "Hall" and controller "Gate" the result is
                                    // "Hall\nGate". With only "Hall" it becomes "Hall\n", and with
                                    // only "Gate" it becomes "Gate". With neither, the name is
                                    // left unchanged.
                                    if (!TextUtils.isEmpty(deviceName1) && !TextUtils.isEmpty(deviceName2)){
                                        deviceListBean1.setRelationName(deviceName1 + "\n" + deviceName2);
                                    } else {
                                        if (!TextUtils.isEmpty(deviceName1)){
                                            deviceListBean1.setRelationName(deviceName1 + "\n");
                                        }
                                        if (!TextUtils.isEmpty(deviceName2)){
                                            deviceListBean1.setRelationName(deviceName2);
                                        }
                                    }

                                    deviceListBeanMap1.put(key1, deviceListBean1);
                                    // Removing the controller keeps it out of the final list; it
                                    // now appears only through its device's relation name.
                                    deviceListBeanMap2.remove(key2);
                                }
                            }

                            // Type-0 devices are added first, then the controllers that no
                            // relation claimed.
                            for (DeviceOriginalEntity.DeviceListBean deviceListBean : deviceListBeanMap1.values()){
                                deviceListBeans.add(deviceListBean);
                            }
                            for (DeviceOriginalEntity.DeviceListBean deviceListBean : deviceListBeanMap2.values()){
                                deviceListBeans.add(deviceListBean);
                            }

                            mRootView.showDeviceList(deviceListBeans);
                        } else {
                            // A non-1 code sends the message and a null list, the same null list
                            // that onError sends.
                            mRootView.showMessage(entity.getMessage());
                            mRootView.showDeviceList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        mRootView.showDeviceList(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Asks for camera, storage, vibrate and audio permissions through the view's permission
     * helper, with errors routed to RxErrorHandler. Only when all are granted does it call
     * onDeviceSelected.
     */
    public void requestPermissions(final Context context) {

        String permissionS[] = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.RECORD_AUDIO,
        };

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onDeviceSelected();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Both a plain refusal and a never-ask-again refusal show the same message, and
                // neither calls onDeviceSelected.
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getPermissions(), errorHandler, permissionS);
    }

    /**
     * Shows the view's loading indicator when addDevice subscribes. The matching hide runs from
     * doFinally, which fires after completion, after an error, or on disposal.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Empty hooks for loadDeviceList, which shows no loading indicator.
     */
    private static void ignoreFinally() throws Exception {

    }

    private static void ignoreSubscribe(Disposable disposable) throws Exception {

    }

    /**
     * The base class tears down first, then the injected helpers are dropped so the presenter no
     * longer holds them.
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
