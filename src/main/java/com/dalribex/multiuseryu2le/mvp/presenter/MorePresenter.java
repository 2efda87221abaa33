/*
 * Presenter that turns view requests into model calls and reports each outcome to
 * AlibabaConfigContract.AlibabaConfigView. Every request method uses the same RxJava shape: the
 * model call runs on the io scheduler and is retried with a delay. Results arrive on the main
 * thread, the subscription is bound to the view lifecycle, and errors reach the injected
 * RxErrorHandler after the view has been told. The avatar upload has two steps: a config request
 * supplies credentials, then OssUploader uploads the file and reports progress, results and toasts
 * through the shared Handler field.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.contract.AlibabaConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.ui.upload.OssUploader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Activity-scoped, and all collaborators come in through the constructor, so they are set as soon
 * as it returns.
 */
@ActivityScope
public class MorePresenter extends BasePresenter<AlibabaConfigContract.AlibabaConfigModel, AlibabaConfigContract.AlibabaConfigView> {
    /**
     * Kept until onDestroy clears it. Every ErrorHandleSubscriber created below is built with this
     * handler.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public MorePresenter(AlibabaConfigContract.AlibabaConfigModel model, AlibabaConfigContract.AlibabaConfigView rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    // Receives the upload messages posted by OssUploader
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what selects the action. 1 carries an int progress, 2 a result string for
            // onDataLoaded, and 0 a string to toast; any other code is ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj must be an Integer here. The cast unboxes it, so null or any other
                    // type throws inside handleMessage.
                    int progress = (int) msg.obj;
                    mRootView.onCountUpdated(progress);
                    break;
                // The braces give this obj its own scope; without them it would clash with the obj
                // declared in case 0.
                case 2: {
                    String obj = (String) msg.obj;
                    mRootView.onDataLoaded(obj);
                }
                    break;
                case 0:
                    String obj = (String) msg.obj;
                    mRootView.showToast(obj);
                    break;
                default:
                    break;
            }
        }
    };
    public void loadProfile() {
        // The first subscribeOn puts the model call on io. The later subscribeOn(mainThread) only
        // moves doOnSubscribe, so showLoading runs on the main thread. RetryWithDelay(2, 5)
        // resubscribes up to twice, five seconds apart. Because it sits above doOnSubscribe, a
        // retry does not show the loading view again. doFinally hides the loading view after
        // success, error or lifecycle disposal.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        // The entity is not inspected, so any emitted value counts as complete.
                        // onError also reports completion before the base class passes the
                        // throwable to rxErrorHandler.
                        mRootView.onLoadComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onLoadComplete();
                        super.onError(t);
                    }
                });
    }
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }
    /**
     * Fetches upload credentials from getAlibabaConfig, retried once after two seconds, then hands
     * the file at filePath to OssUploader. The hooks of this chain are empty. Progress and the
     * upload result arrive later through handler, not through this subscriber.
     */
    public void uploadHeadImage(Context context, String filePath) {
        mModel.getAlibabaConfig()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> noopSubscribeIntegral(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> noopFinallyIntegral())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlibabaConfigEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull AlibabaConfigEntity data) {
                        // Only a non-null entity whose status is exactly the string "200" starts
                        // the upload. A null or empty status, or a value such as "500", takes the
                        // failure branch.
                        if (data != null && !TextUtils.isEmpty(data.getStatus()) && data.getStatus()
                                .equals("200")) {
                            mRootView.hideLoading2();
                            // filePath is stored on the entity and read back for uploadFile,
                            // together with the credential fields, handler and the fixed
                            // "userHead_img" argument.
                            data.setFilePath(filePath);
                            OssUploader.getInstance()
                                    .uploadFile(context, data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), handler, "userHead_img", data.getFilePath());
                        } else {
                            // Failure text goes through onDataLoaded, the same view method that
                            // case 2 of handler uses for an upload result.
                            mRootView.onDataLoaded(context.getString(R.string.pond_upload_fail));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onDataLoaded(context.getString(R.string.pond_upload_fail));
                        super.onError(t);
                    }
                });
    }
    /**
     * Reads an integer from the getAccessToken response and passes it to onStatusChanged, where -1
     * stands for any failure.
     */
    public void loadIntegral(Context context) {
        mModel.getAccessToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doOnSubscribe(disposable -> noopSubscribeCheckIn(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> noopFinallyCheckIn())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity data) {
                        // Code 1 with data {"integral":30} gives 30, and code 1 with {} gives -1.
                        // Any other code also gives -1.
                        if (data.getCode() == 1) {
                            try {
                                // The payload is turned into text and parsed again. A null
                                // payload, or text that is not a JSON object, throws and ends as
                                // -1 in the catch.
                                JSONObject jsonObject = new JSONObject(data.getData().toString());
                                if (jsonObject.has("integral")) {
                                    // optInt yields 0 when the key exists but its value cannot be
                                    // read as a number.
                                    mRootView.onStatusChanged(jsonObject.optInt("integral"));
                                } else {
                                    mRootView.onStatusChanged(-1);
                                }
                            } catch (Exception e) {
                                mRootView.onStatusChanged(-1);
                            }
                        } else {
                            mRootView.onStatusChanged(-1);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onStatusChanged(-1);
                        super.onError(t);
                    }
                });
    }
    /**
     * Calls getAppVersion and invokes onPermissionsGranted only when code is 1. Other codes do
     * nothing, and errors go only to rxErrorHandler.
     */
    public void loadCheckIn() {
        mModel.getAppVersion()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doOnSubscribe(disposable -> noopSubscribeStatus(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> noopFinallyStatus())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity data) {
                        if (data.getCode() == 1) {
                            mRootView.onPermissionsGranted();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Requests five permissions together; the view supplies the RxPermissions instance.
     */
    public void requestCameraPermissions(Context context) {
        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO"};
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A plain refusal and a never-ask-again refusal show the same message, so the view
                // cannot tell them apart.
                mRootView.onRefresh();
            }
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getRxPermissions(), rxErrorHandler, permissions);
    }
    /**
     * Uses the getServerTime response to set setPermissionRequired. It is true only for code 1;
     * otherwise it is false and the server message is shown, and an error sets it false with the
     * generic server-error text.
     */
    public void loadVerifyStatus(Context context) {
        mModel.getServerTime()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))
                .doOnSubscribe(disposable -> noopSubscribeUpload(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> noopFinallyUpload())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.setPermissionRequired(true);
                        } else {
                            mRootView.setPermissionRequired(false);
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.setPermissionRequired(false);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }
    /**
     * Sends the base64 data and its path to saveAlibabaConfig, retrying once after fifteen
     * seconds. Code 1 passes strPath to showErrorMessage. Any other code, or an error, sends the
     * more_upload_fail text through onDataLoaded.
     */
    public void uploadImageFile(Context context, String strBase64, String strPath) {
        mModel.saveAlibabaConfig(strBase64, strPath)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> noopSubscribeSave(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> noopFinallySave())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity data) {
                        if (data.getCode() == 1) {
                            mRootView.showErrorMessage(strPath);
                        } else {
                            mRootView.onDataLoaded(context.getString(R.string.more_upload_fail));
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onDataLoaded(context.getString(R.string.more_upload_fail));
                        super.onError(t);
                    }
                });
    }
    /**
     * These empty hooks keep the same chain shape while showing and hiding nothing; each request
     * method has its own pair.
     */
    private static void noopSubscribeIntegral(Disposable d) throws Exception {
    }

    private static void noopFinallyIntegral() throws Exception {
    }

    private static void noopSubscribeCheckIn(Disposable d) throws Exception {
    }

    private static void noopFinallyCheckIn() throws Exception {
    }

    private static void noopSubscribeStatus(Disposable d) throws Exception {
    }

    private static void noopFinallyStatus() throws Exception {
    }

    private static void noopSubscribeUpload(Disposable d) throws Exception {
    }

    private static void noopFinallyUpload() throws Exception {
    }

    private static void noopSubscribeSave(Disposable d) throws Exception {
    }

    private static void noopFinallySave() throws Exception {
    }

    /**
     * Clears the references after the base cleanup. A request started after this point builds its
     * ErrorHandleSubscriber with a null rxErrorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
