/*
 * Submits a payment order through the injected model and passes the created order to the view. The
 * ten arguments go to createOrder unchanged and in the same order. The request runs on io, and
 * results come back on the main thread with loading shown for the whole call. The chain is bound
 * to the view's lifecycle, and onDestroy releases the injected fields.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CommonAgentWebContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class CommonAgentWebPresenter extends BasePresenter<CommonAgentWebContract.CommonAgentWebModel2, CommonAgentWebContract.CommonAgentWebModule> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public CommonAgentWebPresenter(CommonAgentWebContract.CommonAgentWebModel2 model, CommonAgentWebContract.CommonAgentWebModule rootView) {
        super(model, rootView);
    }

    /**
     * Passed as the doOnSubscribe and doFinally hooks. The Disposable is ignored; only the view's
     * loading state changes.
     */
    private void showOrderLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideOrderLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Every value is a String and is forwarded as given. No argument is checked or changed before
     * the model call.
     */
    public void submitOrder(String serialNumber, String token,
                               String orderType, String packageId, String equipmentType, String amount, String channel,
                               String title, String remark, String param) {
        mModel.createOrder(serialNumber, token, orderType, packageId, equipmentType, amount, channel, title, remark, param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showOrderLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideOrderLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<OrderEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<OrderEntity> orderEntity) {
                        // Code 1 passes only the order data, with no message. Any other code shows
                        // the server's message and never calls onOrderPaid.
                        if (orderEntity.getCode() == 1) {
                            mRootView.onOrderPaid(orderEntity.getData());
                        } else {
                            mRootView.showMessage(orderEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A failure shows a fixed message written in the code instead of a string
                        // resource. super then passes the throwable to errorHandler.
                        mRootView.showMessage("订单提交失败");
                        super.onError(t);
                    }
                });
    }

    

    /**
     * super runs first, then the injected references are nulled so the presenter stops holding
     * them.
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
