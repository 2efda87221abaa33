/*
 * Presenter for a pond setup screen that handles three separate tasks. It requests camera,
 * storage, vibration and audio permissions, saves the user–pond binding through the model's
 * bindAccount call, and uploads a pond image. An upload first fetches a config entity from the
 * model, then passes its key id, secret, token and the file path to OssUploader, which reports
 * back through uploadHandler. That Handler turns message codes into view calls for the finished
 * object key, progress and failure. Save and upload failures both show the pond_upload_fail text
 * through showAvatar.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.contract.PermissionContract;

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

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class PondSetPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the presenter, and its view calls run there. msg.what picks the case and
     * msg.obj must match it: 0 carries the object key as a String, 1 the progress as an Integer, 2
     * a failure message as a String. A mismatched type throws ClassCastException, and a null
     * progress throws on unboxing.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    String failedMsg = (String) msg.obj;
                    // Upload failures reuse showAvatar, the same view method that shows save and
                    // upload error text elsewhere in this presenter.
                    mRootView.showAvatar(failedMsg);
                    break;
                case 1:
                    int curProgress = (Integer) msg.obj;
                    mRootView.showCount(curProgress);
                    break;
                case 0:
                    String objectkey = (String) msg.obj;
                    mRootView.showUrl(objectkey);
                    break;
                default:
                    break;
            }
        }
    };

    @Inject
    public PondSetPresenter(PermissionContract.Model model, PermissionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 保存塘口信息
     *
     * @param context  上下文
     */
    public void savePondInfo(final Context context, String userId, String pondId) {
        // RetryWithDelay(1, 2) retries bindAccount once after 2 seconds before an error reaches
        // onError. The subscribe and finally hooks are onSaveSubscribe and onSaveFinally, whose
        // bodies are empty, so saving shows no loader.
        mModel.bindAccount(userId, pondId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> onSaveSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSaveFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity bindAccountEntity) {
                        // Code 1 calls the view's onPermissionDenied as the success signal; any
                        // other code shows the pond_upload_fail text.
                        if (bindAccountEntity.getCode() == 1) {
                            mRootView.onPermissionDenied();
                        } else {
                            mRootView.showAvatar(context.getString(R.string.pond_upload_fail));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showAvatar(context.getString(R.string.pond_upload_fail));
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then the injected fields and uploadHandler are
        // cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.uploadHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 上传塘口图片
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public void uploadPondImage(final Context context, final String filePath) {
        // RetryWithDelay(1, 10) allows one retry after 10 seconds for the config request, a longer
        // wait than any other call in this presenter.
        mModel.loadAlibabaConfig()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> onUploadSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUploadFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlibabaConfigEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AlibabaConfigEntity alibabaConfigEntity) {
                        // Status is compared as a string, so success requires the exact text 200.
                        // A null entity, a null or empty status, or any other value shows the
                        // failure message and starts no upload.
                        if (alibabaConfigEntity != null && !TextUtils.isEmpty(alibabaConfigEntity.getStatus())
                                && alibabaConfigEntity.getStatus().equals("200")) {
                            // onPermissionGranted is called before the upload starts. The file
                            // path is then stored on the entity and read back from it for
                            // uploadFile, along with the entity's key id, secret and token.
                            // uploadHandler is passed in to receive progress and results, and
                            // pond_image is a fixed argument.
                            mRootView.onPermissionGranted();
                            alibabaConfigEntity.setFilePath(filePath);
                            OssUploader.getInstance().uploadFile(context, alibabaConfigEntity.getAccessKeyId(),
                                    alibabaConfigEntity.getAccessKeySecret(), alibabaConfigEntity.getSecurityToken(),
                                    uploadHandler, "pond_image", alibabaConfigEntity.getFilePath());
                        } else {
                            mRootView.showAvatar(context.getString(R.string.pond_upload_fail));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showAvatar(context.getString(R.string.pond_upload_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * These four static hooks have empty bodies, so neither the upload chain nor the save chain
     * shows a loader. The Disposable parameter only matches doOnSubscribe's signature.
     */
    private static void onUploadSubscribe(Disposable disposable) throws Exception {
    }

    private static void onUploadFinally() throws Exception {
    }

    private static void onSaveSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSaveFinally() throws Exception {
    }

    /**
     * 请求相机、存储等权限
     * @param context 上下文
     */
    public void requestCameraPermission(final Context context) {
        // The five permissions are requested together. Success and failure are reported for the
        // request as a whole, and the failure callbacks receive a list of permissions.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.RECORD_AUDIO
        };

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A successful request closes the page through finishPage. Plain denial and
                // never-ask-again denial both show the same common_permission_fail text, so the
                // user sees no difference between them.
                mRootView.finishPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getPermissions(), errorHandler, permissions);
    }
}
