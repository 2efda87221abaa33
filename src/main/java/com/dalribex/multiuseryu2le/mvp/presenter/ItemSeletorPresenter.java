/*
 * Loads the selectable items under a given parent code for an activity-scoped screen and hands
 * them to the view. The request runs on an IO thread, its result arrives on the main thread, and
 * the subscription ends with the view's lifecycle. On success the list is unwrapped from the
 * response's nested data. Any failure gives the view a null list and a message.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ItemSelectorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class ItemSeletorPresenter extends BasePresenter<ItemSelectorContract.Model, ItemSelectorContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    public ItemSeletorPresenter(ItemSelectorContract.Model model, ItemSelectorContract.View2 rootView){
        super(model,rootView);
    }

    /**
     * Retries up to twice, two seconds apart, so a call that keeps failing reaches onError only
     * after about four seconds of waiting plus the request time. No loading view is shown, because
     * the doOnSubscribe and doFinally hooks are empty.
     */
    public void loadItemSelectors(final Context context,String parentCode){
        mModel.loadItemSelector(parentCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseData<ItemSelectorEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<BaseData<ItemSelectorEntity>> respData) {
                        if (respData.getCode() == 1) {
                            // The list sits one level down, inside BaseData, so a code-1 response
                            // is expected to carry data.
                            List<ItemSelectorEntity> items = respData.getData().getList();
                            mRootView.showItems(items);
                        }else{
                            mRootView.showMessage(""+respData.getMessage());
                            mRootView.showItems(null);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors show a data-error string rather than a server-error string, and
                        // the view must accept a null list.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showItems(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Drops the injected helpers after the base teardown; the presenter is not used after this.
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
