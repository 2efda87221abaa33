/*
 * Sends a one-key on or off command for a device through the model's uploadImages request and
 * shows the server's reply as a message. The boolean becomes a two-character sign, "01" for on and
 * "00" for off, which is sent with the device code and the list of command strings. The call runs
 * on an IO thread and its result is handled on the main thread. A loading indicator wraps the
 * call, and the chain is tied to the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ImageUploadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class WirelessSwitchOneKeyPresenter extends BasePresenter<ImageUploadContract.Model, ImageUploadContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WirelessSwitchOneKeyPresenter(ImageUploadContract.Model model, ImageUploadContract.View2 rootView) {
        super(model, rootView);
    }
    public void setOneKey(final Context context, boolean b, String code, List<String> cmd) {
        String sign;
        if (b) {
            sign = "01";
        } else {
            sign = "00";
        }
        // No retry is made, since the limit is 0. showLoading runs on the main thread because of
        // the later subscribeOn, and doFinally hides the indicator on every outcome.
        mModel.uploadImages(sign, code, cmd).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1)).doOnSubscribe(disposable -> {mRootView.showLoading();}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {mRootView.hideLoading();}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                int code = response.getCode();
                // The message is shown whatever the code is. Prefixing an empty string turns a
                // null message into the text "null" rather than passing null to the view.
                mRootView.showMessage(""+ response.getMessage());
            }
            @Override
            public void onError(Throwable t) {
                // A failed request shows a generic string resource before the error reaches the
                // global handler.
                mRootView.showMessage(context.getString(R.string.loading_server_error));
                super.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
